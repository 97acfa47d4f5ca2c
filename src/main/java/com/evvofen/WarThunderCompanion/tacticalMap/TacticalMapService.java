/*
 * Polls the game's local web endpoint for the tactical map and posts the results as Dashboard and
 * MapInfo events. start picks a URL: one given by the caller, the saved one, or one built from an
 * IP that GetIpRequest looks up. verifyUrl checks it with a missions request, then starts four
 * updaters and a 10 ms Timer. Each refresh asks all four updaters for data. Their replies fill the
 * shared _modes slots through onDataReceived. Once all four slots have answered, applyUpdate posts
 * the events on the UI thread and spends or restores the retry budget. When the budget runs out,
 * or on stop, the timer and updaters are halted and TacticalMapWasStopped is posted.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.Constants;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.IndicatorsPojo;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.IpPojo;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MapInfoPojo;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.StatePojo;
import com.evvofen.WarThunderCompanion.tacticalMap.requests.GetIpRequest;
import com.evvofen.WarThunderCompanion.tacticalMap.requests.TacticalMapMissionsRequest;
import com.evvofen.WarThunderCompanion.tacticalMap.updaters.IndicatorsStateUpdater;
import com.evvofen.WarThunderCompanion.tacticalMap.updaters.MapInfoStateUpdater;
import com.evvofen.WarThunderCompanion.tacticalMap.updaters.MapObjectsStateUpdater;
import com.evvofen.WarThunderCompanion.tacticalMap.updaters.StateStateUpdater;
import com.evvofen.WarThunderCompanion.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TacticalMapService implements AsyncRequest.OnResult {


    private static final String TAG = "TacticalMapService";

    private Timer _timer;
    /**
     * Time the last refresh round started, compared in refresh with _endTime, the current tick's
     * time, to space rounds apart.
     */
    private long _startTime;
    private long _endTime;

    private String _url;
    /**
     * Created lazily on the main looper in refresh and used to run applyUpdate's posting task on
     * the UI thread.
     */
    private Handler _timerHandler; // for timer

    private boolean working;

    private StateStateUpdater stateUpdater;
    private IndicatorsStateUpdater indicatorsUpdater;
    private MapInfoStateUpdater mapInfoStateUpdater;
    private MapObjectsStateUpdater mapObjectsStateUpdater;

    /**
     * Indices into _modes; isFinishedWith and resetUpdateData only cover indices 0 through 3.
     */
    public final static int STATE_UPDATER = 0;
    public final static int INDICATOR_UPDATER = 1;
    public final static int MAP_UPDATER = 2;
    public final static int MAP_OBJ_UPDATER = 3;
    public final static int MISSION_UPDATER = 4;
    public final static int HUD_UPDATER = 5;

    /**
     * Minimum gap in ms between rounds. With the 10 ms timer period, a round starts at most about
     * once per second.
     */
    private static final int STATE_UPDATE_DELAY = 1000;
    private static final int UPDATE_MAX = 3;
    /**
     * Number of rounds in a row with no successful reply that stop the map with the error flag.
     */
    private static final int ATTEMPT_COUNT = 3;
    private static final int TIMER_PERIOD = 10;


    private volatile UpdateData[] _modes = new UpdateData[6];


    /**
     * One slot per updater: updated marks a reply in the current round, and data holds the last
     * payload, or null after a failed reply.
     */
    private class UpdateData {
        boolean updated;
        Object data;
    }

    private volatile int _cur_attempt = 0;
    /**
     * Set by any successful reply in a round; cleared with the flags when the round ends.
     */
    private volatile boolean _roundAnswered = false;

    public TacticalMapService() {

        for (int i = 0; i < _modes.length; i++) {
            _modes[i] = new UpdateData();
            _modes[i].updated = false;
            _modes[i].data = null;
        }

        stateUpdater = new StateStateUpdater();
        indicatorsUpdater = new IndicatorsStateUpdater();
        mapInfoStateUpdater = new MapInfoStateUpdater();
        mapObjectsStateUpdater = new MapObjectsStateUpdater();

    }


    synchronized boolean isWorking() {
        return working;
    }

    /**
     * Checks, if all updates except the given one are complete
     *
     * @return true, if all updates work complete; otherwise false
     */
    private boolean isFinishedWith(int m) {
        // Example: for m = 2 with slots 0, 1 and 3 marked, this returns true even though slot 2 is
        // not marked. m = -1 requires all four slots.
        boolean result = true;
        for (int i = 0; i <= 3; i++) {
            if (i != m) {
                result = result && _modes[i].updated;
            }
        }
        return result;
    }

    /**
     * Just stops and clears the timer.
     */
    private void clearTimer() {
        if (_timer != null) {
            _timer.cancel();
            _timer = null;
        }
    }

    /**
     * Marks the map as stopped and posts a TacticalMapWasStopped event
     *
     * @param isError the error flag
     */
    private void makeStoppedEvent(boolean isError) {
        Log.d(TAG, "makeStoppedEvent()");
        setWorking(false);
        EventBus.getDefault().post(new TacticalMapWasStopped(isError));

    }

    private Dashboard makeDashBoard() {
        Log.i(TAG, "makeDashBoard");
        // Failed replies leave null in the slots, so the Dashboard may be built from null parts.
        StatePojo statePojo = (StatePojo) _modes[STATE_UPDATER].data;
        IndicatorsPojo indicatorsPojo = (IndicatorsPojo) _modes[INDICATOR_UPDATER].data;
        return new Dashboard(statePojo, indicatorsPojo);
    }

    private MapInfo makeMap() {
        Log.i(TAG, "makeMap");

        MapInfoPojo mapInfoPojo = (MapInfoPojo) _modes[MAP_UPDATER].data;
        List mapObjects = (List) _modes[MAP_OBJ_UPDATER].data;

        // The current base URL goes with the map data, and the fragment loads the map image from
        // it.
        return new MapInfo(mapInfoPojo, mapObjects, _url);
    }

    private void resetUpdateData() {
        for (int i = 0; i <= 3; i++) {
            _modes[i].updated = false;
        }
        _roundAnswered = false;
    }

    /**
     * Example with a budget of 3: three rounds with no success give 2, 1, then 0, and the third
     * round stops the map instead of posting.
     */
    private void applyUpdate(Handler uiHandler, int mode) {
        Log.d(TAG, "TacticalMapInfoRequest applyUpdate()");
        if (_roundAnswered) {
            // A round with any successful response restores the retry budget; otherwise one
            // attempt is used up. At zero, the map stops as on stop(), with the error flag.
            _cur_attempt = ATTEMPT_COUNT;
        } else {
            _cur_attempt--;
        }


        Runnable task = _cur_attempt <= 0 ?
                () -> {
                    // Checking isWorking keeps stop from running again if the map was already
                    // stopped.
                    if (isWorking()) stop(true);
                } :
                () -> {
                    EventBus.getDefault().post(makeDashBoard());
                    EventBus.getDefault().post(makeMap());
                };

        Utils.callInUIThread(uiHandler, task);
        // Only the flags and _roundAnswered are cleared, not data, so the task just posted still
        // reads this round's payloads.
        resetUpdateData();
    }

    /**
     * The reply that completes the round triggers applyUpdate instead of setting its own flag;
     * every other reply just marks its slot.
     */
    public void onDataReceived(int mode, Object data, boolean isSuccessful, Handler uiHandler) {
        Log.d(TAG, "TacticalMapInfoRequest onDataReceived");
        _modes[mode].data = isSuccessful ? data : null;
        if (isSuccessful) _roundAnswered = true;
        if (isFinishedWith(mode)) {
            Log.d(TAG, "TacticalMapInfoRequest isFinishedWith(" + mode + ")=true");
            applyUpdate(uiHandler, mode);
        } else {
            Log.d(TAG, "TacticalMapInfoRequest isFinishedWith(" + mode + ")=false");
            _modes[mode].updated = true;
        }
    }

    /**
     * Synchronously marks tactical map working state
     *
     * @param isWorking true if source is working; otherwise false
     */
    synchronized private void setWorking(boolean isWorking) {
        this.working = isWorking;
    }

    public void setUrl(String url) {
        this._url = url;
    }

    /**
     * With no user it returns before working is set. A given URL is verified as new. The saved
     * _url is verified as already checked, so a failure can fall back to an IP lookup. With
     * neither, the IP is looked up first.
     */
    public void start(final String url) {
        Log.d(TAG, "tactical map start()");

        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            Log.d(TAG, "user == null (exit)");
            return;
        }
        setWorking(true);

        boolean isUrlChecked = false;
        String urlTmp = url;
        if (url != null) {
            Log.d(TAG, "url != null");
            isUrlChecked = false;
        } else if (_url != null) {
            urlTmp = _url;
            isUrlChecked = true;
        } else {
            Log.d(TAG, "push GetIpRequest");
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(new GetIpRequest(this, user));
            return;
        }

        verifyUrl(urlTmp, isUrlChecked);
    }

    private void verifyUrl(final String url, final Boolean isUrlChecked) {
        Log.d(TAG, "verifyUrl");


        // Read timeout is 10 s and connect timeout is 20 s for the verification request.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(10 * 1000, TimeUnit.MILLISECONDS).connectTimeout(20 * 1000, TimeUnit.MILLISECONDS).build();

        Log.d(TAG, "push TacticalMapMissionsRequest");
        // The missions request is sent to the given URL, with Retrofit's base URL set to the
        // COMP_SERVER entry for the current circuit.
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(new TacticalMapMissionsRequest(request -> {
            // A stop() before the reply arrives makes the reply be ignored.
            if (!isWorking())
                return;
            if (request.isError()) {
                User user = UserPreferences.Companion.getInstance().getUser();
                // A saved URL that fails gets one IP lookup. The address it returns is verified
                // with isUrlChecked false, so a second failure stops the map instead of looping.
                if (isUrlChecked && user != null) {
                    AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(new GetIpRequest(TacticalMapService.this, user));
                    return;
                }
                Log.d(TAG, "TacticalMapMissionsRequest error");
                makeStoppedEvent(true);
                return;
            }

            Log.d(TAG, "TacticalMapMissionsRequest success");

            // Setting _startTime to 0 makes the first timer tick start a round at once. The budget
            // and flags start fresh for the new connection.
            _url = url;
            clearTimer();
            _startTime = 0;
            _cur_attempt = ATTEMPT_COUNT;
            resetUpdateData();

            Log.d(TAG, "stateUpdater start");

            stateUpdater.start(CompanionApp.Companion.getTacticalMap());

            Log.d(TAG, "indicatorsUpdater start");
            indicatorsUpdater.start(CompanionApp.Companion.getTacticalMap());

            mapInfoStateUpdater.start(CompanionApp.Companion.getTacticalMap());

            mapObjectsStateUpdater.start(CompanionApp.Companion.getTacticalMap());

            _timer = new Timer();

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    refresh();
                }
            };

            // Ticks start immediately and repeat every 10 ms on the Timer's own thread, not on the
            // UI thread.
            _timer.schedule(timerTask, 0, TIMER_PERIOD);

        }, new Retrofit.Builder().baseUrl((String) ((HashMap) Constants.INSTANCE.getSERVER_CONFIG().get(Constants.INSTANCE.getCIRCUIT())).get("COMP_SERVER")).addConverterFactory(ScalarsConverterFactory.create()).client(okHttpClient).build(), url));

    }


    private void refresh() {
        _endTime = System.currentTimeMillis();
        // Example: ticks 10 to 990 ms after the last round started return here without doing
        // anything.
        if (_endTime - _startTime < STATE_UPDATE_DELAY) return;

        if (_timerHandler == null) _timerHandler = new Handler(Looper.getMainLooper());

        // Posts a round in which all four slots are already marked.
        if (isFinishedWith(-1)) applyUpdate(_timerHandler, -1);

        for (int i = 0; i < UPDATE_MAX; i++) {
            // New requests go out only while the state slot has no reply marked for the current
            // round, and _startTime restarts the one-second gap.
            if (!_modes[STATE_UPDATER].updated) {
                _startTime = _endTime;
                stateUpdater.refreshDataAsync(_url);
                indicatorsUpdater.refreshDataAsync(_url);
                mapInfoStateUpdater.refreshDataAsync(_url);
                mapObjectsStateUpdater.refreshDataAsync(_url);
                return;
            }
        }
    }

    /**
     * Cancels update request, clears the timer, etc ...
     */
    public void stop() {
        stop(false);
    }

    /**
     * The timer is cleared first so that no tick can start new requests while the updaters are
     * being stopped. The stopped event is posted last, after working is set to false.
     */
    private void stop(boolean isError) {
        Log.d(TAG, "tactical map stop()");
        clearTimer();
        stateUpdater.stop();
        indicatorsUpdater.stop();
        mapInfoStateUpdater.stop();
        mapObjectsStateUpdater.stop();
        makeStoppedEvent(isError);
    }

    @Override
    public void asyncRequestCallback(AsyncRequest request) {
        Log.d(TAG, "GetIpRequest callback");
        if (!isWorking())
            return;
        if (request.isError()) {
            Log.d(TAG, "GetIp error");
            makeStoppedEvent(true);
            return;
        }

        String ip = ((IpPojo) request.getParser().data).getIp();
        Log.d(TAG, "GetIp success ip=" + ip);
        // The looked-up IP is turned into a URL on port 8111 and verified as a new, unchecked URL.
        verifyUrl("http://" + ip + ":8111", false);
    }


}
