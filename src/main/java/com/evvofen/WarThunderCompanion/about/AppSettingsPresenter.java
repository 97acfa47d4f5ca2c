/*
 * Runs an app settings screen for a fragment. It wires two RecyclerViews, one for general toggles
 * and one for push notification toggles, and saves each toggle change to its store. The
 * constructor reads the fragment's view and calls findViewById on it at once, so the fragment must
 * already have a view. update() fills the general titles and their states, then asks PushSettings
 * for the notification list, which arrives through updateNotificationPreferences. Taps on general
 * rows come to onClick and are resolved by adapter position; taps on push rows come from
 * PushPreferencesRecyclerViewAdapter into preferencesClicked, are written to Realm, and are
 * reported back to the fragment.
 */
package com.evvofen.WarThunderCompanion.about;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.CountryLanguageMatching;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.about.adapters.LangChooseRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.about.adapters.MainPreferencesRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.about.adapters.PushPreferencesRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.about.fragments.AppSettingsFragment;
import com.evvofen.WarThunderCompanion.authentication.data.NotificationPreference;
import com.evvofen.WarThunderCompanion.loginService.LoginService;
import com.evvofen.WarThunderCompanion.preference.FlutterPreferences;
import com.evvofen.WarThunderCompanion.preference.JwtData;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.pushes.PushSettings;
import com.evvofen.WarThunderCompanion.view.SimpleDividerItemDecoration;
import com.evvofen.WarThunderCompanion.widget.AccordionView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;

public class AppSettingsPresenter implements View.OnClickListener {

    /**
     * Public SharedPreferences key for the flag behind general row 3; update() reads it with a
     * default of true.
     */
    public static final String SHOW_XBOX_WARNING = "show_xbobx_warning";
    /**
     * Checked for null before push changes are reported to it.
     */
    private final AppSettingsFragment appSettingsFragment;
    private final View rootView;
    /**
     * Default SharedPreferences, assigned first in initViews so every later read and write finds
     * it set.
     */
    private SharedPreferences sp;

    /**
     * The same instance is given to the push adapter, which keeps the reference; it is refilled in
     * place so the adapter never holds a stale list.
     */
    private ArrayList<NotificationPreference> notificationPreferences;
    /**
     * Row titles for the general list; update() clears and refills this instance rather than
     * replacing it.
     */
    private ArrayList<String> mainPreferencesTitles;
    private MainPreferencesRecyclerViewAdapter mainPreferencesRecyclerAdapter;
    private PushPreferencesRecyclerViewAdapter pushPreferencesRecyclerAdapter;
    /**
     * Turns a tapped general row view back into its adapter position in mainPreferencesClicked.
     */
    private LinearLayoutManager mainPreferencesLayoutManager;
    /**
     * Does the same for push rows in preferencesClicked.
     */
    private LinearLayoutManager pushPreferencesLayoutManager;
    private LinearLayoutManager langLayoutManager;
    private RecyclerView langRecyclerView;

    ArrayList<String> langs;
    private LangChooseRecyclerViewAdapter langRecyclerViewAdapter;

    public AppSettingsPresenter(AppSettingsFragment appSettingsFragment) {
        this.appSettingsFragment = appSettingsFragment;
        rootView = appSettingsFragment.getView();
        initViews();
    }

    private void saveSystemLanguage(CompoundButton buttonView, boolean isChecked) {
        this.sp.edit().putBoolean("SET_SYSTEM_LANGUAGE", isChecked).apply();
    }

    /**
     * The Unit return type lets this method be the Kotlin function-typed callback passed to
     * PushSettings.getFullNotificationTags in update(). It replaces the contents of the shared
     * list and redraws every row.
     */
    private Unit updateNotificationPreferences(ArrayList<NotificationPreference> data) {
        notificationPreferences.clear();
        notificationPreferences.addAll(data);
        pushPreferencesRecyclerAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    private void checkPreference(String key, boolean isChecked) {
        sp.edit().putBoolean(key, isChecked).apply();
    }

    private void initAccordion() {
        final boolean setSystemLanguage = sp.getBoolean("SET_SYSTEM_LANGUAGE", true);

        final AccordionView langAccordion = rootView.findViewById(R.id.language_accordion);
        langAccordion.setVisibility(View.VISIBLE);
        langAccordion.setReverse(true);

        LinearLayout view = rootView.findViewById(R.id.wrapped_layout);
        langRecyclerView = (RecyclerView) view.getChildAt(0);

        toggleSwitchButton(true);
        SwitchCompat switchButton = langAccordion.findViewById(R.id.foldButton);
        switchButton.setOnCheckedChangeListener((compoundButton, b) -> saveSystemLanguage(compoundButton, b));

        if (!setSystemLanguage) {
            langAccordion.openSection(true);
            toggleSwitchButton(false);
        }
        if (langRecyclerView == null)
            return;

        langRecyclerView.setFocusable(false);
        langLayoutManager = new LinearLayoutManager(CompanionApp.Companion.getContext(), LinearLayoutManager.VERTICAL, false);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();

        langRecyclerView.setLayoutManager(langLayoutManager);
        langRecyclerView.setItemAnimator(itemAnimator);
        langRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                CompanionApp.Companion.getContext(),
                R.drawable.common_recycler_divider
        ));

