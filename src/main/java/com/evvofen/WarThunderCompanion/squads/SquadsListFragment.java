/*
 * Hosts the squad list screen and forwards its events to a SquadListPresenter. The fragment
 * creates the presenter in onResume and stops and drops it in onPause, so a new presenter is made
 * each time the screen comes back. The toolbar SearchView sends its query and close events to that
 * presenter. The presenter in turn calls back into showLoader, showContent and showClickedSquad
 * here. A clicked squad opens a separate activity in portrait, and in landscape it is shown in a
 * child fragment.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.utils.Utils;

import de.greenrobot.event.EventBus;

public class SquadsListFragment extends BaseFragment {

    private SquadListPresenter presenter;
    private SearchView searchView;
    private View rootView;
    private final String TAG = "SquadsListFragment";

    /**
     * Runs when the search icon expands; hides the filter row so the search field takes its place.
     */
    private void onSearchOpened(View v){
        onSearchClick();
    }

    private void onSearchClick(){
        View wrap = rootView.findViewById(R.id.squads_filter_wrap);
        if(wrap != null)
            wrap.setVisibility(View.GONE);
    }

    /**
     * Replaces whatever is in the squad_wrapper container with the details of the chosen squad.
     */
    private void showInfoSquad(String clanId, String name ){
        DetailSquadFragment detail = new DetailSquadFragment();
        Bundle b = new Bundle();
        b.putString("squad_id", clanId);
        b.putString("SQUAD_NAME", name);
        detail.setArguments(b);
        getChildFragmentManager().beginTransaction().replace(R.id.squad_wrapper, detail).commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.squads, menu);
        MenuItem item = menu.findItem(R.id.menu_search_squads);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        // If the presenter is null at this point, the listeners bound here are set again in
        // onResume.
        searchView.setOnQueryTextListener(presenter);
        searchView.setOnCloseListener(presenter);
        searchView.setOnSearchClickListener(this::onSearchOpened);
        searchView.setQueryHint(getString(R.string.insert_squad_name));
        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
        txtSearch.setTextColor(Utils.getSimpleColor(R.color.flat_gray_text));
        txtSearch.setHintTextColor(Utils.getSimpleColor(R.color.flat_main_background));

        ImageView icon = searchView.findViewById(R.id.search_button);
        icon.setImageResource(R.drawable.common_icon_bar_search_30);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance){
        rootView = inflater.inflate(R.layout.squads_fragment_squads_list, container, false);

        setHasOptionsMenu(true);
        return rootView;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(InternetConnectionEvent event){
        // Detaching and attaching the fragment rebuilds its view when the connection state
        // changes.
        FragmentManager fm = getFragmentManager();
        fm.beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void onPause(){
        super.onPause();

        // The presenter is stopped and dropped so it gets no callbacks while the fragment is
        // paused.
        if(presenter != null){
            presenter.stop();
            presenter = null;
        }
        // The filter row may have been hidden by an open search, so it is shown again.
        showFilterButtons();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        Utils.hideKeyboard(getActivity());

        // A new presenter is created after each pause, because onPause sets the field to null.
        if(presenter == null){
            presenter = new SquadListPresenter(this);
        }
        // The existing SearchView still points at the old presenter, so its listeners are bound to
        // the new one.
        if(searchView != null){
            searchView.setOnQueryTextListener(presenter);
            searchView.setOnCloseListener(presenter);
        }
        presenter.updateData();
    }

    public void refreshPresenter(){
        // Acts like closing the search, which leads the presenter back to the plain list.
        if(presenter != null)
            presenter.onClose();
    }

    public void showClickedSquad(String clanId, String name){ // если плансет, создаем фрагмент если моб, стартуем активити
        // Both branches pass the same squad_id and SQUAD_NAME arguments.
        if(!isLandscape()) {
            Bundle b = new Bundle();
            b.putString("squad_id", clanId);
            b.putString("SQUAD_NAME", name);
            Intent i = new Intent(CompanionApp.Companion.getInstance(), DetailSquadActivity.class);
            i.putExtras(b);
            startActivity(i);
        }else{
            showInfoSquad(clanId, name);
        }
    }

    /**
     * Shows the content view and hides the keyboard, and shows the empty_squads text only for an
     * empty list.
     */
    public void showContent(boolean isEmpty){
        showContent(rootView);
        Utils.hideKeyboard(getActivity());
        TextView noSquads = rootView.findViewById(R.id.empty_squads);
        // empty_squads is made visible when the list is empty and hidden when it is not.
        int visibility =  isEmpty ? View.VISIBLE : View.GONE;
        if(noSquads != null)
            noSquads.setVisibility(visibility);
    }

    public void showFilterButtons(){
        View wrap = rootView.findViewById(R.id.squads_filter_wrap);
        if(wrap != null)
            wrap.setVisibility(View.VISIBLE);
    }

    /**
     * The loading panel is always shown. The content is hidden only when noContent is true, so
     * with false the loader shows over the current list.
     */
    public void showLoader(boolean noContent){
        View loader = rootView.findViewById(R.id.loading_panel);
        if(loader != null)
            loader.setVisibility(View.VISIBLE);
        View content = rootView.findViewById(R.id.loader_content);

        if(content != null && noContent)
            content.setVisibility(View.GONE);
    }
}
