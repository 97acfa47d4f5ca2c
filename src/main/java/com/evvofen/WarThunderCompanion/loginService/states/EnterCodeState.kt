/*
 * Runs the two-factor code step of sign-in as one state of a login state machine. The user can
 * type a code, or, with auto-approve on, a PollCodeSession polls and hands back a code through the
 * callback methods; both paths end in the same login request. That request path signs the user in
 * or routes to an ErrorDialogState. A single requestJob keeps network requests from overlapping,
 * and while it is set the screen is drawn as loading. Login, password, remember and the
 * auto-approve flag come from the arguments or the saved bundle. They are copied into every retry
 * bundle so the error dialog can come back to this state with the same credentials.
 */
package com.evvofen.WarThunderCompanion.loginService.states

import android.os.Bundle
import android.util.Log

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.loginService.LoginErrorParser
import com.evvofen.WarThunderCompanion.loginService.LoginFragmentName
import com.evvofen.WarThunderCompanion.loginService.LoginService
import com.evvofen.WarThunderCompanion.loginService.PollCodeSession
import com.evvofen.WarThunderCompanion.loginService.PollSessionCallback
import com.evvofen.WarThunderCompanion.loginService.requests.LoginSSORequest
import com.evvofen.WarThunderCompanion.loginService.requests.LoginSSOResponse
import com.evvofen.WarThunderCompanion.loginService.requests.TwoFactorPollRequest
import com.evvofen.WarThunderCompanion.preference.UserPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *  Login state is responsible for entering code to finish sign in process
 */
private const val TAG = "EnterCodeState"

class EnterCodeState : LoginState(), PollSessionCallback {
    private var login: String? = null
    private var password: String? = null
    private var remember: Boolean = false

    /**
     * Bundle keys shared by the start arguments, the saved state and the retry bundles built for
     * the error dialog, so all three stay readable by onStart and onRestoreState.
     */
    companion object {
        const val USER_REQUEST_ID = "user_request_id"
        const val REQUEST_ID = "request_id"
        const val AUTO_APPROVE_ENABLED = "auto_approve_enabled"
        const val LOGIN = "login"
        const val PASSWORD = "password"
        const val REMEMBER = "remember"
    }

    /**
     * A null session means polling is stopped; onAttemptTimeEnded relies on this to decide whether
     * to fetch a new request.
     */
    private var pollSession: PollCodeSession? = null
    private var autoApproveEnabled: Boolean = false
    /**
     * Non-null while a request coroutine runs; onSendCode and resetOrUpdatePollSession both return
     * early while it is set, and invokeOnCompletion clears it.
     */
    private var requestJob: Job? = null

    override fun onAttemptTimeEnded(pollSession: PollCodeSession) {
        // If polling is not stopped, update poll session
        if (this@EnterCodeState.pollSession != null) {
            resetOrUpdatePollSession()
        }
    }

    /**
     * With no attempts left, the session is dropped and the screen is redrawn without a timer,
     * leaving manual entry.
     */
    override fun onAttemptsEnded(pollSession: PollCodeSession) {
        this@EnterCodeState.pollSession = null
        startActivity()
    }

    override fun onRememberChanged(remember: Boolean) {
        this.remember = remember
    }

