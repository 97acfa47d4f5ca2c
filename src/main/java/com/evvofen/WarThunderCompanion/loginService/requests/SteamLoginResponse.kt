/*
 * Gson model of the Steam login reply, built on `SSOpojoBaseV2`. Annotated fields map snake_case
 * keys, and the others match by field name. `makeUser` reads only `nick`, `jwt`, `userId` and
 * `identitySid`.
 */
package com.evvofen.WarThunderCompanion.loginService.requests

import com.evvofen.WarThunderCompanion.pojo.SSOpojoBaseV2
import com.google.gson.annotations.SerializedName

class SteamLoginResponse : SSOpojoBaseV2(){

    @SerializedName("reg_time")
    var regTime: String? = null

    var nick: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("identity_sid")
    var identitySid: String? = null

    var token: String? = null

    /**
     * Typed as `Int`, so a non-numeric value under this key fails parsing.
     */
    @SerializedName("token_exp")
    var tokenExp: Int? = null

    var country: String? = null

    var login: String? = null

    var level: String? = null

    var auth: String? = null

    var jwt: String? = null

    var lang: String? = null

    var tags: String? = null

    override fun toString(): String {
        // Prints only `jwt` and `userId`.
        return "SteamLoginResponse:  jwt = $jwt, userId = $userId"
    }
}
