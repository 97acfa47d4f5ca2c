package com.evvofen.WarThunderCompanion.preference.secured

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.evvofen.WarThunderCompanion.CompanionApp
import java.nio.charset.Charset

/**
 * Getting/Setting secure values from the flutter_secure_storage preferences.
 */
class SecuredPreferences(context: Context) {

    /**
     * Same file and key prefix as SecuredPreferencesValidator, which checks and prunes these
     * entries, so the constants must stay in step.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val charset: Charset = Charset.forName("UTF-8")

    private var storageCipher: StorageCipher

    init {
        storageCipher = StorageCipher18Implementation(context)
    }

    private fun decodeKey(key: String): String {
        return key.replaceFirst("${ELEMENT_PREFERENCES_KEY_PREFIX}_", "")
    }

    @Throws(Exception::class)
    private fun decodeValue(realValue: String?): String? {
        return if (realValue == null) {
            null
        } else {
            // Reverses encodeValue: Base64 with DEFAULT flags, decrypt, then UTF-8. Any change
            // must be made on both sides.
            String(storageCipher.decrypt(Base64.decode(realValue, Base64.DEFAULT)), charset)
        }
    }

    private fun encodeKey(key: String): String {
        // Every stored key is the prefix plus "_" plus the caller's key, so a bare key never
        // collides with prefixed entries.
        return "${ELEMENT_PREFERENCES_KEY_PREFIX}_$key"
    }

    @Throws(Exception::class)
    private fun encodeValue(value: String): String {
        // DEFAULT flags wrap the output with line breaks, which Base64.decode in decodeValue
        // accepts.
        return Base64.encodeToString(storageCipher.encrypt(value.toByteArray(charset)), Base64.DEFAULT)
    }

    @Throws(Exception::class)
    private fun read(realKey: String): String? {
        return decodeValue(preferences.getString(realKey, null))
    }

    private fun write(realKey: String, realValue: String?) {
        preferences.edit().putString(realKey, realValue).apply()
    }

    /**
     * Returning preference parameter with specified key.
     * @param key Key of the required preference.
     * @return null if the key is not found or the value can't be read or decoded,
     * otherwise the decoded value of the preference.
     */
    fun getString(key: String): String? {
        // Returns null both for a missing key and for a value that fails to decode, so callers
        // cannot tell the two apart.
        return try {
            read(encodeKey(key))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Set preference parameter with specified key and value.
     * Failures while encoding or writing are ignored.
     * @param key Key of the required preference.
     * @param value Value to set in preference.
     */
    fun putString(key: String, value: String) {
        // If encryption throws, write is never reached and any previous value for the key is kept.
        try {
            write(encodeKey(key), encodeValue(value))
        } catch (e: Exception) {

        }
    }

    /**
     * Remove preference from application preferences.
     * @param key Key of the preference to be removed.
     */
    fun remove(key: String) {
        // No decryption is needed here, so entries that can no longer be decoded can still be
        // removed.
        preferences.edit().remove(encodeKey(key)).apply()
    }

    companion object {
        private const val ELEMENT_PREFERENCES_KEY_PREFIX =
            "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg"
        private const val SHARED_PREFERENCES_NAME = "FlutterSecureStorage"

        private var cachedInstance: SecuredPreferences? = null

        /**
         * @return Cached instance of SecuredPreferences.
         */
        fun getInstance(): SecuredPreferences {
            // Built lazily from the application context on first use, then reused for every later
            // call.
            if (cachedInstance == null) {
                cachedInstance = SecuredPreferences(CompanionApp.context)
            }

            return cachedInstance!!
        }
    }

}
