/*
 * Receives each poll outcome from PollCodeSession: the code, one timed-out attempt, all attempts
 * spent, or any other failure with its request.
 */
package com.evvofen.WarThunderCompanion.loginService

import com.evvofen.WarThunderCompanion.loginService.requests.TwoFactorPollRequest

interface PollSessionCallback {
    fun onSuccessRequest(pollSession: PollCodeSession, code: String)
    fun onAttemptTimeEnded(pollSession: PollCodeSession)
    fun onAttemptsEnded(pollSession: PollCodeSession)
    fun onUnknownError(pollSession: PollCodeSession, request: TwoFactorPollRequest)
}
