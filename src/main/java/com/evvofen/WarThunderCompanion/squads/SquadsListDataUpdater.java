/*
 * Loads the squad list in one of two ways: a paged clan leaderboard for a game mode, or a clan
 * search by name prefix. Both kinds of request go through the shared AsyncWorkerRequestQueue.
 * Their results come back through the inner callback tasks, which pass clans to
 * SquadListPresenter.refreshList and keep the offset that method returns. The isSearch and listEnd
 * flags decide whether another leaderboard page is asked for. stop() cancels both tasks, clears
 * the list and resets the flags, so a fresh leaderboard load starts from its first page.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.util.Log;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.api.pojo.ClanPojo;
import com.evvofen.WarThunderCompanion.api.pojo.ListClanPojo;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.BaseCallbackTask;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.workers.squads.ClanFindByPrefix;
import com.evvofen.WarThunderCompanion.workers.squads.ClansLeaderboardRequest;

import java.util.ArrayList;

public class SquadsListDataUpdater {

    private SquadListPresenter presenter;
    /**
     * Start of the next leaderboard page. It is never added to here; it is replaced by whatever
     * presenter.refreshList returns after each page and after the reset in stop().
     */
    private int offset = 0;
    /**
     * Page size sent with each leaderboard request; a returned page shorter than this marks the
     * end of the list.
     */
    private final int COUNT = 50;
    private final String TAG = "SquadsListDataUpdater";

    private LeaderbordSquadsTask taskLeaderBoard;
    private SearchSquadsTask searchTask;
    /**
     * While true, updateSquadsList requests no leaderboard page, so search results are not mixed
     * with leaderboard pages.
     */
    private boolean isSearch;
    /**
     * Set once a short page arrives, and cleared only by stop().
     */
    private boolean listEnd;

    public SquadsListDataUpdater(SquadListPresenter p) {
        presenter = p;
    }

    private void updateSquadsList(String mode){
        Log.d(TAG, "updateSquadsList()");
        if(isSearch)
            return;

        // A single task instance receives every page callback until stop() cancels it and drops
        // the reference.
        if (taskLeaderBoard == null) {
            taskLeaderBoard = new LeaderbordSquadsTask();
        }

        UserPreferences userPref = UserPreferences.Companion.getInstance();
        User user = userPref.getUser();


        // Without a logged-in user there is no token, so nothing is queued and the loader stays
        // hidden.
        if (user == null)
            return;
        // Example: offset 0 asks for clans 0 to 49; if only 37 come back, listEnd is set and later
        // calls push nothing.
        if(!listEnd) {
            ClansLeaderboardRequest request = new ClansLeaderboardRequest(offset, COUNT, mode, user.getToken(), taskLeaderBoard);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
            presenter.showLoader(true);
        }
    }

    public boolean isSearch() {
        return isSearch;
    }

    /**
     * Neither isSearch nor listEnd is checked here, so each call queues a new prefix request.
     */
    public void search(String term){
        if (searchTask == null) {
            searchTask = new SearchSquadsTask();
        }
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null)
            return;
        ClanFindByPrefix r = new ClanFindByPrefix(term, user.getToken(), searchTask);

        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(r);
        presenter.showLoader(true);
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    /**
     * Cancelled tasks return early from their callbacks, so late responses cannot write into the
     * list that is cleared below.
     */
    public void stop(){
        if (taskLeaderBoard != null){
            taskLeaderBoard.cancel();
            taskLeaderBoard = null;
        }
        if(searchTask != null){
            searchTask.cancel();
            searchTask = null;
        }
        // A new list (another mode, or the leaderboard after a search) pages from its start again.
        listEnd = false;

        // A null list with the clear flag empties the presenter's list, and the returned value
        // becomes the new paging start.
        offset = presenter.refreshList(null, true);
        isSearch = false;
    }

    public void update(String mode){
        Log.d(TAG, "update()");
        // When offline, only a toast is posted; no request is queued and the loader is not shown.
        if(CompanionApp.Companion.getConnectivity().isConnected()){
            updateSquadsList(mode);
        }else{
            ToastSingleton.postStringIdToMainThread(R.string.no_internet, null);
        }
    }

    class LeaderbordSquadsTask extends BaseCallbackTask{

        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            // This runs before the cancel check, so a cancelled task still reports to the
            // presenter that a load finished.
            presenter.setLoad(true);

            if (this.isCanceled) {
                return;
            }

            if(request.isError()) {
                String err = request.getParser().getError().getMsg();
                // A "wait till previous request finished" error is only logged, and the current
                // content view stays as it is.
                if(err.equals(AsyncWorkerRequestQueue.Companion.getWAIT_TILL_PREV_REQUEST_FINISHED())){
                    Log.d(TAG, AsyncWorkerRequestQueue.Companion.getWAIT_TILL_PREV_REQUEST_FINISHED());
                }else {
                    ToastSingleton.Post(CompanionApp.Companion.getContext(),
                            Utils.getLocalizeError(request.getParser().getError().getMsg()));
                    presenter.showContent();
                }
                return;
            }
            ListClanPojo data = ((ListClanPojo)request.getParser().getData());
            if(data != null && data.getClan() != null) {
                ArrayList<ClanPojo> clans = data.getClan();
                // Example: with COUNT 50, a page of 50 keeps paging open, and a page of 49 closes
                // it.
                if(clans.size() < COUNT)
                    listEnd = true;
                offset = presenter.refreshList(clans, false);
            }else{
                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                    CompanionApp.Companion.getContext().getResources().getString(R.string.unknown_error));
                presenter.showContent();
            }
        }
    }

    class SearchSquadsTask extends BaseCallbackTask{

        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            if (this.isCanceled) {
                return;
            }

            if(request.isError()) {
                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                        Utils.getLocalizeError(request.getParser().getError().getMsg()));
                presenter.showContent();
                return;
            }
            ArrayList<ClanPojo> clans = ((ListClanPojo)request.getParser().getData()).getClan();
            // The clear flag is true, so search results replace the current list instead of being
            // appended to it.
            offset = presenter.refreshList(clans, true);
            // Keeping the flag set after results arrive holds off leaderboard paging until stop()
            // clears it.
            isSearch = true;
        }
    }
}
