/*
 * Asks the SSO server's Steam proxy endpoint for a login location. It sends a bodiless POST that
 * carries only a `Factor` header. `SteamLoginParser` reads the raw `ResponseBody` into a
 * `SteamLocationResponse`. `SteamLoginRequest` posts to the same path, adding a body and a key
 * header.
 */
package com.evvofen.WarThunderCompanion.loginService.requests

import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.request.FastRequest
import com.evvofen.WarThunderCompanion.request.parsers.SteamLoginParser

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST

class SteamLocationRequest
    : FastRequest<Response<ResponseBody>, ResponseBody>(Constants.SSO_URL,
        SteamLoginParser(), SteamLocationResponse::class.java
) {
    companion object {
        private const val TAG: String = "SteamLocationRequest"
    }
    override fun sendRequestAsync(adapter: Retrofit): Deferred<Response<ResponseBody>> {
        val api = adapter.create(LoginBinApi::class.java)
        // `factor` is not declared in this class; its value is sent unchanged as the header.
        return api.getSteamUrl(factor)
    }

    interface LoginBinApi{
        @POST("/proxy/login_oid_steam.php")
        fun getSteamUrl(@Header("Factor") factor:String):Deferred<Response<ResponseBody>>
    }
}
