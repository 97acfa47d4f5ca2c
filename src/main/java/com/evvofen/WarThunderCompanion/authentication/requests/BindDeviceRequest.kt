/*
 * Builds a signed device-binding request. Each constructor serializes the bind info to JSON once,
 * then builds an RSAKeyCrypto signer from the stored user's private key, the token and that JSON.
 * sendRequest posts the JSON as form data, takes the authorization and signature headers from the
 * signer, and hands the response to the SSO parser. updateUser swaps in a new token and user id
 * and rebuilds the signer over the same body, so it must run before sendRequest for the new
 * credentials to be used.
 */
package com.evvofen.WarThunderCompanion.authentication.requests

import android.util.Log
import com.evvofen.WarThunderCompanion.api.pojo.TwoFactorBind
import com.evvofen.WarThunderCompanion.authentication.BindInfo
import com.evvofen.WarThunderCompanion.authentication.BindInfoWithCode
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.request.parsers.SSOPojoParser
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser
import com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

class BindDeviceRequest: AsyncRequest, UpdateUser {


    /**
     * Rebuilt whenever the token changes, since it is constructed from the token and the body.
     */
    private var _signer: RSAKeyCrypto
    var token: String
        private set
    private val _body: String
    private var _userId: String

    /**
     * Requires a stored user: the !! on UserPreferences.instance.user throws if none is saved.
     */
    constructor(token: String,  info: BindInfo, userId: String, func: AsyncRequest.OnResult) : super(
        AsyncWorkerRequestQueue.getNEW_SSO_ADAPTER(),
        SSOPojoParser(),
        func){
        Log.d("DeviceLinkingFragment", " new BindDeviceRequest()")
        this.token = token
        _userId = userId
        val gson = Gson()
        _body = gson.toJson(info, BindInfo::class.java)
        val privateKey = UserPreferences.instance.user!!.privateKey
        _signer = RSAKeyCrypto(privateKey, token, _body)
    }

    override fun sendRequest(adapter: Retrofit) {
        Log.d("DeviceLinkingFragment", "data = ${_body}")

        val bindDeviceInterface = adapter.create(TwoFactorBindDevice::class.java)
        val call = bindDeviceInterface.bindDevice(
            _signer.makeAuthorization(),
            _signer.makeSign(),
            _body,
            _userId,
            "3",
            UserPreferences.instance.oldDeviceId,
        )
        // execute() runs the call synchronously on the calling thread, and its response goes
        // straight to the parser.
        parser.parseAnswer(call.execute(), TwoFactorBind::class.java)
    }

    override fun updateUser(user: User) {
        this.token = user.token
        this._userId = user.getUserId()!!
        val privateKey = UserPreferences.instance.user!!.privateKey
        _signer = RSAKeyCrypto(privateKey, user.token, _body)
    }

    /**
     * Retrofit interface whose fields are form-encoded, so the JSON body travels as the data
     * field.
     */
    interface TwoFactorBindDevice{
        @FormUrlEncoded
        @POST("/api/auth/bindDevice")
        fun bindDevice(
            @Header("Authorization") authorization: String,
            @Header("Request-sign") signature: String,
            @Field("data") data: String,
            @Field("userId") userId: String,
            @Field("v") version: String,
            @Field("factor") factor: String,
        ): Call<String>
    }

    /**
     * Same as the other constructor, but it serializes the variant that carries a code and logs
     * nothing.
     */
    constructor(token: String,  info: BindInfoWithCode, userId: String, func: AsyncRequest.OnResult) : super(
        AsyncWorkerRequestQueue.getNEW_SSO_ADAPTER(),
        SSOPojoParser(),
        func){
        this.token = token
        _userId = userId
        val gson = Gson()
        _body = gson.toJson(info, BindInfoWithCode::class.java)
        val privateKey = UserPreferences.instance.user!!.privateKey
        _signer = RSAKeyCrypto(privateKey, token, _body)
    }

}
