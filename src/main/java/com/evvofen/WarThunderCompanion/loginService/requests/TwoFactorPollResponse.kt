package com.evvofen.WarThunderCompanion.loginService.requests

import com.evvofen.WarThunderCompanion.pojo.AuthPojoBase

/**
 * The two-step long poll's answer: message holds the code approved for the sign-in request.
 */
class TwoFactorPollResponse : AuthPojoBase() {
    var message: String? = null
}
