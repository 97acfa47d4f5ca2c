/*
 * Feeds FcmMessagingService data payloads built from maps, then checks the notifications it posts,
 * what a tap on one makes MainActivity send to Dart, and how a new token is stored. push creates a
 * fresh service for each message and calls onMessageReceived on it directly. tap sends the
 * notification's content intent and takes the activity start it caused. It then delivers that
 * intent to the running MainActivity with newIntent and returns the last line Host recorded. Two
 * tests clear FlutterPreferences' static _instance by reflection, so the tags are read again from
 * the shared preferences they set up.
 */
package com.evvofen.WarThunderCompanion.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.preference.FlutterPreferences;
import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushMessagesTest {
    /**
     * The notification entry is itself a JSON text with a title and a body.
     */
    private static final String NOTIFICATION = "{\"title\":\"Squad news\",\"body\":\"A new member joined\"}";
    private Host dart;
    /**
     * Kept so tap can hand new intents to the same running activity.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        dart = new Host(null);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(100);
    }

    @Test
    public void squadPushShowsItsTextAndATapOpensTheSquadScreen() throws Exception {
        // A MY_SQUAD push with both title and body; exactly one notification is expected.
        push(Map.of("screen_tag", "MY_SQUAD", "notification", NOTIFICATION));
        StatusBarNotification shown = only();
        assertEquals("Squad news", shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new member joined", shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        assertEquals("dart mainScreen goToScreen {\"screen\":\"MY_SQUAD\"}", tap(shown));
        // After the tap no notification stays active.
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    @Test
    public void battlePassPushTakesAnIdOfItsOwnAndOpensItsTag() throws Exception {
        // Dart writes the tags; the app's reader of them was made by an earlier test's app.
        Field reader = FlutterPreferences.class.getDeclaredField("_instance");
        // Clearing the static field forces a fresh read of the tags committed just below.
        reader.setAccessible(true);
        reader.set(null, null);
        // Stored under the flutter. prefix with the tags joined by |; bp_reward is one of the two.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("flutter.bp_notification_tags", "bp_season|bp_reward").commit();
        // Two identical squad pushes plus the battle pass one must give three active
        // notifications, so the repeated push did not replace the first.
        push(Map.of("screen_tag", "MY_SQUAD", "notification", NOTIFICATION));
        push(Map.of("screen_tag", "MY_SQUAD", "notification", NOTIFICATION));
        push(Map.of("screen_tag", "bp_reward", "notification", "{\"title\":\"Reward\",\"body\":\"Take it\"}"));

        StatusBarNotification[] shown = notifications().getActiveNotifications();
        assertEquals(3, shown.length);
        // Found by title because the order of active notifications is not relied on.
        StatusBarNotification battlePass = java.util.Arrays.stream(shown)
                .filter(n -> "Reward".contentEquals(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)))
                .findFirst().get();
        assertEquals("dart mainScreen goToScreen {\"screen\":\"bp_reward\"}", tap(battlePass));
    }

    @Test
    public void pushesWithoutTextOrWithAnUnknownTagShowNothing() {
        // No notification entry at all.
        push(Map.of("screen_tag", "MY_SQUAD"));
        // A title with no body.
        push(Map.of("screen_tag", "MY_SQUAD", "notification", "{\"title\":\"No body\"}"));
        // An unknown tag is read as AUTH, which shows nothing without its meta.
        push(Map.of("screen_tag", "NEWS", "notification", NOTIFICATION));
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    @Test
    public void anEmptyTagIsNoBattlePassTagWhileDartStoredNone() throws Exception {
        Field reader = FlutterPreferences.class.getDeclaredField("_instance");
        reader.setAccessible(true);
        // Reset with no tags written, so the empty screen_tag meets a reader that holds none, and
        // nothing is shown.
        reader.set(null, null);
        push(Map.of("screen_tag", "", "notification", NOTIFICATION));
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    @Test
    public void newTokenIsStoredAndDartIsTold() {
        // onNewToken is called directly on a newly created service.
        Robolectric.buildService(FcmMessagingService.class).create().get().onNewToken("token-2");
        Host.idle(50);
        assertEquals("token-2", SecuredPreferences.Companion.getInstance().getString(FcmMessagingService.FIREBASE_PUSH_TOKEN));
        // Dart is told on the firebase channel, with null arguments.
        assertTrue(dart.received.contains("dart firebase onTokenUpdate null"));
    }

    private static void push(Map<String, String> data) {
        // The RemoteMessage is built straight from the data map.
        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private StatusBarNotification only() {
        StatusBarNotification[] shown = notifications().getActiveNotifications();
        // Fails unless exactly one notification is active.
        assertEquals(1, shown.length);
        return shown[0];
    }

    /** Opens the notification as the user does and hands MainActivity what it started; the call Dart then got. */
    private String tap(StatusBarNotification shown) throws Exception {
        // Cleared so the returned line comes from this tap and not from setup.
        dart.received.clear();
        shown.getNotification().contentIntent.send();
        Host.idle(50);
        // Robolectric records the activity start instead of launching it, so the intent is fetched
        // here and checked to target MainActivity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Delivered to the existing activity as a new intent, the path a tap takes while the app
        // is open.
        main.newIntent(started);
        Host.idle(50);
        // The last call Dart received after the tap; this throws if none arrived.
        return dart.received.get(dart.received.size() - 1);
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }
}
