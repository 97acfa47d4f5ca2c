/*
 * Runs two background worker threads that keep offering a main-thread Handler to stacks of event
 * handlers, one stack for work that needs login and one for work that does not. Requests enter
 * through pushRequest, which first claims a per-type greed slot so that at most one request of
 * each non-common type is held at a time, then sends UpdateUser requests to the login queue and
 * all others to the no-login queue. Each queue handler is added to its stack first, so handlers
 * pushed later are tried before it. Five Retrofit adapters share one OkHttpClient and are fetched
 * by index, while processError turns tagged request errors into toasts, a logout or a
 * banned-logout call. Call start() before any queued work runs; interrupt() stops both threads and
 * empties both stacks.
 */
package com.evvofen.WarThunderCompanion.requestQueue

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.MainActivity
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.loginService.LoginService
import com.evvofen.WarThunderCompanion.request.Request
import com.evvofen.WarThunderCompanion.request.RequestError
import com.evvofen.WarThunderCompanion.requestQueue.eventHandlers.BaseEventHandler
import com.evvofen.WarThunderCompanion.requestQueue.eventHandlers.LoginQueueEventHandler
import com.evvofen.WarThunderCompanion.requestQueue.eventHandlers.QueueEventHandler
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton
import com.evvofen.WarThunderCompanion.utils.Utils

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Usually reached through INSTANSE in the companion.
 */
class AsyncWorkerRequestQueue {

    /**
     * Both handlers are bound to the main looper, so whatever event handlers post through them
     * runs on the UI thread.
     */
    private var _loginHandler: Handler? = null
    private var _noLoginHandler: Handler? = null

    /**
     * One slot per greed type, five in all; a filled slot blocks further requests of that type
     * until resetGreedRequest nulls it.
     */
    private val _greedRequests = Array<Request?>(REQUEST_TYPE_COUNT, { null })

    /**
     * The index order matches WORKER_ADAPTER through AUTH_ADAPTER in the companion; only index 1
     * lacks the scalars converter.
     */
    private val _adapters = ArrayList<Retrofit>()
    /**
     * Guarded by synchronizing on the list itself, because pushEventHandler and interrupt change
     * it from other threads while a worker thread reads it.
     */
    private val _loginEventHandlers = ArrayList<BaseEventHandler>()
    private val _noLoginEventHandlers = ArrayList<BaseEventHandler>()

    private val _loginQueue = LoginQueueEventHandler()
    private val _noLoginQueue = QueueEventHandler()

    private var _noLoginThread: Thread? = null
    private var _loginThread: Thread? = null

    private fun _clearAndLogout(msg: Int) {
        _loginQueue.setIsLocked(true)
        _loginQueue.clearQueue()
        LoginService.instance.logout()
        // Called on a queue thread, which has no looper to show a toast from.
        ToastSingleton.postStringIdToMainThread(msg, null)
    }

    init {
        Log.d(TAG, "AsyncWorkerRequestQueue()")
        _loginEventHandlers.add(_loginQueue)
        _noLoginEventHandlers.add(_noLoginQueue)
        var httpClient = makeHttpClient()
        _adapters.add(Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl((Constants.SERVER_CONFIG[Constants.CIRCUIT] as HashMap<*, *>)["COMP_SERVER"] as String)
                .client(httpClient)
                .build())
        _adapters.add(Retrofit.Builder()
                .baseUrl((Constants.SERVER_CONFIG[Constants.CIRCUIT] as HashMap<*, *>)["COMP_SERVER"] as String)
                .client(httpClient)
                .build())
        _adapters.add(Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(Constants.EULA_LINK)
                .client(httpClient)
                .build())
        _adapters.add(Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(Constants.SSO_URL)
                .client(httpClient)
                .build())
        _adapters.add(Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(Constants.AUTH_URL)
                .client(httpClient)
                .build())
        // Each lambda sets its Handler before calling innerRun, which reads the field on that same
        // thread. The thread field is read inside the lambda only after start(), so it is already
        // assigned by then.
        _noLoginThread = Thread {
            _noLoginHandler = Handler(Looper.getMainLooper())
            innerRun(false, _noLoginThread)
        }
        _loginThread = Thread {
            _loginHandler = Handler(Looper.getMainLooper())
            innerRun(true, _loginThread)
        }
    }

    /**
     * An index outside 0 to 4 throws IndexOutOfBoundsException.
     */
    public fun getAdapter(adapter: Int): Retrofit {
        return _adapters[adapter]
    }

    @Synchronized
    public fun getGreedRequest(typeReq: Int): Request? {
        return _greedRequests[typeReq]
    }

