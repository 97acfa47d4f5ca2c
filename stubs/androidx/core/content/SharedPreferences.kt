// Stand-in for androidx.core:core-ktx (the androidx.core.content.edit extension); the real library
// is an AAR, not served as a jar here.
package androidx.core.content

import android.content.SharedPreferences

/**
 * Runs [action] on a new editor, then applies the edits (or commits them when [commit] is true).
 */
inline fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}
