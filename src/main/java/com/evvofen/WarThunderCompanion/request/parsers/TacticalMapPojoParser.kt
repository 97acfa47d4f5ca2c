/*
 * Turns a Retrofit String response into an object of the requested class with Gson, or stores a
 * RequestError built from the error body.
 */
package com.evvofen.WarThunderCompanion.request.parsers

import com.evvofen.WarThunderCompanion.request.RequestError
import com.google.gson.Gson
import retrofit2.Response
import java.util.LinkedHashMap

class TacticalMapPojoParser : BaseParser<String>() {
    override fun parseAnswer(response: Response<String>?, clazz: Class<*>?): Boolean {
        return when {
            response?.isSuccessful!! -> {
                setData(Gson().fromJson(response.body(), clazz))
                true
            }
            else -> {
                // Error code 2 keeps the raw error body text; this branch returns true, just like
                // the success branch.
                setRequestError(RequestError(2, response.errorBody()?.string(), "unparsed error"))
                true
            }
        }
    }

    /**
     * Returns a new empty map on each call.
     */
    override fun getMap(): Map<String, String> {
        return LinkedHashMap()
    }
}
