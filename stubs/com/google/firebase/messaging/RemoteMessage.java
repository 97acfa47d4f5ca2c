// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging):
// not served as a jar here, and Google's FCM service can't be reached, so pushes are built on the
// device by a launcher or test from a data map or an Intent's extras Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RemoteMessage {
    /** Sender used when none is given. */
    public static final String DEFAULT_FROM = "local";

    private final String from;
    private final String messageId;
    private final Map<String, String> data;

    /** A data message from DEFAULT_FROM. */
    public RemoteMessage(Map<String, String> data) {
        this(DEFAULT_FROM, data);
    }

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from != null ? from : DEFAULT_FROM;
        this.messageId = "local-" + UUID.randomUUID();
        this.data = Collections.unmodifiableMap(data != null ? new HashMap<>(data) : new HashMap<>());
    }

    /**
     * A message laid out like FCM's intent extras: "from", "google.message_id" (or "message_id"),
     * and every other key not starting with "google." or "gcm." as a data entry.
     */
    @SuppressWarnings("deprecation")
    public RemoteMessage(Bundle extras) {
        Map<String, String> map = new HashMap<>();
        String sender = null;
        String id = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if ("from".equals(key)) {
                    sender = value != null ? value.toString() : null;
                } else if ("google.message_id".equals(key) || "message_id".equals(key)) {
                    id = value != null ? value.toString() : null;
                } else if (!key.startsWith("google.") && !key.startsWith("gcm.")
                        && !"collapse_key".equals(key) && !"message_type".equals(key)
                        && value != null) {
                    map.put(key, value.toString());
                }
            }
        }
        this.from = sender != null ? sender : DEFAULT_FROM;
        this.messageId = id != null ? id : "local-" + UUID.randomUUID();
        this.data = Collections.unmodifiableMap(map);
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }
}
