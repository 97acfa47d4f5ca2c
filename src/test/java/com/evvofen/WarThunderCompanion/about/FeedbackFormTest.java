/*
 * Checks the feedback form by hosting FeedbackFormFragment in a plain FragmentActivity after
 * MainActivity has started. fill sets the category position and both texts, click presses a view
 * and idles, and snackbar reads the text view snack_text_id from the window. waitFor polls for an
 * expected snackbar, and tickets fetches what the test server stored for a login. Tests cover a
 * sent and cleared form, the order of the form's checks, and a request signed with a key the
 * server no longer accepts.
 */
package com.evvofen.WarThunderCompanion.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.about.fragments.FeedbackFormFragment;
import com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import androidx.fragment.app.FragmentActivity;
import server.Accounts;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackFormTest {
    private Host dart;
    private FragmentActivity activity;

    @Before
    public void start() {
        dart = new Host(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FeedbackFormFragment()).commitNowAllowingStateLoss();
        // Lets the fragment's start-up work run before any test touches the form.
        Host.idle(50);
    }

    @Test
    public void filledFormIsSentSignedThenClearedWithASnackbar() throws Exception {
        String login = "writer@example.com";
        dart.signIn(login, null);
        // Spinner position 2 is sent as the category text checked in the server's tickets below.
        fill(2, "Crash", "It closes on start");
        click(R.id.feedback_send_button);

        waitFor("Your request has been sent");
        // On success both text fields are emptied.
        assertEquals("", text(R.id.feedback_message_header_text_edit));
        assertEquals("", text(R.id.feedback_message_text_edit));
        String tickets = tickets(login);
        // The tickets text is the failure message, so a mismatch shows what the server got.
        assertTrue(tickets, tickets.contains("\"category\":\"технические_проблемы\",\"subject\":\"Crash\",\"text\":\"It closes on start\""));
    }

    @Test
    public void formIsCheckedForFieldsThenConnectionThenSignIn() {
        dart.signIn("writer@example.com", null);
        // Signed in and online, but the empty subject must be reported first.
        fill(1, "", "Text without a subject");
        click(R.id.feedback_send_button);
        assertEquals("Fill in all the fields", snackbar());

        fill(1, "Subject", "Text");
        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        // Every registered network callback is told the network was lost; sending then reports no
        // connection.
        shadowOf(network).getNetworkCallbacks().forEach(callback -> callback.onLost(network.getActiveNetwork()));
        click(R.id.feedback_send_button);
        assertEquals("No internet connection", snackbar());

        shadowOf(network).getNetworkCallbacks().forEach(callback -> callback.onAvailable(network.getActiveNetwork()));
        // The network is restored and the user signed out. received is cleared so only the
        // messages from the next click count.
        dart.call("login", "onLogout", null);
        dart.received.clear();
        click(R.id.feedback_send_button);
        // Not being signed in gives a toast instead of a snackbar and asks Dart to start a login.
        assertEquals("You are not signed in", ShadowToast.getTextOfLatestToast());
        assertTrue(dart.received.contains("dart login login null"));
    }

    @Test
    public void requestSignedWithAnOutdatedKeyStartsALogin() throws Exception {
        String login = "moved@example.com";
        Accounts.Account account = dart.signIn(login, null);
        // The account signs in on another device, with another key.
        Host.server().accounts.issueToken(account, RSAKeyCrypto.Companion.getPubPureString(RSAKeyCrypto.Companion.generateKeySync()));
        fill(4, "Subject", "Text");
        dart.received.clear();
        click(R.id.feedback_send_button);

        // On this failure the app starts a login, keeps the typed subject, and the server stores
        // no ticket ("[]").
        waitFor("Failed to send the request");
        assertTrue(dart.received.contains("dart login login null"));
        assertEquals("Subject", text(R.id.feedback_message_header_text_edit));
        assertEquals("[]", tickets(login));
    }

    private void fill(int category, String subject, String text) {
        ((Spinner) activity.findViewById(R.id.feedback_themes_spinner)).setSelection(category);
        ((TextView) activity.findViewById(R.id.feedback_message_header_text_edit)).setText(subject);
        ((TextView) activity.findViewById(R.id.feedback_message_text_edit)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Host.idle(50);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar on screen, or null. */
    private String snackbar() {
        // Null when no snackbar view is attached.
        View shown = activity.getWindow().getDecorView().findViewById(R.id.snack_text_id);
        return shown == null ? null : ((TextView) shown).getText().toString();
    }

    private void waitFor(String snackbar) {
        // Polls in 50 ms steps for up to 8 seconds. The final assert then reports the text
        // actually shown on a timeout.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end && !snackbar.equals(snackbar()); ) {
            Host.idle(50);
        }
        assertEquals(snackbar, snackbar());
    }

    private static String tickets(String login) throws Exception {
        // The login is URL-encoded for the query, and the whole reply body is read as UTF-8.
        URL url = new URL(Host.server().url() + "stand-in/push/tickets?login=" + URLEncoder.encode(login, StandardCharsets.UTF_8));
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
