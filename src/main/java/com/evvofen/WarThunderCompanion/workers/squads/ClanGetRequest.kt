/*
 * Fetches one clan by its id with a blocking GET to /call/ and has BinParser decode the binary
 * reply as ClanProto.Clan. updateUser replaces the token, so a later send carries the new one,
 * while the clan id never changes.
 */
package com.evvofen.WarThunderCompanion.workers.squads

import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.proto.ClanProto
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
 * _clanId is sent unchecked, so an empty id still produces a request with an empty clan_id.
 */
class ClanGetRequest(private var _token:String?, private val _clanId:String, func: AsyncRequest.OnResult) :
    AsyncRequest(AsyncWorkerRequestQueue.getWORKER_BIN_ADAPTER(), BinParser(), func),
    UpdateUser,SafeToReLoginError{

    interface ClanRestApi{
        @GET("/call/")
        fun getClan(@Query("classname") classname:String,
                    @Query("method") method: String,
                    @Header("token") token:String?,
                    @Query("clan_id") clanId:String,
                    @Query("v") version:Int,
                    @Query("bin") bin:String): Call<ResponseBody>
    }

    override fun sendRequest(adapter: Retrofit) {
        // Unlike the setter requests in this package, it sends v=3 with no lang or factor, and it
        // expects a ClanProto.Clan rather than a SetterV5.
        val call = adapter.create(ClanRestApi::class.java)
            .getClan("eaw_ClanBin","jzx_clanGetBin", _token, _clanId,3,true.toString())
        // An IOException thrown by execute() is not caught in this method and propagates out of
        // sendRequest.
        getParser().parseAnswer(call.execute(), ClanProto.Clan::class.java)
    }

    override fun updateUser(user: User) {
        _token = user.token
    }


}
