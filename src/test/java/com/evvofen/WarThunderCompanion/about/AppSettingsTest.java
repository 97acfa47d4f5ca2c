/*
 * Checks the settings screen by hosting AppSettingsFragment in a plain FragmentActivity after
 * MainActivity has started. @Before writes three push tags, their localized titles and one reason
 * into the Room database "wiki_database". open() adds the fragment and idles until three push rows
 * appear. Tests read titles and check boxes by view id, click rows, then check shared preferences,
 * FlutterPreferences, or what PushRegistrationTest recorded for a push token once the screen is
 * paused and stopped.
 */
package com.evvofen.WarThunderCompanion.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.about.fragments.AppSettingsFragment;
import com.evvofen.WarThunderCompanion.fcm.FcmMessagingService;
import com.evvofen.WarThunderCompanion.fcm.PushRegistrationTest;
import com.evvofen.WarThunderCompanion.native_bd_support.WikiDatabase;
import com.evvofen.WarThunderCompanion.preference.FlutterPreferences;
import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppSettingsTest {
    private Host dart;
    /**
     * Kept so a test can pause and stop the screen, which is when a changed tag selection is sent.
     */
    private ActivityController<FragmentActivity> screen;

    @Before
    public void start() {
        dart = new Host(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Dart keeps the push tags and their texts in the Room database.
        WikiDatabase room = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WikiDatabase.class, "wiki_database").build();
        SupportSQLiteDatabase db = room.getOpenHelper().getWritableDatabase();
        // clan_wars is the only tag with 1 and a reason key. It is the row whose clicks the last
        // test expects to be ignored. bp_news has no localized text, so its row shows the tag name
        // itself.
        db.execSQL("INSERT INTO push_tag VALUES ('squad_news', 0, NULL), ('bp_news', 0, NULL), ('clan_wars', 1, 'no_squad')");
        // squad_news has English and Russian texts; the asserts expect "Squad news", the English
        // one.
        db.execSQL("INSERT INTO push_localization_tag VALUES ('squad_news', 'en', 'Squad news'), ('squad_news', 'ru', 'Новости полка'),"
                + " ('clan_wars', 'en', 'Squad battles')");
        db.execSQL("INSERT INTO reason_localization VALUES ('no_squad', 'en', 'Join a squad first')");
        room.close();
    }

    private void open() {
        // The fragment is placed in a bare FragmentActivity rather than MainActivity. The
        // controller keeps access to its lifecycle.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AppSettingsFragment()).commitNowAllowingStateLoss();
        // The push tags come from the database in the background.
        for (long end = System.currentTimeMillis() + 5000; titles(R.id.push_preferences_recycler).size() < 3
                && System.currentTimeMillis() < end; ) {
            Host.idle(50);
        }
    }

    @Test
    public void screenShowsRowsAndTagsAndLeavingAfterAToggleRegisters() throws Exception {
        dart.signIn("settings@example.com", null);
        // Stores the push token under the key the app reads, so the registration it sends can be
        // looked up by "token-settings".
        SecuredPreferences.Companion.getInstance().putString(FcmMessagingService.FIREBASE_PUSH_TOKEN, "token-settings");
        open();
        // A signed-in user with no special tags gets exactly these three main rows in this order.
        assertEquals(List.of(text(R.string.show_tactical_map_tutorial), text(R.string.show_squad_edit_message),
                text(R.string.use_gp_for_totp)), titles(R.id.main_preferences_recycler));
        assertEquals(List.of("Squad news", "bp_news", "Squad battles"), titles(R.id.push_preferences_recycler));

        // Clicking the row, not the check box, toggles squad_news.
        row(R.id.push_preferences_recycler, 0).performClick();
        assertTrue(box(R.id.push_preferences_recycler, 0).isChecked());
        screen.pause().stop();

        // The recorded registration for the token carries data.tags, which must hold only the tag
        // turned on.
        assertEquals("[\"squad_news\"]", PushRegistrationTest.heldFor("token-settings").getAsJsonObject("data").get("tags").toString());
    }

    @Test
    public void xboxUsersGetTheWarningRow() {
        // Builds a login token of three dot-separated parts whose middle part is the Base64 JSON
        // payload with a uid and a tgs list of two tags.
        JsonObject payload = new JsonObject();
        payload.addProperty("uid", "7");
        payload.addProperty("tgs", "xbox,live");
        JsonObject user = new JsonObject();
        user.addProperty("name", "box");
        // NO_WRAP keeps line breaks out of the token's middle part.
        user.addProperty("token", "e30." + Base64.encodeToString(payload.toString().getBytes(), Base64.NO_WRAP) + ".sign");
        user.addProperty("userId", "7");
        user.addProperty("deviceId", "5f1e0c2a9b7d4e63");
        user.addProperty("login", "box@example.com");
        JsonObject args = new JsonObject();
        args.addProperty("user", user.toString());
        // Signs in through the login channel; the user is passed as a JSON string nested inside
        // the arguments.
        dart.call("login", "onLogin", args.toString());
        open();
        // The warning row is expected as a fourth row after the three ordinary ones.
        assertEquals(text(R.string.show_xbox_warning), titles(R.id.main_preferences_recycler).get(3));
    }

    @Test
    public void mainRowsKeepTheirSettings() {
        dart.signIn("rows@example.com", null);
        open();
        // Row 0 turns the tactical map instruction flag from its default true to false. Row 2 adds
        // this login to the users allowed GP auto requests.
        row(R.id.main_preferences_recycler, 0).performClick();
        row(R.id.main_preferences_recycler, 2).performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("TACTICAL_MAP_SHOW_INSTRUCTION", true));
        assertTrue(FlutterPreferences.Companion.getInstance().getUsersAllowedGPAutoRequest().contains("rows@example.com"));
        assertTrue(box(R.id.main_preferences_recycler, 2).isChecked());
    }

    @Test
    public void unavailableTagIgnoresClicksAndATagToggledBackSendsNothing() throws Exception {
        dart.signIn("settings@example.com", null);
        SecuredPreferences.Companion.getInstance().putString(FcmMessagingService.FIREBASE_PUSH_TOKEN, "token-unchanged");
        open();
        // Row 2 is clan_wars, the unavailable tag, so its box must stay unchecked after the click.
        row(R.id.push_preferences_recycler, 2).performClick();
        assertFalse(box(R.id.push_preferences_recycler, 2).isChecked());
        // bp_news is toggled on and then off again, leaving the selection as it was.
        row(R.id.push_preferences_recycler, 1).performClick();
        row(R.id.push_preferences_recycler, 1).performClick();
        screen.pause().stop();
        // Gives any send that leaving the screen might start a second to happen before checking
        // that none carries this token.
        Host.idle(1000);
        assertFalse(PushRegistrationTest.registration().toString().contains("token-unchanged"));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private View row(int list, int position) {
        // position counts the list's attached child views.
        return ((ViewGroup) screen.get().findViewById(list)).getChildAt(position);
    }

    private CheckBox box(int list, int position) {
        return row(list, position).findViewById(R.id.preference_check_box);
    }

    /**
     * Reads preference_title from each attached row in order.
     */
    private List<String> titles(int list) {
        ViewGroup rows = screen.get().findViewById(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.preference_title)).getText().toString());
        }
        return titles;
    }
}
