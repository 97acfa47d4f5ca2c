/*
 * Runs two-factor poll requests one at a time and counts timeouts against a fixed budget of
 * ATTEMPTS. sendPollCodeRequest creates a request that reports back to the private callback. The
 * callback clears the active request, then tells the PollSessionCallback one of four things: the
 * code, a spent attempt, an exhausted budget, or another error. The session never resends on its
 * own, so the listener decides whether to call sendPollCodeRequest again. stop cancels the active
 * request.
 */
package com.evvofen.WarThunderCompanion.loginService

import android.util.Log
import com.evvofen.WarThunderCompanion.loginService.requests.TwoFactorPollRequest
import com.evvofen.WarThunderCompanion.loginService.requests.TwoFactorPollResponse
import com.evvofen.WarThunderCompanion.request.FastRequest

class PollCodeSession(val pollSessionCallback: PollSessionCallback) {
    companion object {
        const val ATTEMPTS = 5
        private const val TAG = "PollCodeSession"
    }

    private var pollRequest: TwoFactorPollRequest? = null
    private val pollRequestCallback = PollRequestCallback(this)
    /**
     * Only timeout errors reduce this count; successes and other errors leave it unchanged.
     */
    private var attemptsLeft = ATTEMPTS

    // one minute per remaining attempt
    val timeToSessionEnd: Int
        get() = attemptsLeft * 60000

    fun sendPollCodeRequest(userRequestId: String, requestId: String) {
        // Once every attempt is spent, further calls do nothing and no callback fires.
        if (attemptsLeft == 0) {
            return
        }
        // Keeps at most one request in flight; the field is reset to null by the callback or by
        // stop.
        if (pollRequest != null) {
            Log.e(TAG, "You can't send new request in PollCodeSession if previous request is active!")
            return
        }
        pollRequest = TwoFactorPollRequest(userRequestId, requestId, pollRequestCallback)
        pollRequest!!.sendRequest()
    }

    fun stop() {
        pollRequest?.cancelWithoutNotify()
        // Clearing the field lets a new request be sent after stopping.
        pollRequest = null
    }

    private class PollRequestCallback(val pollSession: PollCodeSession) : FastRequest.OnResult {
        override fun asyncRequestCallback(request: FastRequest<*, *>) {
            // Cleared before notifying, so a listener can call sendPollCodeRequest from inside its
            // callback without being rejected.
            pollSession.pollRequest = null
            if (!request.isError) {
                val result = request.parser.data as TwoFactorPollResponse
                pollSession.pollSessionCallback.onSuccessRequest(pollSession, result.message!!)
            } else {
                val error = request.parser.error
                // Only this exact message counts as a timeout. With ATTEMPTS at 5, the fifth
                // timeout brings attemptsLeft to 0 and fires onAttemptsEnded instead of
                // onAttemptTimeEnded.
                if (error.msg == "request timeout") {
                    pollSession.attemptsLeft = pollSession.attemptsLeft - 1
                    if (pollSession.attemptsLeft == 0) {
                        pollSession.pollSessionCallback.onAttemptsEnded(pollSession)
                    } else {
                        pollSession.pollSessionCallback.onAttemptTimeEnded(pollSession)
                    }
                } else {
                    pollSession.pollSessionCallback.onUnknownError(pollSession, request as TwoFactorPollRequest)
                }
            }
        }
    }
}
