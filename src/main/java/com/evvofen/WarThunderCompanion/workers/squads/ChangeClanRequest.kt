/*
 * Sends an edit of a clan's status, name, description, slogan and tag as one blocking GET to
 * /call/, then has BinParser decode the binary reply as SetterProto.SetterV5. Every text field
 * travels as a query parameter, so Retrofit URL-encodes each value and a long description makes
 * the URL longer. updateUser replaces only the token; the clan and user ids are fixed when the
 * request is built.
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
 * _token is nullable and mutable; when it is null, Retrofit leaves the token header out rather
 * than sending an empty one.
 */
class ChangeClanRequest(
    private var _token: String?, private val _status: String, private val _name: String,
    private val _desc: String, private val _slogan: String, private val _tag: String,
    private val _clanId: String, private val _userId: String, func: AsyncRequest.OnResult
) : AsyncRequest(AsyncWorkerRequestQueue.getWORKER_BIN_ADAPTER(), BinParser(), func), UpdateUser, SafeToReLoginError {


    override fun sendRequest(adapter: Retrofit) {
        // Values follow the interface's positional order, with clanId before tag and the token in
        // the middle, so any change to changeClanInfo must be mirrored here.
        val requestCall = adapter.create(ClanRestApi::class.java).changeClanInfo("eaw_ClanBin", "jzx_cln_clan_change_info",
              _status, _name, _desc, _slogan, _clanId, _tag, _token, 7,_userId, CountryLanguageMatching.GetLocaleApp().language,
               true.toString(), factor)
        // No status check happens in this method before parsing; an IOException from execute() is
        // not caught and propagates out of sendRequest.
        getParser()
            .parseAnswer(requestCall.execute(), SetterProto.SetterV5::class.java)
    }

    override fun updateUser(user: User) {
        _token = user.token
    }

    interface ClanRestApi {
        @GET("/call/")
        fun changeClanInfo(
                @Query("classname") classname: String,
                @Query("method") method: String,
                @Query("status") status: String,
                @Query("name") name: String,
                @Query("desc") desc: String,
                @Query("slogan") slogan: String,
                @Query("clan_id") clanId: String,
                @Query("tag") tag: String,
                @Header("token") token: String?,
                @Query("v") v: Int,
                @Query("userid") userid:String,
                @Query("lang") lang:String,
                @Query("bin") bin:String,
                @Query("factor") factor:String
            ): Call<ResponseBody>
    }


}
