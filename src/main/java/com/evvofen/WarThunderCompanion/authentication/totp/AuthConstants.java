/*
 * Holds the status strings the two-factor screen works with and a set of plain string keys, and
 * fills two shared tables once when the class loads. SERVER_STATUSES collects the statuses that
 * count as server answers, and AUTH_FRAGMENTS_MAP picks the fragment class to show for a status.
 */
package com.evvofen.WarThunderCompanion.authentication.totp;

import com.evvofen.WarThunderCompanion.authentication.AuthenticationWasMovedFragment;
import com.evvofen.WarThunderCompanion.authentication.RequestsFragment;
import com.evvofen.WarThunderCompanion.authentication.SyncBannedFragment;
import com.evvofen.WarThunderCompanion.authentication.SyncErrorFragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Constants for authentication screen.
 * Contains server statuses, HashMap for deciding which fragment must be used.
 */
public class AuthConstants {

    /**
     * Server status
     */
    public static final String NOT_BIND_STATUS = "not bind";
    public static final String BIND_STATUS = "bind";
    public static final String BANNED_STATUS = "banned";
    public static final String ERROR_STATUS = "error";

    /**
     * The static block fills this with the not bind, bind and banned statuses only; ERROR_STATUS
     * and NO_INTERNET are not members, though both are keys in the fragment map.
     */
    public static final Set<String> SERVER_STATUSES = new HashSet<>();

    public static final String AUTH_SIGN_TOKEN = "auth_sign_token";
    public static final String AUTH_SEED_CODE = "auth_seed";
    public static final String AUTH_STATUS = "auth_status";
    public static final String AUTH_SERVER_STATUS = "auth_server_status";
    public static final String AUTH_LOGIN = "auth_login";
    public static final String AUTH_USER_ID = "auth_user_id";
    public static final String AUTH_USER_NICK = "auth_user_nick";

    /**
     * Not added to SERVER_STATUSES, but it is a key in AUTH_FRAGMENTS_MAP.
     */
    public static final String NO_INTERNET = "no internet";

    /**
     * HashMap witch deciding which fragment need show
     */
    public static final Map<String, Class> AUTH_FRAGMENTS_MAP;

    static {
        SERVER_STATUSES.add(NOT_BIND_STATUS);
        SERVER_STATUSES.add(BIND_STATUS);
        SERVER_STATUSES.add(BANNED_STATUS);

        // Built only after SERVER_STATUSES is filled, so it holds five entries, one per status
        // string including the error and no internet values.
        AUTH_FRAGMENTS_MAP = new HashMap<>();

        AUTH_FRAGMENTS_MAP.put(NOT_BIND_STATUS, AuthenticationWasMovedFragment.class);
        AUTH_FRAGMENTS_MAP.put(BIND_STATUS, RequestsFragment.class);
        AUTH_FRAGMENTS_MAP.put(BANNED_STATUS, SyncBannedFragment.class);
        AUTH_FRAGMENTS_MAP.put(ERROR_STATUS, SyncErrorFragment.class);
        // A missing connection maps to the same fragment as a bound account, so both cases show
        // RequestsFragment.
        AUTH_FRAGMENTS_MAP.put(NO_INTERNET, RequestsFragment.class);
    }
}