    public fun interrupt() {
        _noLoginThread!!.interrupt()
        _loginThread!!.interrupt()
        synchronized(_loginEventHandlers) { _loginEventHandlers.clear() }
        synchronized(_noLoginEventHandlers) { _noLoginEventHandlers.clear() }
    }

    /**
     * COMMON_REQUEST skips the slot entirely. Example: a second FEEDBACK request (id 4) finds slot
     * 4 still filled, gets the 400 "occupied" error, is notified and is never queued.
     */
    private fun checkGreedRequest(request: Request): Boolean {
        if (request.getGreedRequestId() == COMMON_REQUEST) {
            return true
        }
        val greedRequest = getGreedRequest(request.getGreedRequestId())
        // The null check and the claim take the lock separately; setGreedRequest repeats the check
        // atomically, so if two requests race only one wins the slot.
        if (greedRequest != null || !setGreedRequest(request, request.getGreedRequestId())) {
            request.parser.setRequestError(RequestError(400, WAIT_TILL_PREV_REQUEST_FINISHED, "occupied"))
            request.notifyMessage()
            return false
        }
        return true
    }

    private fun innerRun(withLogin: Boolean, workingThread: Thread?) {
        var sITH: Handler?
        val it: ArrayList<BaseEventHandler>
        if (withLogin) {
            sITH = _loginHandler
            it = _loginEventHandlers
        } else {
            sITH = _noLoginHandler
            it = _noLoginEventHandlers
        }
        // Each pass works on a copy taken under the lock, so handlers can be pushed or cleared
        // mid-pass without disturbing the iteration.
        while (true) {
            // the most recently pushed handler gets the first chance to handle an event
            val handlers = synchronized(it) { ArrayList(it) }
            // Example: for a stack of queue, A, B, handler B is asked first, then A, then the
            // queue; the first one to return true ends the pass.
            for (handler in handlers.indices.reversed()) {
                if (handlers[handler].handlingEvent(sITH)) {
                    break
                }
            }
            // The flag is checked only after a whole pass, so a handler that blocks inside
            // handlingEvent delays the exit.
            if (workingThread!!.isInterrupted) {
                break
            }
        }
    }

