/*
 * Posts the user's feedback as a JSON body to a support-ticket endpoint, signed with the stored
 * private key. The feedback constructor turns the Feedback into JSON once and builds an
 * RSAKeyCrypto signer over the key, the token and that JSON. sendRequest asks the signer for the
 * Authorization and Request-sign headers, posts the same JSON string and hands the response to the
 * SSO parser. updateUser rebuilds the signer with the new token over the stored JSON, so the
 * signature still covers the exact body sent.
 */
package com.evvofen.WarThunderCompanion.about.requests

import com.evvofen.WarThunderCompanion.api.Feedback
import com.evvofen.WarThunderCompanion.pojo.SSOErrorPojoBase
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.request.parsers.SSOPojoParser
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser
import com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

class FeedbackRequest : AsyncRequest, UpdateUser {
    private var _signer: RSAKeyCrypto? = null
    private var _feedbackJsonString: String? = null

    /**
     * The user and the token are forced non-null, so a missing user or a null token throws here
     * rather than at send time.
     */
    constructor(_feedback: Feedback, _token: String?, result: OnResult) : this(result) {
        this._feedbackJsonString = Gson().toJson(_feedback, Feedback::class.java)
        this._signer = RSAKeyCrypto(
            UserPreferences.instance.user!!.privateKey,
            _token!!,
            this._feedbackJsonString!!
        )
    }

    /**
     * Alone, this constructor leaves the signer and JSON null, and sendRequest and updateUser then
     * throw on their forced reads.
     */
    constructor(result: OnResult) : super(
        AsyncWorkerRequestQueue.getAUTH_ADAPTER(),
        SSOPojoParser<String>(),
        result
    )

    override fun getGreedRequestId() = AsyncWorkerRequestQueue.getFEEDBACK_REQUEST()

    private interface LeaveFeedback {
        @POST("proxy/api/user/support/addTicket")
        fun LeaveFeedback(
            @Header("Authorization") token: String,
            @Header("Request-sign") sign: String?,
            @Body feedback: String
        ): Call<String>
    }

    override fun sendRequest(adapter: Retrofit) {
        val request = adapter.create(LeaveFeedback::class.java)
        // execute() blocks the calling thread, and the parser is told that error replies have the
        // shape of SSOErrorPojoBase.
        parser.parseAnswer(
            request.LeaveFeedback(
                _signer!!.makeAuthorization(),
                _signer!!.makeSign(),
                _feedbackJsonString!!
            ).execute(), SSOErrorPojoBase::class.java
        )
    }

    override fun updateUser(user: User) {
        this._signer = RSAKeyCrypto(
            UserPreferences.instance.user!!.privateKey,
            user.token,
            this._feedbackJsonString!!
        )
    }
}
