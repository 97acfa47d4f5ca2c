/*
 * Sends named events to Firebase Analytics through one shared instance, and holds the event,
 * parameter and user-property names used elsewhere. logEvent forwards each key with its optional
 * bundle. For keys listed in the activators map, it first logs a one-off activation event, guarded
 * by a flag read from and set in FlutterPreferences. The Firebase context comes from CompanionApp,
 * so that context must be available before any event is logged.
 */
package com.evvofen.WarThunderCompanion.analytics;

import android.os.Bundle;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.preference.FlutterPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    /**
     * Created eagerly when the class loads; the private constructor makes this the only instance.
     */
    final private static Analytics ourInstance = new Analytics();
    private static final String ACTIVATED_BY_PUSH_CLICK = "activated_by_push_click";
    /**
     * Maps an event key to the activation event logged the first time that key is sent; only
     * push_click has an entry. Double-brace initialisation makes this an anonymous HashMap
     * subclass.
     */
    private static final Map<String, String> activators = new HashMap<String, String>() {
        {
            put("push_click", ACTIVATED_BY_PUSH_CLICK);
        }
    };

    public static Analytics getInstance() {
        return ourInstance;
    }

    private Analytics() {
    }

    /**
     * Example: for "push_click" with the flag false, two events go out: activated_by_push_click
     * with no parameters, then push_click with the bundle. Later push clicks find the flag true
     * and log only push_click. Keys missing from the map go straight to the ordinary log.
     */
    public void logEvent(String key, Bundle bundle) {
        String activator = activators.get(key);
        // The && short-circuits, so keys not in the map never read the preference flag.
        if(activator != null && !FlutterPreferences.Companion.getInstance().getAnalyticsActivated()) {
            FirebaseAnalytics.getInstance(CompanionApp.Companion.getContext()).logEvent(activator, null);
            // The flag is set only after the activation event has been handed to Firebase.
            FlutterPreferences.Companion.getInstance().setAnalyticsActivated(true);
        }
        FirebaseAnalytics.getInstance(CompanionApp.Companion.getContext())
                .logEvent(key, bundle);
    }

    /**
     * Same as the two-argument form with a null bundle.
     */
    public void logEvent(String key) {
        logEvent(key, null);
    }

    /**
     * Key for a value inside an event bundle, not an event name itself.
     */
    public static final String PARAMETER_PUSH_TAG = "push_tag";

    public final static String SQUADS_OPEN_FROM_PUSH = "squads_open_from_push";

    /*----- USER ANALITICS PROPERTIES -----*/
    //The army type to which the current user is assigned.
    public final static String ARMY_TYPE = "army_type";
    /**
     * User property name, grouped with ARMY_TYPE rather than with the action events below.
     */
    public final static String BUILD_NUMBER = "build_number";

    /*----- ACTIONS FOR ANALYTICS -----*/
    public final static String LOGIN_SCREEN_OPEN = "login_screen_open";
    public final static String APPLICATION_START_LOGGED_IN_USER = "logged_in_user_on_start";
    public final static String LOGOUT = "logout_button_clicked";

    //The user opens the news section from the login screen.
    public final static String NEWS_OPEN_FROM_LOGIN = "news_open_from_login";
    public final static String PROFILE_OPEN_FROM_LOGIN = "profile_open_from_login";

    public final static String NEWS_OPEN = "news_open";
    public final static String SQUADS_OPEN = "squads_open";
    public final static String OFFICERS_CLUB_OPEN = "officers_club_open";
    public final static String STORE_OPEN = "store_open";
    public final static String WIKI_OPEN = "wiki_open";
    public final static String CHAT_OPEN = "chat_open";
    public final static String CONTACTS_OPEN = "contacts_open";
    public final static String RADIO_OPEN = "radio_open";
    public final static String USER_SQUAD_SCREEN_OPEN = "user_squad_screen_open";
    public final static String SQUAD_CANDIDATES_OPEN = "squad_candidates_open";
    public final static String SQUAD_CANDIDATE_ACCEPT = "squad_candidate_accept";
    public final static String SQUAD_CANDIDATE_REJECT = "squad_candidate_reject";
    public final static String SQUAD_INFO_EDIT = "squad_info_edit";
    public final static String SQUAD_DISBAND = "squad_disband";
    public final static String ABOUT_OPEN = "about_open";
    public final static String PROFILE_OPEN_WHEN_CHANGE_ALLOW_POKER = "profile_open_when_change_allow_poker";
    public static final String AUTH_LOGIN_APPROVE = "authenticator_login_approve";
    public static final String AUTH_OPEN = "authenticator_open";
    public static final String PROFILE_OPEN = "profile_open";
    public static final String AUTH_OPEN_ON_BIND_DEVICE = "authenticator_open_on_bind_device";

    //Report about Notifications
    public final static String RADIO_NOTIFICATION_SEND_SUCCESS = "radio_notification_send_success";
    public final static String RADIO_NOTIFICATION_SEND_ERROR = "radio_notification_send_error";

    /**
     * Also the key in activators, so logging it can trigger the one-off activation event.
     */
    public final static String PUSH_CLICK = "push_click";
    public final static String PUSH_SKIP = "push_skip";

    //The error when the profile object to update is null.
    public final static String PROFILE_UPDATE_NULL_OBJECT = "profile_update_null_object";
    //The error when the service record object is null.
    public final static String SERVICE_RECORD_NULL_OBJECT = "service_record_null_object";
    public final static String AUTH_SYNC_ERROR = "authenticator_sync_error";
    public final static String JWT_PUB_KEY_ERROR = "jwt_no_pubkey";
}
