/*
 * Accepts a membership in a clan for the member with _memberId, giving them _role, through one
 * blocking GET to the server's /call/ endpoint. The reply goes to BinParser, which is asked to
 * decode it as SetterProto.SetterV5. The query is built from the constructor values, the app
 * locale's language and the inherited factor. updateUser swaps in a new token, so a send after it
 * carries that token, while the user id, role and clan id stay as constructed.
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
 * Only _token is a var, because updateUser is the one place that changes it; the ids and role are
 * fixed for the life of the request.
 */
class AcceptMembershipRequest(private var _token: String,
                              private val _userId:String,
                              private val _role:Int,
                              private val _clanId:String,
                              private val _memberId:String,
                              func: AsyncRequest.OnResult) : AsyncRequest(AsyncWorkerRequestQueue.getWORKER_BIN_ADAPTER(), BinParser(), func),
        UpdateUser, SafeToReLoginError{

    override fun sendRequest(adapter: Retrofit) {
        // Arguments bind to acceptMembership by position, so adding or moving a parameter in the
        // interface means reordering this call too; v is fixed at 7 and bin at the string "true".
        val requestCall = adapter.create(ClanRestApi::class.java).acceptMembership("eaw_ClanBin",
            "jzx_ano_clan_accept_membership_request", _token, _userId, _memberId,
              _role, _clanId,  7,true.toString(), CountryLanguageMatching.GetLocaleApp().language, factor)
        // execute() runs the call synchronously and holds the thread running sendRequest for the
        // whole round trip, and the raw Response is passed to the parser with no status check in
        // this method.
        getParser().parseAnswer(requestCall.execute(), SetterProto.SetterV5::class.java)
    }

    override fun updateUser(user: User) {
        _token = user.token
    }

    private interface ClanRestApi{
        /**
         * The leading slash makes Retrofit resolve /call/ against the host root of the adapter's
         * base URL, dropping any path that base URL has.
         */
        @GET("/call/")
        fun acceptMembership(@Query("classname") classname:String,
                            @Query("method") method: String,
                            @Header("token") token:String,
                            @Query("userid") userid:String,
                            @Query("memberid") memberid:String,
                            @Query("role") role:Int,
                            @Query("clan_id") clanId:String,
                            @Query("v") v:Int,
                            @Query("bin") bin:String,
                            @Query("lang") lang:String,
                            @Query("factor") factor:String
        ): Call<ResponseBody>
    }
}
