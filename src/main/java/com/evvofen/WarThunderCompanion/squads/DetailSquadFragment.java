package com.evvofen.WarThunderCompanion.squads;

import com.evvofen.WarThunderCompanion.events.UpdateNotUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.events.UpdateUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;

/**
 * Detail of any squad from the leaderboard, by the arguments squad_id and SQUAD_NAME. Hosted by
 * DetailSquadActivity in portrait and by the list's squad_wrapper pane in landscape.
 */
public class DetailSquadFragment extends BaseDetailClanFragment {

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) clanId = getArguments().getString("squad_id");
        if (presenter == null) presenter = new DetailSquadPresenter(this);
        presenter.updateData(clanId);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(UpdateNotUserSquadInfoEvent event) {
        showSquad(event.getClanInfo());
    }

    /**
     * The user's own squad opened from the list comes as this event; others' squads are ignored.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(UpdateUserSquadInfoEvent event) {
        Clan clan = event.getClanInfo();
        if (clan == null || String.valueOf(clan.getId()).equals(clanId))
            showSquad(clan);
    }

    private void showSquad(Clan clan) {
        if (presenter != null) presenter.updateUI(clan);
        showContent(rootView);
    }
}
