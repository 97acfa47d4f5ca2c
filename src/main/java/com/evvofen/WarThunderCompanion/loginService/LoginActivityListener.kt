/*
 * Declares the user events a login screen reports onward, from code submission and option changes
 * to back presses and closing the error dialog.
 */
package com.evvofen.WarThunderCompanion.loginService

interface LoginActivityListener {
    fun onSendCode(code: String)
    fun onRememberChanged(remember: Boolean)
    fun onUserRequestedAutoApprove()
    fun onUserCancelledCodeEntering()
    fun onUserPressedBack()
    fun onUserClosedErrorDialog()
}
