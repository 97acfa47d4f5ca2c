package com.evvofen.WarThunderCompanion.request

import android.util.Log
import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Base class for requests to the companion server.
 * The request is sent through a cached retrofit adapter, the answer is handed to the parser
 * and the callback is notified with this request.
 *
 * need to know:
 * if `notify` is false, request will be canceled without any callback notify.
 */
abstract class FastRequest<T, P> : Request {
    val url: String
    var onResult: OnResult?
    val clazz: Class<*>
    /**
     * When false, the finished request does not call onResult.
     */
    private var notify = true
    private var job: Job? = null

    /*
     * Creates class without response class and callback.
     * uses the COMP_SERVER link of the current circuit.
     */
    constructor(parser: BaseParser<P>) : this(
        (Constants.SERVER_CONFIG[Constants.CIRCUIT] as HashMap<*, *>)["COMP_SERVER"] as String,
        parser,
        Unit::class.java,
        null
    )

    /*
     * Creates class without response class.
     * uses the COMP_SERVER link of the current circuit.
     */
    constructor(parser: BaseParser<P>, onResult: OnResult?) : this(
        (Constants.SERVER_CONFIG[Constants.CIRCUIT] as HashMap<*, *>)["COMP_SERVER"] as String,
        parser,
        Unit::class.java,
        onResult
    )

    /*
     * Creates class without response class and callback.
     *
     * @param url     site to link into retrofit
     */
    constructor(url: String, parser: BaseParser<P>) : this(url, parser, Unit::class.java, null)

    /*
     * Creates class without callback.
     * uses the COMP_SERVER link of the current circuit.
     */
    constructor(parser: BaseParser<P>, clazz: Class<*>) : this(
        (Constants.SERVER_CONFIG[Constants.CIRCUIT] as HashMap<*, *>)["COMP_SERVER"] as String,
        parser,
        clazz,
        null
    )

    /*
     * Creates class.
     *
     * uses the COMP_SERVER link of the current circuit.
     *
     * @param parser  correct parser object that
     * will add information about error to Request class to after calling sendRequest
     * @param clazz   type of response body class.
     * @param onResult callback.
     */
    constructor(
        parser: BaseParser<P>,
        clazz: Class<*>,
        onResult: OnResult?
    ) : this(
        (Constants.SERVER_CONFIG[Constants.CIRCUIT] as HashMap<*, *>)["COMP_SERVER"] as String,
        parser,
        clazz,
        onResult
    )

    /*
     * Creates class.
     *
     * if you want to get response, please set a correct class of that.
     *
     * @param url     site to link into retrofit
     * @param parser  correct parser object that
     * will add information about error to Request class to after calling sendRequest
     * @param clazz   type of response body class.
     */
    constructor(url: String, parser: BaseParser<P>, clazz: Class<*>) : this(
        url,
        parser,
        clazz,
        null
    )

    /*
     * Creates class.
     *
     * @param url     site to link into retrofit
     * @param parser  correct parser object that
     * will add information about error to Request class to after calling sendRequest
     * @param clazz   type of response body class.
     * @param onResult callback.
     */
    constructor(
        url: String,
        parser: BaseParser<P>,
        clazz: Class<*>,
        onResult: OnResult?
    ) : super(0, parser) {
        this.url = url
        this.clazz = clazz
        this.onResult = onResult
    }

    fun cancel() {
        // A cancellation that arrives during await() is caught in sendRequestSync and passed to
        // the parser. The callback still fires unless notify is false.
        job?.cancel(CancellationException())
        job = null
    }

    /**
     * cancel request by disabling notify about result to request
     *
     * and may complete response in background
     *
     * @see .cancel
     */
    fun cancelWithoutNotify() {
        // Must be set before cancel(): the caught cancellation lets the coroutine reach the notify
        // check.
        notify = false
        cancel()
    }

    fun sendRequest() {
        // Launched on the main thread, so the callback also runs there. notify is reset on each
        // send, so a request can be sent again after cancelWithoutNotify().
        job = CoroutineScope(Dispatchers.Main).launch {
            notify = true
            sendRequestSync()
            // если мы еще не отменили отсылку запросов
            if (notify) onResult?.asyncRequestCallback(this@FastRequest)
            // Cleared on completion so a later cancel() has nothing to cancel, unless a newer send
            // has already replaced it.
            if (job === coroutineContext[Job]) job = null
        }
    }

    suspend fun sendRequestSync() {
        val adapter: Retrofit = getAdapter(url)
        val deferred = sendRequestAsync(adapter)
        try {
            val answer = deferred.await()
            // Only these two answer types are parsed. Any other value leaves the parser untouched.
            if (answer is Response<*>) {
                parser.parseAnswer(answer as Response<P>, clazz)
            } else if (answer is FastResponse<*>) { // this is for sendSimpleRequest().
                parser.parseAnswerSimple(answer as FastResponse<P>, clazz)
            }
        } catch (t: Throwable) { // if throws some error on our side.
            // Also receives the CancellationException from cancel(), as well as failures from the
            // subclass's sendRequestAsync.
            parser.parseBaseThrowableError(t)
        }
    }

    /**
     * From sendRequest the argument is always this request.
     */
    interface OnResult {
        /*
         * Called after the request got the response or error
         */
        fun asyncRequestCallback(request: FastRequest<*, *>)
    }

    /*
     * method which send request to server using retrofit adapter.
     * Also all retrofit-methods must be in FastRequest class extension.
     *
     * <pre><code>     // example of using method sendRequestAsync
     * Deferred<Tracks> sendRequestAsync(Retrofit adapter) {
     *      TracksService service = adapter.create(TracksService.class);
     *      return service.getTracks(cam4, 0);
     * }
     * </code></pre>
     */
    abstract fun sendRequestAsync(adapter: Retrofit): Deferred<T>

    /*
     * method could work only with sendRequest()
     */
    @Deprecated("Please do not use sendRequest(adapter: Retrofit?) method. use fun sendRequest() instead")
    override fun sendRequest(adapter: Retrofit) {
        Log.w(
            TAG,
            "please do not use sendRequest(adapter: Retrofit?) method. use fun sendRequest() instead"
        )
        // The passed adapter is ignored. The cached adapter for url is used instead.
        sendRequest()
    }

    companion object {
        const val TAG = "FastRequest"

        /**
         * retrofit adapters, cached by base url.
         */
        private var adapterList: MutableMap<String, Retrofit> = HashMap()

        /*
         * returns the retrofit adapter for the given base url, creating and caching it on first use.
         * @param url - base url of the adapter.
         */
        fun getAdapter(url: String): Retrofit {
            // Keys are compared exactly, so "a/" and "a" get separate adapters. Retrofit's baseUrl
            // rejects a url without a trailing slash, so the first call throws for it.
            if (adapterList[url] == null) {
                adapterList[url] = Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create()) // String data parser
                    .baseUrl(url)
                    .addCallAdapterFactory(
                        CoroutineCallAdapterFactory()
                    ) // this allow use defer from request
                    .client(
                        AsyncWorkerRequestQueue.makeHttpClient()
                    )
                    .build()
            }
            // Never null here: a missing entry was created above.
            return adapterList[url]!!
        }
    }
}
