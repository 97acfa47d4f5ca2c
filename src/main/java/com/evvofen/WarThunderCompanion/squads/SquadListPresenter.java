/*
 * Controls the squad ranking list, made up of a game-type radio filter, a search view and a paging
 * RecyclerView backed by SquadsListDataUpdater. The filter's child index is saved in default
 * shared preferences and used three ways: as the radio child to check, as the SquadsModes value
 * the adapter renders with, and as the index into sortFields for each update. The updater is
 * created lazily with this presenter. refreshList, setLoad, showContent and showLoader are the
 * public hooks that apply results to the view. The load flag keeps the scroll listener from
 * requesting another page until setLoad(true) is called.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.api.pojo.ClanPojo;
import com.evvofen.WarThunderCompanion.squads.adapters.SquadsRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.view.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class SquadListPresenter extends RecyclerView.OnScrollListener implements RadioGroup.OnCheckedChangeListener,
        SearchView.OnQueryTextListener, SearchView.OnCloseListener, View.OnClickListener, View.OnTouchListener {

    private final String TAG = "SquadListPresenter";
    /**
     * Indexed by the saved game-type position: 0 gives "dr_era5_arc", 1 "dr_era5_hist" and 2
     * "dr_era5_sim", so the order of the filter's children must match.
     */
    private static final String[] sortFields = new String[] { "dr_era5_arc", "dr_era5_hist", "dr_era5_sim" };

    private final SquadsListFragment squadsListFragment;
    private final View rootView;

    private SharedPreferences sp;

    private LinearLayoutManager mLayoutManager;
    private RadioGroup gameTypeFilter;
    private View gameTypeFilterWrap;

    private SquadsRecyclerViewAdapter squadsRecyclerAdapter;
    private SquadsListDataUpdater dataUpdater;

    /**
     * Guards paging: it is set false when the last row is reached, so further scrolling does not
     * start more loads.
     */
    private boolean load = true;

    SquadListPresenter(SquadsListFragment squadsListFragment) {
        rootView = squadsListFragment.getView();
        this.squadsListFragment = squadsListFragment;
        initViews();
    }

    private void initViews() {
        sp = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
        gameTypeFilterWrap = rootView.findViewById(R.id.squads_filter_wrap);
        // These touch listeners only hide the keyboard; see onTouch.
        gameTypeFilterWrap.setOnTouchListener(this);
        rootView.findViewById(R.id.squads_table_title_wrap).setOnTouchListener(this);
        gameTypeFilter = rootView.findViewById(R.id.game_type_filter);
        int pref = sp.getInt(SquadConstants.SQUAD_LIST_GAME_TYPE_PREFERENCE, 0);
        // Restores the saved filter by child position, so the stored value must stay below the
        // number of radio children.
        gameTypeFilter.check(gameTypeFilter.getChildAt(pref).getId());
        gameTypeFilter.setOnCheckedChangeListener(this);
        RecyclerView mRecyclerView;
        squadsRecyclerAdapter = new SquadsRecyclerViewAdapter(new ArrayList<ClanPojo>(), this,
                SquadsModes.values()[pref]);
        mRecyclerView = rootView.findViewById(R.id.squads_list);
        mLayoutManager = new LinearLayoutManager(CompanionApp.Companion.getContext(), RecyclerView.VERTICAL, false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        if (mRecyclerView != null) {
            mRecyclerView.setOnTouchListener(this);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(itemAnimator);
            mRecyclerView.addItemDecoration(
                    new SimpleDividerItemDecoration(CompanionApp.Companion.getContext(), R.drawable.common_recycler_divider));
            mRecyclerView.setAdapter(squadsRecyclerAdapter);
            mRecyclerView.addOnScrollListener(this);
        }
    }

    public boolean isSearch() {
        if (dataUpdater == null) {
            return false;
        }
        return dataUpdater.isSearch();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        Log.d(TAG, "game type checked change");
        // Stops the running request first, then stores the new child index; a button that is not
        // found gives -1, which is stored as 0.
        if (group.getId() == R.id.game_type_filter) {
                            stop();
                            int radioButtonID = gameTypeFilter.getCheckedRadioButtonId();
                            View radioButton = gameTypeFilter.findViewById(radioButtonID);
                            int idx = gameTypeFilter.indexOfChild(radioButton);
                            if (idx == -1) {
                                idx = 0;
                            }
                            sp.edit().putInt(SquadConstants.SQUAD_LIST_GAME_TYPE_PREFERENCE, idx).apply();
        }
        // Reloads for any group, using the index just saved.
        updateData();
    }

    @Override public void onClick(View v) {
        // The clicked row's layout position selects the clan; a null item is logged and ignored.
        ClanPojo item = squadsRecyclerAdapter.getItem(mLayoutManager.getPosition(v));
        if (item == null) {
            Log.i(TAG, "clan was selected while requesting new squad list");
            return;
        }

        squadsListFragment.showClickedSquad(item.getId(), item.getFullName());
    }

    @Override
    public boolean onClose() {
        // Leaving search mode shows the filter again and reloads the ranked list; returning false
        // lets the SearchView finish its own close handling.
        if (this.dataUpdater != null) {
            this.dataUpdater.setSearch(false);
        }
        if (gameTypeFilterWrap != null) {
            gameTypeFilterWrap.setVisibility(View.VISIBLE);
        }
        stop();
        updateData();
        return false;
    }

    @Override public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView; queries run only on submit.
        return false;
    }

    @Override public boolean onQueryTextSubmit(String query) {
        if (this.dataUpdater == null) {
            this.dataUpdater = new SquadsListDataUpdater(this);
        }
        // Search mode is flagged on the updater before the query is sent, so isSearch reports true
        // for the results that follow.
        dataUpdater.setSearch(true);
        this.dataUpdater.search(query);
        return false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls check for the end. Example: 10 rows visible from position 40 of 50
        // gives 10 + 40 >= 50, so load is cleared and the next page is requested.
        if (dy > 0) {
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

            if (load) {
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    load = false;
                    Log.v(TAG, "Last Item");
                    updateData();
                }
            }
        }
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch continue to the view's normal handling after the keyboard
        // is hidden.
        Utils.hideKeyboard(squadsListFragment.getActivity());
        return false;
    }

    public int refreshList(ArrayList<ClanPojo> newSquadsList, boolean append) {
        // Results that arrive while the fragment is not resumed are dropped, and the method
        // reports 0 rows.
        if (!squadsListFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return 0;
        }
        int pref = sp.getInt(SquadConstants.SQUAD_LIST_GAME_TYPE_PREFERENCE, 0);
        // The adapter is refreshed in the current filter mode, appending when asked; the resulting
        // row count decides the empty state and is returned.
        squadsRecyclerAdapter.refresh(newSquadsList, append, SquadsModes.values()[pref]);
        int count = squadsRecyclerAdapter.getItemCount();
        squadsListFragment.showContent(count == 0);
        return count;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    public void showContent() {
        if (!squadsListFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        boolean isEmpty = squadsRecyclerAdapter.getItemCount() == 0;
        squadsListFragment.showContent(isEmpty);
    }

    public void showLoader(boolean show) {
        squadsListFragment.showLoader(show);
    }

    public void stop() {
        if (dataUpdater != null) {
            dataUpdater.stop();
        }
    }

    void updateData() {
        Log.d(TAG, "updateData()");
        if (dataUpdater == null) {
            dataUpdater = new SquadsListDataUpdater(this);
        }
        // The saved position picks the sort field sent with the update.
        int selectedNationID = sp.getInt(SquadConstants.SQUAD_LIST_GAME_TYPE_PREFERENCE, 0);
        dataUpdater.update(sortFields[selectedNationID]);
    }
}
