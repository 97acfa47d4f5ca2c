/*
 * Posts a body string to the Steam proxy endpoint along with a `Factor` header and a freshly
 * generated RSA public key. `SteamLoginParser` parses the reply into a `SteamLoginResponse`.
 * `makeUser` then fills a `User` from that reply and the new key pair. `sendRequestAsync` must run
 * before `makeUser`, because the key fields are `lateinit`.
 */
package com.evvofen.WarThunderCompanion.loginService.requests

import android.util.Base64

import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.request.FastRequest
import com.evvofen.WarThunderCompanion.request.parsers.SteamLoginParser
import com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto

import java.nio.charset.Charset

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

class SteamLoginRequest(val body: String)
    : FastRequest<Response<ResponseBody>, ResponseBody>(Constants.SSO_URL,
        SteamLoginParser(), SteamLoginResponse::class.java
) {
    companion object {
        const val NO_USER_ASSOCIATED = "No user associated with this Steam account"
    }
    private lateinit var _privKey: String
    private lateinit var _pubKey: String
    override fun sendRequestAsync(adapter: Retrofit): Deferred<Response<ResponseBody>> {
        // A new key pair is made on every send; both halves are kept for `makeUser`.
        val pairKey = RSAKeyCrypto.generateKeySync()
        _pubKey = RSAKeyCrypto.getPub(pairKey)
        _privKey = RSAKeyCrypto.getPriv(pairKey)
        // The header value is the key on one line; the stored key keeps its line breaks
        val pubKeyLine = _pubKey.replace("\n", "")
        val api = adapter.create(LoginBinApi::class.java)
        // Example: a key "AB\nCD" becomes "ABCD", whose UTF-8 bytes encode to "QUJDRA==";
        // `NO_WRAP` keeps line breaks out of the header value.
        val answer = api.getUserCredentials(factor, Base64.encodeToString(pubKeyLine.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP), body)
        return answer
    }

    fun makeUser(): User {
        // This cast assumes the parser has stored a `SteamLoginResponse`; otherwise it throws
        // `ClassCastException`.
        val response = parser.data as SteamLoginResponse
        val existingUser = UserPreferences.instance.user
        // Reuses the stored user when one exists; otherwise a new one is filled.
        val user = existingUser ?: User()
        // Login and password are passed as null here, and `nick`, `jwt`, `userId` and
        // `identitySid` must all be present or `!!` throws.
        user.update(response.nick!!,
                response.jwt!!,
                null,
                null,
                response.userId!!,
                factor,
                null,
                null,
                response.identitySid!!,
                _pubKey,
                _privKey

                )
        return user
    }

    override fun toString(): String {
        return "SteamLocationRequest: body = $body"
    }

    /**
     * The same path as `SteamLocationRequest`, but this call carries the key header and a raw
     * string body.
     */
    interface LoginBinApi {
        @POST("/proxy/login_oid_steam.php")
        fun getUserCredentials(@Header("Factor") factor: String, @Header("JWT-Public-Key") pubKey: String, @Body string: String):Deferred<Response<ResponseBody>>
    }
}
