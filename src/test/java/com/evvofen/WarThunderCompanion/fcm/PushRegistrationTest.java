/*
 * Checks the push registration that CompanionApp.pushNotificationsRequest sends to the server
 * behind Host: the push token, the enabled PushSettings tags, the OS type and the user id it is
 * signed with. register stores a token in SecuredPreferences and triggers the request. heldFor
 * then polls the server's record for the DEVICE id until its creds id equals that token. An older
 * registration held from an earlier call is therefore not mistaken for the new one.
 */
package com.evvofen.WarThunderCompanion.fcm;

import static org.junit.Assert.assertEquals;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences;
import com.evvofen.WarThunderCompanion.realm.pushes.PushSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;
import server.Accounts;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushRegistrationTest {
    private static final String DEVICE = "5f1e0c2a9b7d4e63";
    private Host dart;

    @Before
    public void start() {
        dart = new Host(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(50);
    }

    @Test
    public void registrationSendsTokenDeviceAndEnabledTagsSignedByTheUser() throws Exception {
        Accounts.Account account = dart.signIn("pusher@example.com", null);
        // Settings go into the default Realm before registering; only the enabled ones are
        // expected among the sent tags.
        Realm realm = Realm.getDefaultInstance();
        PushSettings.Companion.setEnabled(realm, "squad_news", true);
        PushSettings.Companion.setEnabled(realm, "bp_news", false);
        realm.close();

        JsonObject held = register("token-signed");
        assertEquals(account.userId, held.get("user_id").getAsString());
        // Only squad_news is sent, because bp_news was disabled.
        assertEquals("[\"squad_news\"]", held.getAsJsonObject("data").get("tags").toString());
        assertEquals("Android", held.getAsJsonObject("data").getAsJsonObject("os").get("type").getAsString());
    }

    @Test
    public void withoutAUserTheRegistrationGoesUnsignedForNoUser() throws Exception {
        dart.signIn("pusher@example.com", null);
        // The logout after sign-in removes the user, so the registration is expected with user_id
        // 0.
        dart.call("login", "onLogout", null);
        assertEquals(0, register("token-unsigned").get("user_id").getAsInt());
    }

    /** Registers with this push token and returns what the stand-in server then holds for the device. */
    private static JsonObject register(String token) throws Exception {
        // Stored under the same key FcmMessagingService uses, which is where the registration
        // reads the token.
        SecuredPreferences.Companion.getInstance().putString(FcmMessagingService.FIREBASE_PUSH_TOKEN, token);
        CompanionApp.Companion.getInstance().pushNotificationsRequest();
        return heldFor(token);
    }

    /** The registration the stand-in server holds for the device once one with this push token came. */
    public static JsonObject heldFor(String token) throws Exception {
        JsonObject held = new JsonObject();
        // Polls for up to 5 seconds, idling 50 ms between reads so the app's queued request gets
        // to run.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Host.idle(50)) {
            held = registration();
            // has("data") is checked first because a device with nothing registered yet comes back
            // without that member.
            if (held.has("data") && token.equals(held.getAsJsonObject("data").getAsJsonObject("creds").get("id").getAsString())) break;
        }
        // After a timeout this fails showing the last token seen, or throws if no data ever came.
        assertEquals(token, held.getAsJsonObject("data").getAsJsonObject("creds").get("id").getAsString());
        return held;
    }

    public static JsonObject registration() throws Exception {
        // Reads the record by device id with a plain HTTP GET on the base url of Host.server().
        try (InputStream in = new URL(Host.server().url() + "stand-in/push/registration?device_id=" + DEVICE).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

}
