/*
 * Drives the squad screens and fragments under Robolectric against ClanCalls on Host's server. It
 * covers the leaderboard with its mode filter, search and paging; squad detail and membership
 * requests; creation; the management screen opened with different roles; and the user's own squad
 * with its sort filter. Each test signs in a fresh user, builds squads directly into ClanCalls,
 * acts on views, and uses waitFor until the server state or the views show the result. Screens are
 * opened through open so closeScreens can tear them down after the test. updateProfile runs after
 * a squad the user belongs to is set up, so the app's profile carries it before a management
 * screen opens.
 */
package com.evvofen.WarThunderCompanion.squads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.view.TopFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import server.Accounts;
import server.ClanCalls;

/** The squad screens hosted as Android hosts them, against the stand-in's clan calls; a tall phone shows every row. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquadsTest {
    /**
     * One counter for the whole run, so each sign-in address and each squad leader uid differs
     * from the others.
     */
    private static final AtomicInteger N = new AtomicInteger();

    /** A plain host for the squad fragments that no activity of the app hosts in this version. */
    public static class FragmentHost extends AppCompatActivity {
        /**
         * The frame takes the content_frame id because host adds fragments into that id.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.content_frame);
            setContentView(frame);
        }
    }

    private Host dart;
    private ClanCalls clans;
    /**
     * The controllers of the screens opened in the current test, for closeScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        dart = new Host(null);
        // Host's server is one per test sandbox; a sandbox made later may have pointed the setting
        // at its own server.
        System.setProperty("companion.server", Host.server().url());
        Robolectric.buildActivity(com.evvofen.WarThunderCompanion.MainActivity.class).setup();
        Host.idle(100);
        clans = ClanCalls.of(Host.server());
        // Squads left by earlier tests on the same server are dropped, so lists hold only this
        // test's squads.
        clans.squads.clear();
    }

    /** Signs a new user in on the stand-in and in the app, as Dart's onLogin does. */
    private Accounts.Account signIn() {
        // A new address on each call gives every test a user of its own.
        return dart.signIn("squad" + N.incrementAndGet() + "@example.com", null);
    }

    private static int uid(Accounts.Account a) {
        // ClanCalls keys members by int uid while accounts carry it as a string.
        return Integer.parseInt(a.userId);
    }

    /** Opens a screen; each is closed after its test, as a person leaves it, so late replies reach no later test. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        // Lets teardown work posted during destroy run before the next test.
        Host.idle(50);
    }

    private FragmentHost host(Fragment fragment) {
        FragmentHost activity = open(FragmentHost.class, null);
        // commit is asynchronous, so the fragment's view is awaited instead of read at once.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        waitFor(() -> fragment.getView() != null);
        return activity;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Polls every 20 ms for up to 10 seconds and returns quietly on timeout; the assertion
        // after it is what fails.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; )
            Host.idle(20);
    }

    /**
     * Reads only children laid out now, so it relies on the tall screen configured above to have
     * every row on screen.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private ClanCalls.Squad squad(String name, String tag, double arc, double sim) {
        // The leader uid is 900000 plus the counter, so it differs from every other squad leader
        // made in the run.
        ClanCalls.Squad s = clans.addSquad(name, tag, 900000 + N.incrementAndGet(), "lead" + name);
        // The first member value is taken as the leader, whose ratings are set next.
        ClanCalls.Member leader = s.members.values().iterator().next();
        // ratings[0] drives the default mode and ratings[2] the mode of the third filter button,
        // as the leaderboard test shows.
        leader.ratings[0] = arc;
        leader.ratings[2] = sim;
        return s;
    }

    // The leaderboard in the chosen mode's order, and a search by prefix.
    @Test
    public void leaderboardFollowsModeAndSearchFindsByPrefix() {
        signIn();
        squad("Alpha", "[ALF]", 10, 300);
        squad("Bravo", "[BRV]", 200, 5);
        SquadsListFragment fragment = new SquadsListFragment();
        host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.squads_list);
        waitFor(() -> list.getChildCount() == 2);
        // Default mode orders by ratings[0]: Bravo with 200 comes before Alpha with 10.
        assertEquals(List.of("[BRV] Bravo", "[ALF] Alpha"), texts(list, R.id.squad_name));

        RadioGroup modes = fragment.getView().findViewById(R.id.game_type_filter);
        // The third mode button orders by ratings[2]: Alpha with 300 comes before Bravo with 5.
        modes.check(modes.getChildAt(2).getId());
        waitFor(() -> list.getChildCount() == 2 && texts(list, R.id.squad_name).get(0).contains("Alpha"));
        assertEquals(List.of("[ALF] Alpha", "[BRV] Bravo"), texts(list, R.id.squad_name));

        // The search is sent to the presenter directly, read from the fragment's private field.
        SquadListPresenter presenter = fragmentPresenter(fragment);
        // The prefix bra finds Bravo only.
        presenter.onQueryTextSubmit("bra");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("[BRV] Bravo"), texts(list, R.id.squad_name));
    }

    @Test
    public void theSearchFieldReachesTheListAfterTheScreenComesBack() {
        signIn();
        squad("Alpha", "[ALF]", 10, 300);
        squad("Bravo", "[BRV]", 200, 5);
        SquadsListFragment fragment = new SquadsListFragment();
        host(fragment);
        ActivityController<?> screen = opened.get(opened.size() - 1);
        RecyclerView list = fragment.getView().findViewById(R.id.squads_list);
        waitFor(() -> list.getChildCount() == 2);
        // A menu is built on the screen first so the search view exists before the pause and
        // resume.
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(screen.get());
        ((Activity) screen.get()).onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        // After the screen comes back, the search view made earlier must still drive the list.
        screen.pause().resume();
        waitFor(() -> list.getChildCount() == 2);

        ((android.widget.SearchView) menu.findItem(R.id.menu_search_squads).getActionView()).setQuery("bra", true);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("[BRV] Bravo"), texts(list, R.id.squad_name));
    }

    // Paging: a scroll to the end brings the next page; after the last one, another mode starts over.
    @Test
    public void leaderboardPagesOnScrollAndStartsOverInAnotherMode() {
        signIn();
        // 55 squads with ratings[0] of 0 to 54 and ratings[2] running the other way, 55 down to 1;
        // a page holds 50.
        for (int i = 0; i < 55; i++) squad("Sq" + i, "[S" + i + "]", i, 55 - i);
        SquadsListFragment fragment = new SquadsListFragment();
        host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.squads_list);
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        assertEquals(50, list.getAdapter().getItemCount());
        // One large scroll reaches the end of the first page, which asks for the next one.
        list.scrollBy(0, 100000);
        // Taken before the next page arrives, to check that adding rows does not move what is
        // shown.
        int firstSeen = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        waitFor(() -> list.getAdapter().getItemCount() == 55);
        assertEquals(55, list.getAdapter().getItemCount());
        // The rows seen before the next page came stay where they were.
        Host.idle(100);
        // Makes sure the scroll really moved, so the equality below means something.
        assertTrue(firstSeen > 0);
        assertEquals(firstSeen, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        RadioGroup modes = fragment.getView().findViewById(R.id.game_type_filter);
        // A mode change starts paging over, so the count falls back from 55 to 50.
        modes.check(modes.getChildAt(2).getId());
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        assertEquals(50, list.getAdapter().getItemCount());
    }

    private static SquadListPresenter fragmentPresenter(SquadsListFragment fragment) {
        try {
            java.lang.reflect.Field f = SquadsListFragment.class.getDeclaredField("presenter");
            f.setAccessible(true);
            // Any reflection failure is turned into a test failure.
            return (SquadListPresenter) f.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // A squad's detail, and the membership request of a user with no squad to an open squad.
    @Test
    public void detailShowsSquadAndUserWithoutSquadRequestsMembership() {
        Accounts.Account me = signIn();
        ClanCalls.Squad open = squad("Charlie", "[CHR]", 42, 0);
        open.slogan = "Onward";
        // The squad_id extra is passed as a string.
        Intent intent = new Intent(CompanionApp.Companion.getContext(), DetailSquadActivity.class)
                .putExtra("squad_id", String.valueOf(open.id)).putExtra("SQUAD_NAME", "Charlie");
        DetailSquadActivity activity = open(DetailSquadActivity.class, intent);
        View send = activity.findViewById(R.id.send_request_btn);
        // The request button becoming visible marks that the detail has loaded.
        waitFor(() -> send.getVisibility() == View.VISIBLE);
        assertEquals("[CHR] Charlie", ((TextView) activity.findViewById(R.id.squad_name_and_tag_txt)).getText().toString());
        assertEquals("Onward", ((TextView) activity.findViewById(R.id.slogan_txt)).getText().toString());
        // One member, the leader that squad created.
        assertEquals("1", ((TextView) activity.findViewById(R.id.members_value)).getText().toString());
        TextView rating = activity.findViewById(R.id.rating_value);
        RadioGroup modes = activity.findViewById(R.id.game_type_filter);
        String arcade = rating.getText().toString();
        modes.check(modes.getChildAt(2).getId());
        // ratings[0] is 42 and ratings[2] is 0, so switching to the third mode must change the
        // shown rating.
        assertNotEquals(arcade, rating.getText().toString());

        send.performClick();
        // The server records the request under the user's uid among the candidates.
        waitFor(() -> open.candidates.containsKey(uid(me)));
        assertTrue(open.candidates.containsKey(uid(me)));
    }

    @Test
    public void closedSquadShowsClosedEnlistmentAndNoRequestButton() {
        signIn();
        ClanCalls.Squad closed = squad("Delta", "[DLT]", 1, 0);
        // Set on the server before the screen opens, so the loaded detail shows it closed.
        closed.status = "closed";
        Intent intent = new Intent(CompanionApp.Companion.getContext(), DetailSquadActivity.class)
                .putExtra("squad_id", String.valueOf(closed.id));
        DetailSquadActivity activity = open(DetailSquadActivity.class, intent);
        View notice = activity.findViewById(R.id.close_enlistment_wrapper);
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
        // A closed squad offers no request button.
        assertEquals(View.GONE, activity.findViewById(R.id.send_request_btn).getVisibility());
    }

    // A user with no squad creates one and then has it as their own.
    @Test
    public void userWithoutSquadCreatesOneAndHasItAsOwn() {
        Accounts.Account me = signIn();
        CreateSquadActivity activity = open(CreateSquadActivity.class, null);
        Host.idle(100);
        // Tag rules: Latin letters and digits only, in the chosen decorator.
        ((TextView) activity.findViewById(R.id.clan_tag_txt)).setText("EC-HO");
        // The hyphenated text is dropped entirely, leaving the field empty rather than stripped to
        // ECHO.
        assertEquals("", ((TextView) activity.findViewById(R.id.clan_tag_txt)).getText().toString());
        ((TextView) activity.findViewById(R.id.clan_tag_txt)).setText("ECHO");
        RadioGroup decorators = activity.findViewById(R.id.tag_dividers_filter);
        // The fourth decorator wraps the tag in braces, as the preview below shows.
        decorators.check(decorators.getChildAt(3).getId());
        ((TextView) activity.findViewById(R.id.clan_name_txt)).setText("Echo Squad");
        ((TextView) activity.findViewById(R.id.clan_slogan_txt)).setText("Loud");
        ((TextView) activity.findViewById(R.id.clan_desc_txt)).setText("We echo");
        assertEquals("{ECHO}", ((TextView) activity.findViewById(R.id.preview_tag_txt)).getText().toString());
        activity.findViewById(R.id.submit_clan_room).performClick();
        // The screen finishes once the server accepted the squad.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowResult(activity));

        ClanCalls.Squad created = clans.squadOf(uid(me));
        assertNotNull(created);
        assertEquals("{ECHO}", created.tag);
        assertEquals("Loud", created.slogan);
        // The creator holds role 1 on the server, the role the management tests open as leader
        // with.
        assertEquals(1, created.members.get(uid(me)).role);
        // The profile worker must refetch the private profile, which then carries the new squad's
        // id.
        waitFor(() -> CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData() != null);
        assertEquals(created.id, CompanionApp.Companion.getInstance().getProfileWorker()
                .getUserProfilePrivateData().getClan().getId());
    }

    /** Dart updates the signed-in user's profile, which brings their squad from the stand-in. */
    private void updateProfile() {
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        // The user goes as a JSON string inside the user field.
        user.addProperty("user", new com.google.gson.Gson().toJson(com.evvofen.WarThunderCompanion.preference.UserPreferences.Companion.getInstance().getUser()));
        // The reply is an object whose error is null when the update succeeded.
        assertEquals("reply {\"error\":null}", dart.call("profile", "updateProfile", user.toString()));
    }

    // The leader manages the squad: accepts and rejects candidates, closes enlistment.
    @Test
    public void leaderAcceptsAndRejectsCandidatesAndClosesEnlistment() throws Exception {
        Accounts.Account me = signIn();
        ClanCalls.Squad squad = clans.addSquad("Foxtrot", "[FOX]", uid(me), me.nick);
        // Two candidates: rookie is accepted and stranger rejected below.
        squad.candidates.put(777001, new ClanCalls.Member(777001, "rookie", 3, 1));
        squad.candidates.put(777009, new ClanCalls.Member(777009, "stranger", 3, 2));
        updateProfile();
        // Opened with role 1.
        SquadManagementActivity activity = management(1);
        waitFor(() -> activity.findViewById(R.id.approve_request_btn) != null);
        // In portrait only the Members tab has a disband button; the others bind theirs in landscape only.
        assertNull(page(activity.findViewById(R.id.approve_request_btn)).findViewById(R.id.disband_squad_btn));
        // With both candidates listed, the first approve button is expected to be rookie's.
        activity.findViewById(R.id.approve_request_btn).performClick();
        waitFor(() -> squad.members.containsKey(777001));
        // The accepted candidate joins with the role 3 it was given.
        assertEquals(3, squad.members.get(777001).role);
        waitFor(() -> activity.findViewById(R.id.delete_request_btn) != null && activity.findViewById(R.id.delete_request_btn).isShown());
        // Only stranger is left, so this delete rejects 777009.
        activity.findViewById(R.id.delete_request_btn).performClick();
        waitFor(squad.candidates::isEmpty);
        assertTrue(squad.candidates.isEmpty());
        // A rejected candidate does not become a member.
        assertFalse(squad.members.containsKey(777009));

        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.pager);
        // Tab 2 holds the enlistment switch.
        pager.setCurrentItem(2);
        waitFor(() -> activity.findViewById(R.id.squad_close_btn) != null && activity.findViewById(R.id.squad_close_btn).isShown());
        assertNull(page(activity.findViewById(R.id.squad_close_btn)).findViewById(R.id.disband_squad_btn));
        ((android.widget.RadioButton) activity.findViewById(R.id.squad_close_btn)).performClick();
        // The close button sets the squad's status to closed on the server.
        waitFor(() -> squad.status.equals("closed"));
        assertEquals("closed", squad.status);
    }

    /** The management screen of the user's squad, as the given role sees it. */
    private SquadManagementActivity manage(ClanCalls.Squad squad, int role) {
        // Text for the edit tab; updateProfile then reloads the user's squad.
        squad.slogan = "Calm";
        squad.desc = "Us";
        updateProfile();
        SquadManagementActivity activity = management(role);
        // Waits for the first member's row, not only the screen.
        waitFor(() -> row(activity, squad.members.values().iterator().next().nick) != null);
        return activity;
    }

    private SquadManagementActivity management(int role) {
        return open(SquadManagementActivity.class, new Intent(CompanionApp.Companion.getContext(),
                SquadManagementActivity.class).putExtra("SQUAD_USER_ROLE", role));
    }

    private static View row(Activity activity, String nick) {
        RecyclerView list = activity.findViewById(R.id.squad_members_list);
        // The list can be null while its page is not bound yet; then no row is found.
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.member_nick)).getText().toString().equals(nick))
                return list.getChildAt(i);
        return null;
    }

    /** The tab of the management pager that holds this view. */
    private static View page(View view) {
        while (!(view.getParent() instanceof androidx.viewpager.widget.ViewPager)) view = (View) view.getParent();
        // The loop climbs parents until a direct child of the ViewPager, which is the tab.
        return view;
    }

    private static View dialogView(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts, so a dismissed one yields null.
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    private static void showPage(Activity activity, int page) {
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        // The idle lets the pager bind the chosen page.
        Host.idle(100);
    }

    // The leader dismisses a regular member (not a higher one), edits the slogan free, and disbands.
    @Test
    public void leaderDismissesMemberEditsSloganAndDisbands() throws Exception {
        Accounts.Account me = signIn();
        ClanCalls.Squad squad = clans.addSquad("Golf", "[GLF]", uid(me), me.nick);
        // grunt has role 3 and deputy role 4; only grunt's delete button is expected to be
        // enabled.
        squad.members.put(777002, new ClanCalls.Member(777002, "grunt", 3, 1));
        squad.members.put(777003, new ClanCalls.Member(777003, "deputy", 4, 1));
        // Opened with role 2.
        SquadManagementActivity activity = manage(squad, 2);

        assertNull(page(row(activity, "deputy")).findViewById(R.id.game_type_filter));
        // A tap on a row shows its actions.
        row(activity, "deputy").performClick();
        assertFalse(row(activity, "deputy").findViewById(R.id.delete_member_btn).isEnabled());
        row(activity, "grunt").performClick();
        View dismiss = row(activity, "grunt").findViewById(R.id.delete_member_btn);
        assertTrue(dismiss.isShown() && dismiss.isEnabled());
        dismiss.performClick();
        // The idle lets the confirmation dialog show.
        Host.idle(100);
        dialogView(R.id.delete_squad_member_yes_btn).performClick();
        waitFor(() -> !squad.members.containsKey(777002));
        assertFalse(squad.members.containsKey(777002));
        // The row goes away once the server removed the member.
        waitFor(() -> row(activity, "grunt") == null);
        assertNull(row(activity, "grunt"));

        // The role 2 screen is finished before the squad is reopened with role 1.
        activity.finish();
        SquadManagementActivity leader = manage(squad, 1);
        // Tab 3 holds the editable squad fields.
        showPage(leader, 3);
        waitFor(() -> leader.findViewById(R.id.clan_slogan_txt) != null);
        assertNull(page(leader.findViewById(R.id.clan_slogan_txt)).findViewById(R.id.disband_squad_btn));
        ((TextView) leader.findViewById(R.id.clan_slogan_txt)).setText("Steady");
        leader.findViewById(R.id.submit_clan_editions).performClick();
        waitFor(() -> "Steady".equals(squad.slogan));
        assertEquals("Steady", squad.slogan);
        // A slogan-only change is free, so it is sent without a confirmation dialog.
        assertNull(dialogView(R.id.edit_squad_yes_btn));

        // Back on tab 0, where the disband button is.
        showPage(leader, 0);
        leader.findViewById(R.id.disband_squad_btn).performClick();
        Host.idle(100);
        ((android.widget.RadioButton) dialogView(R.id.delete_radio_btn)).setChecked(true);
        // The delete choice is checked before yes, which then removes the squad.
        dialogView(R.id.delete_squad_yes_btn).performClick();
        waitFor(leader::isFinishing);
        assertFalse(clans.squads.containsKey(squad.id));
        // The result tells the caller that the user left the squad.
        assertTrue(org.robolectric.Shadows.shadowOf(leader).getResultIntent().getBooleanExtra("LEAVE_SQUAD", false));
    }

    // The cost rule: a name change is paid and asks first, even with a free slogan change beside it;
    // a change the server refuses is told with its reason.
    @Test
    public void paidNameChangeAsksConfirmationAndARefusalTellsItsReason() throws Exception {
        Accounts.Account me = signIn();
        // A squad already named Taken, so the rename to it is refused.
        clans.addSquad("Taken", "[TKN]", 900001, "other");
        ClanCalls.Squad squad = clans.addSquad("Hotel", "[HTL]", uid(me), me.nick);
        SquadManagementActivity activity = manage(squad, 1);
        showPage(activity, 3);
        waitFor(() -> activity.findViewById(R.id.clan_name_txt) != null);
        ((TextView) activity.findViewById(R.id.clan_name_txt)).setText("Taken");
        ((TextView) activity.findViewById(R.id.clan_slogan_txt)).setText("New words");
        activity.findViewById(R.id.submit_clan_editions).performClick();
        Host.idle(100);
        View confirm = dialogView(R.id.edit_squad_yes_btn);
        // The name change is paid, so a confirmation shows and nothing is sent yet: the slogan is
        // still Calm.
        assertNotNull(confirm);
        assertEquals("Calm", squad.slogan);

        confirm.performClick();
        // The toast carries the reason for the refusal.
        waitFor(() -> "This squad name is taken".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("This squad name is taken", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A refused change leaves the name as it was.
        assertEquals("Hotel", squad.name);
    }

    // A regular member can only leave, through the membership screen.
    @Test
    public void regularMemberOnlyLeaves() throws Exception {
        Accounts.Account me = signIn();
        ClanCalls.Squad squad = clans.addSquad("India", "[IND]", 900002, "boss");
        // The user is a plain member with role 3 under leader 900002.
        squad.members.put(uid(me), new ClanCalls.Member(uid(me), me.nick, 3, 1));
        updateProfile();
        SquadManagementActivity activity = management(3);
        Host.idle(100);
        // Role 3 gets no pager, only the leave control.
        assertNull(activity.findViewById(R.id.pager));
        activity.findViewById(R.id.leave_squad_approve).performClick();
        Host.idle(100);
        dialogView(R.id.leave_squad_yes_btn).performClick();
        waitFor(() -> !squad.members.containsKey(uid(me)));
        assertFalse(squad.members.containsKey(uid(me)));
        // Leaving removes only the user; the leader stays.
        assertTrue(squad.members.containsKey(900002));
    }

    // My squad: the squad the profile call brings, below the folded filter, whose header opens the
    // sort rows and a choice or a tap outside folds them; members follow the chosen order; Refresh
    // asks Dart for the profile behind its progress dialog.
    @Test
    public void ownSquadShowsBelowFoldedFilterAndMembersFollowTheChosenSortOrder() throws Exception {
        Accounts.Account me = signIn();
        ClanCalls.Squad squad = clans.addSquad("Juliet", "[JUL]", uid(me), me.nick);
        ClanCalls.Member old = new ClanCalls.Member(777004, "old", 3, 100);
        ClanCalls.Member strong = new ClanCalls.Member(777005, "strong", 2, 900);
        // strong has ratings[0] 500 and old 10, so strong comes first in the default order, then
        // old, then the user.
        strong.ratings[0] = 500;
        old.ratings[0] = 10;
        old.activity = 50;
        squad.members.put(old.uid, old);
        squad.members.put(strong.uid, strong);
        updateProfile();
        UserSquadFragment fragment = new UserSquadFragment();
        FragmentHost activity = host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.squad_members_list);
        // Three rows: the user as leader plus the two members added.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("strong", "old", me.nick), texts(list, R.id.member_nick));
        assertEquals("[JUL] Juliet", ((TextView) fragment.getView().findViewById(R.id.squad_name_and_tag_txt)).getText().toString());

        TopFilter filter = fragment.getView().findViewById(R.id.topFilter);
        View header = find(filter, TopFilterSquadsHeader.class);
        assertTrue(filter.isCollapsed());
        // Folded, the header sits above the squad name and the content sits above the header.
        assertTrue(bottom(header) <= top(fragment.getView().findViewById(R.id.squad_name_and_tag_txt)));
        assertTrue(bottom(find(filter, TopFilterSquadsContent.class)) <= top(header));
        // choose unfolds the filter and taps a choice; the filter is expected to fold again.
        choose(fragment, 1);
        assertTrue(filter.isCollapsed());
        assertEquals(List.of("old", "strong", me.nick), texts(list, R.id.member_nick));
        header.performClick();
        Host.idle(100);
        assertFalse(filter.isCollapsed());
        // Unfolded, the content starts inside the window.
        assertTrue(top(find(filter, TopFilterSquadsContent.class)) >= 0);
        // A tap on the overlay outside the choices folds the filter.
        fragment.getView().findViewById(R.id.top_filter_overlay).performClick();
        assertTrue(filter.isCollapsed());
        choose(fragment, 2);
        assertEquals(List.of(me.nick, "strong", "old"), texts(list, R.id.member_nick));

        // Host answers Dart's profile addProfile call with this map.
        dart.answers.put("profile addProfile", java.util.Map.of("user_id", me.userId));
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(activity);
        activity.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.findItem(R.id.refresh_profile)).click();
        // The refresh item makes the app call addProfile on the profile channel, with the user's
        // id.
        Host.idle(100);
        assertTrue(dart.received.contains("dart profile addProfile {\"user_id\":\"" + me.userId + "\"}"));
    }

    private static int top(View view) {
        int[] at = new int[2];
        // A position in the window, so views under different parents can be compared.
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /** Opens the top filter on its header and taps a sort choice, as a person does. */
    private static void choose(Fragment fragment, int position) {
        View filter = fragment.getView().findViewById(R.id.topFilter);
        // The header tap unfolds the choices before one is picked.
        find(filter, TopFilterSquadsHeader.class).performClick();
        Host.idle(100);
        // The choices are the list_filter rows inside the content; position picks a row by child
        // index.
        RecyclerView choices = find(filter, TopFilterSquadsContent.class).findViewById(R.id.list_filter);
        choices.getChildAt(position).performClick();
        Host.idle(100);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, in child order and starting with the view itself; returns the first match,
        // or null when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static int shadowResult(Activity activity) {
        // The code the activity set as its result before finishing.
        return org.robolectric.Shadows.shadowOf(activity).getResultCode();
    }
}
