/*
 * Chooses the app's display locale from Russian, English and Japanese. GetLocaleApp reads two
 * default shared preferences. When system language is on (the default) or no language is stored,
 * it maps the first system locale to one of the three, falls back by country table and then to
 * English, and sets the JVM default locale to match. Otherwise it looks up the stored code.
 */
package com.evvofen.WarThunderCompanion;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.HashMap;
import java.util.Locale;

public class CountryLanguageMatching {
    static final Locale russian = new Locale("ru");
    static final Locale english = new Locale("en");
    static final Locale japanese = new Locale("ja");

    public final static String PREF_LANGUAGE = "PREF_LANGUAGE";
    public final static String SET_SYSTEM_LANGUAGE = "SET_SYSTEM_LANGUAGE";

    //Maps supported language codes to their locales
    static final HashMap<String, Locale> stringToLocaleHashMap = new HashMap<String, Locale>(){{
        put("ru", russian);
        put("en", english);
        put("ja", japanese);
    }};

    //Sets default value for your country if not found above
    static final HashMap<Locale, Locale> countryLanguageMap = new HashMap<Locale, Locale>(){{
        // Keys include the region, and Locale equality compares language, country and variant, so
        // uk_UA matches but plain uk does not.
        put(new Locale("be","BY"), russian);  //Belarus
        put(new Locale("uk", "UA"), russian); //Ukraine
    }};

    private static Locale GetFallbackLanguage(Locale locale){
        if(!countryLanguageMap.containsKey(locale))
            return english;
        return countryLanguageMap.get(locale);
    }

    private static Locale GetLocale(){
        LocaleListCompat localeListCompat = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        // An empty system locale list falls back to the JVM default locale.
        Locale locale = localeListCompat.size() > 0 ? localeListCompat.get(0): Locale.getDefault();
        if(isLocaleSupported(locale)){
            return locale;
        }
        return GetFallbackLanguage(locale);
    };

    private static boolean isLocaleSupported(Locale locale){
        return stringToLocaleHashMap.containsKey(locale.getLanguage());
    }

    public static Locale GetLocaleApp(){
        SharedPreferences sharePrefs = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
        boolean systemLang = sharePrefs.getBoolean(SET_SYSTEM_LANGUAGE, true);
        String lang = sharePrefs.getString(PREF_LANGUAGE, null);

        //If system language enabled or no language set
        if(systemLang || lang == null) {
            Locale locale;
            // Only the language of GetLocale's result counts here. For example, be_BY is
            // unsupported, the country table maps it to russian, and "ru" then selects russian,
            // while anything else unmatched becomes English.
            if (CountryLanguageMatching.GetLocale().getLanguage().equals(russian.getLanguage())) locale = russian;
            else if (CountryLanguageMatching.GetLocale().getLanguage().equals(japanese.getLanguage())) locale = japanese;
            else locale = english;
            // The default is changed only on a mismatch, so repeated calls leave an already
            // matching default alone.
            if (!Locale.getDefault().getLanguage().equals(locale.getLanguage())) Locale.setDefault(locale);
            return locale;
        }
        // A stored code other than ru, en or ja makes this return null.
        return stringToLocaleHashMap.get(lang);
    }

    /** The app language's code (see GetLocaleApp), which the push registration sends. */
    public static String getLocaleForNews(){
        return GetLocaleApp().getLanguage();
    }
}
