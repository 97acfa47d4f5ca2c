/*
 * Scans every entry of the "FlutterSecureStorage" SharedPreferences file and deletes each entry
 * whose value can no longer be decoded and decrypted with StorageCipher18Implementation.
 * validate() runs each value through Base64, decryption and UTF-8 and logs the key on success. On
 * any exception it queues a removal in one editor, and a single apply() after the loop commits all
 * removals together. Logged key names have the prefix and underscore cut off when present.
 */
package com.evvofen.FlutterSecureStorage.ciphers

import android.content.Context
import android.util.Base64
import android.util.Log
import java.nio.charset.Charset

class SecuredPreferencesValidator(val context: Context) {

    private val preferences = context.getSharedPreferences(SECURED_PREFERENCES, Context.MODE_PRIVATE)
    private val storageCipher: StorageCipher =  StorageCipher18Implementation(context)
    private val charset = Charset.forName("UTF-8")

    private fun decodeValue(realValue: String): String {
        val decoded = Base64.decode(realValue, Base64.DEFAULT)
        val decrypted = storageCipher.decrypt(decoded)
        return String(decrypted, charset)
    }

    private fun keyRemovePrefix(key: String): String {
        // The match uses the prefix plus underscore that SecuredPreferences passes to KeyPrefixer;
        // on a match the prefix length plus one for the underscore is cut, so "<prefix>_token"
        // logs as "token".
        return if (!key.startsWith("${ELEMENT_PREFERENCES_KEY_PREFIX}_")) {
            Log.d(TAG, "Unknown prefix on key <${key}>")
            key
        } else key.substring(ELEMENT_PREFERENCES_KEY_PREFIX.length + 1)
    }

    fun validate() {
        val editor = preferences.edit()
        for (item in preferences.all.entries) {
            try {
                // A value that is not a String makes the cast throw, which lands in the catch and
                // removes that entry too. The decoded text is discarded because only success
                // matters.
                decodeValue(item.value as String)
                Log.v(TAG, "Preference <${keyRemovePrefix(item.key)}> was successfully decoded")
            } catch (exception: Exception) {
                Log.e(TAG, "Failed to decode value for key <${keyRemovePrefix(item.key)}> (see stack trace below). This preference will be removed.")
                exception.printStackTrace()
                // Removals only go to the editor here, so the entries stay in preferences until
                // apply() below.
                editor.remove(item.key)
            }
        }
        editor.apply()
    }

    companion object {
        private const val SECURED_PREFERENCES = "FlutterSecureStorage"
        private const val ELEMENT_PREFERENCES_KEY_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg"
        private const val TAG = "PreferenceValidating"
    }

}
