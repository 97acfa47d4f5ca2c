/*
 * Sends login credentials as a form-encoded POST to `/login.php` on `Constants.AUTH_URL`, and the
 * reply is parsed into a `LoginSSOResponse`. Each send creates a new RSA key pair, sends its
 * public half as `jwt_public_key` and keeps both halves. `makeUser` then combines those keys and
 * the credentials with the parsed reply to fill a `User`. `sendRequestAsync` must run first,
 * because the key fields are `lateinit`.
 */
package com.evvofen.WarThunderCompanion.loginService.requests

import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.request.FastRequest
import com.evvofen.WarThunderCompanion.request.parsers.LoginSSOPojoParser
import com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class LoginSSORequest(val login: String, private val password: String, code: String?, private val _factor: String, private val remember: Boolean)
    : FastRequest<Response<String>, String>(Constants.AUTH_URL, LoginSSOPojoParser(), LoginSSOResponse::class.java) {
    /**
     * Assigned only in `sendRequestAsync`; reading these earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var _pubKey: String
    private lateinit var _privKey: String
    /**
     * Sent as the `2step` field; while it is null, Retrofit leaves that field out of the form.
     */
    var googleCode: String? = code
        private set

    companion object {
        private val TAG: String = "LoginBinRequest"
        var NEED_GOOGLE_AUTHENTICATOR_CODE: String = "Need Google Authenticator Code"
            private set
        /**
         * Sent as the `v` field in both login variants.
         */
        private var VERSION_REQUEST = 2
    }

    override fun sendRequestAsync(adapter: Retrofit): Deferred<Response<String>> {
        val answer: Deferred<Response<String>>
        // The app's locale language, not the device's, becomes the `lang` form field.
        val localeCurrent = CountryLanguageMatching.GetLocaleApp()
        val language: String = localeCurrent.language
        // A new key pair is made on every send, so a retried request replaces the keys from the
        // previous attempt.
        val pairKey = RSAKeyCrypto.generateKeySync()
        _pubKey = RSAKeyCrypto.getPubPureString(pairKey)
        _privKey = RSAKeyCrypto.getPriv(pairKey)

        val api = adapter.create(LoginBinApi::class.java)
        // With `remember` true, `_factor` is sent twice, as `factor` and as `client`; with false,
        // the `client` field is left out.
        when (remember) {
            true -> answer = api.authLogin(login, password, googleCode, _factor, _factor, VERSION_REQUEST, _pubKey, language)
            false -> answer = api.authWithoutClient(login, password, googleCode, _factor, VERSION_REQUEST, _pubKey, language)
        }
        return answer
    }

    fun makeUser(): User {
        // This cast assumes the parser has already stored a `LoginSSOResponse`; anything else
        // throws `ClassCastException`.
        val response = parser.data as LoginSSOResponse
        val existingUser = UserPreferences.instance.user
        // A stored user is updated in place when one exists; otherwise a new `User` is filled.
        val user = existingUser ?: User()
        // The `!!` on `identityName`, `jwt` and `identityId` throws if the reply lacked any of
        // them, but `identitySid` may stay null.
        user.update(response.identityName!!,
                response.jwt!!,
                null,
                null,
                response.identityId!!,
                _factor,
                login,
                password,
                response.identitySid,
                _pubKey,
                _privKey
                )
        return user
    }

    /**
     * Returning `Deferred` needs a coroutine call adapter on the Retrofit instance; the two
     * methods differ only in the `client` field.
     */
    interface LoginBinApi{
        @FormUrlEncoded
        @POST("/login.php")
        fun authLogin(@Field("login") login: String, @Field("password") password: String,
                      @Field("2step")code: String?, @Field("factor")factor: String,
                      @Field("client")deviceId: String, @Field("v")version: Int,
                      @Field("jwt_public_key")pubKey: String, @Field("lang")lang: String
        ):Deferred<Response<String>>

        @FormUrlEncoded
        @POST("/login.php")
        fun authWithoutClient(@Field("login") login: String, @Field("password") password: String,
                              @Field("2step")code: String?, @Field("factor")factor: String,
                              @Field("v")version: Int, @Field("jwt_public_key")pubKey: String,
                              @Field("lang")lang: String
        ):Deferred<Response<String>>

    }
}
