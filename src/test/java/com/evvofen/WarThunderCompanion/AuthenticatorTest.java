/*
 * Tests the authenticator end to end. Host acts as Dart and calls the app's channels,
 * Host.server() answers the app's requests, and the helpers below post form data to that server to
 * create sign-in requests, read their state and approve them. The first group drives the jobs Dart
 * starts: binding, codes, the approval screen and push notifications. The second group pins the
 * rules beneath them: code arithmetic, bad seeds, refusing another user's request, a refused bind,
 * and polling after a failed status request. Each test first calls login, bind or bindLocally,
 * because those create the Host.
 */
package com.evvofen.WarThunderCompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import com.evvofen.WarThunderCompanion.authentication.AuthenticationActivity;
import com.evvofen.WarThunderCompanion.authentication.requests.StatusRequest;
import com.evvofen.WarThunderCompanion.authentication.totp.KeyGenerator;
import com.evvofen.WarThunderCompanion.fcm.FcmMessagingService;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Accounts;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AuthenticatorTest {
    /**
     * Made afresh in start(), so tests share no Dart side.
     */
    private Host dart;

    // ---- the jobs ----

    @Test
    public void attachBindsTheDeviceAndIsAuthenticatorEnabledThenRepliesTheUser() {
        Accounts.Account account = login("bind@example.com", null);
        // Before binding, isAuthenticatorEnabled replies an empty object. After
        // attachAuthenticator it replies the server's user id and the login.
        assertEquals("reply {}", dart.call("init", "isAuthenticatorEnabled", null));
        assertEquals("reply null", dart.call("utils", "attachAuthenticator", null));
        assertEquals("reply {\"userId\":\"" + account.userId + "\",\"email\":\"bind@example.com\"}",
                dart.call("init", "isAuthenticatorEnabled", null));
    }

    @Test
    public void getWTACodeGivesTheBoundLoginACodeTheServerAcceptsAndAnotherLoginNone() throws Exception {
        Accounts.Account account = bind("code@example.com");
        String requestId = createRequest("code@example.com");
        String code = code("code@example.com");
        // The code must be exactly six digits; if it is not, the failure message shows the code.
        assertTrue(code, code.matches("\\d{6}"));
        // The server accepting the app's code for this user's request shows that app and server
        // agree on the code.
        assertEquals("OK", approve(account.userId, requestId, code));
        assertEquals("approved", requestState(requestId));
        // A login that was never bound gets a null code, not an error.
        assertEquals("reply {\"code\":null}", dart.call("login", "getWTACode", "{\"login\":\"someone@example.com\"}"));
    }

    @Test
    public void startAuthActivityShowsTheCodeAndARequestWhoseApproveSendsIt() throws Exception {
        bind("screen@example.com");
        String requestId = createRequest("screen@example.com");
        assertEquals("reply null", dart.call("fullscreen", "startAuthActivity", null));
        // startAuthActivity only asks for the activity. Robolectric records the started intent
        // without launching it, so the test opens it itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = open(started);
        // The approve button appears only once the screen has loaded the pending request, so the
        // test polls for it.
        waitFor(() -> screen.findViewById(R.id.submit_login) != null);

        assertEquals(code("screen@example.com"), ((TextView) screen.findViewById(R.id.totp_code_text)).getText().toString());
        assertEquals("screen@example.com", ((TextView) screen.findViewById(R.id.title_code_plate)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.auth_empty).getVisibility());
        // Tapping approve sends the code, which shows on the server as the request turning
        // approved.
        screen.findViewById(R.id.submit_login).performClick();
        waitFor(() -> "approved".equals(requestState(requestId)));
        // auth_empty, hidden while a request is shown, becomes visible again once the approved
        // request is gone.
        waitFor(() -> screen.findViewById(R.id.auth_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void authPushShowsApproveAndCancelAndApproveApprovesTheRequest() throws Exception {
        Accounts.Account account = bind("push@example.com");
        String requestId = createRequest("push@example.com");
        Notification shown = push(account.userId, requestId);
        // The notification's title is the app's own text, not the push's "Sign-in" title. Action 0
        // is Approve and action 1 is Cancel.
        assertEquals("Sign-in on the website", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Approve", shown.actions[0].title.toString());
        assertEquals("Cancel", shown.actions[1].title.toString());

        // Sending the PendingIntent runs the Approve action as a tap would, and the notification
        // is then removed.
        shown.actions[0].actionIntent.send();
        waitFor(() -> "approved".equals(requestState(requestId)));
        assertEquals(0, notifications().getActiveNotifications().length);

        // A second request checks Cancel. With no server state to poll, the test idles a fixed 100
        // ms and then expects no notification left.
        push(account.userId, createRequest("push@example.com")).actions[1].actionIntent.send();
        Host.idle(100);
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    // ---- the rules they rest on ----

    @Test
    public void codesFollowRfc6238AndKeepTheirLeadingZeros() {
        // bindLocally skips the server, so each code depends only on the given seed and the time
        // passed in milliseconds.
        bindLocally("rfc@example.com", "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ");
        assertEquals(287082, KeyGenerator.generateCode(59_000L));
        assertEquals(81804, KeyGenerator.generateCode(1_111_111_109_000L));
        assertEquals(50471, KeyGenerator.generateCode(1_111_111_111_000L));
        assertEquals(5924, KeyGenerator.generateCode(1_234_567_890_000L));
        assertEquals(279037, KeyGenerator.generateCode(2_000_000_000_000L));
        assertEquals(353130, KeyGenerator.generateCode(20_000_000_000_000L));
        // 81804, asked for at the same millisecond through getWTACode's date argument, is replied
        // as "081804": the text form is zero-padded to six digits.
        assertEquals("reply {\"code\":\"081804\"}",
                dart.call("login", "getWTACode", "{\"login\":\"rfc@example.com\",\"date\":1111111109000}"));
    }

    @Test
    public void aSeedThatIsNoBase32GivesNoCode() {
        // A seed that is not valid Base32 makes generateCode return 0 and getWTACode reply a null
        // code, so Dart never receives 0 as a code.
        bindLocally("seed@example.com", "MZXW6===");
        assertEquals(0, KeyGenerator.generateCode());
        assertEquals("reply {\"code\":null}", dart.call("login", "getWTACode", "{\"login\":\"seed@example.com\"}"));
    }

    @Test
    public void anApproveForAnotherUsersRequestIsNotSent() throws Exception {
        bind("mine@example.com");
        // The other account signs in on the server directly, so the app stays bound to the first
        // login.
        Accounts.Account other = Host.server().accounts.signIn("theirs@example.com", "pw");
        String requestId = createRequest("theirs@example.com");
        // The push names the other user's id, so the app must not send an approval for it.
        push(other.userId, requestId).actions[0].actionIntent.send();
        // Longer than the request queue takes to send one.
        Host.idle(3000);
        // Still pending after the wait means no approval reached the server.
        assertEquals("pending", requestState(requestId));
    }

    @Test
    public void aBindTheServerRefusesAnswersDartWithItsErrorAndBindsNothing() {
        // The token names another key than the one the requests are signed with.
        login("refused@example.com", RSAKeyCrypto.Companion.generateKeySync());
        // The server's error code reaches Dart as the error text, and the refused bind leaves
        // isAuthenticatorEnabled at its empty reply.
        assertEquals("error attachAuthenticator BAD_SIGN", dart.call("utils", "attachAuthenticator", null));
        assertEquals("reply {}", dart.call("init", "isAuthenticatorEnabled", null));
    }

    @Test
    public void theScreenKeepsPollingAfterAFailedStatusRequest() throws Exception {
        bind("poll@example.com");
        // Another status request holds the slot, so the screen's first one fails as "occupied".
        StatusRequest holder = new StatusRequest(request -> { }, "x", "en");
        AsyncWorkerRequestQueue.Companion.getINSTANSE().setGreedRequest(holder, AsyncWorkerRequestQueue.Companion.getAUTH_STATUS_REQUEST());
        Activity screen = open(null);
        Host.idle(300);
        // The slot is freed after the screen has run 300 ms, and only then is a request created.
        // The approve button appearing proves the screen polled again after its failed try.
        AsyncWorkerRequestQueue.Companion.getINSTANSE().resetGreedRequest(AsyncWorkerRequestQueue.Companion.getAUTH_STATUS_REQUEST());
        createRequest("poll@example.com");
        waitFor(() -> screen.findViewById(R.id.submit_login) != null);
    }

    // ---- helpers ----

    private ActivityController<AuthenticationActivity> screen;

    private Activity open(Intent intent) {
        screen = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup();
        return screen.get();
    }

    /** Closes the screen, whose polling would go on into the next test. */
    @After
    public void close() {
        // JUnit makes a new instance for each test, so screen is null unless this test opened one.
        // The lifecycle is ended in order: pause, then stop, then destroy.
        if (screen != null) screen.pause().stop().destroy();
    }

    private void start() {
        // A fresh Host for each test. getApplication() then makes the lazily loaded application be
        // created.
        dart = new Host(null);
        RuntimeEnvironment.getApplication();
    }

    /** Dart's onLogin with a user whose token the server issued (for the key pair, or for another one). */
    private Accounts.Account login(String login, KeyPair tokenKey) {
        start();
        return dart.signIn(login, tokenKey);
    }

    private Accounts.Account bind(String login) {
        Accounts.Account account = login(login, null);
        // Every bound test depends on this first reply being null.
        assertEquals("reply null", dart.call("utils", "attachAuthenticator", null));
        return account;
    }

    /** A binding stored as attachAuthenticator leaves it, with the given seed. */
    private void bindLocally(String login, String seed) {
        start();
        // commit() writes synchronously, so the binding is stored before the next call reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("auth_login", login).putString("auth_seed", seed).putInt("auth_user_id", 7)
                .putString("auth_status", "bind").putString("auth_server_status", "bind").commit();
    }

    private String code(String login) {
        String reply = dart.call("login", "getWTACode", "{\"login\":\"" + login + "\"}");
        // Strips the "reply " prefix and reads code as a string. A null code would throw here, so
        // callers use this only for bound logins.
        return JsonParser.parseString(reply.substring("reply ".length())).getAsJsonObject().get("code").getAsString();
    }

    private Notification push(String userId, String requestId) {
        Map<String, String> data = new HashMap<>();
        data.put("notification", "{\"title\":\"Sign-in\",\"body\":\"\"}");
        // user_id goes in unquoted, so it must be numeric text to keep the meta JSON valid.
        data.put("meta", "{\"action\":\"entrance\",\"location\":\"Berlin\",\"device\":\"Firefox\",\"user_id\":" + userId
                + ",\"appType\":\"browser\",\"requestId\":\"" + requestId + "\"}");
        // onMessageReceived is called directly on a created service instead of going through
        // Firebase delivery.
        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        StatusBarNotification[] shown = notifications().getActiveNotifications();
        // Exactly one notification must be active, so a test must clear the previous one before
        // pushing again, as authPushShowsApproveAndCancelAndApproveApprovesTheRequest does.
        assertEquals(1, shown.length);
        return shown[0].getNotification();
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** The stand-in server's test hook: a sign-in of this login waiting for approval. */
    private static String createRequest(String login) throws Exception {
        return post("/stand-in/auth/createRequest", "login=" + login).get("requestId").getAsString();
    }

    private static String requestState(String requestId) {
        try {
            return post("/stand-in/auth/request", "requestId=" + requestId).get("state").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Approves as a bound device would, with the given code. */
    private static String approve(String userId, String requestId, String code) throws Exception {
        String data = "{\"code\":\"" + code + "\",\"deviceId\":\"5f1e0c2a9b7d4e63\",\"userId\":\"" + userId
                + "\",\"requestId\":\"" + requestId + "\"}";
        // The JSON is URL-encoded into a single form field named data.
        return post("/api/auth/approveRequest", "data=" + java.net.URLEncoder.encode(data, "UTF-8")).get("status").getAsString();
    }

    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Host.server().url() + path.substring(1)).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws on an HTTP error status, so a failed call fails the test with an
        // IOException.
        connection.getInputStream().transferTo(body);
        return JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Checks the condition first, then fails if 10 s have passed, then lets the app run 50 ms.
        // A condition that is already true returns at once without idling.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Host.idle(50);
        }
    }
}
