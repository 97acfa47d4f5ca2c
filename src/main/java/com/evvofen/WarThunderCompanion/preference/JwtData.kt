/*
 * Parses the middle part of a JWT into the exp, uid, nick, pub_key and tgs claims, with Gson
 * mapping claim names to fields through the annotations. Any parsing error yields null instead of
 * an exception.
 */
package com.evvofen.WarThunderCompanion.preference

import android.util.Base64
import android.util.Log
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.nio.charset.Charset

class JwtData {
    @SerializedName("exp")
    var expired: Int? = null

    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("nick")
    var nick: String? = null

    @SerializedName("pub_key")
    var publicKey: String? = null

    @SerializedName("tgs")
    var tags: String? = null

    // a user whose tags contain "live" is an XBOX user
    fun isXBOXUser(): Boolean {
        // Substring match on the raw tags string; null tags give false.
        if (tags != null && tags!!.contains("live")) {
            return true
        }
        return false
    }

    companion object {
        fun from(user: User?): JwtData? {
            return fromJwt(user?.token)
        }

        fun fromJwt(jwt: String?): JwtData? {
            if (jwt == null) return null
            try {
                // Takes the segment after the first dot, so "h.p.s" gives "p". A token with no dot
                // throws, and the catch turns that into null.
                val base64Url = jwt.split(".")[1]
                Log.d(BaseParser.TAG, base64Url)
                val decodedString = String(Base64.decode(base64Url, Base64.DEFAULT), Charset.defaultCharset())
                return Gson().fromJson(decodedString, JwtData::class.java)
            } catch (e: Exception) {
                return null
            }
        }
    }
}
