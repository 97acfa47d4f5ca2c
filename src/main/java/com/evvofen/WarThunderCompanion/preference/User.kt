/*
 * Holds a user's name, token, device id, key pair and optional login data. Fields change only
 * through update, which sets all of them at once, or through corruptJWT, which replaces the token.
 * The lateinit fields throw if they are read before the first update.
 */
package com.evvofen.WarThunderCompanion.preference

class User {
    lateinit var name: String
        private set
    lateinit var token: String
        private set
    private var charToken: String? = null
    private var charUrl: String? = null
    private var userId: String? = null
    lateinit var deviceId: String
        private set
    private var login: String? = null
    private var password: String? = null
    private var sid: String? = null
    lateinit var publicKey: String
        private set
    lateinit var privateKey: String
        private set

    /**
     * Overwrites only the token with a fixed constant string and leaves every other field
     * unchanged.
     */
    fun corruptJWT() {
        token =
            "eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9.eyJzdWIiOiIxMjM0NTY3ODkwIiwibmFtZSI6IkpvaG4gRG9lIiwiaWF0IjoxNTE2MjM5MDIyfQ." +
                    "SflKxwRJSMeKKF2QT4fwpMeJf36POk6yJV_adQssw5c"
    }

    fun getCharToken(): String? {
        return charToken
    }

    fun getCharUrl(): String? {
        return charUrl
    }

    fun getUserId(): String? {
        return userId
    }

    fun getLogin(): String? {
        return login
    }

    fun getPassword(): String? {
        return password
    }

    fun getSid(): String? {
        return sid
    }

    /**
     * Leaves out the token, password, sid, char data and keys, and throws if update was never
     * called because name and deviceId are still unset.
     */
    override fun toString(): String {
        return "User{name='$name', userId=$userId, deviceId='$deviceId', login='$login'}"
    }

    fun update(
        name: String,
        token: String,
        charToken: String?,
        charUrl: String?,
        userId: String,
        deviceId: String,
        login: String?,
        password: String?,
        sid: String?,
        pubKey: String,
        privKey: String
    ) {
        // Nullable fields are overwritten as well, so passing null clears a value stored earlier.
        this.name = name
        this.token = token
        this.charToken = charToken
        this.charUrl = charUrl
        this.userId = userId
        this.deviceId = deviceId
        this.login = login
        this.password = password
        this.sid = sid
        this.publicKey = pubKey
        this.privateKey = privKey
    }
}
