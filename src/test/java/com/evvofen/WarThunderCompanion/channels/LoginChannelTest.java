/*
 * Drives the login method channel through Host as Dart would call it. It checks that the stored
 * user, the LoginEventSubscriber callbacks and the login-bound request queue follow onUpdateUser,
 * onLogin and onLogout. Each test first builds MainActivity in start, so the channel exists before
 * Host.call is used. Probe requests pushed into AsyncWorkerRequestQueue add to the shared answers
 * list whether they were sent or refused. waitForAnswers polls that list while idling Host, and
 * the assertions compare it in arrival order.
 */
package com.evvofen.WarThunderCompanion.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.loginService.LoginEventSubscriber;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.request.parsers.StringParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginChannelTest {
    /**
     * The outer object's user field holds the user as a JSON string, so its inner quotes are
     * escaped twice; the tests read back its userId, 1207.
     */
    private static final String USER = "{\"user\":\"{\\\"name\\\":\\\"Ann\\\",\\\"token\\\":\\\"t1\\\",\\\"userId\\\":\\\"1207\\\","
            + "\\\"deviceId\\\":\\\"d1\\\",\\\"login\\\":\\\"ann@example.com\\\",\\\"publicKey\\\":\\\"p\\\",\\\"privateKey\\\":\\\"q\\\"}\"}";
    private Host dart;
    /**
     * Synchronized because the Probe callbacks add to it on whatever thread the queue answers on
     * while the test thread reads its size and contents.
     */
    private final List<String> answers = Collections.synchronizedList(new ArrayList<>());

    /** A login-bound request that waits in sendRequest until released, and records how it was answered. */
    private class Probe extends AsyncRequest implements UpdateUser {
        /**
         * Counted down as soon as sendRequest starts, so a test can wait until the queue is really
         * running this request and not just holding it.
         */
        final CountDownLatch entered = new CountDownLatch(1);
        /**
         * The test keeps this latch closed to hold sendRequest inside its wait; a latch built with
         * 0 lets the request finish at once.
         */
        final CountDownLatch release;

        Probe(CountDownLatch release) {
            // Request id 0 with a StringParser; the callback records the parser's error message
            // when the request ended in error, otherwise "sent".
            super(0, new StringParser(), request -> answers.add(request.isError() ? request.getParser().getError().getMsg() : "sent"));
            this.release = release;
        }

        @Override
        public void sendRequest(Retrofit adapter) {
            entered.countDown();
            try {
                // The wait is bounded at 10 seconds so a latch that is never released cannot keep
                // the worker forever; an interrupt simply ends the wait.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }

        /**
         * Implemented only so Probe is an UpdateUser; the user passed in is ignored.
         */
        @Override
        public void updateUser(User user) {
        }
    }

    @Before
    public void start() {
        dart = new Host(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Lets work the activity posted during setup run before a test starts calling channels.
        Host.idle(50);
    }

    private void waitForAnswers(int count) {
        // Polls at most 200 times with 25 ms idles, about 5 seconds, and stops early once count
        // answers are in; it never fails by itself, the caller's assertion does.
        for (int i = 0; i < 200 && answers.size() < count; i++) Host.idle(25);
    }

    @Test
    public void onUpdateUserKeepsTheUserAndReplies() {
        assertEquals("reply null", dart.call("login", "onUpdateUser", USER));
        assertEquals("1207", UserPreferences.Companion.getInstance().getUser().getUserId());
    }

    @Test
    public void onLoginKeepsTheUserTellsSubscribersAndUnlocksTheLoginQueue() {
        // A first login and logout puts the queue in the logged-out state whatever an earlier test
        // left behind.
        dart.call("login", "onLogin", USER);
        assertEquals("reply null", dart.call("login", "onLogout", null));
        // Pushed while logged out, this Probe is expected to be refused, not sent.
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(new Probe(new CountDownLatch(0)));
        List<String> told = new ArrayList<>();
        LoginEventSubscriber subscriber = new LoginEventSubscriber(
                () -> { told.add("login"); return Unit.INSTANCE; }, () -> { told.add("logout"); return Unit.INSTANCE; }, null);
        subscriber.subscribe();

        assertEquals("reply null", dart.call("login", "onLogin", USER));
        // Unsubscribed right after the login so later events in this test cannot add to told.
        subscriber.unsubscribe();
        assertEquals("ann@example.com", UserPreferences.Companion.getInstance().getUser().getLogin());
        assertEquals(Collections.singletonList("login"), told);
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(new Probe(new CountDownLatch(0)));
        // Two answers are awaited: the Probe refused before login and the one pushed after it.
        waitForAnswers(2);
        // Extra idling so an unexpected third answer would still show up in the exact list
        // comparison.
        Host.idle(100);
        // The request pushed while logged out was refused with the interrupt error; the one pushed
        // after login was sent.
        assertEquals(java.util.Arrays.asList("new user error InterruptedException", "sent"), answers);
    }

    @Test
    public void onLogoutRemovesTheUserAndClearsAndLocksTheLoginQueue() throws Exception {
        assertEquals("reply null", dart.call("login", "onLogin", USER));
        // Left closed so the first Probe stays blocked inside sendRequest while the logout
        // happens.
        CountDownLatch release = new CountDownLatch(1);
        Probe running = new Probe(release);
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(running);
        // Makes sure the first request is already running before the second one is queued behind
        // it.
        assertTrue(running.entered.await(5, TimeUnit.SECONDS));
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(new Probe(new CountDownLatch(0)));

        assertEquals("reply null", dart.call("login", "onLogout", null));
        assertNull(UserPreferences.Companion.getInstance().getUser());
        waitForAnswers(2);
        // Both the running request and the waiting one are answered with the interrupt error.
        assertEquals(Collections.nCopies(2, "new user error InterruptedException"), answers.subList(0, 2));
        // Frees the blocked sendRequest so the worker is not left waiting after the assertions.
        release.countDown();
        answers.clear();
        // After logout the queue is locked, so this Probe must not be sent during the 2.5 seconds
        // of idling below.
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(new Probe(new CountDownLatch(0)));
        Host.idle(2500);
        assertTrue(answers.stream().noneMatch("sent"::equals));
    }
}
