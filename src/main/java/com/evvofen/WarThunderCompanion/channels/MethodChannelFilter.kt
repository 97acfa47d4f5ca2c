/*
 * Lists the methods that can be called over the app's method channels, pairing a channel from
 * MethodChannelName with the raw method name string. toString turns each entry into one key built
 * from both parts.
 */
package com.evvofen.WarThunderCompanion.channels

/**
 * channelName picks the channel an entry belongs to, and methodName holds the method string. Each
 * constant's name repeats its channel and method, but toString builds its text only from these two
 * fields.
 */
enum class MethodChannelFilter(val channelName: MethodChannelName, val methodName: String) {

    Init_getBuildInfo(MethodChannelName.Init, "getBuildInfo"),
    Init_isAuthenticatorEnabled(MethodChannelName.Init, "isAuthenticatorEnabled"),
    Init_getNativeSettings(MethodChannelName.Init, "getNativeSettings"),
    Init_getLaunchDeepLink(MethodChannelName.Init, "getLaunchDeepLink"),
    Init_getPendingCombatLogImport(MethodChannelName.Init, "getPendingCombatLogImport"),

    Firebase_reportCrash(MethodChannelName.Firebase, "reportCrash"),
    Firebase_sendEvent(MethodChannelName.Firebase, "sendEvent"),
    Firebase_onTokenUpdate(MethodChannelName.Firebase, "onTokenUpdate"),
    Firebase_getToken(MethodChannelName.Firebase, "getToken"),
    Firebase_googleServiceAvailable(MethodChannelName.Firebase, "googleServiceAvailable"),
    Firebase_subscribeTopic(MethodChannelName.Firebase, "subscribeTopic"),
    Firebase_unsubscribeTopic(MethodChannelName.Firebase, "unsubscribeTopic"),

    Login_login(MethodChannelName.Login, "login"),
    Login_logout(MethodChannelName.Login, "logout"),
    Login_logoutBanned(MethodChannelName.Login, "logoutBanned"),
    Login_onLogin(MethodChannelName.Login, "onLogin"),
    Login_onLogout(MethodChannelName.Login, "onLogout"),
    Login_onUpdateUser(MethodChannelName.Login, "onUpdateUser"),
    Login_getWTACode(MethodChannelName.Login, "getWTACode"),
    Login_pullGPCode(MethodChannelName.Login, "pullGPCode"),
    Login_onReLogin(MethodChannelName.Login, "onReLogin"),

    Fullscreen_startMapActivity(MethodChannelName.Fullscreen, "startMapActivity"),
    Fullscreen_startAuthActivity(MethodChannelName.Fullscreen, "startAuthActivity"),

    Utils_showPopups(MethodChannelName.Utils, "showPopups"),
    Utils_hidePopups(MethodChannelName.Utils, "hidePopups"),
    Utils_attachAuthenticator(MethodChannelName.Utils, "attachAuthenticator"),
    Utils_isTacticalMapTutorialEnabled(MethodChannelName.Utils, "isTacticalMapTutorialEnabled"),
    Utils_getLocalIp(MethodChannelName.Utils, "getLocalIp"),

    MainScreen_goToScreen(MethodChannelName.MainScreen, "goToScreen"),

    Profile_updateProfile(MethodChannelName.Profile, "updateProfile"),
    Profile_showProfile(MethodChannelName.Profile, "showProfile"),
    Profile_addProfile(MethodChannelName.Profile, "addProfile"),
    Profile_addContact(MethodChannelName.Profile, "addContact"),
    Profile_removeContact(MethodChannelName.Profile, "removeContact"),
    Profile_fetchProfileError(MethodChannelName.Profile, "fetchProfileError")
    /**
     * The semicolon ends the constant list; Kotlin requires it before an enum declares members
     * such as toString.
     */
    ;

    /**
     * Joins the channel's own string form, a backslash, an underscore and methodName. The Kotlin
     * literal "\\_" yields exactly those two characters, so Login_login gives the Login channel's
     * text followed by \_login.
     */
    override fun toString(): String {
        return channelName.toString() + "\\_" + methodName
    }
}
