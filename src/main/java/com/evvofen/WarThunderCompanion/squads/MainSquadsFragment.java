/*
 * Runs the squads screen: a tabbed ViewPager whose pages come from a SquadsPagerAdapter built from
 * the squads_tabs_titles array, plus a filter bottom sheet that belongs to the host activity.
 * onAttach records this fragment's tag in MainActivity and titles the action bar; onCreateView
 * then builds the pager and tabs, routes clicks from the activity's content_frame_wrap and
 * bottom_filter_title views to onClick, and installs a slide callback that shows or hides
 * content_frame_wrap as the sheet moves. The disableFilter flag is kept across recreation through
 * the saved state under "disable_filter", and while true it stops the slide callback from touching
 * content_frame_wrap. A configuration change rebuilds the adapter but keeps the page that was
 * showing.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.preference.JwtData;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.squads.adapters.SquadsPagerAdapter;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

public class MainSquadsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    private static final String TAG = MainSquadsFragment.class.getSimpleName();

    private static final String XBOX_DIALOG_TAG = "xbox_dialog";
    /**
     * Argument key read in onCreate; its int picks the page shown first, and a missing key gives
     * -1, which leaves the pager on its default page.
     */
    public static final String START_TAB = "start_tab";

    private View rootView;
    private SquadsPagerAdapter squadsAdapter;
    private ViewPager squadsPager;
    /**
     * -1 means no requested page; onCreateView resets it to -1 after applying it once, so a later
     * view recreation does not force that tab again.
     */
    private int startIndex = -1;

    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout llBottomSheet;
    //it useful in case screen orientation change
    private boolean disableFilter;

    /**
     * Created anew on each attach and shown from onCreateView only when needShowXboxWarning
     * returns true.
     */
    private XboxAttentionDialogFragment xboxDialog;

    public MainSquadsFragment() {
    }

    @Override
    public void onAttach(Context activity) {
        // The recorded tag is compared in onDetach; the action bar is hidden there only while this
        // tag is still the current one.
        MainActivity.Companion.setCurrentFragmentTag(TAG);
        super.onAttach(activity);
        xboxDialog = new XboxAttentionDialogFragment();
        // The host must be an AppCompatActivity here; the cast throws ClassCastException
        // otherwise.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.squads);
            showActionBar();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            startIndex = getArguments().getInt(START_TAB, -1);
        }

        // A fresh start has the filter enabled; a recreation restores the flag written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            disableFilter = false;
        } else {
            disableFilter = savedInstanceState.getBoolean("disable_filter", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read back in onCreate.
        outState.putBoolean("disable_filter", disableFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.squads_fragment_squads_main, container, false);

        squadsPager = rootView.findViewById(R.id.squads_pager);
        String[] tabs = getActivity().getResources().getStringArray(R.array.squads_tabs_titles);
        // The child fragment manager nests the page fragments inside this fragment rather than in
        // the activity.
        squadsAdapter = new SquadsPagerAdapter (getChildFragmentManager(), tabs);
        squadsPager.setAdapter(squadsAdapter);
        TabLayout tabLayout = rootView.findViewById(R.id.squads_sliding_tabs);

        // In landscape the tabs scroll horizontally instead of sharing the fixed width.
        if (isLandscape()) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // The page is set before setupWithViewPager so the tab layout selects the pager's current
        // page; e.g. START_TAB 1 selects the second tab, then startIndex returns to -1.
        if(startIndex >= 0) {
            squadsPager.setCurrentItem(startIndex);
            startIndex = -1;
        }
        tabLayout.setupWithViewPager(squadsPager);
        tabLayout.addOnTabSelectedListener(this);

        // content_frame_wrap and bottom_sheet live in the activity's layout, so each lookup may
        // return null and is checked before use.
        View contentFrameWrap = getActivity().findViewById(R.id.content_frame_wrap);
        if (contentFrameWrap != null) {
            contentFrameWrap.setOnClickListener(this);
        }

        llBottomSheet =  getActivity().findViewById(R.id.bottom_sheet);
        // Reset first so onClick returns early when the activity has no bottom sheet.
        bottomSheetBehavior = null;
        if (llBottomSheet != null) {

            bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        if (disableFilter) {
                            return;
                        }

                        // Between 0.45 and 0.55 neither branch runs and the view keeps its current
                        // state, so it does not flip back and forth around one threshold; e.g.
                        // offset 0.6 shows the wrap, 0.5 leaves it as is, 0.3 hides it.
                        if (slideOffset >= 0.55) {
                            if (contentFrameWrap != null && contentFrameWrap.getVisibility() == View.GONE) {
                                contentFrameWrap.setVisibility(View.VISIBLE);
                            }
                        }
                        if (slideOffset <= 0.45) {
                            if (contentFrameWrap != null && contentFrameWrap.getVisibility() == View.VISIBLE) {
                                contentFrameWrap.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            // Tapping the filter title opens or closes the sheet only in portrait; in landscape
            // the title gets no listener.
            if (!isLandscape()) {
                View bottomFilterTitle = getActivity().findViewById(R.id.bottom_filter_title);
                if (bottomFilterTitle != null) {
                    bottomFilterTitle.setOnClickListener(this);
                }
            }

            // The sheet is hidden again on every view creation of this fragment.
            llBottomSheet.setVisibility(View.GONE);
        }

        if (needShowXboxWarning()) {
            xboxDialog.show(getChildFragmentManager(), XBOX_DIALOG_TAG);
        }

        return rootView;
    }

    /**
     * True only when the stored user's token data marks an Xbox user and the "show_xbobx_warning"
     * preference is not false; the preference counts as true when it was never written.
     */
    private boolean needShowXboxWarning() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        return JwtData.Companion.from(UserPreferences.Companion.getInstance().getUser()).isXBOXUser() &&
                prefs.getBoolean("show_xbobx_warning", true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            // Another fragment may have claimed the current tag since; only when it still equals
            // TAG is the action bar hidden.
            if (MainActivity.Companion.getCurrentFragmentTag().equals(TAG)) {
                hideActionBar();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (bottomSheetBehavior == null) {
            return;
        }

        // A title tap expands a collapsed sheet and collapses it in any other state; a tap on
        // content_frame_wrap only collapses; other views do nothing.
        if (v.getId() == R.id.bottom_filter_title
                && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (v.getId() == R.id.bottom_filter_title || v.getId() == R.id.content_frame_wrap) {
            // not collapsed: collapse
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    @Override
    public void onConfigurationChanged (@NonNull final Configuration newConfig){
        super.onConfigurationChanged(newConfig);

        // updateAppBar casts the activity to AppCompatActivity, so the refresh runs only after
        // this check.
        if (getActivity() instanceof AppCompatActivity)
            refreshUi();
    }

    private void refreshUi() {
        refreshViews();
        updateAppBar();
    }

    private void refreshViews() {
        // The page is read first because setAdapter starts the pager over at page 0; titles are
        // reloaded so they follow the new configuration's resources.
        int currentPage = squadsPager.getCurrentItem();
        String[] tabs = getActivity().getResources().getStringArray(R.array.squads_tabs_titles);
        squadsAdapter = new SquadsPagerAdapter (getChildFragmentManager(), tabs);
        squadsPager.setAdapter(squadsAdapter);
        squadsPager.setCurrentItem(currentPage);
    }

    private void updateAppBar() {
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.squads);
        }
    }

    @Override
    public boolean AllowNoLogin() {
        return false;
    }

    @Override
    public String getTitle() {
        // The application context is used, so the title can be read even when the fragment is not
        // attached.
        return CompanionApp.Companion.getContext().getString(R.string.squads);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tab change hides the soft keyboard.
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Leaving the first tab refreshes the list page's presenter; the cast assumes the
        // adapter's current fragment is a SquadsListFragment at that moment, and it throws
        // otherwise.
        if (tab.getPosition() == 0) {
            SquadsListFragment fragment = (SquadsListFragment) squadsAdapter.getCurrentFragment();
            if (fragment != null && fragment.isAdded()) {
                fragment.refreshPresenter();
            }
        }
    }

}
