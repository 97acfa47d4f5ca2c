/*
 * Integer indices for languages, configs and features, a map from language codes to those indices,
 * and a helper that builds a feature settings path.
 */
package com.evvofen.WarThunderCompanion.realm.features;

import java.util.HashMap;

public class SettingConstants {
    // langs
    public static final int LANG_EN = 0;
    public static final int LANG_RU = 1;
    /**
     * Each *_LAST constant equals the highest index of its group, here 1 for languages.
     */
    public static final int LANG_LAST = 1;
    /**
     * Only "en" and "ru" are mapped, so HashMap.get returns null for any other code.
     */
    public static final HashMap<String, Integer> LANG_MAP = new HashMap<>();
    static {
        LANG_MAP.put("en", LANG_EN);
        LANG_MAP.put("ru", LANG_RU);
    }
    // configs
    public static final int CONFIG_WIKI = 0;
    public static final int CONFIG_UNLOCK = 1;
    public static final int CONFIG_CLAN_PUSHES = 2;
    public static final int CONFIG_LAST = 2;
    // features
    public static final int FEATURE_POKER = 0;
    public static final int FEATURE_TWO_FACTOR = 1;
    public static final int FEATURE_TWO_FACTOR_CLIENT = 2;
    public static final int FEATURE_CLAN_PUSHES = 3;
    public static final int FEATURE_LAST = 3;

    /**
     * Puts the index into a fixed path, so idx 3 (FEATURE_CLAN_PUSHES) gives
     * "Settings/features:3/".
     */
    public static String getFeaturePathByIdx(int idx) {
        return "Settings/features:" + idx + "/";
    }
}
