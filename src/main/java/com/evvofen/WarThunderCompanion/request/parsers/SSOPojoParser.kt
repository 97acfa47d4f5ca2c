package com.evvofen.WarThunderCompanion.request.parsers

import com.evvofen.WarThunderCompanion.pojo.AuthPojoBase
import com.evvofen.WarThunderCompanion.request.RequestError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.Response

/**
 * Parses the sign-in server's JSON answers ({status, error, ...}) into the requested
 * AuthPojoBase type: status "OK" stores the data, anything else becomes a tagged error.
 */
class SSOPojoParser<T> : BaseParser<T>() {
    override fun getMap(): Map<String, String> {
        return MESSAGE_TO_TAG
    }

    @Throws(IOException::class)
    override fun parseAnswer(response: Response<T>?, clazz: Class<*>): Boolean {
        val text = if (response!!.isSuccessful) response.body()?.toString() else response.errorBody()?.string()
        val base = try { Gson().fromJson(text, clazz) as AuthPojoBase? } catch (e: JsonSyntaxException) { null }
        if (base == null) {
            setRequestError(RequestError(RequestError.WRONG_FORMAT, getWrongFormatErrorMessage(text), getTag(text)))
        } else if (response.isSuccessful && base.status == STATUS_OK) {
            setData(base)
        } else {
            val code = if (response.isSuccessful) java.net.HttpURLConnection.HTTP_BAD_REQUEST else response.code()
            setRequestError(RequestError(code, base.error, getTag(base.error)))
        }
        return true
    }

    companion object {
        private const val STATUS_OK = "OK"
        private val MESSAGE_TO_TAG = mapOf(
            "Token is expired" to TAG_TOKEN_ERROR,
            "No auth data" to TAG_TOKEN_ERROR,
            "BAD_SRC" to TAG_BAD_SRC,
            "UNDER_MAINTENANCE" to TAG_MAINTENANCE_ERROR,
            "DENIED_DUE_TO_PENALTY" to TAG_BAN_ERROR
        )
    }
}

/** For callers that name no body type: the answers are JSON text. */
fun SSOPojoParser(): SSOPojoParser<String> = SSOPojoParser<String>()
