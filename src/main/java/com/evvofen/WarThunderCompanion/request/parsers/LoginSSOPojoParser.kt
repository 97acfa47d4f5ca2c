/*
 * Turns the login service's JSON reply into either a LoginSSOResponse as data or a RequestError.
 * parseAnswer splits first on the HTTP outcome, then on the parsed status: "OK" is accepted only
 * with a JWT that yields a public key, and any other status is mapped to a tag through getLoginTag
 * and the table in getMap.
 */
package com.evvofen.WarThunderCompanion.request.parsers

import com.evvofen.WarThunderCompanion.analytics.Analytics
import com.evvofen.WarThunderCompanion.loginService.requests.LoginSSOResponse
import com.evvofen.WarThunderCompanion.preference.JwtData
import com.evvofen.WarThunderCompanion.request.RequestError
import com.google.gson.Gson
import java.net.HttpURLConnection
import retrofit2.Response

class LoginSSOPojoParser
    : BaseParser<String>() {

    override fun getMap(): Map<String, String> {
        return mapOf("2STEP" to TAG_NEED_GOOGLE_CODE_ERROR,
                "2STEPERROR" to TAG_WRONG_GOOGLE_CODE_ERROR,
                "LOGINERROR" to TAG_LOGIN_OR_PASSWORD_ERROR,
                "FROZEN" to TAG_FROZEN_ERROR)
    }

    // A status not in getMap, or a null status, falls back to "unparsed error": for example
    // "FROZEN" gives "user frozen", while "BANNED" gives "unparsed error".
    private fun getLoginTag(status: String?): String? {
        val map = getMap()
        return if (map.containsKey(status)) {
            map[status]
        } else "unparsed error"
    }

    /**
        - error 2STEP if google code needed
        - error 2STEPERROR if google code was wrong
        - ok OK + jwt, which must carry a public key
     **/
    override fun parseAnswer(response: Response<String>?, clazz: Class<*>?): Boolean {
        // A failed HTTP response is not parsed; its own status code and the raw error body text
        // become the error.
        if (!response!!.isSuccessful) {
            setRequestError(RequestError(response.code(), response.errorBody()?.string(), "unparsed error"))
        } else {
            val responseData = Gson().fromJson(response.body(), LoginSSOResponse::class.java)


            // Gson gives null for a null or empty body, and that case is reported as WRONG_FORMAT
            // with the body text.
            if (responseData == null) {
                setRequestError(RequestError(RequestError.WRONG_FORMAT,
                        BaseParser.getWrongFormatErrorMessage(response.body()),
                        "unparsed error"))
            } else {
                if (responseData.status == "OK") {
                    val data = JwtData.fromJwt(responseData.jwt)?.publicKey
                    // Without a public key the login is rejected: an analytics event is logged,
                    // and a 400 error tagged with the payload tag is set instead of the data.
                    if (data == null) {
                        Analytics.getInstance().logEvent("jwt_no_pubkey")
                        val error = RequestError(HttpURLConnection.HTTP_BAD_REQUEST, TAG_WRONG_JWT_PAYLOAD_ERROR, TAG_WRONG_JWT_PAYLOAD_ERROR)
                        setRequestError(error)
                    } else {
                        setData(responseData)
                    }

                } else {
                    val tag = getLoginTag(responseData.status)
                    // 2STEP and 2STEPERROR keep the response as data and still set the error
                    // below. Its tag tells the caller that a Google code is needed or was wrong.
                    if (tag == TAG_NEED_GOOGLE_CODE_ERROR || tag == TAG_WRONG_GOOGLE_CODE_ERROR) {
                        setData(responseData)
                    }

                    val error = RequestError(HttpURLConnection.HTTP_BAD_REQUEST, responseData.error, tag)
                    setRequestError(error)
                }
            }
        }
        return true

    }

    companion object {
        const val TAG_LOGIN_OR_PASSWORD_ERROR = "login or password error"
        const val TAG_WRONG_JWT_PAYLOAD_ERROR = "wrong jwt payload error"
        const val TAG_NEED_GOOGLE_CODE_ERROR = "need google code error"
        const val TAG_WRONG_GOOGLE_CODE_ERROR = "wrong google code error"
        const val TAG_NEED_EMAIL_CODE_ERROR = "need email code error"
        const val TAG_WRONG_EMAIL_CODE_ERROR = "wrong email code error"
        const val TAG_FROZEN_ERROR = "user frozen"
    }
}
