/*
 * Runs the app under Robolectric and reads one command per line from standard input, printing
 * every result as a line on standard output. Each line splits into a command word, a first
 * argument and the rest. Known words go to helpers that fake taps, intents, pushes, preferences or
 * screenshots, and any other word is sent to native code as a Dart call through Host.call, with
 * the reply printed. The screens stack, the seen notification ids and the current popup are shared
 * between commands. After every command, settle runs the looper, closes finished activities,
 * starts requested ones and prints new notifications.
 */
package com.evvofen.WarThunderCompanion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import authenticatorapp.TotpCodeProvider;
import com.evvofen.WarThunderCompanion.fcm.FcmMessagingService;
import com.evvofen.WarThunderCompanion.ircchat.messages.ChatUserActionsPopupMenu;
import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactSync;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactType;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.view.PopupMenuView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.journeyapps.barcodescanner.CameraPreview;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Starts the app under Robolectric as Android does (CompanionApp from the manifest, then
 * MainActivity) and lets a person drive it with the lines of the README from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * This is a stack of activity controllers with the foreground activity on top. MainActivity
     * sits at the bottom, and settle never pops the last entry.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Holds the ids of the notifications already printed. settle trims it to the active ones, so
     * an id that is cancelled and later posted again prints again.
     */
    private final Set<Integer> seen = new HashSet<>();
    /** The other app on the device that holds authenticator seeds. */
    private TotpCodeProvider authenticatorApp;
    /** The contact actions popup shown, which a new "contact" replaces. */
    private ChatUserActionsPopupMenu popup;

    public static void main(String[] args) {
        // Running the test through JUnitCore lets the launcher start as a plain program. The exit
        // code is 0 only when run passes.
        System.exit(new JUnitCore().run(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The Host is built before any activity so the app starts with it already in place, and
        // each call native code makes to Dart is echoed to stdout.
        Host dart = new Host(System.out::println);
        authenticatorApp = Robolectric.setupContentProvider(TotpCodeProvider.class, TotpCodeProvider.AUTHORITY);
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        // Granting POST_NOTIFICATIONS lets the app's notifications post, so settle can list them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        settle(300);
        System.out.println("game " + Host.server().game.host() + ":" + Host.server().game.port());
        System.out.println("server " + Host.server().url());
        // "ready" tells the driver that commands can now be sent.
        System.out.println("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // The split makes at most three parts, so the rest keeps its spaces. For example,
            // "answer login onLogin {\"a\": 1}" becomes "answer", "login" and "onLogin {\"a\":
            // 1}".
            String[] parts = line.trim().split(" ", 3);
            // An empty line splits into one empty part, so it is skipped along with comment lines.
            if (parts[0].isEmpty() || parts[0].startsWith("#")) continue;
            try {
                String rest = parts.length > 2 ? parts[2] : null;
                switch (parts[0]) {
                    case "wait": settle(Long.parseLong(parts[1])); break;
                    case "screen": screen(parts[1]); break;
                    case "intent": deliver(intent(parts[1], parts.length > 2 ? parts[2] : "")); break;
                    // substring drops "push " and keeps the whole JSON. The tap and choose
                    // commands below cut off their own word the same way.
                    case "push": push(line.trim().substring(5)); break;
                    case "token": Robolectric.buildService(FcmMessagingService.class).create().get().onNewToken(parts[1]); break;
                    case "tap": tap(line.trim().substring(4)); break;
                    case "click": view(parts[1]).performClick(); break;
                    case "menu": shadowOf(screens.peek().get()).clickMenuItem(id(parts[1])); break;
                    case "answer": answer(dart, parts[1], rest); break;
                    case "type": ((TextView) view(parts[1])).setText(rest); break;
                    case "back": back(); break;
                    case "contact": contact(Integer.parseInt(parts[1]), rest); break;
                    case "choose": choose(line.trim().substring(7)); break;
                    case "pref": pref(parts[1], JsonParser.parseString(rest)); break;
                    case "authenticator": authenticatorApp.hold(parts[1], rest); break;
                    // This creates a platform view of type parts[1] with the view id given in
                    // rest, over the foreground activity.
                    case "view": Host.engine().getPlatformViewsController().createView(parts[1], screens.peek().get(), Integer.parseInt(rest), null); break;
                    case "camera": CameraPreview.setFramesSource(new File(parts[1])); break;
                    // parts[0] is the channel, parts[1] the method and rest the JSON or null. The
                    // printed result is a reply, an error, notImplemented or noReply.
                    default: System.out.println(dart.call(parts[0], parts[1], rest));
                }
                settle(100);
            } catch (Exception e) {
                // Any failure is printed and the loop moves on, so one bad line does not end the
                // session.
                System.out.println("failed " + e);
            }
            // Output is flushed after every line so a driver reading through a pipe sees it right
            // away.
            System.out.flush();
        }
    }

    /**
     * Runs the looper, closes finished activities (the one below resumes), opens each activity the
     * app started and prints new notifications, as Android would.
     */
    private void settle(long ms) {
        Host.idle(ms);
        // The order is pause, stop, destroy for the closed activity, then resume for the one that
        // is now on top.
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            screens.peek().resume();
        }
        // Robolectric hands out the latest start first; Android delivers them in the order they were made.
        Deque<Intent> started = new ArrayDeque<>();
        // With started A and then B, Robolectric returns B and then A. Pushing each one and
        // popping gives A first, then B.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.push(next);
        }
        while (!started.isEmpty()) deliver(started.pop());
        for (StatusBarNotification shown : notifications().getActiveNotifications()) {
            Notification n = shown.getNotification();
            // Only ids not yet in seen are printed, each as its title and text.
            if (seen.add(shown.getId())) {
                System.out.println("notification " + shown.getId() + " " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        seen.retainAll(java.util.Arrays.stream(notifications().getActiveNotifications()).map(StatusBarNotification::getId).toList());
    }

    /** An activity intent reaches the running instance on top when it is of the same class, else a new one. */
    private void deliver(Intent intent) {
        // An intent without a component names no activity, so it cannot be built.
        if (intent.getComponent() == null) {
            System.out.println("no activity for " + intent);
            return;
        }
        try {
            // A class that is not an Activity makes asSubclass throw ClassCastException, which run
            // catches and prints.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The same class on top gets onNewIntent, like a single-top launch. Any other class is
            // pushed as a new screen.
            if (!screens.isEmpty() && screens.peek().get().getClass() == type) {
                screens.peek().newIntent(intent);
            } else {
                screens.push(Robolectric.buildActivity(type, intent).setup());
            }
        } catch (ClassNotFoundException e) {
            System.out.println("no activity " + intent);
        }
        Host.idle(100);
    }

    private static Intent intent(String action, String rest) {
        String[] uriAndExtras = rest.split(" ", 2);
        Intent intent = new Intent(action);
        if (!uriAndExtras[0].isEmpty() && !uriAndExtras[0].startsWith("{")) intent.setData(Uri.parse(uriAndExtras[0]));
        String extras = uriAndExtras[0].startsWith("{") ? rest : uriAndExtras.length > 1 ? uriAndExtras[1] : null;
        if (extras != null) {
            JsonParser.parseString(extras).getAsJsonObject().entrySet().forEach(e -> {
                // Only flat JSON objects work: a nested value makes getAsJsonPrimitive throw, and
                // numbers are read as ints.
                if (e.getValue().getAsJsonPrimitive().isBoolean()) intent.putExtra(e.getKey(), e.getValue().getAsBoolean());
                else if (e.getValue().getAsJsonPrimitive().isNumber()) intent.putExtra(e.getKey(), e.getValue().getAsInt());
                else intent.putExtra(e.getKey(), e.getValue().getAsString());
            });
        }
        // The intent always goes to MainActivity, whatever its action.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return intent;
    }

    /** Firebase hands a message with this data to the app's messaging service. */
    private static void push(String json) {
        Map<String, String> data = new java.util.LinkedHashMap<>();
        // RemoteMessage data holds only strings, so nested objects or arrays are passed on as
        // their JSON text.
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e ->
                data.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    /** "tap <id>" opens a notification; "tap <id> <action title>" presses one of its actions. */
    private void tap(String what) throws Exception {
        String[] idAndAction = what.split(" ", 2);
        for (StatusBarNotification shown : notifications().getActiveNotifications()) {
            // The id has to be an integer, or parseInt throws and run prints the failure.
            if (shown.getId() != Integer.parseInt(idAndAction[0])) continue;
            Notification n = shown.getNotification();
            if (idAndAction.length == 1) {
                n.contentIntent.send();
                return;
            }
            for (Notification.Action action : n.actions) {
                // An action title is matched exactly.
                if (idAndAction[1].contentEquals(action.title)) {
                    action.actionIntent.send();
                    return;
                }
            }
        }
        System.out.println("no notification " + what);
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** "answer <channel> <method> <json>": from now on Dart answers that call with this JSON. */
    private static void answer(Host dart, String channel, String methodAndJson) {
        String[] methodJson = methodAndJson.split(" ", 2);
        // The key has the "channel method" form that Host looks up. The value is converted to the
        // codec's types, so it must be present or indexing [1] throws.
        dart.answers.put(channel + " " + methodJson[0], Host.toValue(JsonParser.parseString(methodJson[1])));
    }

    private int id(String idName) {
        Activity activity = screens.peek().get();
        // getIdentifier returns 0 for an unknown name.
        return activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    }

    /**
     * A view by its id name, in the dialog on top if one shows, else in the foreground activity;
     * of several shown with that id, the one drawn on top.
     */
    private View view(String idName) {
        Activity activity = screens.peek().get();
        int id = id(idName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, because it covers the activity.
        View view = dialog != null && dialog.isShowing() ? topmost(dialog.getWindow().getDecorView(), id) : null;
        if (view == null) view = topmost(activity.getWindow().getDecorView(), id);
        if (view == null) throw new IllegalArgumentException("no view " + idName);
        return view;
    }

    private static View topmost(View root, int id) {
        // The search is depth first, and a later match replaces an earlier one. Later children
        // draw over earlier ones, so the last shown match is the one on top.
        View found = root.getId() == id && root.isShown() ? root : null;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inChild = topmost(group.getChildAt(i), id);
                if (inChild != null) found = inChild;
            }
        }
        return found;
    }

    /** The back key: the dialog on top takes it, else the foreground activity. */
    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // The dialog gets the key and the activity beneath it does not.
            dialog.onBackPressed();
            return;
        }
        screens.peek().get().onBackPressed();
    }

    /**
     * "pref <key> <json>": Dart's shared_preferences plugin stores a value under "flutter.<key>" in
     * FlutterSharedPreferences: a string, a bool, or a list of strings as a string set.
     */
    private static void pref(String key, com.google.gson.JsonElement value) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("FlutterSharedPreferences", android.content.Context.MODE_PRIVATE).edit();
        if (value.isJsonArray()) {
            Set<String> set = new HashSet<>();
            value.getAsJsonArray().forEach(e -> set.add(e.getAsString()));
            // Array items are read as strings and duplicates collapse in the set. A JSON null
            // makes getAsJsonPrimitive throw.
            editor.putStringSet("flutter." + key, set);
        } else if (value.getAsJsonPrimitive().isBoolean()) {
            editor.putBoolean("flutter." + key, value.getAsBoolean());
        } else {
            editor.putString("flutter." + key, value.getAsString());
        }
        // commit writes synchronously, so the value is there before the next command runs.
        editor.commit();
    }

    /** "contact <id> <nick>": the user taps a squad member, and the contact actions popup opens for them instead of one shown. */
    private void contact(int id, String nick) {
        Activity activity = screens.peek().get();
        // Any earlier popup is detached first so that only one popup is attached.
        if (popup != null && popup.getParent() != null) ((ViewGroup) popup.getParent()).removeView(popup);
        ChatUserActionsPopupMenu popup = new ChatUserActionsPopupMenu(activity);
        this.popup = popup;
        // The popup stays hidden until the lookup returns, so the wait below can use visibility to
        // tell when show has run.
        popup.hide();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(popup);
        // Contacts are looked up under the signed-in user's id, which means a user has to be
        // stored already.
        String me = UserPreferences.Companion.getInstance().getUser().getUserId();
        CompanionApp.Companion.getInstance().getContactsWorker().getContact(me, id, found -> {
            // A stored contact keeps its relation. An unknown id gets the typed nick, an empty
            // clan tag and no relation.
            popup.show(popup, found != null ? new Contact(found) : new Contact(me, id, nick, "", ContactType.None, ContactSync.Synced));
            return Unit.INSTANCE;
        });
        // This waits at most 50 settles of at least 20 ms each. Items are printed even if the
        // popup never shows.
        for (int i = 0; i < 50 && popup.getVisibility() != View.VISIBLE; i++) settle(20);
        System.out.println("popup " + String.join(" | ", popup.getItems().stream().map(PopupMenuView.Item::getTitle).toList()));
    }

    /**
     * "choose <text>": the user taps the shown item with this text (a popup's or a list's row) as a
     * finger would: the one drawn on top, the tap going to the nearest clickable view that holds it.
     */
    private void choose(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any text that contains the given text, ignoring case, so the
        // next line keeps only shown views whose text is exactly equal.
        screens.peek().get().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown() || !((TextView) v).getText().toString().equals(text));
        if (found.isEmpty()) throw new IllegalArgumentException("no item " + text);
        // The last match in traversal order is taken to be the one drawn on top.
        View tapped = found.get(found.size() - 1);
        while (!tapped.isClickable() && tapped.getParent() instanceof View) tapped = (View) tapped.getParent();
        tapped.performClick();
    }

    private void screen(String file) throws Exception {
        View root = screens.peek().get().getWindow().getDecorView();
        // A decor view not laid out yet has size 0, so 1080 × 1920 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog shows in its own window over the screen, centred.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // A dialog 880 px wide over a 1080 px screen is moved right by (1080 − 880) / 2 = 100
            // px.
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
