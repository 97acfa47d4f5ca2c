// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics): not served
// as a jar here, and Google's analytics service can't be reached. Events are written to the log
// and the last ones are kept in memory for tests to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final int MAX_KEPT = 200;
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** One logged event: its name and a copy of its parameters (empty when none were given). */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        @SuppressWarnings("deprecation")
        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(name)).append(" {");
            String sep = "";
            for (String key : params.keySet()) {
                sb.append(sep).append(key).append('=').append(params.get(key));
                sep = ", ";
            }
            return sb.append('}').toString();
        }
    }

    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Event event = new Event(name, params != null ? new Bundle(params) : new Bundle());
        synchronized (events) {
            events.add(event);
            if (events.size() > MAX_KEPT) {
                events.remove(0);
            }
        }
        Log.i(TAG, "logEvent " + event);
    }

    /** The last logged events, oldest first (not part of Firebase's API; for tests). */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void clearLoggedEvents() {
        synchronized (events) {
            events.clear();
        }
    }
}
