/*
 * Runs an authenticated request that waits until login is ready, then sends the call a subclass
 * builds in sendRequestAsync and hands the answer to the parser. sendRequest starts one
 * main-thread coroutine that subscribes to login events and waits on an unbuffered channel. The
 * channel is fed directly when no login is running, or by the subscriber when a login finishes. A
 * token error triggers a login and another wait, up to attemptsCount sends, while other errors go
 * to processError. The job, channel and subscriber last for one send and are released together, so
 * a new sendRequest is refused until then.
 */
package com.evvofen.WarThunderCompanion.request

import android.util.Log

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.MainActivity
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.loginService.LoginEventSubscriber
import com.evvofen.WarThunderCompanion.loginService.LoginService
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import retrofit2.Response
import retrofit2.Retrofit

abstract class AuthFastRequest<T, P>(
        private val url: String,
        parser: BaseParser<P>,
        private val clazz: Class<*>,
        private val onResult: OnResult?
) : Request(0, parser) {
    /**
     * Secondary constructors fill in missing arguments: the URL defaults to the COMP_SERVER entry
     * of the current circuit's server config, clazz to Unit::class.java and onResult to null.
     */
    constructor(parser: BaseParser<P>) : this(Constants.SERVER_CONFIG[Constants.CIRCUIT]!!["COMP_SERVER"]!!, parser, Unit::class.java, null)

    /**
     * Non-null while a send is running; sendRequest checks it to refuse overlapping sends and the
     * completion handler resets it.
     */
    private var job: Job? = null

    constructor(parser: BaseParser<P>, onResult: OnResult?) : this(Constants.SERVER_CONFIG[Constants.CIRCUIT]!!["COMP_SERVER"]!!, parser, Unit::class.java, onResult)

    constructor(parser: BaseParser<P>, clazz: Class<*>) : this(Constants.SERVER_CONFIG[Constants.CIRCUIT]!!["COMP_SERVER"]!!, parser, clazz, null)

    constructor(parser: BaseParser<P>, clazz: Class<*>, onResult: OnResult?) : this(Constants.SERVER_CONFIG[Constants.CIRCUIT]!!["COMP_SERVER"]!!, parser, clazz, onResult)

    constructor(url: String, parser: BaseParser<P>) : this(url, parser, Unit::class.java, null)

    constructor(url: String, parser: BaseParser<P>, clazz: Class<*>) : this(url, parser, clazz, null)

    interface OnResult {
        // Called after the send finishes, unless an error handler cleared notify.
        fun asyncRequestCallback(request: AuthFastRequest<*, *>)
    }

    companion object {
        const val TAG = "AuthFastRequest"

        val LINK_WORKER_BIN: String = Constants.SERVER_CONFIG[Constants.CIRCUIT]!!["COMP_SERVER"]!!
    }

    /**
     * Two of the callbacks refresh the user and then release the waiting receive in
     * sendRequestSync; the other cancels the job. Each launches its own coroutine because a send
     * on an unbuffered channel suspends until the receiver takes the value.
     */
    private fun createSubscriber(channel: Channel<Boolean>): LoginEventSubscriber {
        return LoginEventSubscriber(
                {
                    CoroutineScope(Dispatchers.Main).launch {
                        updateUser()
                        channel.send(true)
                    }
                },
                {
                    CoroutineScope(Dispatchers.Main).launch {
                        cancel()
                    }
                },
                {
                    CoroutineScope(Dispatchers.Main).launch {
                        updateUser()
                        channel.send(true)
                    }
                }
        )
    }

    open fun updateUser() {}

    /**
     * Set true at the start of each send; the "new user" and "ban error" branches clear it so no
     * result callback fires after those outcomes.
     */
    private var notify = false

    private fun makeToast(str: String): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            ToastSingleton.Post(str)
        }
    }

    private fun makeToast(strId: Int) {
        val str = CompanionApp.context.getString(strId)
        makeToast(str)
    }

    private fun processError() {
        // A null tag shows a generic unknown-error toast; tags not listed here fall through with
        // no action.
        when (parser.error.tag) {
            null -> {
                ToastSingleton.postStringId(R.string.unknown_error)
            }

            "sync time error" -> {
                makeToast(parser.error.msg)
            }

            "new user" -> {
                LoginService.instance.logout()
                makeToast(R.string.new_user_logined)
                notify = false
            }

            "maintenance error" -> {
                LoginService.instance.logout()
                makeToast(R.string.maintenance_toast)
            }

            "ban error" -> {
                makeToast(R.string.you_are_banned)
                MainActivity.ensureAtTop()
                MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Login_logoutBanned)
                notify = false
            }
        }
    }

    fun cancel(exception: CancellationException = CancellationException()) {
        job?.cancel(exception)
    }

    /**
     * Returns without sending when a previous send is still running or when the user is neither
     * logged in nor logging in.
     */
    fun sendRequest(attemptsCount: Int = 2) {
        if (job != null) {
            Log.e(TAG, "Trying to send request second time while previous trying was not finished")
            return
        }
        if (!LoginService.instance.isLoggingIn() && !UserPreferences.instance.isLogin) {
            return
        }
        val channel = Channel<Boolean>()
        val subscriber = createSubscriber(channel)
        job = CoroutineScope(Dispatchers.Main).launch {
            subscriber.subscribe()
            // When no login is in progress the channel is fed at once; otherwise the subscriber
            // feeds it when the login ends. The inner launch keeps this coroutine from blocking on
            // its own rendezvous send.
            if (!LoginService.instance.isLoggingIn()) {
                CoroutineScope(Dispatchers.Main).launch { channel.send(true) }
            }
            notify = true
            try {
                sendRequestSync(attemptsCount, channel)
            } catch (e: Exception) {
                // Exceptions thrown while waiting or sending, including the cancellation raised by
                // cancel(), are recorded on the parser as errors.
                parser.parseBaseThrowableError(e)
            }
            if (notify) {
                onResult?.asyncRequestCallback(this@AuthFastRequest)
            }
        }
        // Runs on success, failure or cancellation, so in every case the channel is closed, login
        // events are unsubscribed and job is cleared.
        job?.invokeOnCompletion {
            channel.close()
            subscriber.unsubscribe()
            job = null
        }
    }

    @Deprecated("Please do not use sendRequest(adapter: Retrofit?) method. use fun sendRequest() instead")
    override fun sendRequest(adapter: Retrofit?) {
        Log.w("FastRequest", "please do not use sendRequest(adapter: Retrofit?) method. use fun sendRequest() instead")
        sendRequest()
    }

    abstract fun sendRequestAsync(adapter: Retrofit): Deferred<T>

    // Waits until login is ready, then sends; on a token error re-logs in and retries until attempts run out.
    private suspend fun sendRequestSync(repeatCount: Int, channel: Channel<Boolean>) {
        val succeed = channel.receive()
        if (!succeed) return
        sendSingleRequestSync()
        if (!isError) {
            return
        }
        if (parser.error.tag == "canceled") {
            return
        }
        if (parser.error.tag == "token error") {
            // With the default attemptsCount of 2, the first token error starts a login and
            // retries with 1; a second token error logs out instead, so at most two sends are
            // made.
            if (repeatCount == 1) {
                LoginService.instance.logout()
                return
            }
            // The isEmpty check avoids starting another login when a ready signal is already
            // waiting. The error is cleared so the retry is judged only on its own result.
            if (!LoginService.instance.isLoggingIn() && channel.isEmpty) {
                LoginService.instance.login()
            }
            parser.setRequestError(null)
            sendRequestSync(repeatCount - 1, channel)
            return
        }
        processError()
    }

    private suspend fun sendSingleRequestSync() {
        val adapter = FastRequest.getAdapter(url)
        val deferred = sendRequestAsync(adapter)
        try {
            val result = deferred.await()
            // A Retrofit Response goes to parseAnswer and a FastResponse to parseAnswerSimple; any
            // other result type is left unparsed.
            if (result is Response<*>) {
                parser.parseAnswer(result, clazz)
            } else if (result is FastResponse<*>) {
                parser.parseAnswerSimple(result, clazz)
            }
        } catch (err: Throwable) {
            // Failures of the awaited call are stored on the parser rather than thrown, so the
            // caller checks isError.
            parser.parseBaseThrowableError(err)
        }
    }
}