        langs = new ArrayList<>();
        langRecyclerViewAdapter = new LangChooseRecyclerViewAdapter(langs, this);
        langRecyclerView.setAdapter(langRecyclerViewAdapter);

        langs.add("ru");
        langs.add("en");

        String preferencesLanguage = sp.getString("PREF_LANGUAGE", null);
        if (preferencesLanguage == null) {
            Locale locale = CountryLanguageMatching.GetLocaleApp();
            preferencesLanguage = locale.getLanguage();
        }
        langRecyclerViewAdapter.setCurrentLang(preferencesLanguage);
        langRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        sp = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());

        // Both adapters are built even when a RecyclerView is missing from the layout, so update()
        // and the click handlers never meet a null adapter.
        mainPreferencesTitles = new ArrayList();
        mainPreferencesRecyclerAdapter = new MainPreferencesRecyclerViewAdapter(mainPreferencesTitles, this);
        RecyclerView mainPreferencesRecyclerView = rootView.findViewById(R.id.main_preferences_recycler);
        mainPreferencesLayoutManager = new LinearLayoutManager(CompanionApp.Companion.getContext(), LinearLayoutManager.VERTICAL, false);
        DefaultItemAnimator mainPreferencesAnimator = new DefaultItemAnimator();

        // If the layout has no such RecyclerView, the titles are still kept up to date but nothing
        // is shown.
        if (mainPreferencesRecyclerView != null) {
            mainPreferencesRecyclerView.setLayoutManager(mainPreferencesLayoutManager);
            mainPreferencesRecyclerView.setItemAnimator(mainPreferencesAnimator);
            mainPreferencesRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                    CompanionApp.Companion.getContext(),
                    R.drawable.common_recycler_divider
            ));
            mainPreferencesRecyclerView.setAdapter(mainPreferencesRecyclerAdapter);
        }

        notificationPreferences = new ArrayList();
        pushPreferencesRecyclerAdapter = new PushPreferencesRecyclerViewAdapter(notificationPreferences, this);
        RecyclerView pushPreferencesRecyclerView = rootView.findViewById(R.id.push_preferences_recycler);
        pushPreferencesLayoutManager = new LinearLayoutManager(CompanionApp.Companion.getContext(), LinearLayoutManager.VERTICAL, false);
        DefaultItemAnimator pushPreferencesAnimator = new DefaultItemAnimator();

        if (pushPreferencesRecyclerView != null) {
            pushPreferencesRecyclerView.setLayoutManager(pushPreferencesLayoutManager);
            pushPreferencesRecyclerView.setItemAnimator(pushPreferencesAnimator);
            pushPreferencesRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                    CompanionApp.Companion.getContext(),
                    R.drawable.common_recycler_divider
            ));
            pushPreferencesRecyclerView.setAdapter(pushPreferencesRecyclerAdapter);
        }
    }

    /**
     * The case order must match the order of titles in update() and of its preferencesStates
     * array. For example, a tap on row 2 changes the per-login GP list rather than a
     * SharedPreferences flag. Positions past 3, or the -1 returned for a view that is not a child,
     * are ignored.
     */
    private void mainPreferencesClicked(View viewClicked, boolean isChecked) {
        int position = mainPreferencesLayoutManager.getPosition(viewClicked);
        String tag;

        switch (position) {
            case 0:
                tag = "TACTICAL_MAP_SHOW_INSTRUCTION";
                break;
            case 1:
                tag = "SHOW_CLAN_EDIT_MESSAGE";
                break;
            case 2:
                updateAllowGP(isChecked);
                return;
            case 3:
                tag = SHOW_XBOX_WARNING;
                break;
            default:
                return;
        }
        checkPreference(tag, isChecked);
    }

    private void toggleSwitchButton(final boolean value) {
        AccordionView langAccordion = rootView.findViewById(R.id.language_accordion);
        SwitchCompat switchButton = langAccordion.findViewById(R.id.foldButton);
        switchButton.setChecked(value);
    }

    /**
     * Adds or removes the current login in the GP auto-request set. For example, checking the row
     * while the login is absent adds it and saves the list.
     */
    private void updateAllowGP(boolean isChecked) {
        Set<String> allowedGPAutoRequest = FlutterPreferences.Companion.getInstance().getUsersAllowedGPAutoRequest();
        String currentLogin = UserPreferences.Companion.getInstance().getLogin();
        // The list is saved only when membership actually changes; checking the row while the
        // login is already present does nothing.
        if (isChecked && !allowedGPAutoRequest.contains(currentLogin)) {
            allowedGPAutoRequest.add(currentLogin);
            LoginService.Companion.saveAllowedGPUserList(allowedGPAutoRequest);
        } else if (!isChecked && allowedGPAutoRequest.contains(currentLogin)) {
            allowedGPAutoRequest.remove(currentLogin);
            LoginService.Companion.saveAllowedGPUserList(allowedGPAutoRequest);
        }
    }

    @Override
    public void onClick(View view) {
        // The checkbox is toggled here rather than by the tap itself, and the new value is passed
        // on. For example, an unchecked box becomes checked and its key is stored as true.
        CheckBox checkBox = view.findViewById(R.id.preference_check_box);
        boolean isChecked = checkBox.isChecked();
        checkBox.setChecked(!isChecked);
        mainPreferencesClicked(view, !isChecked);
    }

    /**
     * isChecked is the requested new state, which the adapter passes as the opposite of the box's
     * current state.
     */
    public void preferencesClicked(View view, boolean isChecked) {
        int position = pushPreferencesLayoutManager.getPosition(view);
        // A tap on an unavailable preference is dropped, so its checkbox stays unchecked as the
        // adapter bound it.
        if (!notificationPreferences.get(position).isAvailable()) return;

        CheckBox checkBox = view.findViewById(R.id.preference_check_box);
        // The box is set only after the availability check, so it reflects only changes that are
        // saved.
        checkBox.setChecked(isChecked);

        String tag = notificationPreferences.get(position).getTag();
        // A Realm instance is opened for this single write and closed straight after, on the
        // calling thread.
        Realm realm = Realm.getDefaultInstance();
        PushSettings.Companion.setEnabled(realm, tag, isChecked);
        realm.close();
        // Records which tag changed so the fragment can act on the set of edited push preferences.
        if (appSettingsFragment != null)
            appSettingsFragment.addChangedPushPreference(tag);
    }


    /**
     * Rebuilds both lists from stored state; it can be called again to refresh the screen.
     */
    public void update() {

        ArrayList<String> preferencesNames = new ArrayList<>();
        preferencesNames.add(CompanionApp.Companion.getContext().getString(R.string.show_tactical_map_tutorial));
        preferencesNames.add(CompanionApp.Companion.getContext().getString(R.string.show_squad_edit_message));
        preferencesNames.add(CompanionApp.Companion.getContext().getString(R.string.use_gp_for_totp));
        JwtData jwtData = JwtData.Companion.from(UserPreferences.Companion.getInstance().getUser());
        // Row 3 exists only for Xbox users, so other users see three general rows.
        if (jwtData != null && jwtData.isXBOXUser()) {
            preferencesNames.add(CompanionApp.Companion.getContext().getString(R.string.show_xbox_warning));
        }
        mainPreferencesTitles.clear();
        mainPreferencesTitles.addAll(preferencesNames);

        // The indexes follow the same order as mainPreferencesClicked, and every flag defaults to
        // true. The array always has four entries, one for each case there.
        boolean[] preferencesStates = {
                sp.getBoolean("TACTICAL_MAP_SHOW_INSTRUCTION", true),
                sp.getBoolean("SHOW_CLAN_EDIT_MESSAGE", true),
                FlutterPreferences.Companion.getInstance().getUsersAllowedGPAutoRequest()
                        .contains(UserPreferences.Companion.getInstance().getLogin()),
                sp.getBoolean(SHOW_XBOX_WARNING, true),
        };
        mainPreferencesRecyclerAdapter.refresh(preferencesStates);

        // The push list is filled through updateNotificationPreferences when PushSettings invokes
        // the callback.
        PushSettings.Companion.getFullNotificationTags(this::updateNotificationPreferences);
    }

}
