package com.evvofen.WarThunderCompanion.request.parsers

import android.util.Log
import com.evvofen.WarThunderCompanion.proto.ErrorProto
import com.evvofen.WarThunderCompanion.request.RequestError
import com.google.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import okhttp3.ResponseBody
import retrofit2.Response

open class BinParser
    : BaseParser<ResponseBody>() {

    override fun getMap(): Map<String, String> {
        return MESSAGE_TO_TAG
    }

    /**
     * in this method we should  check e.response.body() for one of the following results:
     * 1) success - we've succeed in deserializing e.response.body() into proto buff
     * 2) failure - we've got a correct errorbody but could not deserialize e.response.body() into
     * proto buffer
     * 3) failure - e.response.body() was broken and deserializing to ProtoBuffObject and deserializing
     * to proto buf Error failed er well
     */

    override fun parseAnswer(response: Response<ResponseBody>, clazz: Class<*>): Boolean {
        // readBytes returns null only after it has recorded its own request error, so parsing
        // stops here with that error kept.
        val responseData = readBytes(response) ?: return true;
        return parseProto(responseData, response.isSuccessful, clazz)
    }

    protected fun parseProto(responseData: ByteArray, isSuccesfull : Boolean, clazz: Class<*>) : Boolean {
        try {
            if (isSuccesfull) {
                // parseFrom is the static factory on generated protobuf message classes, so it is
                // looked up by reflection and invoked with a null receiver. A parse failure inside
                // it arrives wrapped in InvocationTargetException.
                val data = clazz.getMethod("parseFrom", ByteArray::class.java).invoke(null, responseData)
                setData(data)
            } else {
                // Non-success bodies are read as ErrorProto.Error, and its reason picks the tag,
                // e.g. "UNDER_MAINTENANCE" gives "maintenance error".
                val error = ErrorProto.Error.parseFrom(responseData)
                val tag = getTag(error.reason)
                setRequestError(RequestError(error.status, error.reason, tag))
            }
        } catch (e: InvocationTargetException) {
            processProtobuffError(responseData)
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvalidProtocolBufferException) {
            processProtobuffError(responseData)
            e.printStackTrace()
        }
        // Returns true on every path; the outcome is whatever data or error was set.
        return true
    }

    /**
     *  e.response.body() was broken and deserializing to ProtoBuffObject and deserializing
     *  to proto buf Error failed er well
     */
    protected fun processProtobuffError(responseData: ByteArray) {
        try {
            // WRONG_FORMAT marks a body that parsed neither as the expected message nor as an error
            // proto. The raw text is used both for the message and for getTag.
            val str = String(responseData)
            val tag = getTag(str)

            setRequestError(RequestError(RequestError.WRONG_FORMAT, BaseParser.getWrongFormatErrorMessage(str), tag))
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
            setRequestError(RequestError(1,
                    BaseParser.getUnknownErrorMessage(e1),
                    "unparsed error"))
        }
    }

    protected fun readBytes(response: Response<ResponseBody>): ByteArray? {
        // Retrofit keeps failed responses' bytes in errorBody and successful ones in body.
        val body: ResponseBody? = if (response.isSuccessful) {
            response.body()
        } else {
            response.errorBody()
        }
        try {
            // The buffer is sized from the declared content length. The loop repeats because one
            // read may return fewer bytes than asked.
            val expectedSize = body!!.contentLength().toInt()
            if (expectedSize < 0) return body.bytes()
            val result = ByteArray(expectedSize)
            var needBytes = expectedSize
            var read = 0
            while (read < expectedSize) {
                val justRead = body.source().read(result, read, needBytes)
                // If the stream ends early, the unread tail of the array stays zero and the
                // partial array is still returned.
                if (justRead == -1) {
                    Log.e(TAG, "response was not read full expected = $expectedSize but real red = $read")
                    break
                }
                read += justRead
                needBytes -= justRead
            }
            return result
        } catch (e2: IOException) {
            setRequestError(RequestError(1,
                    BaseParser.getUnknownErrorMessage(e2),
                    "unparsed error"))
            e2.printStackTrace()

        } finally {
            // Runs on every path, so the body is closed after an IOException too.
            body?.close()
        }
        return null
    }


    companion object {
        private var TAG = "BinParser"
        /**
         * Keys are ErrorProto.Error reasons; values are the tags put into RequestError.
         */
        private val MESSAGE_TO_TAG = HashMap<String, String>().apply {
            put("AUTH_RESPONSE_STATUS_IS_LOGINERROR", "token error")
            put("UNDER_MAINTENANCE", "maintenance error")
            put("DECLINE_TO_CREATE_NEW_PROFILE", "new user")
            put("DENIED_DUE_TO_PENALTY", "ban error")
        }
    }
}
