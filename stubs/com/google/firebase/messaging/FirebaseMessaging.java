// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): not served as a
// jar here, and Google's FCM service can't be reached. The token is made on the device once and
// kept; topic subscriptions are kept on the device. Both live in the app's SharedPreferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public final class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static final String TOPIC_PREFIX = "/topics/";
    private static final Pattern TOPIC_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    /** Needs FirebaseApp.initializeApp(Context) first, as the real one does. */
    public static FirebaseMessaging getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A completed task with this device's token, generated on first use and kept afterwards. */
    public Task<String> getToken() {
        synchronized (INSTANCE) {
            SharedPreferences prefs = prefs();
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = "local-" + UUID.randomUUID().toString().replace("-", "")
                        + ":" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).commit();
                Log.d(TAG, "generated a new device token");
            }
            return Tasks.forResult(token);
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    /** Topics currently kept as subscribed (not part of Firebase's API; for tests). */
    public Set<String> getSubscribedTopics() {
        synchronized (INSTANCE) {
            return Collections.unmodifiableSet(
                    new HashSet<>(prefs().getStringSet(KEY_TOPICS, Collections.emptySet())));
        }
    }

    private Task<Void> changeTopic(String topic, boolean subscribe) {
        String name = topic;
        if (name != null && name.startsWith(TOPIC_PREFIX)) {
            name = name.substring(TOPIC_PREFIX.length());
        }
        if (name == null || !TOPIC_PATTERN.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        synchronized (INSTANCE) {
            SharedPreferences prefs = prefs();
            Set<String> topics = new HashSet<>(prefs.getStringSet(KEY_TOPICS, Collections.emptySet()));
            if (subscribe) {
                topics.add(name);
            } else {
                topics.remove(name);
            }
            prefs.edit().putStringSet(KEY_TOPICS, topics).commit();
        }
        Log.d(TAG, (subscribe ? "subscribed to topic " : "unsubscribed from topic ") + name);
        return Tasks.forResult(null);
    }
}
