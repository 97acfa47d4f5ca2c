/*
 * Builds a push-registration JSON body and posts it to the SSO proxy endpoint. initBody gathers
 * device, locale, tag, user and credential data into registrationBody, and creates an RSAKeyCrypto
 * signer when a user is stored. sendRequestAsync reads those two fields: with a signer it sends
 * Authorization and Request-sign headers, without one it posts the body unsigned. If
 * sendRequestAsync runs before initBody's Deferred completes, it posts the empty initial body
 * without signing.
 */
package com.evvofen.WarThunderCompanion.fcm

import android.os.Build
import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.fcm.pojo.Creds
import com.evvofen.WarThunderCompanion.fcm.pojo.Os
import com.evvofen.WarThunderCompanion.fcm.pojo.PojoSSORegistrationObject
import com.evvofen.WarThunderCompanion.fcm.pojo.PushRegistrationAnswer
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication
import com.evvofen.WarThunderCompanion.realm.pushes.PushSettings
import com.evvofen.WarThunderCompanion.request.FastRequest
import com.evvofen.WarThunderCompanion.request.parsers.SSOPojoParser
import com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto
import com.evvofen.WarThunderCompanion.utils.Utils
import com.google.gson.Gson
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

class PushNotificationsRequest(regidInst: String?) :
        FastRequest<Response<String>, String>(Constants.SSO_URL, SSOPojoParser(), PushRegistrationAnswer::class.java) {

    private val creds: Creds = Creds(regidInst)
    /**
     * Set only by initBody when a user exists. While it is null, sendRequestAsync picks the
     * unsigned call.
     */
    private var signer: RSAKeyCrypto? = null
    private var registrationBody: String = ""

    private interface PushNotificationsApi {

        @POST("/proxy/api/user/add")
        fun sendPushInfoToServer(@Header("Authorization") token: String,
                                 @Header("Request-sign") sign: String, @Body body: String): Deferred<Response<String>>

        @POST("/proxy/api/user/add")
        fun sendPushInfoToServerNoSign(@Body body: String): Deferred<Response<String>>
    }

    /**
     * The prefix check is case-sensitive. MODEL "Pixel 7" with MANUFACTURER "Google" gives "Google
     * Pixel 7", while MODEL "Google Pixel" is returned as is.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    /**
     * Reads only the first Authentication row from the default Realm, which use closes afterwards.
     * It returns an empty list if there is no row, a null userId or a userId of 0, and otherwise a
     * one-element list.
     */
    private fun getUsers(): ArrayList<String> {
        val users = ArrayList<String>()
        val userId = Realm.getDefaultInstance().use { realm ->
            realm.where(Authentication::class.java).findFirst()?.userId
        }

        if (userId != null && userId != 0) {
            users.add(userId.toString())
        }
        return users
    }

    fun initBody(): Deferred<Unit> {
        // Runs on the main dispatcher in a fresh scope. Callers must await the returned Deferred
        // before sending so that the body and signer are filled in.
        return CoroutineScope(Dispatchers.Main).async {
            val user = UserPreferences.instance.user
            val regid = UserPreferences.instance.oldDeviceId
            val appVersion: String = Utils.getAppVersion()
            val os = Os(type = "Android", model = getDeviceName(), os = Build.VERSION.SDK_INT.toString(), application_version = appVersion)
            val lang: ArrayList<String> = arrayListOf(CountryLanguageMatching.getLocaleForNews())
            val tags: ArrayList<String> = PushSettings.makeTags()
            val format_version = Constants.PUSH_FORMAT_VERSION
            // Falls back to 0 when no user is stored.
            val userId = user?.getUserId()?.toInt() ?: 0
            val creds = creds
            val users = getUsers()
            val popoSSORegistrationObject = PojoSSORegistrationObject(format_version, regid, userId, os, lang,
                    creds, tags, users)
            val gson = Gson()
            registrationBody = gson.toJson(popoSSORegistrationObject, PojoSSORegistrationObject::class.java)
            // A logged-in user signs the request body with their key
            user?.let {
                // The signer receives the body string exactly as built above. A null user leaves
                // signer untouched, so a signer from an earlier initBody call on this instance
                // remains.
                signer = RSAKeyCrypto(it.privateKey, user.token, registrationBody)
            }
        }
    }

    override fun sendRequestAsync(adapter: Retrofit): Deferred<Response<String>> {
        // Copying the mutable property into a local val lets the null check smart-cast it to
        // non-null.
        val signer = signer

        val api = adapter.create(PushNotificationsApi::class.java)
        // Both API methods post to the same path and differ only in the signing headers.
        return if (signer == null) {
            api.sendPushInfoToServerNoSign(registrationBody)
        } else {
            val authorization = signer.makeAuthorization()
            api.sendPushInfoToServer(authorization, signer.makeSign(), registrationBody)
        }
    }
}
