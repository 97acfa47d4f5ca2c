/*
 * Stores strings encrypted in the private SharedPreferences file named FlutterSecureStorage. Each
 * key gets a fixed prefix and an underscore. Each value is turned into UTF-8 bytes, encrypted with
 * StorageCipher18Implementation and Base64 encoded, and reads undo those steps in reverse order.
 * The public getString and putString catch every exception, so a failed read yields null and a
 * failed write is silently dropped. The companion builds one shared instance from the application
 * context on first access.
 */
package com.evvofen.WarThunderCompanion.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.evvofen.WarThunderCompanion.CompanionApp
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipher
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipher18Implementation

import java.nio.charset.Charset

class SecuredPreferences(ctx: Context) {
    private val preferences: SharedPreferences
    private val charset: Charset
    private var storageCipher: StorageCipher

    init {
        //read secured preferences
        preferences = ctx.getSharedPreferences(
            SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE
        )
        charset = Charset.forName("UTF-8")
        storageCipher = StorageCipher18Implementation(ctx)
    }

    private fun decodeKey(key: String): String {
        return key.replaceFirst("${ELEMENT_PREFERENCES_KEY_PREFIX}_", "")
    }

    /**
     * A missing key arrives as null and returns null without touching the cipher; Base64 or
     * decryption errors are thrown up to getString, which turns them into null.
     */
    private fun decodeValue(realValue: String?): String? {
        var value: String? = null
        if (realValue != null) {
            val secureValueEncoded =
                Base64.decode(realValue, Base64.DEFAULT)
            val clearBytes: ByteArray = storageCipher.decrypt(secureValueEncoded)
            value = String(clearBytes, charset)
        }
        return value
    }

    private fun encodeKey(key: String): String {
        return "${ELEMENT_PREFERENCES_KEY_PREFIX}_" + key
    }

    private fun encodeValue(value: String): String {
        //encrypt and then encode the value
        val clearText: ByteArray = value.toByteArray(charset)
        val encryptedValue = storageCipher.encrypt(clearText)
        val secureValueEncoded: String = Base64.encodeToString(
            encryptedValue,
            Base64.DEFAULT
        )
        return secureValueEncoded
    }

    private fun read(realKey: String): String? {
        val realValue = preferences.getString(realKey, null)
        return decodeValue(realValue)
    }

    private fun write(key: String, value: String) {
        // apply writes asynchronously, so the new value is visible to later reads at once but not
        // yet guaranteed on disk.
        preferences.edit()
                .putString(key, value)
                .apply()
    }

    fun getString(key: String) = try {
        read(encodeKey(key))
    } catch (ex: Exception) {
        null
    }

    fun putString(key: String, value: String) = try {
        write(
                encodeKey(key),
                encodeValue(value)
        )
    } catch (e: Exception) {
    }

    /**
     * Takes the caller's unprefixed key and removes the prefixed entry; no cipher is involved, so
     * corrupt stored data cannot make this fail.
     */
    fun remove(key: String) {
        preferences.edit()
                .remove(encodeKey(key))
                .apply()
    }

    companion object {
        private const val SHARED_PREFERENCES_NAME = "FlutterSecureStorage"
        private const val ELEMENT_PREFERENCES_KEY_PREFIX =
            "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg"

        private var _instance: SecuredPreferences? = null
        val instance get() = _instance ?: SecuredPreferences(CompanionApp.context).also { _instance = it }
    }
}
