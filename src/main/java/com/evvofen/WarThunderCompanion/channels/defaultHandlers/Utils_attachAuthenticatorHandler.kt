/*
 * Handles the Flutter attachAuthenticator call by queuing a device-bind request for the stored
 * user and keeping the Dart result until finish answers it. sendBindRequest builds a BindInfo from
 * the stored device id, app language, user id and device model, and pushes it onto the async
 * worker queue with a BindCallback pointing back to this handler. sendBindApproveRequest does the
 * same with a BindInfoWithCode that carries a freshly generated code. While either request field
 * is set, new calls are refused with an error.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.os.Build

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.authentication.BindInfo
import com.evvofen.WarThunderCompanion.authentication.BindInfoWithCode
import com.evvofen.WarThunderCompanion.authentication.requests.BindDeviceRequest
import com.evvofen.WarThunderCompanion.authentication.totp.KeyGenerator
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Utils_attachAuthenticatorHandler : MethodChannel.MethodCallHandler {
    var bindRequest: BindDeviceRequest? = null
    var approveRequest: BindDeviceRequest? = null
    /** Dart's call being attached; answered once, by finish, when the binding ends. */
    private var result: MethodChannel.Result? = null
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Either field being non-null counts as an attach in progress, so the new call gets an
        // error and the stored result stays untouched.
        if(bindRequest != null || approveRequest != null){
            ToastSingleton.Post(CompanionApp.context, "Attaching already in process")
            result.error("attachAuthenticator", "Attaching already in process", null)
            return;
        }
        ToastSingleton.Post(CompanionApp.context, "Send attach request")
        sendBindRequest()
        this.result = result
    }

    /** Answers Dart: null when the device is bound, else an error with the reason. */
    fun finish(error: String?) {
        if (error == null) result?.success(null) else result?.error("attachAuthenticator", error, null)
        // Clearing the result makes later finish calls do nothing, since a Flutter result may be
        // answered only once.
        result = null
    }

    fun sendBindApproveRequest(){
        val user = UserPreferences.instance.user!!
        val code = KeyGenerator.generateCode()
        // The code is zero-padded to six digits, so 4217 is sent as "004217".
        val bindInfo = BindInfoWithCode(
            UserPreferences.instance.oldDeviceId, CountryLanguageMatching.GetLocaleApp().language, user.getUserId(), Build.MODEL, String.format("%06d", code)
        )
        approveRequest = BindDeviceRequest(
            user.token, bindInfo, user.getUserId()!!, BindApproveCallback(this)
        )
        AsyncWorkerRequestQueue.INSTANSE.pushRequest(approveRequest!!)
    }

    fun sendBindRequest(){
        // The !! calls throw if no user or user id is stored, before anything is queued.
        val user = UserPreferences.instance.user!!
        val bindInfo = BindInfo(
            UserPreferences.instance.oldDeviceId, CountryLanguageMatching.GetLocaleApp().language, user.getUserId()!!, Build.MODEL
        )
        bindRequest = BindDeviceRequest(
            user.token, bindInfo, user.getUserId()!!, BindCallback(this)
        )
        AsyncWorkerRequestQueue.INSTANSE.pushRequest(bindRequest!!)
    }
}
