/*
 * Names the game-mode and unit-branch codes and holds two tables that split one flat battle-type
 * code, 0 to 11, into a branch and a mode. The two axes reuse the same numbers: ALL and ARCADE are
 * both 0, and AVIATION and REALISTIC are both 1, so a value means nothing without knowing which
 * table produced it.
 */
package com.evvofen.WarThunderCompanion.realm.migrations.legacy;

import java.util.HashMap;

public class ProfileConstants {
    public static final int ALL = 0;
    public static final int ARCADE = 0;
    public static final int REALISTIC = 1;
    public static final int SIMULATOR = 2;
    public static final int AVIATION = 1;
    public static final int ARMY = 2;
    public static final int FLEET = 3;
    public static final int LAST_BATTLE_TYPE = SIMULATOR;
    public static final int LAST_ARMY_TYPE = FLEET;


    /**
     * Codes 0 to 2 fall under ALL. For example, code 6 gives AVIATION here and REALISTIC in the
     * next table.
     */
    public static final HashMap<Integer, Integer> transformBattleTypeToArmyType = new HashMap<Integer, Integer>() {{
        put(0, ALL);
        put(2, ALL);
        put(1, ALL);
        put(5, AVIATION);
        put(10, AVIATION);
        put(6, AVIATION);
        put(3, ARMY);
        put(9, ARMY);
        put(4, ARMY);
        put(7, FLEET);
        put(11, FLEET);
        put(8, FLEET);
    }};

    public static final HashMap<Integer, Integer> transformBattleTypeToGameType = new HashMap<Integer, Integer>() {{
        put(5, ARCADE);
        put(3, ARCADE);
        put(7, ARCADE);
        put(0, ARCADE);
        put(6, REALISTIC);
        put(4, REALISTIC);
        put(8, REALISTIC);
        put(1, REALISTIC);
        put(10, SIMULATOR);
        put(9, SIMULATOR);
        put(11, SIMULATOR);
        put(2, SIMULATOR);
    }};
}
