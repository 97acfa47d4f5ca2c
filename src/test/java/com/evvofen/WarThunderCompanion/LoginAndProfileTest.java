/*
 * Drives the app's login-bound request queue and its quiet re-login under Robolectric, with a Host
 * that plays the Dart side: tests call native channels through dart.call or send and read what
 * native pushed back from dart.received. Each test calls start, sets the account's behaviour on
 * the server with account, and saves a user whose token the server never issued. The first profile
 * request then meets a token error and sets off a re-login. until pumps the looper and routes any
 * started LoginActivity into one controller, so the code-entry screen can be driven by clicks.
 * Several tests switch an account setting on and switch it back off before returning.
 */
package com.evvofen.WarThunderCompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import authenticatorapp.TotpCodeProvider;
import com.evvofen.WarThunderCompanion.loginService.LoginActivity;
import com.evvofen.WarThunderCompanion.loginService.LoginService;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.request.SyncRequest;
import com.evvofen.WarThunderCompanion.request.parsers.BinParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.SafeToReLoginError;
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser;
import com.evvofen.WarThunderCompanion.proto.ProfileProto;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Login and profile jobs against the stand-in server: the login-bound queue with its re-login and
 * error rules, the native quiet re-login with its code-entry screen and two-step poll,
 * login/pullGPCode and profile/updateProfile. Each test signs in its own account.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginAndProfileTest {
    /**
     * Records each native-to-Dart call as a "dart <channel> <method> <json>" line in received, and
     * returns call results as "reply <json>".
     */
    private Host dart;
    /**
     * Stays null until until sees the first LoginActivity intent; tests that open the login screen
     * wait on it being non-null before touching views.
     */
    private ActivityController<LoginActivity> loginScreen;

    private void start() {
        dart = new Host(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the work queued during MainActivity startup run before the test starts calling
        // channels.
        Host.idle(100);
    }

    /**
     * The answer is a word, a space, then JSON, so callers split on the first space to read fields
     * such as the two-step code or seed.
     */
    private static String account(String query) {
        return Host.get("/standin/account?" + query);
    }

    /** A saved user of this account whose token the server never issued, as one it expired. */
    private String staleUser(String login) {
        // Sets the password on the server side, so a later real sign-in with the saved password
        // "secret" succeeds.
        account("login=" + login + "&password=secret");
        JsonObject user = new JsonObject();
        user.addProperty("name", login);
        user.addProperty("token", "stale.token.x");
        user.addProperty("userId", "0");
        user.addProperty("deviceId", "5f1e0c2a9b7d4e63");
        user.addProperty("login", login);
        user.addProperty("password", "secret");
        user.addProperty("publicKey", "");
        user.addProperty("privateKey", "");
        JsonObject args = new JsonObject();
        args.addProperty("user", user.toString());
        // The user goes in as a JSON string nested under "user", which is also the form that
        // updateProfile and onLogin accept.
        assertEquals("reply null", dart.call("login", "onLogin", args.toString()));
        return args.toString();
    }

    /** A user signed in through the quiet re-login, as Dart got it with onReLogin. */
    private String signedInUser(String login) {
        // Calling updateProfile with the stale token forces a re-login; reduce((a, b) -> b) keeps
        // the newest onReLogin line, and get throws if none arrived.
        assertEquals("reply {\"error\":null}", dart.call("profile", "updateProfile", staleUser(login)));
        String line = dart.received.stream().filter(l -> l.startsWith("dart login onReLogin ")).reduce((a, b) -> b).get();
        // Stripping the prefix leaves the {"user": ...} payload that the re-login produced, ready
        // to pass to later calls.
        return line.substring("dart login onReLogin ".length());
    }

    /** Dart calls native without waiting: the reply lands in the array. */
    private String[] send(String channel, String method, String json) {
        // A one-element array lets the anonymous callback store the result; it stays null until
        // the reply arrives, which tests wait for through until.
        String[] outcome = new String[1];
        Host.engine().getDartExecutor().callNative(Host.PREFIX + channel, method, Host.toValue(JsonParser.parseString(json)),
                new io.flutter.plugin.common.MethodChannel.Result() {
                    // serializeNulls keeps a null error field as "error":null, which is the text
                    // the tests compare against.
                    @Override public void success(Object result) { outcome[0] = new com.google.gson.GsonBuilder().serializeNulls().create().toJson(result); }
                    // Errors and notImplemented are flattened to strings, so a failure shows up in
                    // the equality assertion instead of leaving the slot null.
                    @Override public void error(String code, String message, Object details) { outcome[0] = "error " + message; }
                    @Override public void notImplemented() { outcome[0] = "notImplemented"; }
                });
        return outcome;
    }

    /** Runs the looper until the condition holds; opens the login screen the app starts, as Android would. */
    private void until(BooleanSupplier condition) {
        // The deadline is 20 seconds of wall-clock time, and the failure message carries
        // everything Dart received, to show where the flow stalled.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); ) {
            assertTrue("timed out " + dart.received, System.currentTimeMillis() < end);
            Host.idle(20);
            java.util.Deque<Intent> started = new java.util.ArrayDeque<>();
            // Drains every started intent; push adds each at the head, so the loop below handles
            // the newest intent first.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.push(next);
            for (Intent next : started) {
                // Intents for any other activity are dropped here, so MainActivity restarts never
                // create controllers.
                if (!next.getComponent().getClassName().equals(LoginActivity.class.getName())) continue;
                // A live screen gets the intent through newIntent; a missing or finishing one is
                // replaced by a fresh controller built with that intent.
                if (loginScreen != null && !loginScreen.get().isFinishing()) loginScreen.newIntent(next);
                else loginScreen = Robolectric.buildActivity(LoginActivity.class, next).setup();
            }
        }
    }

    /** The queue's worker, woken by a logout, drops its request long before a person signs in again. */
    private void untilQueueAsleep() {
        try {
            // Reads the queue's private worker thread by reflection, and takes TIMED_WAITING as
            // the sign that it is idle again. A missing field surfaces as IllegalStateException.
            java.lang.reflect.Field field = AsyncWorkerRequestQueue.class.getDeclaredField("_loginThread");
            field.setAccessible(true);
            Thread worker = (Thread) field.get(AsyncWorkerRequestQueue.Companion.getINSTANSE());
            until(() -> worker.getState() == Thread.State.TIMED_WAITING);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches against the whole log of the test, so earlier lines also count.
     */
    private boolean received(String prefix) {
        return dart.received.stream().anyMatch(line -> line.startsWith(prefix));
    }

    private View view(int id) {
        // The error dialog's views are not in the activity, so a showing dialog is searched first.
        // The fallback needs loginScreen to be non-null.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : loginScreen.get().findViewById(id);
    }

    private void enterCode(String code) {
        ((TextView) view(R.id.code_text)).setText(code);
        view(R.id.submit_login).performClick();
    }

    @Test
    public void expiredTokenReLogsInQuietlyRetriesOnceAndStoresTheProfile() {
        // A single updateProfile call is expected to re-log in, retry and succeed, with no screen
        // involved.
        start();
        String user = staleUser("relogin-quiet@example.com");
        assertEquals("reply {\"error\":null}", dart.call("profile", "updateProfile", user));
        // The name in onReLogin is the login without its domain part, not the full login that
        // staleUser saved, so it comes from the re-login answer.
        assertTrue(received("dart login onReLogin {\"user\":\"{\\\"name\\\":\\\"relogin-quiet\\\""));
        assertTrue(received("dart profile addProfile"));
        String userId = UserPreferences.Companion.getInstance().getUser().getUserId();
        // The profile worker's private data must belong to the user that the re-login stored.
        assertEquals(userId, CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData().getUserId());
    }

    @Test
    public void secondStepOpensCodeEntryWhereAWrongCodeShowsTheErrorAndTheRightOneSignsIn() {
        start();
        String user = staleUser("relogin-twostep@example.com");
        // Turning two-step on returns the current code, which is later entered as the right one.
        String code = JsonParser.parseString(account("login=relogin-twostep@example.com&twoStep=on").split(" ", 2)[1])
                .getAsJsonObject().get("code").getAsString();
        // Uses send because the reply only comes once the code screen is completed further down.
        String[] reply = send("profile", "updateProfile", user);
        // A visible timer_block marks the screen as waiting for a code.
        until(() -> loginScreen != null && view(R.id.timer_block).getVisibility() == View.VISIBLE);

        // "000000" is taken to be wrong; the dialog must show the error text before it is
        // dismissed.
        enterCode("000000");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Wrong authentication code", ((TextView) view(R.id.login_error_dialog_message_text_view)).getText().toString());
        view(R.id.login_error_dialog_ok_btn).performClick();

        // Waiting until the dialog closes makes view find the activity's own fields again.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        enterCode(code);
        until(() -> reply[0] != null);
        assertEquals("{\"error\":null}", reply[0]);
        assertTrue(received("dart login onReLogin {\"user\":\"{\\\"name\\\":\\\"relogin-twostep\\\""));
        // A successful code entry finishes the screen.
        assertTrue(loginScreen.get().isFinishing());
        account("login=relogin-twostep@example.com&twoStep=off");
    }

    @Test
    public void pollRetriesWithAFreshRequestAfterATimeoutAndSignsInOnceApproved() {
        start();
        String user = staleUser("relogin-poll@example.com");
        // With each poll held for 300 ms, the 700 ms wait below lets more than one poll time out
        // before approve=1 lets the next one succeed.
        account("login=relogin-poll@example.com&twoStep=on&pollHoldMs=300");
        String[] reply = send("profile", "updateProfile", user);
        until(() -> loginScreen != null);
        long started = System.currentTimeMillis();
        until(() -> System.currentTimeMillis() - started > 700);
        account("login=relogin-poll@example.com&approve=1");
        until(() -> reply[0] != null);
        assertEquals("{\"error\":null}", reply[0]);
        assertTrue(received("dart login onReLogin {\"user\":\"{\\\"name\\\":\\\"relogin-poll\\\""));
        // Puts the poll hold back to 55000 ms and turns two-step off for later tests.
        account("login=relogin-poll@example.com&twoStep=off&pollHoldMs=55000");
    }

    @Test
    public void pollStopsAfterFiveTimeoutsAndBackLogsOutAndEndsTheFlow() {
        start();
        String user = staleUser("relogin-stop@example.com");
        // A 50 ms hold lets the polls time out quickly until the screen swaps the timer for
        // request_auto_login_btn.
        account("login=relogin-stop@example.com&twoStep=on&pollHoldMs=50");
        String[] reply = send("profile", "updateProfile", user);
        until(() -> loginScreen != null && view(R.id.request_auto_login_btn).getVisibility() == View.VISIBLE
                && view(R.id.timer_block).getVisibility() == View.GONE);

        // Back on the stopped screen asks Dart to log out and finishes the screen; onLogout below
        // is what lets the pending updateProfile reply.
        loginScreen.get().onBackPressed();
        until(() -> received("dart login logout"));
        assertTrue(loginScreen.get().isFinishing());
        dart.call("login", "onLogout", null);
        until(() -> reply[0] != null);
        // The worker has to be asleep again before the fresh sign-in below, which shows the queue
        // still re-logs in after the flow ended.
        untilQueueAsleep();
        account("login=relogin-stop@example.com&twoStep=off&pollHoldMs=55000");

        staleUser("relogin-stop@example.com");
        assertEquals("reply {\"error\":null}", dart.call("profile", "updateProfile", user));
        assertTrue(received("dart login onReLogin {\"user\":\"{\\\"name\\\":\\\"relogin-stop\\\""));
    }

    @Test
    public void aReLoginWithoutCredentialsEndsTheSessionAndALaterOneStillStarts() {
        start();
        String user = staleUser("relogin-nopassword@example.com");
        // Quotes are escaped because the user sits as a string inside the outer JSON; removing the
        // password leaves the re-login without credentials.
        String withoutPassword = user.replace("\\\"password\\\":\\\"secret\\\",", "");
        dart.call("login", "onLogin", withoutPassword);
        // The failed re-login ends the session: the request errors with InterruptedException, and
        // Dart gets onReLogin with a null user.
        assertEquals("reply {\"error\":\"new user error InterruptedException\"}", dart.call("profile", "updateProfile", withoutPassword));
        assertTrue(received("dart login onReLogin {\"user\":null}"));
        untilQueueAsleep();

        dart.call("login", "onLogin", user);
        assertEquals("reply {\"error\":null}", dart.call("profile", "updateProfile", user));
    }

    @Test
    public void pullGPCodeGivesTheAuthenticatorAppCodeForAnAllowedLoginAndTheQuietReLoginUsesIt() {
        start();
        // Registers the authenticator provider under its authority, then hold gives it this
        // login's seed taken from the two-step answer.
        TotpCodeProvider app = Robolectric.setupContentProvider(TotpCodeProvider.class, TotpCodeProvider.AUTHORITY);
        String user = staleUser("relogin-gp@example.com");
        String seed = JsonParser.parseString(account("login=relogin-gp@example.com&twoStep=on").split(" ", 2)[1])
                .getAsJsonObject().get("seed").getAsString();
        app.hold("relogin-gp@example.com", seed);
        // Without the allow-list entry, pullGPCode replies null even though the provider holds a
        // seed.
        assertEquals("reply null", dart.call("login", "pullGPCode", "{\"login\":\"relogin-gp@example.com\"}"));

        LoginService.Companion.saveAllowedGPUserList(java.util.Set.of("relogin-gp@example.com"));
        String reply = dart.call("login", "pullGPCode", "{\"login\":\"relogin-gp@example.com\"}");
        // Once the login is allowed, the reply is a six-digit code.
        assertTrue(reply, reply.matches("reply \\{\"code\":\"\\d{6}\"}"));

        assertEquals("reply {\"error\":null}", dart.call("profile", "updateProfile", user));
        assertTrue(received("dart login onReLogin {\"user\":\"{\\\"name\\\":\\\"relogin-gp\\\""));
        // The re-login passes the second step with the app's code: no LoginActivity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Empties the allow-list and turns two-step off, so later tests see the defaults.
        LoginService.Companion.saveAllowedGPUserList(java.util.Set.of());
        account("login=relogin-gp@example.com&twoStep=off");
    }

    @Test
    public void aDeviceBoundAsTheAuthenticatorPassesTheSecondStepWithItsOwnCode() {
        start();
        String user = signedInUser("relogin-bound@example.com");
        // Binds this device as the authenticator before two-step is turned on.
        assertEquals("reply null", dart.call("utils", "attachAuthenticator", null));
        account("login=relogin-bound@example.com&twoStep=on&expire=0");
        // Clears the log so the onReLogin check below only sees this call.
        dart.received.clear();
        assertEquals("reply {\"error\":null}", dart.call("profile", "updateProfile", user));
        assertTrue(received("dart login onReLogin"));
        // The bound device supplies its own code, so no screen opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        account("login=relogin-bound@example.com&twoStep=off");
    }

    @Test
    public void banReplyIsBannedAndDartLogsOutAsBanned() {
        start();
        String user = signedInUser("relogin-banned@example.com");
        // A banned account makes the request fail with "banned" and tells Dart logoutBanned.
        account("login=relogin-banned@example.com&banned=on");
        assertEquals("reply {\"error\":\"banned\"}", dart.call("profile", "updateProfile", user));
        assertTrue(received("dart login logoutBanned"));
    }

    @Test
    public void maintenanceClearsTheQueueAndLogsOutAndTheQueueRefusesRequestsUntilTheNextLogin() {
        start();
        String user = signedInUser("relogin-maintenance@example.com");
        account("maintenance=on");
        String cleared = dart.call("profile", "updateProfile", user);
        // Maintenance is off again before the next call, yet the queue still refuses it, until
        // onLogin below.
        account("maintenance=off");
        assertTrue(received("dart login logout"));
        assertEquals("reply {\"error\":\"maintenance\"}", cleared);
        assertEquals("reply {\"error\":\"new user error InterruptedException\"}", dart.call("profile", "updateProfile", user));

        dart.call("login", "onLogin", user);
        assertEquals("reply {\"error\":null}", dart.call("profile", "updateProfile", user));
    }

    /** A login-bound request that keeps the token it was made with, so its retry fails again. */
    static class StaleTokenRequest extends SyncRequest implements UpdateUser {
        /**
         * A Retrofit endpoint for the binary profile call, taking the token as a header.
         */
        interface Api {
            @POST("/call/?classname=eaw_ProfileBin&method=jzx_getProfileBin&bin=true")
            Call<ResponseBody> get(@Header("token") String token);
        }

        StaleTokenRequest() {
            // Uses the queue's binary adapter and BinParser, so errors are recorded in the parser
            // that tests read.
            super(AsyncWorkerRequestQueue.Companion.getWORKER_BIN_ADAPTER(), new BinParser());
        }

        @Override
        public void sendRequest(Retrofit adapter) throws java.io.IOException {
            // Always sends the fixed stale token, so even the retry after a re-login meets a token
            // error.
            getParser().parseAnswer(adapter.create(Api.class).get("stale.token.x").execute(), ProfileProto.ProfileV5.class);
        }

        /**
         * Left empty so the fresh user from the re-login never reaches this request.
         */
        @Override
        public void updateUser(User user) {
        }
    }

    /**
     * Adds the SafeToReLoginError marker, so a second token error is reported to the caller
     * instead of logging out.
     */
    static class SafeStaleTokenRequest extends StaleTokenRequest implements SafeToReLoginError {
    }

    @Test
    public void secondTokenErrorLogsOutButASafeToReLoginRequestReportsIt() throws Exception {
        start();
        staleUser("relogin-twice@example.com");
        SyncRequest safe = new SafeStaleTokenRequest();
        // syncSendRequest blocks, so it runs on its own thread while until pumps the main looper.
        Thread sender = new Thread(() -> {
            try {
                SyncRequest.syncSendRequest(safe);
            } catch (InterruptedException ignored) {
            }
        });
        sender.start();
        until(() -> !sender.isAlive());
        // The safe request keeps the token error as its result: a re-login ran, but no logout
        // followed.
        assertEquals("token error", safe.getParser().getError().getTag());
        assertTrue(received("dart login onReLogin"));
        assertFalse(received("dart login logout"));

        SyncRequest plain = new StaleTokenRequest();
        Thread plainSender = new Thread(() -> {
            try {
                SyncRequest.syncSendRequest(plain);
            } catch (InterruptedException ignored) {
            }
        });
        plainSender.start();
        // The plain request's second token error logs out, and its caller gets an
        // InterruptedException error.
        until(() -> received("dart login logout"));
        until(() -> !plainSender.isAlive());
        assertEquals("new user error InterruptedException", plain.getParser().getError().getMsg());
        Host.idle(1000);
        // After a second of idling, exactly two "dart login login" lines have arrived, counted
        // across both requests.
        assertEquals(2, dart.received.stream().filter(line -> line.startsWith("dart login login")).count());
    }
}
