/*
 * Reads a Steam login reply as JSON into the given class, from the body or the error body alike,
 * and decides whether it becomes data or a RequestError. Status OK with nick, jwt and identitySid
 * present sets data, and so does status EXTERNAL with the OpenID reason. Every other outcome sets
 * an error, and an unlinked Steam account gets its own tag.
 */
package com.evvofen.WarThunderCompanion.request.parsers

import android.util.Log
import com.evvofen.WarThunderCompanion.loginService.requests.SteamLoginResponse
import com.evvofen.WarThunderCompanion.pojo.SSOpojoBaseV2
import com.evvofen.WarThunderCompanion.request.RequestError
import com.google.gson.Gson
import java.net.HttpURLConnection
import okhttp3.ResponseBody
import retrofit2.Response

class SteamLoginParser : BaseParser<ResponseBody>() {
    override fun getMap(): Map<String, String> {
        return LinkedHashMap()
    }

    override fun parseAnswer(response: Response<ResponseBody>?, clazz: Class<*>?): Boolean {
        // the body can be read only once, so its text is kept for the error message
        var bodyText: String? = null
        val data: SSOpojoBaseV2? = if (response!!.isSuccessful) {
            bodyText = response.body()?.string()
            Gson().fromJson(bodyText, clazz) as SSOpojoBaseV2?

        } else {
            // The error body is decoded from its bytes as UTF-8, so it goes through the same Gson
            // parsing as a successful body.
            bodyText = String(response.errorBody()!!.bytes(), Charsets.UTF_8)
            Gson().fromJson(bodyText, clazz) as SSOpojoBaseV2?
        }

        if (data == null) {
            setRequestError(RequestError(RequestError.WRONG_FORMAT,
                    BaseParser.getWrongFormatErrorMessage(bodyText),
                    getTag(bodyText)))
            return true
        }

        if (data.status == STATUS_OK && data as SteamLoginResponse != null) {
            // All three fields are required. If any of them is null, the reply becomes a 400 error
            // even though its status is OK.
            if (data.nick != null && data.jwt != null && data.identitySid != null) {
                setData(data)
            } else {
                setRequestError(RequestError(HttpURLConnection.HTTP_BAD_REQUEST, "missing nick or jwt or session", "unparsed error"))
            }
        } else if (data.status == STATUS_EXTERNAL && data.reason != null && data.reason!!.contains(REASON_NO_DATA)) {
            // An EXTERNAL status whose reason contains REASON_NO_DATA is passed on as data, not as
            // an error, since that reason asks the client to query the OpenID provider and
            // proceed.
            setData(data)
        } else {
            if (data.status == STATUS_EXTERNAL && data.reason != null && data.reason!!.contains("No user associated with this Steam account")) {
                // This case carries HTTP_OK as its code rather than 400, and the parsed reply is
                // also logged.
                val error = RequestError(HttpURLConnection.HTTP_OK, data.reason, TAG_NO_USER_ASSOCIATED_ERROR)
                setRequestError(error)
                Log.e(BaseParser.TAG, data.toString())
            } else {
                setRequestError(RequestError(HttpURLConnection.HTTP_BAD_REQUEST, data.reason, "not handled"))
            }
        }
        return true
    }

    companion object {
        const val TAG_NO_USER_ASSOCIATED_ERROR = "no user associated error"
        const val STATUS_OK = "OK"
        const val STATUS_EXTERNAL = "EXTERNAL"
        const val REASON_NO_DATA = "OK, please query OpenID provider and proceed"
    }

}
