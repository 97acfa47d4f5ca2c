/*
 * Looks up clans by a prefix string with one blocking GET to /call/ and parses the text reply into
 * a ListClanPojo with WorkerPojoParser. It uses the plain worker adapter rather than the bin one
 * and sends no bin, lang or factor parameters. updateUser refreshes only the token.
 */
package com.evvofen.WarThunderCompanion.workers.squads

import com.evvofen.WarThunderCompanion.api.pojo.ListClanPojo
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.request.parsers.WorkerPojoParser
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.requestQueue.SafeToReLoginError
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

class ClanFindByPrefix(private val _prefix: String,
                       private var _token: String?,
                       func: AsyncRequest.OnResult) : AsyncRequest(AsyncWorkerRequestQueue.getWORKER_ADAPTER(), WorkerPojoParser(), func),
    UpdateUser,SafeToReLoginError{

    /**
     * The body is declared as Call<String>, so the adapter needs a converter that yields a String
     * before WorkerPojoParser sees the body.
     */
    interface ClanRestApi{
        @GET("/call/")
        fun findClanByPrefix(@Query("classname") classname:String,
                             @Query("method") method: String,
                             @Header("token") token:String?,
                             @Query("prefix") prefix:String,
                             @Query("v") v:Int,
                             @Query("count") count:Int): Call<String>
    }

    override fun sendRequest(adapter: Retrofit) {
        // v is 3 and count is 50, both fixed; the prefix is sent as given, and an empty prefix is
        // not rejected here.
        val requestCall = adapter.create(ClanRestApi::class.java).findClanByPrefix("eaw_Clan",
            "jzx_clanFindByPrefix",_token, _prefix,3,50)
        getParser().parseAnswer(requestCall.execute(), ListClanPojo::class.java)
    }

    override fun updateUser(user: User) {
        _token = user.token
    }

}
