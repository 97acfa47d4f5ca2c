/*
 * Names the method channels shared with Flutter; each name carries a needHandshake flag that is
 * true unless passed, and toString returns the raw channel string.
 */
package com.evvofen.WarThunderCompanion.channels

enum class MethodChannelName(val stringValue:String, val needHandshake: Boolean = true) {
    Login("com.project.wtassistant_2/login"),
    Storage("com.project.wtassistant_2/storage"),
    Fullscreen("com.project.wtassistant_2/fullscreen"),
    Utils("com.project.wtassistant_2/utils"),
    MainScreen("com.project.wtassistant_2/mainScreen"),
    Wiki("com.project.wtassistant_2/wiki"),
    Profile("com.project.wtassistant_2/profile"),
    About("com.project.wtassistant_2/about"),
    /**
     * Init, Firebase and DB are the only entries created with the flag off.
     */
    Init("com.project.wtassistant_2/init", false),
    Firebase("com.project.wtassistant_2/firebase", false),
    DB("com.project.wtassistant_2/db", false);

    override fun toString(): String {
        return this.stringValue
    }
}
