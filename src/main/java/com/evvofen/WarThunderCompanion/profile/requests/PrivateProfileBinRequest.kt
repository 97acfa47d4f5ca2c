/*
 * Fetches the current user's private profile as a protobuf ProfileV5 in one synchronous POST. The
 * constructor copies the user id, token and device id through updateUser. sendRequest builds the
 * Retrofit API on the queue-supplied adapter, runs the call and hands the raw body to BinParser.
 */
package com.evvofen.WarThunderCompanion.profile.requests

import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.proto.ProfileProto
import com.evvofen.WarThunderCompanion.request.SyncRequest
import com.evvofen.WarThunderCompanion.request.parsers.BinParser
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

class PrivateProfileBinRequest(private val lang: String, user: User) : SyncRequest(AsyncWorkerRequestQueue.getWORKER_BIN_ADAPTER(), BinParser()), UpdateUser {

    private var userId: String? = null
    private var token: String? = null
    private var deviceId: String? = null

    override fun sendRequest(adapter: Retrofit) {
        val requestAPI = adapter.create(ProfileBinApi::class.java)
        // userId!! throws if the user had no id; the token travels in a header and deviceId as the
        // factor query parameter.
        val request = requestAPI.getPrivateProfileBin(
        "eaw_ProfileBin",
        "jzx_getProfileBin",
        true.toString(),
        true.toString(),
        token,
        userId!!,
        lang,
        7,
            deviceId
        )

        parser.parseAnswer(request.execute(), ProfileProto.ProfileV5::class.java)
    }

    override fun updateUser(user: User) {
        this.userId = user.getUserId()
        this.token = user.token
        this.deviceId = user.deviceId
    }

    private interface ProfileBinApi {
        @POST("/call/")
        fun getPrivateProfileBin(
                @Query("classname") className: String?,
                @Query("method") method: String?,
                @Query("forceWorker") forceWorker: String?,
                @Query("bin") bin: String?,
                @Header("token") token: String?,
                @Query("userid") userId: String?,
                @Query("lang") lang: String?,
                @Query("v") v: Int,
                @Query("factor") factor: String?): Call<ResponseBody>
    }

    /**
     * This init block must stay below the property declarations: Kotlin runs initializers in
     * order, so placed earlier its values would be reset to null.
     */
    init {
        updateUser(user)
    }
}
