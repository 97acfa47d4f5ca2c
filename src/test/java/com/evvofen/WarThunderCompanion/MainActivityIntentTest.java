package com.evvofen.WarThunderCompanion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityIntentTest {
    private Host dart;
    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        dart = new Host(null);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(50);
    }

    private void open(String action, String uri) {
        Intent intent = new Intent(action, uri == null ? null : Uri.parse(uri), RuntimeEnvironment.getApplication(), MainActivity.class);
        main.newIntent(intent);
    }

    /** Lets the copy finish: the first answer is "pending" while it runs. */
    private String pendingImport() {
        String reply = dart.call("init", "getPendingCombatLogImport", "{\"consume\":true}");
        for (int i = 0; i < 100 && reply.equals("reply {\"status\":\"pending\"}"); i++) {
            Host.idle(50);
            reply = dart.call("init", "getPendingCombatLogImport", "{\"consume\":true}");
        }
        return reply;
    }

    @Test
    public void launchLinkIsKeptAndReturnedOnce() {
        String link = "https://warthunder.com/en/loginQR/4f2a";
        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        assertEquals("reply {\"url\":\"" + link + "\"}", dart.call("init", "getLaunchDeepLink", "{\"consume\":true}"));
        assertEquals("reply null", dart.call("init", "getLaunchDeepLink", "{\"consume\":true}"));
    }

    @Test
    public void linksOutsideTheRulesAreNotKept() {
        String link = "https://warthunder.ru/configQR/7b";
        open(Intent.ACTION_VIEW, link);
        open(Intent.ACTION_VIEW, "https://example.com/loginQR/4f2a");
        open(Intent.ACTION_VIEW, "https://warthunder.com/news/loginqr");
        assertEquals("reply {\"url\":\"" + link + "\"}", dart.call("init", "getLaunchDeepLink", "{\"consume\":false}"));
        assertEquals("reply {\"url\":\"" + link + "\"}", dart.call("init", "getLaunchDeepLink", "{\"consume\":true}"));
    }

    @Test
    public void wtabFileIsCopiedIntoTheCache() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "battle 1.wtab");
        byte[] bytes = "WTAB\u0001combat log".getBytes("UTF-8");
        Files.write(log.toPath(), bytes);
        open(Intent.ACTION_VIEW, Uri.fromFile(log).toString());

        String reply = pendingImport();
        assertTrue(reply, reply.startsWith("reply {\"path\":"));
        File copy = new File(JsonParser.parseString(reply.substring(6)).getAsJsonObject().get("path").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), copy.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertEquals("reply null", pendingImport());
    }

    @Test
    public void fileOverTheLimitIsReportedAsAnErrorAndOtherFilesAreSkipped() throws Exception {
        // A sparse file: one byte over 64 MiB without writing it.
        File big = new File(RuntimeEnvironment.getApplication().getFilesDir(), "big.wtab");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(64L * 1024 * 1024 + 1);
        }
        open(Intent.ACTION_VIEW, Uri.fromFile(big).toString());
        assertEquals("reply {\"status\":\"pending\"}", dart.call("init", "getPendingCombatLogImport", "{\"consume\":true}"));
        assertEquals("reply {\"status\":\"error\"}", pendingImport());
        assertEquals("reply null", pendingImport());
        big.delete();

        Uri notes = Uri.parse("content://com.example.files/notes.txt");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(notes,
                new java.io.ByteArrayInputStream(new byte[] {1, 2, 3}));
        open(Intent.ACTION_VIEW, notes.toString());
        assertEquals("reply null", pendingImport());
    }

    @Test
    public void navigateToExtraSendsGoToScreenAndLogsThePushClick() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        analytics.clearLoggedEvents();
        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("navigateTo", "AUTH"));
        Host.idle(50);
        assertTrue(dart.received.contains("dart mainScreen goToScreen {\"screen\":\"AUTH\"}"));
        assertTrue(analytics.getLoggedEvents().toString().contains("push_click {push_tag=unknown}"));
    }

    @Test
    public void payloadJsonNavigatesWithItsAnalyticsTagAndBadJsonIsIgnored() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        analytics.clearLoggedEvents();
        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("payload", "{\"navigateTo\":\"MY_SQUAD\"}").putExtra("analytics_tag", "squad_news"));
        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("payload", "{not json"));
        Host.idle(50);
        assertTrue(dart.received.contains("dart mainScreen goToScreen {\"screen\":\"MY_SQUAD\"}"));
        assertEquals(1, dart.received.stream().filter(line -> line.startsWith("dart mainScreen goToScreen")).count());
        assertEquals(1, analytics.getLoggedEvents().stream().filter(e -> e.name.equals("push_click")).count());
        assertTrue(analytics.getLoggedEvents().toString().contains("push_click {push_tag=squad_news}"));
    }
}
