package com.evvofen.WarThunderCompanion.request.parsers

import com.evvofen.WarThunderCompanion.pojo.WorkerPojoBase
import com.evvofen.WarThunderCompanion.request.RequestError
import com.google.gson.Gson
import java.io.IOException
import retrofit2.Response

/*
 * class which implement the methods to parse the response body and create data from
 * response for {@link com.evvofen.WarThunderCompanion.pojo.WorkerPojoBase WorkerPojoBase}
 */
open class WorkerPojoParser : BaseParser<String>() {
    /**
     * Several server messages share the "token error" tag.
     */
    private val MESSAGE_TO_TAG = object : HashMap<String, String>() {
        init {
            put("AUTH_RESPONSE_STATUS_IS_LOGINERROR", "token error")
            put("No auth data", "token error")
            put("Token is expired", "token error")
            put("UNDER_MAINTENANCE", "maintenance error")
            put("DECLINE_TO_CREATE_NEW_PROFILE", "new user")
            put("DENIED_DUE_TO_PENALTY", "ban error")
        }
    }

    override fun getMap(): Map<String, String> {
        return MESSAGE_TO_TAG
    }



    /*
     * parses the body (or the error body) into the pojo class
     */
    @Throws(IOException::class)
    public override fun parseAnswer(response: Response<String?>?, clazz: Class<*>): Boolean {
        // A null response throws here. That is not caught in this method; sendRequestSync reports
        // it through parseBaseThrowableError.
        var bodyText = response!!.body()
        val base = if (response.isSuccessful) {
            // Gson returns null for a null or empty body, which leads to the wrong-format branch.
            // Malformed JSON throws instead.
            Gson().fromJson(bodyText, clazz) as WorkerPojoBase?
        } else {
            // The error body bytes are decoded as UTF-8 and can be read only once.
            bodyText = String(response.errorBody()!!.bytes())
            Gson().fromJson(bodyText, clazz) as WorkerPojoBase?
        }
        if (base == null) { // cant parse to it, probably server error in other type
            val errorMessage = getWrongFormatErrorMessage(bodyText)
            val tag = getTag(bodyText)
            setRequestError(
                RequestError(
                    RequestError.WRONG_FORMAT,
                    errorMessage, tag
                )
            )
        } else {
            val error = base.error
            // Only a status above 299 counts as an error. A missing error, or one with status 200,
            // stores the data.
            if (error != null && error.status > 299) { //this is error
                val code = error.status
                val message = error.message
                val tag = getTag(error.message)
                setRequestError(
                    RequestError(
                        code,
                        message, tag
                    )
                )
            } else {
                setData(base) // сохранение данных
            }
        }
        // Always true. Failures are reported only through setRequestError.
        return true
    }
}
