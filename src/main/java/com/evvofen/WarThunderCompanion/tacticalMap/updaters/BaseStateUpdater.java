/*
 * Runs one background thread per updater that waits until asked for fresh data, fetches it with a
 * request built by the subclass, and reports the result to a TacticalMapService. refreshDataAsync
 * stores the URL, raises _needUpdate and wakes the thread; the thread builds the request through
 * makeRequest, sends it with the shared Retrofit adapter, and calls onDataReceived with getMode(),
 * the parsed data, a success flag and a main-looper Handler. Only one fetch is pending at a time.
 * Call refreshDataAsync only between start() and stop(), since the thread object also serves as
 * the wait/notify lock.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.updaters;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evvofen.WarThunderCompanion.Constants;
import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.tacticalMap.TacticalMapService;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseStateUpdater {
    private static final String TAG = "BaseStateUpdater";
    /**
     * Read timeout in milliseconds for the shared OkHttp client, so a server that stays silent for
     * 5 s fails the request.
     */
    private static final int TACTICAL_MAP_REQUEST_TIMEOUT = 5000;
    private volatile boolean _needUpdate;
    private volatile boolean _needClose;
    private Thread _updater;
    private Retrofit _adapter;
    private String baseUrl;
    private TacticalMapService _parent;

    protected abstract Request makeRequest(String url);

    protected abstract int getMode();

    public void refreshDataAsync(String url) {
        // A call that arrives while a fetch is pending is dropped and the first URL is kept; the
        // volatile flag is written after baseUrl, so the worker that sees the flag also sees the
        // new URL.
        if (_needUpdate) return;
        baseUrl = url;
        _needUpdate = true;
        synchronized (_updater) {
            _updater.notifyAll();
        }
    }

    public BaseStateUpdater() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(TACTICAL_MAP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();

        _adapter = new Retrofit.Builder()
                .baseUrl((String) ((HashMap) Constants.INSTANCE.getSERVER_CONFIG().get(Constants.INSTANCE.getCIRCUIT())).get("COMP_SERVER"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build();

    }

    public void start(TacticalMapService parent) {
        _updater = new Thread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                while (!Thread.currentThread().isInterrupted()) {
                    if (_updater == null) continue;

                    if (_needUpdate) {
                        Request request = makeRequest(baseUrl);

                        boolean success = true;
                        try {
                            Log.d("TacticalMap", "send updater request");
                            request.sendRequest(_adapter);
                        } catch (Throwable e) {
                            String msg = e.getMessage();
                            Log.d("TacticalMap", "updater request RetrofitError " + msg);
                            if (msg != null) {
                                Log.e("TacticalMap", msg);
                                e.printStackTrace();
                            }
                            request.getParser().parseBaseThrowableError(e);
                            success = false;
                        }

                        // A request can finish without throwing yet leave an error on its parser,
                        // as TacticalMapMissionsRequest does, so success is checked again here.
                        if (request.isError()) {
                            Log.d("TacticalMap", "updater request error status=" + request.getParser().getError().getStatus() + " msg=" + request.getParser().getError().getMsg());
                            success = false;
                        }

                        // Cleared before the callback, so a refreshDataAsync issued from inside
                        // onDataReceived is accepted instead of dropped.
                        _needUpdate = false;
                        _parent.onDataReceived(getMode(), request.getParser().getData(), success, handler);
                        continue;
                    }

                    // Sleep until refreshDataAsync() or stop() wakes the thread
                    synchronized (_updater) {
                        try {
                            // Checking the flag again under the lock skips the wait when a refresh
                            // arrived after the earlier check.
                            if (!_needUpdate) _updater.wait();
                        } catch (InterruptedException e) {
                            // stop() sets _needClose before interrupting, so restoring the
                            // interrupt ends the while loop; any other interrupt is swallowed and
                            // the thread goes back to waiting.
                            if (_needClose) Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        });
        _needClose = false;
        _parent = parent;
        _needUpdate = false;
        _updater.start();
    }

    public void stop() {
        _needClose = true;
        _needUpdate = false;
        if (_updater != null) {
            _updater.interrupt();
            _updater = null;
        }
    }
}
