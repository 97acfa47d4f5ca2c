/*
 * Robolectric tests that drive the tactical map screen through `Host`, a counterpart that answers
 * channel calls from its `answers` map and records what it receives. Before each test, the main
 * activity is started with the tutorial turned off, and the shared map service's address is
 * cleared. Every screen a test opens is pushed onto a stack and torn down newest first afterwards.
 * Helpers check and build each started activity, and poll with `Host.idle` until a condition
 * holds. They also obtain a port where nothing listens, and read the map view's drawn pixels to
 * find and count markers by colour.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.function.BooleanSupplier;


/** The tactical map as Dart opens it, against the stand-in server and its game map server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TacticalMapTest {
    /**
     * Keys in `answers` are "channel method", and entries in `received` look like "dart channel
     * method json".
     */
    private Host dart;
    /**
     * A stack: `closeScreens` pops the newest screen first, and `peek` gives the screen opened
     * last.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Before
    public void startApp() {
        dart = new Host(null);
        // With the tutorial off, the map opens without its dialog. The tutorial test overrides
        // this answer before opening the map.
        dart.answers.put("utils isTacticalMapTutorialEnabled", Map.of("isChecked", false));
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(100);
        // The service outlives the tests of this JVM; each test looks the address up anew.
        CompanionApp.Companion.getTacticalMap().setUrl(null);
    }

    @After
    public void closeScreens() {
        while (!screens.isEmpty()) screens.pop().pause().stop().destroy();
        Host.idle(100);
    }

    @Test
    public void startMapActivityOpensTheMapAndPlayConnectsToTheLookedUpGame() {
        // Play starts nothing without a signed-in user, as the signed-out test shows.
        dart.signIn("pilot@example.com", null);
        Activity map = openMap();
        // Before play, the map is marked unavailable.
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_unavailable).getVisibility());

        map.findViewById(R.id.play_fab).performClick();
        // The status icon appears once the map service runs; the map view appears once map data
        // has arrived.
        waitFor(() -> map.findViewById(R.id.tactical_map_status_icon).getVisibility() == View.VISIBLE);
        waitFor(() -> map.findViewById(R.id.map_view).getVisibility() == View.VISIBLE);
        assertTrue(CompanionApp.Companion.getTacticalMap().isWorking());
        // While working, the play button is tinted red, and a second click stops the service.
        assertEquals(map.getColor(R.color.flat_red_text), map.findViewById(R.id.play_fab).getBackgroundTintList().getDefaultColor());

        map.findViewById(R.id.play_fab).performClick();
        Host.idle(100);
        assertFalse(CompanionApp.Companion.getTacticalMap().isWorking());
        assertEquals(View.INVISIBLE, map.findViewById(R.id.tactical_map_status_icon).getVisibility());
        GridView aircraft = map.findViewById(R.id.aircraft_conditions_grid);
        // After stopping, the first dashboard cell falls back to "0 km/h".
        assertEquals("0 km/h", ((TextView) aircraft.getChildAt(0).findViewById(R.id.aircraft_conditions_value_text_view)).getText().toString());
    }

    @Test
    public void aTypedAddressWhereNothingListensShowsTheConnectionError() {
        dart.signIn("pilot@example.com", null);
        Activity map = openMap();
        ((TextView) map.findViewById(R.id.ip_edit_text)).setText("127.0.0.1");
        ((TextView) map.findViewById(R.id.port_edit_text)).setText(String.valueOf(closedPort()));
        // `closedPort` gives a port that was free a moment ago and is now closed, so the
        // connection is refused.
        map.findViewById(R.id.accept_btn).performClick();

        waitFor(() -> map.findViewById(R.id.connection_error_plate).isShown());
        assertFalse(CompanionApp.Companion.getTacticalMap().isWorking());
    }

    @Test
    public void aGameThatStopsAnsweringStopsTheMapWithTheConnectionError() {
        Activity map = connect();
        // Switching the running service to a dead address makes its next requests fail, which
        // stops it.
        CompanionApp.Companion.getTacticalMap().setUrl("http://127.0.0.1:" + closedPort());
        waitFor(() -> map.findViewById(R.id.connection_error_plate).isShown());
        assertFalse(CompanionApp.Companion.getTacticalMap().isWorking());
        assertEquals(View.INVISIBLE, map.findViewById(R.id.tactical_map_status_icon).getVisibility());
    }

    @Test
    public void withoutASignedInUserPlayStartsNothing() {
        // Signs out first, so the play button finds no user.
        dart.call("login", "onLogout", null);
        Activity map = openMap();
        map.findViewById(R.id.play_fab).performClick();
        // A longer idle than usual gives any start time to happen before checking that none did.
        Host.idle(1500);
        assertFalse(CompanionApp.Companion.getTacticalMap().isWorking());
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_unavailable).getVisibility());
    }

    @Test
    public void theLiveMapDrawsThePlayerMovingAndTheObjectsOfTheChosenSides() {
        Activity map = connect();
        View view = map.findViewById(R.id.map_view);
        // The average position of the white pixels marks the player, per the `centre` helper.
        int[] before = centre(view, Color.WHITE);
        assertTrue(count(view, TacticalMapTest::friendly) > 0);
        assertTrue(count(view, TacticalMapTest::enemy) > 0);
        // After 2.5 s, the server has moved the player, so the white centre differs.
        Host.idle(2500);
        assertFalse(java.util.Arrays.equals(before, centre(view, Color.WHITE)));

        // Layers: grid and friendly markers of both kinds, no enemy ones; read when the map resumes.
        PreferenceManager.getDefaultSharedPreferences(map).edit().putString("TACTICAL_MAP_SETTINGS", "0|2|3|4").apply();
        // Only the map screen was pushed, so `peek` is it. Pausing and resuming makes it read the
        // new layer setting.
        screens.peek().pause().resume();
        Host.idle(1500);
        assertTrue(count(view, TacticalMapTest::friendly) > 0);
        assertEquals(0, count(view, TacticalMapTest::enemy));
    }

    @Test
    public void theDashboardShowsTheGamesValuesAsItsSettingsChoose() {
        Activity map = connect();
        GridView aircraft = map.findViewById(R.id.aircraft_conditions_grid);
        // With default settings, the dashboard shows four aircraft cells.
        waitFor(() -> aircraft.getChildCount() == 4);
        String ias = ((TextView) aircraft.getChildAt(0).findViewById(R.id.aircraft_conditions_value_text_view)).getText().toString();
        assertTrue(ias, ias.matches("\\d+ km/h"));
        // Roll is shown with one decimal and the ordinal sign used as a degree mark, e.g. "Roll
        // -25.5º".
        assertTrue(((TextView) map.findViewById(R.id.kren_text_label)).getText().toString().matches("Roll -?\\d+\\.\\d\u00ba"));

        aircraft.getChildAt(0).performClick();
        // Clicking a cell shows a popup whose content view is the text of that cell's hint.
        TextView hint = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(map.getString(R.string.dashboard_speed), hint.getText().toString());

        // These settings are applied to the running screen without a resume, so the test waits for
        // the grid to rebuild to one cell.
        PreferenceManager.getDefaultSharedPreferences(map).edit()
                .putString("TACTICAL_MAP_AIRCRAFT_CONDITION", "3")
                .putBoolean("TACTICAL_MAP_ENGINE_CONDITION_BLOCK", false).apply();
        waitFor(() -> aircraft.getChildCount() == 1);
        assertTrue(((TextView) aircraft.getChildAt(0).findViewById(R.id.aircraft_conditions_value_text_view))
                .getText().toString().endsWith(" m"));
        assertEquals(View.GONE, map.findViewById(R.id.engine_conditions_layout).getVisibility());
    }

    @Test
    public void theMenuOpensTheSettingsThatStoreTheChoicesAndTheLegend() {
        Activity map = openMap();
        // The menu item only starts the settings activity; `openStarted` checks and builds it.
        shadowOf(map).clickMenuItem(R.id.tactical_map_settings_menu_btn);
        Activity settings = openStarted(TacticalMapSettingsActivity.class);
        ViewGroup layers = settings.findViewById(R.id.map_settings_recycler_view);
        // Clicking the second layer row stores "0|2|3|4", the same string the live-map test writes
        // by hand.
        layers.getChildAt(1).performClick();
        assertEquals("0|2|3|4", prefs().getString("TACTICAL_MAP_SETTINGS", null));
        ViewGroup engine = settings.findViewById(R.id.dashboard_engine_condition_accordion);
        // Folding the engine accordion stores false for the engine block.
        engine.findViewById(R.id.foldButton).performClick();
        assertFalse(prefs().getBoolean("TACTICAL_MAP_ENGINE_CONDITION_BLOCK", true));

        shadowOf(map).clickMenuItem(R.id.tactical_map_legend_menu_btn);
        Activity legend = openStarted(TacticalMapLegendActivity.class);
        TextView enemyFighter = legend.findViewById(R.id.fighter_icon_enemy);
        // Legend markers are glyphs of the bundled icon font.
        assertEquals(ResourcesCompat.getFont(legend, R.font.icons), enemyFighter.getTypeface());
    }

    @Test
    public void theTutorialAsksDartAndLeadsThroughTheSetupSteps() {
        // Must be set before opening the map, so the screen asks for the tutorial.
        dart.answers.put("utils isTacticalMapTutorialEnabled", Map.of("isChecked", true));
        Activity map = openMap();
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        // Flipping the switch reports the new choice back through the host, where it lands in
        // `received`.
        message.findViewById(R.id.message_dialog_switch).performClick();
        Host.idle(100);
        assertTrue(dart.received.contains("dart utils isTacticalMapTutorialEnabled {\"isChecked\":false}"));

        // Two dialogs are confirmed in turn before the tutorial content shows.
        message.findViewById(R.id.message_dialog_yes_btn).performClick();
        Host.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_yes_btn).performClick();
        Host.idle(100);
        assertTrue(map.findViewById(R.id.content_wrapper).isShown());
        // Picking that OS image and going on shows the matching settings text.
        map.findViewById(R.id.tutor_win_os_btn_img).performClick();
        map.findViewById(R.id.tutor_next_btn).performClick();
        Host.idle(100);
        assertEquals(map.getString(R.string.tutor_settings_win_text_1),
                ((TextView) map.findViewById(R.id.tutor_settings_text_1_id)).getText().toString());

        // Cancelling hides the tutorial content again.
        map.findViewById(R.id.land_tutor_cancel_btn).performClick();
        Host.idle(100);
        assertEquals(View.GONE, map.findViewById(R.id.content_wrapper).getVisibility());
    }

    private Activity openMap() {
        // The call itself replies with nothing; the activity it starts is checked by
        // `openStarted`.
        assertEquals("reply null", dart.call("fullscreen", "startMapActivity", null));
        return openStarted(TacticalMapActivity.class);
    }

    private Activity openStarted(Class<? extends Activity> type) {
        // Takes the next started intent off the application's queue, so each call checks the
        // activity started since the last one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The activity is built from the intent that was actually started, so its extras reach the
        // screen.
        screens.push(Robolectric.buildActivity(type, started).setup());
        Host.idle(100);
        return screens.peek().get();
    }

    /** The map screen of a signed-in user, playing. */
    private Activity connect() {
        dart.signIn("pilot@example.com", null);
        Activity map = openMap();
        map.findViewById(R.id.play_fab).performClick();
        waitFor(() -> map.findViewById(R.id.map_view).getVisibility() == View.VISIBLE);
        // Lets the first map and dashboard data be drawn before the test reads pixels or cells.
        Host.idle(1200);
        return map;
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s of wall-clock time, with 50 ms of idling per check. The assertion
        // fails with "timed out" once it passes.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Host.idle(50);
        }
    }

    private static android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static int closedPort() {
        // Port 0 lets the system choose a free port. try-with-resources closes the socket on
        // return, so nothing listens there afterwards.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean friendly(int c) {
        // Strongly blue pixels. For example, the airfield colour 23, 77, 255 passes: blue 255 >
        // 200, red 23 < 80, green 77 < 130.
        return Color.blue(c) > 200 && Color.red(c) < 80 && Color.green(c) < 130;
    }

    private static boolean enemy(int c) {
        // Strongly red pixels, e.g. 255, 0, 0, with green and blue both below 80.
        return Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80;
    }

    private static int[] pixels(View view) {
        // Renders the view into an ARGB bitmap of its current size, and returns the pixels row by
        // row.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static long count(View view, java.util.function.IntPredicate colour) {
        return java.util.Arrays.stream(pixels(view)).filter(colour).count();
    }

    /** Where the pixels of this colour lie on average: the player is the map's only white shape. */
    private static int[] centre(View view, int colour) {
        int[] pixels = pixels(view);
        long sx = 0, sy = 0, n = 0;
        for (int i = 0; i < pixels.length; i++) {
            // Only exact matches count, so blended edge pixels of the shape are left out.
            if (pixels[i] == colour) {
                // A row-major index i maps to x = i % width and y = i / width; for width 100, i =
                // 250 gives (50, 2).
                sx += i % view.getWidth();
                sy += i / view.getWidth();
                n++;
            }
        }
        // Fails when no pixel of the colour is drawn, which also avoids dividing by zero.
        assertTrue(n > 0);
        // Integer division truncates the average to whole pixels.
        return new int[]{(int) (sx / n), (int) (sy / n)};
    }
}
