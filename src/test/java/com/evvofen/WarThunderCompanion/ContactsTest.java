/*
 * These tests show a squad member's contact popup over MainActivity under Robolectric, with a Host
 * playing Dart, and check where each chosen action ends up. Every test first calls start, which
 * builds the Host before the app, picks whether Dart answers the handshake and saves a signed-in
 * user. The open and choose helpers read and click the popup's rows by title. The stored helper
 * reads contacts back through ContactsWorker's callback, running the looper until that callback
 * answers.
 */
package com.evvofen.WarThunderCompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvofen.WarThunderCompanion.ircchat.messages.ChatUserActionsPopupMenu;
import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactFull;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactSync;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactType;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.proto.ProfileProto;
import com.evvofen.WarThunderCompanion.workers.ContactsWorker;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The contact actions a squad member's popup offers: while Dart is connected they go to Dart, else
 * to the Room database.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContactsTest {
    /**
     * The owner id "42" matches the user that start saves, and stored looks contacts up under that
     * id; contact 7 starts with no relation and is already synced.
     */
    private static final Contact PILOT = new Contact("42", 7, "pilot", "FLC", ContactType.None, ContactSync.Synced);
    private Host dart;
    private ChatUserActionsPopupMenu popup;

    private void start(boolean dartConnected) {
        // The Host has to exist before buildActivity creates the lazily loaded app, so that its
        // Dart side and the fresh request queue are in place at startup.
        dart = new Host(null);
        // With false, Host never calls onReady back to native code, which gives these tests their
        // Dart-away path.
        dart.answerHandshake = dartConnected;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle(100);
        // The saved userId "42" has to equal PILOT's owner id, or the contacts written and read
        // back would belong to another user.
        UserPreferences.Companion.getInstance().saveUser(
                new Gson().fromJson("{\"userId\":\"42\",\"name\":\"me\",\"deviceId\":\"5f1e\"}", User.class), false);
        popup = new ChatUserActionsPopupMenu(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(popup);
    }

    private static ContactsWorker contacts() {
        return CompanionApp.Companion.getInstance().getContactsWorker();
    }

    /** Opens the popup for the contact and returns the titles of its items. */
    private List<String> open(Contact contact) {
        // The popup itself serves as the anchor passed to show.
        popup.show(popup, contact);
        Host.idle(50);
        List<String> titles = new ArrayList<>();
        ViewGroup list = popup.findViewById(R.id.popup_menu_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is expected to be a TextView, and titles come back in the order the rows
            // are shown.
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private void choose(Contact contact, String title) {
        ViewGroup list = popup.findViewById(R.id.popup_menu_list);
        // The popup is opened again so the rows match this contact. If the title is absent,
        // indexOf gives -1, getChildAt(-1) gives null and the click throws.
        list.getChildAt(open(contact).indexOf(title)).performClick();
        Host.idle(200);
    }

    /** The contact as the squad screen reads it back, or null. */
    private static ContactFull stored(int contactId) {
        // A marker string is used instead of null because null is a real answer, meaning not
        // found.
        Object[] found = {"pending"};
        contacts().getContact("42", contactId, contact -> {
            found[0] = contact;
            return Unit.INSTANCE;
        });
        // This waits at most 100 × 20 ms, about 2 s. If the callback never runs, the marker string
        // reaches the cast and throws ClassCastException.
        for (int i = 0; i < 100 && "pending".equals(found[0]); i++) {
            Host.idle(20);
        }
        return (ContactFull) found[0];
    }

    @Test
    public void friendAddedWhileDartIsAwayIsStoredAndReadBack() {
        start(false);
        choose(PILOT, "Add friend");
        // A friend added with Dart away is kept locally with sync state New rather than Synced.
        assertEquals(new ContactFull("42", 7, "pilot", "FLC", ContactType.Friend, ContactSync.New, null), stored(7));
        assertFalse(dart.received.toString().contains("addContact"));
    }

    @Test
    public void friendAddedWhileDartIsConnectedGoesToDart() {
        start(true);
        choose(PILOT, "Add friend");
        // This is the exact line Host records for the native call to Dart.
        assertTrue(dart.received.contains(
                "dart profile addContact {\"userId\":\"42\",\"contactId\":7,\"type\":0,\"nick\":\"pilot\",\"clanTag\":\"FLC\"}"));
        assertNull(stored(7));
    }

    @Test
    public void popupOffersWhatTheContactAllowsAndDeleteRemovesIt() {
        start(false);
        // A contact with no relation is offered Block. Once blocked, Delete takes Block's place.
        assertEquals(List.of("Profile", "Add friend", "Block"), open(PILOT));
        choose(PILOT, "Block");
        // The stored ContactFull is turned back into a Contact so the popup can show it.
        Contact blocked = new Contact(stored(7));
        assertEquals(List.of("Profile", "Add friend", "Delete"), open(blocked));
        choose(blocked, "Delete");
        assertNull(stored(7));
    }

    @Test
    public void contactsOfAFetchedProfileReplaceTheStoredOnes() throws Exception {
        start(false);
        choose(PILOT, "Block");
        // The fetched profile belongs to the same user 42 and holds only contact 8.
        ProfileProto.ProfileV5 profile = ProfileProto.ProfileV5.newBuilder()
                .setBaseInfo(ProfileProto.BaseInfo.newBuilder().setUserid("42"))
                .addContacts(ProfileProto.Contact.newBuilder().setUid(8).setNick("wingman")
                        .setType(ProfileProto.Contact.ContactType.FRIEND))
                .build();
        // The suspending await is run from Java through runBlocking, so the update has finished
        // before the asserts.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> contacts().updateContactsAsync(profile).await(continuation));
        assertNull(stored(7));
        // Contact 7 is gone. Contact 8 comes back synced, with an empty clan tag because the
        // profile sets none.
        assertEquals(new ContactFull("42", 8, "wingman", "", ContactType.Friend, ContactSync.Synced, null), stored(8));
    }
}
