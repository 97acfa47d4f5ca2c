package com.evvofen.WarThunderCompanion

/**
 * Base URLs of the app's servers. They come from the "companion.server" setting (a system
 * property), whose default is the stand-in server on this machine.
 */
object Constants {
    private val SERVER: String
        get() = System.getProperty("companion.server", "http://localhost:8731/")

    val CIRCUIT: String = "production"

    val SERVER_CONFIG: HashMap<String, HashMap<String, String>>
        get() = hashMapOf(CIRCUIT to hashMapOf("COMP_SERVER" to SERVER))

    val SSO_URL: String
        get() = SERVER

    val AUTH_URL: String
        get() = SERVER

    val EULA_LINK: String
        get() = SERVER

    val ONLINE_STORE_URL: String
        get() = SERVER + "store/%s"

    const val PUSH_FORMAT_VERSION = "1"
}
