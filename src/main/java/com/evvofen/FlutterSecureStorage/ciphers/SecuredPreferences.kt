/*
 * Stores strings in the private "FlutterSecureStorage" SharedPreferences file with encrypted
 * values. putString maps the key through encodeKey and turns the value into UTF-8 bytes, encrypts
 * them with StorageCipher18Implementation and stores them as Base64. getString maps the key the
 * same way and reverses the value path. Writes use apply(), so they are queued to disk rather than
 * written before the call returns.
 */
package com.evvofen.FlutterSecureStorage.ciphers

import android.content.Context
import android.util.Base64
import java.nio.charset.Charset
import unnamed.KeyPrefixer

class SecuredPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val charset = Charset.forName("UTF-8")
    private var storageCipher: StorageCipher = StorageCipher18Implementation(context = context)

    fun getString(key: String): String? {
        // Any exception while decoding or decrypting, such as Base64 that doesn't parse or a
        // cipher failure, makes the result null, the same as a missing key.
        return try {
            read(encodeKey(key))
        } catch (e: Exception) {
            null
        }
    }

    fun putString(key: String, value: String) {
        // An exception from encoding or encryption is caught here, so nothing is written and the
        // caller gets no signal.
        try {
            write(encodeKey(key), encodeValue(value))
        } catch (e: Exception) {
        }
    }

    fun remove(key: String) {
        // The key is mapped the same way putString maps it, so this deletes the entry putString
        // made; the cipher is not needed because no value is read.
        preferences.edit().remove(encodeKey(key)).apply()
    }

    private fun read(realKey: String): String? {
        val realValue = preferences.getString(realKey, null)
        return decodeValue(realValue)
    }

    private fun write(realKey: String, realValue: String) {
        preferences.edit().putString(realKey, realValue).apply()
    }

    private fun encodeKey(key: String): String {
        // The prefix gets a trailing underscore before going to KeyPrefixer with the caller's key;
        // SecuredPreferencesValidator looks for the same underscore form.
        return KeyPrefixer.prefix("${ELEMENT_PREFERENCES_KEY_PREFIX}_", key)
    }

    private fun decodeKey(key: String): String {
        return key.removePrefix(ELEMENT_PREFERENCES_KEY_PREFIX)
    }

    private fun decodeValue(realValue: String?): String? {
        // A missing entry (null from SharedPreferences) comes back as null without touching the
        // cipher.
        return if (realValue != null) {
            val decoded = Base64.decode(realValue, Base64.DEFAULT)
            val decrypted = storageCipher.decrypt(decoded)
            String(decrypted, charset)
        } else realValue
    }

    private fun encodeValue(value: String): String {
        val raw = value.toByteArray(charset)
        val binary = storageCipher.encrypt(raw)
        // Base64.DEFAULT output can contain line breaks; decodeValue decodes with the same flag,
        // so a stored value reads back.
        return Base64.encodeToString(binary, Base64.DEFAULT)
    }

    companion object {
        private const val ELEMENT_PREFERENCES_KEY_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg"
        private const val SHARED_PREFERENCES_NAME = "FlutterSecureStorage"
    }
}
