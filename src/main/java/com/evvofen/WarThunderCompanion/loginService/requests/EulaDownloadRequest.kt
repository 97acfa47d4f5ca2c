/*
 * Fetches a plain-text document for a given language from either the `eula` or the `pp` path of
 * the server behind the EULA adapter, and passes the raw reply to a `StringParser`. `requestType`
 * picks which of the two Retrofit calls `sendRequest` makes. The call runs synchronously through
 * `execute()`, so `sendRequest` blocks its thread until the reply arrives.
 */
package com.evvofen.WarThunderCompanion.loginService.requests

import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.request.parsers.StringParser
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class EulaDownloadRequest(func: AsyncRequest.OnResult, var lang: String, requestType: Int)
    : AsyncRequest(AsyncWorkerRequestQueue.getEULA_ADAPTER(), StringParser(), func) {
    companion object {
        /**
         * `sendRequest` compares `requestType` against these two codes: 0 selects the eula path
         * and 1 selects the pp path.
         */
        val REQUEST_TYPE_EULA = 0
        var REQUEST_TYPE_PP = 1
            private set
    }
    private var requestType: Int

    class EulaDownloadClient {
        interface EulaApi {
            @GET("/{lang}/eula?format=text")
            fun getEula(@Path("lang") lang: String): Call<String>

            @GET("/{lang}/pp?format=text")
            fun getPP(@Path("lang") lang: String): Call<String>
        }
    }

    init {
        this.requestType = requestType
    }

    override fun sendRequest(adapter: Retrofit?) {
        // If `adapter` is null, `api` is null too, and the `!!` in either branch throws.
        val api = adapter?.create(EulaDownloadClient.EulaApi::class.java)
        // Any `requestType` other than 0 or 1 returns before a call is made, so the parser gets
        // nothing.
        when(requestType) {
            // `execute()` blocks until the reply arrives, and the whole `Response` goes to the
            // parser with a null second argument.
            REQUEST_TYPE_EULA -> parser.parseAnswer(api!!.getEula(lang).execute(), null)
            REQUEST_TYPE_PP -> parser.parseAnswer(api!!.getPP(lang).execute(), null)
            else -> return
        }
    }
}
