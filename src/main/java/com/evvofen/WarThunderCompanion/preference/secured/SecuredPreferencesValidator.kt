/*
 * Goes through every entry in the secure storage preferences file, Base64-decodes and decrypts
 * each value with the same cipher setup that writes them, and deletes any entry that fails. All
 * deletions are queued on one editor and saved together after the loop. keyRemovePrefix only
 * shapes keys for log messages.
 */
package com.evvofen.WarThunderCompanion.preference.secured

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import java.nio.charset.Charset

class SecuredPreferencesValidator(val context: Context) {
    private val preferences: SharedPreferences =
            context.getSharedPreferences(SECURED_PREFERENCES, Context.MODE_PRIVATE)

    private val storageCipher: StorageCipher = StorageCipher18Implementation(context)
    private val charset = Charset.forName("UTF-8")

    @Throws(Exception::class)
    private fun decodeValue(realValue: String): String {
        return String(storageCipher.decrypt(Base64.decode(realValue, Base64.DEFAULT)), charset)
    }

    private fun keyRemovePrefix(key: String): String
    {
        // Keys without the expected prefix are logged and returned unchanged, so the log still
        // names them.
        if (!key.startsWith("${ELEMENT_PREFERENCES_KEY_PREFIX}_")) {
            Log.d(TAG, "Unknown prefix on key <$key>")
            return key
        }

        // Prefix plus the "_" separator
        return key.substring(55)
    }

    fun validate() {
        val preferencesEditor = preferences.edit()
        val preferenceElements = preferences.all

        for (element in preferenceElements) {
            try {
                // A value that is not a String makes this cast throw, so such entries are removed
                // as well.
                val secureValue = element.value as String
                decodeValue(secureValue)

                Log.v(TAG, "Preference <${keyRemovePrefix(element.key)}> was successfully decoded")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to decode value for key <${keyRemovePrefix(element.key)}> (see stack trace below). This preference will be removed.")
                e.printStackTrace()

                preferencesEditor.remove(element.key)
            }
        }

        // Saves all queued removals together; apply writes them asynchronously.
        preferencesEditor.apply()
    }

    companion object {
        private const val TAG = "PreferenceValidating"
        private const val ELEMENT_PREFERENCES_KEY_PREFIX =
            "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg"
        private const val SECURED_PREFERENCES = "FlutterSecureStorage"
    }
}
