/*
 * Gson model of the login reply that `makeUser` reads. The annotated fields map snake_case JSON
 * keys such as `user_id` onto camelCase properties, and the rest match their keys by field name. A
 * field whose key is absent stays null.
 */
package com.evvofen.WarThunderCompanion.loginService.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginSSOResponse {

    @Expose @SerializedName("identity_sid")              var identitySid: String?    = null

    @Expose @SerializedName("token")            var identityToken: String?  = null

    @Expose @SerializedName("user_id")          var identityId: String?     = null

    @Expose @SerializedName("nick")             var identityName: String?   = null

    @Expose var crc: String?                    = null

    var login: String? = null

    var userId: String? = null


    var jwt: String? = null

    var error: String? = null

    /**
     * Unlike the other fields, this one defaults to an empty string rather than null.
     */
    var status = ""

    var requestId: String? = null

    /**
     * Prints only the name, id, token and login, leaving out `jwt`.
     */
    override fun toString(): String {
        return "LoginSSOResponse{ identityName='$identityName', identityId='$identityId', identityToken='$identityToken', login='$login'}"
    }

}