    /**
     * The poll session is not restored, so after restoring no timer shows until the user asks for
     * auto-approve again.
     */
    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        login = bundle.getString(LOGIN)
        password = bundle.getString(PASSWORD)
        remember = bundle.getBoolean(REMEMBER)
        autoApproveEnabled = bundle.getBoolean(AUTO_APPROVE_ENABLED)
        startActivity()

    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        bundle.putString(LOGIN, login)
        bundle.putString(PASSWORD, password)
        bundle.putBoolean(REMEMBER, remember)
        bundle.putBoolean(AUTO_APPROVE_ENABLED, autoApproveEnabled)
    }

    override fun onSendCode(code: String) {
        // Extra submits are ignored while a request is already running.
        if (requestJob != null) {
            return
        }

        requestJob = CoroutineScope(Dispatchers.Main).launch {

            // Polling is stopped before the request so the session cannot deliver a second code
            // while this one is being checked.
            pollSession?.stop()
            pollSession = null

            // Display spinner while the request is running

            startActivity()

            // Suspends until the blocking send finishes, keeping the rest of the block in order on
            // the main thread.
            val request = sendLoginRequest(code)

            if (!request.isError()) {
                // A failed profile update is copied into the login request's parser, so the
                // failure branch below also handles it and finish is skipped.
                val updateProfile = LoginService.instance.updateProfile(request.makeUser())
                request.parser.setRequestError(updateProfile.parser.error)
            }

            // If sign in is successful
            if (!request.isError()) {
                finish(request.makeUser())
            }
            // Sign in failed
            else {

                // Errors are checked in a fixed order: code error, then credentials, then server,
                // then the generic unknown-error string. So a message is always set before the
                // dialog opens.
                var errorMessage: String? = LoginErrorParser.instance.parseCodeError(request)

                val nextState = ErrorDialogState()
                var nextStateArguments: Bundle

                // If code error exists
                if (errorMessage !=null) {

                    nextStateArguments = Bundle()

                    val errorArguments = Bundle()
                    errorArguments.putString(LOGIN, login)
                    errorArguments.putBoolean(REMEMBER, remember)

                    errorArguments.putString(PASSWORD, password)
                    errorArguments.putBoolean(AUTO_APPROVE_ENABLED, autoApproveEnabled)

                    // Naming this class as the next state makes dismissing the dialog re-enter
                    // code entry with the bundled credentials.
                    nextStateArguments.putString("next_state", LoginStateController.makeName(EnterCodeState::class.java))
                    nextStateArguments.putBundle("next_state_arguments", errorArguments)
                    nextStateArguments.putString("error_message", errorMessage)
                }
                // Code error is null, check credentials error
                else {
                    errorMessage = LoginErrorParser.instance.parseCredentialsError(request)

                    // If credentials error doesn't exist, check server error
                    if (errorMessage == null) {
                        errorMessage = LoginErrorParser.instance.parseServerError(request)
                    }

                    // If none of these errors exists, use the unknown error message

                    if (errorMessage == null) {
                        val resources = CompanionApp.context.resources
                        errorMessage = resources.getString(R.string.unknown_error)
                    }

                    nextStateArguments = Bundle()

                    val errorArguments = Bundle()

                    errorArguments.putString(LOGIN, login)
                    errorArguments.putBoolean(REMEMBER, remember)

                    errorArguments.putString(PASSWORD, password)
                    errorArguments.putBoolean(AUTO_APPROVE_ENABLED, autoApproveEnabled)

                    nextStateArguments.putString("next_state", LoginStateController.makeName(EnterCodeState::class.java))
                    nextStateArguments.putBundle("next_state_arguments", errorArguments)
                    nextStateArguments.putString("error_message", errorMessage)
                }

                nextState.arguments = nextStateArguments
                setState(nextState)
            }
        }

        // Clears the guard when the coroutine ends, whether it completed, failed or was cancelled,
        // so the next submit is accepted.
        requestJob?.invokeOnCompletion {
            requestJob = null
        }
    }

    /**
     * Sends a login request with no code to get a fresh user id and request id for polling.
     * Returns the new job, or null when a request is already running.
     */
    private fun resetOrUpdatePollSession(): Job? {

        // Skip if a request is already running
        if (requestJob != null) {
            return null
        }

        requestJob = CoroutineScope(Dispatchers.Main).launch {

            // Send login request without code to get a new poll request
            val request = sendLoginRequest(null)
            // Missing data or either missing id counts as failure and stops polling.
            val result = request.parser.data as LoginSSOResponse?

            // If response gave no error, create new session or update old one
            if (result != null && result.requestId != null && result.userId != null) {
                // Keeps the existing session object if there is one, otherwise creates one with
                // this state as its callback.
                pollSession = pollSession ?: PollCodeSession(this@EnterCodeState)
                pollSession?.sendPollCodeRequest(result.userId!!, result.requestId!!)
            }
            // request contains error, stop session
            else {
                pollSession?.stop()
                pollSession = null
            }
        }

        // Show the activity again once the request has finished successfully
        requestJob?.invokeOnCompletion {
            // A null cause means normal completion; after a cancel or failure the screen is not
            // redrawn.
            requestJob = null
            if (it == null) {
                startActivity()
            }
        }

        return requestJob
    }

    /**
     * Builds the screen arguments from the current fields; calling it again simply redraws with
     * fresh values.
     */
    private fun startActivity() {
        val activityArguments = Bundle()

        // Send information about timers
        if (autoApproveEnabled && pollSession != null) {
            // The remaining time is sent with the moment it was read, so the screen can count down
            // from it. For example, 30000 ms read at time T ends at T + 30000.
            activityArguments.putLong("timer_MS", pollSession!!.timeToSessionEnd.toLong())
            activityArguments.putLong("timer_start_point", System.currentTimeMillis())
        }

        // Display next state as enter code state on layout
        activityArguments.putBoolean("auto_approve_enabled", autoApproveEnabled)
        // Calls made while a request is in flight show the spinner.
        activityArguments.putBoolean("loading", requestJob != null)
        activityArguments.putString("fragment", LoginFragmentName.FragmentLoginCode.toString())
        activityArguments.putBoolean("remember", remember)

        this.startActivity(activityArguments)
    }

    /**
     * Reads the starting values from the arguments, falling back to false for the flags.
     */
    override fun onStart() {
        login = arguments?.getString(LOGIN)
        password = arguments?.getString(PASSWORD)
        remember = arguments?.getBoolean(REMEMBER) ?: false
        autoApproveEnabled = arguments?.getBoolean(AUTO_APPROVE_ENABLED) ?: false

        // Polling starts only when both ids are present, and then auto-approve is forced on
        // whatever the argument said.
        if (arguments?.containsKey(REQUEST_ID) == true) {
            if (arguments?.containsKey(USER_REQUEST_ID) == true) {
                autoApproveEnabled = true
                pollSession = PollCodeSession(this)
                pollSession?.sendPollCodeRequest(arguments!!.getString(USER_REQUEST_ID)!!, arguments!!.getString(REQUEST_ID)!!)
            }
        }

        startActivity()
    }

    /**
     * Leaving the state cancels any request and stops polling, so no callback or redraw arrives
     * afterwards.
     */
    override fun onStop() {
        requestJob?.cancel()
        requestJob = null

        pollSession?.stop()
        pollSession = null
    }

    /**
     * A code found by polling goes through the same path as a typed one; the session is stopped
     * here at once as well.
     */
    override fun onSuccessRequest(pollSession: PollCodeSession, code: String) {
        onSendCode(code)
        pollSession.stop()
        this@EnterCodeState.pollSession = null
    }

    /**
     * The retry bundle always sets auto-approve to true, so returning from this dialog restarts
     * code entry with auto-approve on.
     */
    override fun onUnknownError(pollSession: PollCodeSession, request: TwoFactorPollRequest) {
        val dialogState = ErrorDialogState()
        val dialogArguments = Bundle()

        val retryArguments = Bundle()

        retryArguments.putString(LOGIN, login)

        retryArguments.putString(PASSWORD, password)
        retryArguments.putBoolean(REMEMBER, remember)
        retryArguments.putBoolean(AUTO_APPROVE_ENABLED, true)

        dialogArguments.putString("error_message", CompanionApp.context.getString(R.string.unknown_error))
        dialogArguments.putString("next_state", LoginStateController.makeName(EnterCodeState::class.java))
        dialogArguments.putBundle("next_state_arguments", retryArguments)

        dialogState.arguments = dialogArguments
        dialogState.arguments = dialogArguments
        setState(dialogState)
    }

    override fun onUserCancelledCodeEntering() {
        onUserPressedBack()
    }

    /**
     * Cancels work and stops polling first, so nothing redraws this state after the logout.
     */
    override fun onUserPressedBack() {
        requestJob?.cancel()

        pollSession?.stop()
        pollSession = null
        LoginService.instance.logout()
        // Ends the flow and closes its screen, so a later re-login can start.
        LoginStateController.instance.cancel()
    }

    /**
     * Redraws right away so the spinner shows while the new poll request is fetched.
     */
    override fun onUserRequestedAutoApprove() {
        resetOrUpdatePollSession()
        startActivity()
    }

    /**
     * Throws if login or password is missing. The send runs as a GlobalScope job on the default
     * dispatcher, and join suspends the caller until it finishes.
     */
    private suspend fun sendLoginRequest(code: String?): LoginSSORequest {
        Log.d(TAG, "Send login request with $login")
        val request = LoginSSORequest(login!!, password!!, code, UserPreferences.instance.deviceId, remember)
        GlobalScope.launch { request.sendRequestSync() }.join()
        return request
    }
}
