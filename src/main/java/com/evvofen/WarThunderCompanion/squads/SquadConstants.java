/*
 * Holds string keys shared across the squad screens: a shared-preferences key for the list's
 * game-type filter, and the extra and argument keys that carry the user's role and clan.
 */
package com.evvofen.WarThunderCompanion.squads;

public class SquadConstants {
    public static final String SQUAD_LIST_GAME_TYPE_PREFERENCE = "SQUAD_LIST_GAME_TYPE_PREFERENCE";
    public static final String SQUAD_MEMBERS_SORT_PREF = "SQUAD_MEMBERS_SORT_PREF";
    public static final String SQUAD_INFO = "SQUAD_INFO";
    public static final String SQUAD_USER_ROLE = "SQUAD_USER_ROLE";
    public static final String SQUAD_INFO_EDIT_FREE = "SQUAD_INFO_EDIT_FREE";
    public static final String SHOW_CLAN_EDIT_MESSAGE = "SHOW_CLAN_EDIT_MESSAGE";
    public static final String LEAVE_SQUAD = "LEAVE_SQUAD";
}
