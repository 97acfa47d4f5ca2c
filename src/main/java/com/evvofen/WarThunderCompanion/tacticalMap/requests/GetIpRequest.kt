/*
 * Fetches an IpPojo from the worker adapter's "/call/" endpoint on behalf of a user whose id and
 * token are captured at construction. When sendRequest is called with an adapter, it builds the
 * private Retrofit interface from it, runs the call synchronously and passes the Response to the
 * WorkerPojoParser. updateUser swaps in new credentials, so any later sendRequest uses them.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.requests

import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.request.parsers.WorkerPojoParser
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.requestQueue.SafeToReLoginError
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.IpPojo

import java.io.IOException

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

class GetIpRequest(callback: AsyncRequest.OnResult, user: User): AsyncRequest(AsyncWorkerRequestQueue.getWORKER_ADAPTER(),
        WorkerPojoParser(),
        callback), UpdateUser, SafeToReLoginError {

    private interface GetIpRequestApi {
        @GET("/call/")
        fun getIp(@Query("classname") classname: String, @Query("method") method: String, @Header("token") token: String, @Query("userid") userid: String, @Query("v") v: Int, @Query("factor") factor: String): Call<String>
    }

    /**
     * The user id must be non-null when the request is built, otherwise construction throws before
     * anything is sent.
     */
    private var userId = user.getUserId()!!
    private var token = user.token

    @Throws(IOException::class)
    override fun sendRequest(adapter: Retrofit) {
        // execute() blocks the calling thread, and an IOException from it propagates to the caller
        // as declared; the factor query value comes from getFactor().
        adapter.create(GetIpRequestApi::class.java).getIp("eaw_Profile", "jzx_getInternalIP", token, userId, 2, getFactor()).execute()
                .let { getParser().parseAnswer(it, IpPojo::class.java) }
    }

    override fun updateUser(user: User) {
        userId = user.getUserId()!!
        token = user.token
    }
}
