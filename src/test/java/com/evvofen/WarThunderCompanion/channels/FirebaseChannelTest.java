/*
 * Checks the handlers on the "firebase" channel, called through Host after MainActivity has
 * started. Each call returns the handler's answer as text. The test then reads the Firebase
 * messaging, analytics and crash reporting instances for the token, the subscribed topics, the
 * last logged event or the last recorded exception. Argument errors come back as "error CODE
 * message" strings.
 */
package com.evvofen.WarThunderCompanion.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.fcm.FcmMessagingService;
import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirebaseChannelTest {
    private Host dart;

    @Before
    public void start() {
        dart = new Host(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(50);
    }

    @Test
    public void getTokenStoresTheTokenAndTellsDart() {
        // The handler answers null at once; Dart is told onTokenUpdate only after idling.
        assertEquals("reply null", dart.call("firebase", "getToken", null));
        Host.idle(50);
        assertTrue(dart.received.contains("dart firebase onTokenUpdate null"));
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // A new SecuredPreferences instance reads the stored value, so the token must have been
        // written through.
        assertEquals(token, new SecuredPreferences(RuntimeEnvironment.getApplication()).getString(FcmMessagingService.FIREBASE_PUSH_TOKEN));
    }

    @Test
    public void topicsAreSubscribedAndUnsubscribed() {
        // Topics come as a list under "topics" in a JSON object.
        assertEquals("reply null", dart.call("firebase", "subscribeTopic", "{\"topics\":[\"news\",\"squad\"]}"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(Arrays.asList("news", "squad")));
        // Unsubscribing "news" must leave "squad" subscribed.
        assertEquals("reply null", dart.call("firebase", "unsubscribeTopic", "{\"topics\":[\"news\"]}"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("squad"));
        assertTrue(!FirebaseMessaging.getInstance().getSubscribedTopics().contains("news"));
    }

    @Test
    public void badTopicArgumentsAndNamesReplyErrors() {
        // A "topics" value that is not a list and a top-level array give two different
        // INVALID_ARGUMENTS messages.
        assertEquals("error INVALID_ARGUMENTS Expected 'topics' to be a list of strings",
                dart.call("firebase", "subscribeTopic", "{\"topics\":5}"));
        assertEquals("error INVALID_ARGUMENTS Expected a dictionary with a 'topics' array",
                dart.call("firebase", "unsubscribeTopic", "[\"news\"]"));
        // "ok" comes first, yet the error names "no spaces": the message names the topic that
        // failed. Only its start is compared.
        assertTrue(dart.call("firebase", "subscribeTopic", "{\"topics\":[\"ok\",\"no spaces\"]}")
                .startsWith("error SUBSCRIBE_ERROR Failed to subscribe to no spaces: Invalid topic name"));
        assertTrue(dart.call("firebase", "unsubscribeTopic", "{\"topics\":[\"no spaces\"]}")
                .startsWith("error UNSUBSCRIBE_ERROR Failed to unsubscribe from no spaces"));
    }

    @Test
    public void sendEventLogsTheEventWithItsParameters() {
        // The params mix a string, an int and a double, and each must keep its type in the logged
        // Bundle: "tanks", 2 and 0.5.
        assertEquals("reply null", dart.call("firebase", "sendEvent", "{\"event\":\"wiki_open\",\"params\":{\"page\":\"tanks\",\"depth\":2,\"share\":0.5}}"));
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        // The newest event is last in the logged list.
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("wiki_open", last.name);
        assertEquals("tanks", last.params.getString("page"));
        assertEquals(2, last.params.getInt("depth"));
        assertEquals(0.5, last.params.getDouble("share"), 0);
    }

    @Test
    public void reportCrashRecordsDartsTrace() {
        // Each trace entry's class, method, library and line must become one StackTraceElement;
        // the first one is checked.
        assertEquals("reply null", dart.call("firebase", "reportCrash",
                "{\"message\":\"Null check\",\"trace\":[{\"class\":\"NewsPage\",\"method\":\"build\",\"library\":\"news.dart\",\"line\":42}]}"));
        List<Throwable> crashes = FirebaseCrashlytics.getInstance().getRecordedExceptions();
        Throwable last = crashes.get(crashes.size() - 1);
        assertEquals("Null check", last.getMessage());
        assertEquals(new StackTraceElement("NewsPage", "build", "news.dart", 42), last.getStackTrace()[0]);
    }

    @Test
    public void googleServiceAvailableReportsTheStandIn() {
        assertEquals("reply {\"result\":true}", dart.call("firebase", "googleServiceAvailable", null));
    }
}