    /**
     * Always returns true, so the request is told its error and leaves the queue; a "ban error"
     * (kept queued before, it was sent again and again) also logs the user out as banned.
     */
    public fun processError(error: RequestError, handler: Handler): Boolean {
        // An untagged error still shows a generic toast, posted through the given handler.
        if (error.tag == null) {
            Utils.callInUIThread(handler, Runnable {
                ToastSingleton.postStringId(R.string.unknown_error)
            })
            return true
        }

        if (error.tag == "sync time error") {
            ToastSingleton.postStringToMainThread(error.msg, handler)
            return true

        } else if (error.tag == "maintenance error") {
            _clearAndLogout(R.string.maintenance_toast)
            return true

        } else if (error.tag == "ban error") {

            // Brings the activity forward before the banned-logout call goes through the method
            // channel.
            MainActivity.ensureAtTop()
            MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Login_logoutBanned)
            return true

        } else if (error.tag == "unparsed error") {
            Log.e(TAG, error.msg.toString())
        }
        // Any other tag, and the unparsed case after logging, ends with no message to the user.
        return true
    }

    public fun pushEventHandler(eventHandler: BaseEventHandler, needLogin: Boolean) {
        if (needLogin) {
            synchronized(_loginEventHandlers) { _loginEventHandlers.add(eventHandler) }
        } else {
            // A handler that needs no login sits on both stacks, so both worker threads offer it
            // events.
            synchronized(_loginEventHandlers) { _loginEventHandlers.add(eventHandler) }
            synchronized(_noLoginEventHandlers) { _noLoginEventHandlers.add(eventHandler) }
        }
    }

    public fun pushRequest(pushRequest: Request): Boolean {
        if (!checkGreedRequest(pushRequest)) {
            return false
        }

        // Only UpdateUser requests take the login queue; the slot is already claimed at this
        // point, so a rejected check never queues anything.
        if (pushRequest is UpdateUser) {
            _loginQueue.pushRequest(pushRequest)
        } else {
            _noLoginQueue.pushRequest(pushRequest)
        }
        return true
    }

    @Synchronized
    public fun resetGreedRequest(typeRequest: Int) {
        _greedRequests[typeRequest] = null
    }

    /**
     * Returns false without replacing an occupying request; an index outside 0 to 4 throws.
     */
    public fun setGreedRequest(whichRequest: Request, typeRequest: Int): Boolean {
        synchronized (this) {
            if (_greedRequests[typeRequest] == null) {
                _greedRequests[typeRequest] = whichRequest
                return true
            }
            return false
        }

    }

    /**
     * Starting a thread twice throws IllegalThreadStateException, so call this once per instance.
     */
    fun start() {
        _loginThread!!.start()
        _noLoginThread!!.start()
    }

    companion object {

        private val COMMON_REQUEST = 0
        private val EDIT_CLAN_REQUEST = COMMON_REQUEST + 1
        private val AUTH_STATUS_REQUEST = EDIT_CLAN_REQUEST + 1
        private val FEEDBACK_REQUEST = 4
        private val REQUEST_TYPE_COUNT = FEEDBACK_REQUEST + 1

        private val WORKER_ADAPTER = 0
        private val WORKER_BIN_ADAPTER = WORKER_ADAPTER + 1
        private val EULA_ADAPTER = WORKER_BIN_ADAPTER + 1
        private val NEW_SSO_ADAPTER = EULA_ADAPTER + 1
        private val AUTH_ADAPTER = NEW_SSO_ADAPTER + 1

        private val WAIT_TILL_PREV_REQUEST_FINISHED = "wait_til_prev_request_finished"
        private val CANCELED = "was_canceled"
        private val SLEEP_TIME_IN_MILLISECONDS = 2000

        private val TAG = "AsyncWorkerRequestQueue"

        var _instance: AsyncWorkerRequestQueue? = null

        /**
         * Creates the queue on first access and reuses _instance after that; the worker threads
         * stay idle until start() is called.
         */
        val INSTANSE: AsyncWorkerRequestQueue get() {
            if (_instance == null) {
                _instance = AsyncWorkerRequestQueue()
            }
            return _instance!!
        }

        /**
         * An interruption during the sleep is logged and swallowed, so the caller just returns
         * early instead of seeing an exception.
         */
        fun waitEvent(tag: String, time: Long) {
            try {
                Thread.sleep(time)
            } catch (e: InterruptedException) {
                Log.i(tag, "catch interruption end exit")
            }

        }

        /**
         * Yields "wtr-assistant/245/1.10.7 (Android <release>; <model>)" from the device's Build
         * fields.
         */
        private fun generateUserAgent(): String {
            return String.format("wtr-assistant/%s/%s (%s)", "245", "1.10.7",
                    String.format("Android %s; %s", Build.VERSION.RELEASE, Build.MODEL))
        }

        /**
         * Every call builds a new client; the constructor shares one across all five adapters. The
         * read timeout of 60000 ms is 60 seconds, and the interceptor adds the User-Agent header
         * to every outgoing request.
         */
        public fun makeHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                    .readTimeout(60000, TimeUnit.MILLISECONDS)
                    .addInterceptor(Interceptor { chain ->
                        chain.proceed(chain.request().newBuilder()
                                .addHeader("User-Agent", generateUserAgent()).build())
                    })
                    .build()
        }

        /**
         * These getters expose the private companion constants to callers outside this class.
         */
        public fun getCANCELED(): String {
            return CANCELED
        }

        public fun getCOMMON_REQUEST(): Int {
            return COMMON_REQUEST
        }

        public fun getEDIT_CLAN_REQUEST(): Int {
            return EDIT_CLAN_REQUEST
        }

        public fun getAUTH_STATUS_REQUEST(): Int {
            return AUTH_STATUS_REQUEST
        }

        public fun getFEEDBACK_REQUEST(): Int {
            return FEEDBACK_REQUEST
        }

        public fun getREQUEST_TYPE_COUNT(): Int {
            return REQUEST_TYPE_COUNT
        }

        public fun getWORKER_ADAPTER(): Int {
            return WORKER_ADAPTER
        }

        public fun getWORKER_BIN_ADAPTER(): Int {
            return WORKER_BIN_ADAPTER
        }

        public fun getEULA_ADAPTER(): Int {
            return EULA_ADAPTER
        }

        public fun getNEW_SSO_ADAPTER(): Int {
            return NEW_SSO_ADAPTER
        }

        public fun getAUTH_ADAPTER(): Int {
            return AUTH_ADAPTER
        }

        public fun getWAIT_TILL_PREV_REQUEST_FINISHED(): String {
            return WAIT_TILL_PREV_REQUEST_FINISHED
        }

        public fun getSLEEP_TIME_IN_MILLISECONDS(): Int {
            return SLEEP_TIME_IN_MILLISECONDS
        }
    }
}
