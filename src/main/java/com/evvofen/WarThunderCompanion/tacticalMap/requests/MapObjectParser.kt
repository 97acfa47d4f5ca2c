/*
 * Turns a string Response into a list of MapObjectPojo with Gson, storing it through setData on
 * success, or otherwise a RequestError holding the HTTP code and the error body text; clazz is
 * ignored.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.requests

import com.evvofen.WarThunderCompanion.request.RequestError
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MapObjectPojo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Response

class MapObjectParser: BaseParser<String?>() {

    override fun getMap(): MutableMap<String, String> = mutableMapOf()

    override fun parseAnswer(response: Response<String?>?, clazz: Class<*>?): Boolean {
        if(response!!.isSuccessful) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MapObjectPojo items.
            val itemsListType = object : TypeToken<ArrayList<MapObjectPojo>>() {}.type
            setData(Gson().fromJson(response!!.body(), itemsListType) as ArrayList<MapObjectPojo>)
        } else {
            setRequestError(RequestError(response!!.code(), response!!.errorBody()?.string(), "unparsed error"))
        }
        // Both branches return true; success and failure differ only in whether data or an error
        // was set.
        return true
    }
}
