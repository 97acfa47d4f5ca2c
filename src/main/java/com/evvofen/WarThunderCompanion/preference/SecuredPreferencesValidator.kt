/*
 * Scans the FlutterSecureStorage preferences file and deletes every entry whose value cannot be
 * Base64-decoded and decrypted with the same cipher and key prefix that SecuredPreferences uses.
 * Decoded values are discarded; only success or failure matters. Removals are queued on one editor
 * and applied after the loop, so the map being iterated is not changed during the scan.
 */
package com.evvofen.WarThunderCompanion.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log

import com.it_nomads.fluttersecurestorage.ciphers.StorageCipher
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipher18Implementation

import java.nio.charset.Charset

class SecuredPreferencesValidator(val context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        SECURED_PREFERENCES,
        Context.MODE_PRIVATE
    )
    private val storageCipher: StorageCipher = StorageCipher18Implementation(context)
    private val charset: Charset = Charset.forName("UTF-8")

    private fun decodeValue(realValue: String): String {
        val secureValueEncoded =
            Base64.decode(realValue, Base64.DEFAULT)
        val clearBytes: ByteArray = storageCipher.decrypt(secureValueEncoded)
        return String(clearBytes, charset)
    }

    private fun keyRemovePrefix(key: String): String {
        return if (key.startsWith("${ELEMENT_PREFERENCES_KEY_PREFIX}_")) {
            // Skips the prefix plus the single underscore after it.
            key.substring(ELEMENT_PREFERENCES_KEY_PREFIX.length + 1)
        } else {
            // Keys without the prefix are only logged and are still checked.
            Log.d(TAG, "Unknown prefix on key <$key>")
            key
        }
    }

    fun validate() {
        val editor = preferences.edit()
        for (item in preferences.all) {
            try {
                // A non-String value throws ClassCastException here and is removed just like a
                // value that fails to decrypt.
                decodeValue(item.value as String)
                Log.v(TAG, "Preference <${keyRemovePrefix(item.key)}> was successfully decoded")
            } catch (ex: Exception) {
                Log.e(
                    TAG,
                    "Failed to decode value for key <${keyRemovePrefix(item.key)}> (see stack trace below). This preference will be removed."
                )
                ex.printStackTrace()
                editor.remove(item.key)
            }
        }
        // Applies all queued removals in one asynchronous write.
        editor.apply()
    }

    companion object {
        private const val SECURED_PREFERENCES = "FlutterSecureStorage"
        private const val ELEMENT_PREFERENCES_KEY_PREFIX =
            "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg"
        private const val TAG = "PreferenceValidating"
    }
}
