/*
 * Creates a new clan for the current user by sending its name, tag, slogan and description in one
 * blocking GET to /call/, and has BinParser decode the binary reply as SetterProto.SetterV5.
 * Unlike the other clan requests here, updateUser refreshes both the token and the user id, so a
 * send after it names the refreshed user as the creator.
 */
package com.evvofen.WarThunderCompanion.workers.squads

import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.proto.SetterProto
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.request.parsers.BinParser
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.requestQueue.SafeToReLoginError
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * _token and _userId are both nullable vars; Retrofit omits a null header or query value, so a
 * null user id drops the userid parameter instead of sending the text "null".
 */
class ClanCreateRequest(
    private var _token: String?, private var _userId: String?, private val _name: String,
    private val _tag: String, private val _desc: String, private val _slogan: String, func: AsyncRequest.OnResult
) : AsyncRequest(AsyncWorkerRequestQueue.getWORKER_BIN_ADAPTER(), BinParser(), func), UpdateUser, SafeToReLoginError {

    override fun sendRequest(adapter: Retrofit) {
        val api = adapter.create(ClanRestApi::class.java)
        // type is fixed to "normal" and v to 7; slogan is passed before desc to match the
        // interface order, which is the reverse of the constructor order.
        val requestCall = api.createClan("eaw_ClanBin", "jzx_cln_clan_create",
                _token, _userId, _name, _tag, _slogan, _desc,"normal",7, CountryLanguageMatching.GetLocaleApp().language, true.toString(), factor)
        // execute() holds the calling thread until the server answers; an IOException from it is
        // not caught here and leaves sendRequest.
        getParser().parseAnswer(requestCall.execute(), SetterProto.SetterV5::class.java)
    }

    override fun updateUser(user: User) {
        _token = user.token
        _userId = user.getUserId()
    }

    private interface ClanRestApi {
        @GET("/call/")
        fun createClan(
                @Query("classname") classname: String,
                @Query("method") method: String,
                @Header("token") token: String?,
                @Query("userid") userId: String?,
                @Query("name") name: String,
                @Query("tag") tag: String,
                @Query("slogan") slogan: String,
                @Query("desc") desc: String,
                @Query("type") type: String,
                @Query("v") v: Int,
                @Query("lang") lang:String,
                @Query("bin") bin:String,
                @Query("factor") factor:String
        ): Call<ResponseBody>
    }
}
