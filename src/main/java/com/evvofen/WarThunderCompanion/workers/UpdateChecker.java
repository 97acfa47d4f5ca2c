/*
 * Runs a worker's data refresh on a background AsyncTask, one at a time. A refresh starts when the
 * timeout has passed since the last finished refresh, or when it is forced. The task field is the
 * guard: it is set when a task starts and cleared by onPostExecute or stop. Connectivity events
 * from the default EventBus start a check on reconnect and cancel the running task on loss. Until
 * init is called the timeout is 0, so any positive elapsed time triggers a refresh.
 */
package com.evvofen.WarThunderCompanion.workers;

import android.os.AsyncTask;
import android.util.Log;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter;
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager;
import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.events.LoseInternetEvent;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {
    Worker worker_;
    long updateTimeout_;
    /**
     * Epoch milliseconds of the last completed refresh. The starting value 0 makes the first check
     * always pass the timeout test.
     */
    long lastUpdateTime;

    String workerName;
    WorkerTask task;

    public UpdateChecker(Worker worker){
        worker_ = null;
        updateTimeout_=0;
        lastUpdateTime = 0;
        task = null;

        worker_ = worker;
        workerName = worker_.getWorkerName();

        // Registering makes EventBus deliver the two onEvent methods below to this instance.
        EventBus.getDefault().register(this);
    }

    public void init(long updateTimeout, long last_update_time){
        updateTimeout_ = updateTimeout;
        lastUpdateTime = last_update_time;
    }

    public void setLastUpdateTime(long lastUpdateTime){
        this.lastUpdateTime = lastUpdateTime;
    }

    public void updateIfNeed(){
        Log.d("TASKS", workerName + " WorkerTask updateIfNeed()");
        if(!CompanionApp.Companion.getConnectivity().isConnected()) {
            Log.d("TASKS", workerName + " WorkerTask stop no internet");
            return;
        }

        long currentTime = System.currentTimeMillis();
        Log.d("TASKS", workerName + " WorkerTask currentTime - lastUpdateTime = " + (currentTime - lastUpdateTime) + " updateTimeout_ = " + updateTimeout_);

        // Example: with a timeout of 60000, a refresh 30000 ms ago is skipped. One 90000 ms ago
        // starts a task unless one is already running.
        if( (currentTime - lastUpdateTime) > updateTimeout_ ){
                Log.d("TASKS", workerName + " WorkerTask (currentTime-lastUpdateTime)>updateTimeout");
            if(task == null) {
                Log.d("TASKS", workerName + " WorkerTask task == null");
                task = new WorkerTask();
                task.execute();
            }else{
                Log.d("TASKS", workerName + " WorkerTask task != null");
            }
        }
    }

    /**
     * Skips the timeout check, but a task already in flight still blocks a second one.
     */
    public void forceUpdate() {
        Log.d("TASKS", workerName + " WorkerTask forceUpdate()");
        if(!CompanionApp.Companion.getConnectivity().isConnected()) {
            // When offline no task runs, and the failure goes out through the method channel with
            // a message and the current user's id.
            Map<String,String> map = new HashMap<String,String>() {{
                put("message", "no internet connection");
                put("user_id", UserPreferences.Companion.getInstance().getUser().getUserId());
            }};

            MethodChannelManager.Companion.getInstance().invokeMethod(MethodChannelFilter.Profile_fetchProfileError, map, null, null);
            return;
        }

        if(task == null) {
            task = new WorkerTask();
            task.execute();
        }
    }

    public void stop()
    {
        Log.d("TASKS", workerName + " WorkerTask stop");
        if(task != null)
        {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so lastUpdateTime
            // keeps its old value and the next updateIfNeed retries.
            task.cancel(true);
            task = null;
        }
    }

    public void onEvent(InternetConnectionEvent event) {
        updateIfNeed();
    }
    public void onEvent(LoseInternetEvent event) {
        stop();
    }

    class WorkerTask extends AsyncTask <Void, Void, Void>
    {
        @Override
        protected void onCancelled() {
            Log.d("TASKS", workerName + " WorkerTask cancel");
            super.onCancelled();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.d("TASKS", workerName + " WorkerTask start");
            worker_.updateData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.d("TASKS", workerName + " WorkerTask stop");
            super.onPostExecute(aVoid);
            // Runs on the main thread after updateData returns. Clearing task here lets the next
            // refresh start.
            lastUpdateTime = System.currentTimeMillis();
            task = null;

            worker_.onUpdate();
        }
    }
}
