/*
 * Polls the SSO service for the state of a two-step login and turns the answer into either parsed
 * data or a stored request error. sendRequestAsync performs a blocking GET inside a new coroutine
 * and returns a FastResponse holding the HTTP status and the raw body text. TwoFactorParser reads
 * that response and either stores a TwoFactorPollResponse through setData or builds a RequestError
 * through makeError. parseBaseThrowableError maps a throwable onto a status and message. Timeout
 * statuses and the "Wrong Request" reply are rewritten to status 408 with the TIMEOUT message.
 */
package com.evvofen.WarThunderCompanion.loginService.requests

import android.util.Log
import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.pojo.AuthPojoBase
import com.evvofen.WarThunderCompanion.request.FastRequest
import com.evvofen.WarThunderCompanion.request.FastResponse
import com.evvofen.WarThunderCompanion.request.RequestError
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.Response
import retrofit2.Retrofit

class TwoFactorPollRequest(
    private val userId: String,
    private val requestId: String,
    func: FastRequest.OnResult
) :
    FastRequest<FastResponse<String>, String>(
        TwoFactorParser(),
        TwoFactorPollResponse::class.java,
        func
    ) {
    companion object {
        private const val TAG = "TwoFactorPollRequest"
        /**
         * Public message that marks a timeout; makeError puts it in place of any other message
         * when the status or body signals a timeout.
         */
        const val TIMEOUT = "request timeout"
        /**
         * Status that makeError rewrites every timeout case to; it is the HTTP 408 Request Timeout
         * code.
         */
        private const val TIMEOUT_HTML_ERROR_CODE = 408
    }

    /**
     * Converts an [InputStream] to a string
     * @param inputStream the input stream
     * @return a string containing the response or its error part, depending on response status
     */
    private fun readStream(inputStream: InputStream): String {
        val bufferedInputStream = BufferedInputStream(inputStream)
        val stringBuilder = ByteArrayOutputStream()

        // Reads one byte at a time; the buffered wrapper keeps this from costing a system read per
        // byte.
        while (true) {
            val byte = bufferedInputStream.read()
            if (byte == -1)
                break

            stringBuilder.write(byte)
        }

        // Bytes are collected first and decoded once as UTF-8, so a multi-byte character is never
        // split between reads.
        return stringBuilder.toString("UTF-8")
    }

    override fun sendRequestAsync(adapter: Retrofit): Deferred<FastResponse<String>> =
        CoroutineScope(EmptyCoroutineContext).async {
            val url = URL("${Constants.SSO_URL}proxy/api/auth/requestTwoStep?userId=$userId&requestId=$requestId")
            val con = url.openConnection() as HttpURLConnection
            // A read that exceeds 60 seconds raises SocketTimeoutException, which the catch below
            // rethrows unchanged.
            con.readTimeout = 60_000
            con.connectTimeout = 60_000
            con.requestMethod = "GET"
            // Reading responseCode connects and sends the request, so connection failures surface
            // here. The connection is released before rethrowing because the finally below does
            // not cover this step.
            val responseCode = try {
                con.responseCode
            } catch (e: Exception) {
                con.disconnect()
                throw e
            }

            // From here on, a SocketTimeoutException is rethrown unchanged. Any other IOException
            // is wrapped in a plain Throwable whose message is the URL, so parseBaseThrowableError
            // handles it in its last branch rather than its IOException branch.
            return@async try {
                // HttpURLConnection throws from inputStream for error statuses, so for 400 and
                // above the body comes from errorStream; a 504 page becomes FastResponse(504, page
                // text).
                val inputStream =
                    if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) con.errorStream
                    else con.inputStream
                FastResponse(responseCode, readStream(inputStream))
            } catch (e: SocketTimeoutException) {
                // A timeout is rethrown as is, without the URL
                throw e
            } catch (multiError: IOException) {
                // Attach the URL in the error message
                throw Throwable(url.toString(), multiError)
            } finally {
                // Runs after success and after each rethrow, so the connection is released on
                // every path that reaches this try.
                con.disconnect()
            }
        }

    class TwoFactorParser : BaseParser<String>() {
        /**
         * Status -1 becomes 400, and a null or empty message becomes "Bad request". The timeout
         * test uses the original status and msg, not the corrected values. Status 504 with an HTML
         * body gives RequestError(408, TIMEOUT, errorMessageToSkip); status -1 with null gives
         * RequestError(400, "Bad request", errorMessageToSkip).
         */
        private fun makeError(status: Int, msg: String?, errorMessageToSkip: String) {
            var correctedStatus = status
            var correctedMessage = msg

            if (correctedStatus == -1)
                correctedStatus = 400

            if(msg == null || msg == "")
                correctedMessage = "Bad request"

            try {
                // Gson returns null for a null message, so the "Wrong Request" check is skipped; a
                // body that is not JSON is treated the same way, so the status checks still run.
                val errorApi: AuthPojoBase? = try {
                    Gson().fromJson(msg, TwoFactorPollResponse::class.java)
                } catch (e: JsonParseException) {
                    null
                }

                //Timeout statuses and "Wrong Request" responses are reported as a timeout
                if(status == TIMEOUT_HTML_ERROR_CODE
                    || status == 504
                    || status == 524
                    || (errorApi != null && errorApi.error == "Wrong Request")
                )
                {
                    correctedMessage = TIMEOUT
                    correctedStatus = TIMEOUT_HTML_ERROR_CODE
                }

                setRequestError(RequestError(correctedStatus, correctedMessage, errorMessageToSkip))
            } catch (e: Exception) {
                // Any other failure in the check still records an error, using the status and
                // message as corrected before the check.
                setRequestError(RequestError(correctedStatus, correctedMessage, errorMessageToSkip))
            }
        }

        override fun getMap(): MutableMap<String, String> {
            val map: MutableMap<String, String> = HashMap()
            return map
        }

        override fun parseAnswer(response: Response<String>?, clazz: Class<*>?): Boolean {
            return true
        }

        override fun parseAnswerSimple(response: FastResponse<String>, clazz: Class<*>?): Boolean {
            // Every path returns true; a failed response or an unparseable success body is
            // recorded through makeError instead of through the return value.
            return when {
                (!response.isSuccess) -> {
                    makeError(response.status, response.data, "unparsed error")
                    true
                }
                else -> {
                    try {
                        setData(Gson().fromJson(response.data, TwoFactorPollResponse::class.java))
                    } catch (e: JsonParseException) {
                        // A success body that Gson cannot parse is reported as 400 with Gson's
                        // message; if that message is null, makeError turns it into "Bad request".
                        makeError(400, e.message, "unparsed error")
                    }
                    true
                }
            }
        }

        override fun parseBaseThrowableError(tError: Throwable?): Boolean {
            // Branch order matters: MalformedURLException and SocketTimeoutException are both
            // IOException subclasses, so they are tested before the general IOException branch.
            when (tError) {
                is MalformedURLException -> {
                    Log.e(TAG, "create url object failed")
                    tError.printStackTrace()
                    makeError(-1, "url creation failed", "unparsed error");
                    return true
                }
                is SocketTimeoutException -> {
                    Log.i(TAG, TIMEOUT)
                    // The null message is replaced in makeError, and status 408 matches the
                    // timeout test, so this yields RequestError(408, TIMEOUT, "unparsed error").
                    makeError(TIMEOUT_HTML_ERROR_CODE, null, "unparsed error");
                    return true
                }
                is IOException -> {
                    Log.e(TAG, "create url connection failed")
                    tError.printStackTrace()
                    makeError(-1, "create connection failed", "unparsed error");
                    return true
                }
                is CancellationException -> {
                    RequestError(1, "request was canceled", "canceled")
                    return true
                }
                else -> {
                    tError!!.printStackTrace()
                    // makeError turns status -1 into 400, so these errors reach the caller as 400
                    // with this message.
                    makeError(-1, "create connection failed", "unparsed error");
                    return true
                }
            }
        }
    }
}
