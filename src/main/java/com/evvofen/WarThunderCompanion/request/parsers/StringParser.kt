/*
 * Passes a String response body straight through as data, also storing it in requestData.
 */
package com.evvofen.WarThunderCompanion.request.parsers

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.request.RequestError
import retrofit2.Response

class StringParser
    : BaseParser<String?>() {

    var requestData = ""
    override fun getMap(): Map<String, String?> {
        return HashMap()
    }

    val TAG = "StringParser"
    override fun parseAnswer(response: Response<String?>, clazz: Class<*>?): Boolean {
        setData(response.body())
        return true
    }

    // A null body becomes error code 2 with the server_error text and the tag "not handled".
    // Otherwise the string is stored in requestData before the base setData receives it.
    fun setData(data: String?) {
        if (data == null) {
            setRequestError(RequestError(2, CompanionApp.context.getString(R.string.server_error), "not handled"))
            return
        }
        this.requestData = data
        super.setData(data)
    }
}
