/*
 * Shows a ranked list of squads with each squad's rating for the current mode, formatted by
 * Utils.convertThousands. The caller's list is kept and changed in place by refresh, which can
 * append a batch or replace the contents, and also switches the mode. Every row shares the
 * caller's click listener, and getItem maps a clicked position back to a squad.
 */
package com.evvofen.WarThunderCompanion.squads.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.api.pojo.ClanPojo;
import com.evvofen.WarThunderCompanion.squads.SquadsModes;
import com.evvofen.WarThunderCompanion.utils.Utils;

import java.util.ArrayList;

public class SquadsRecyclerViewAdapter extends RecyclerView.Adapter<SquadsRecyclerViewAdapter.ViewHolder> {

    private ArrayList<ClanPojo> squads;
    private SquadsModes mode;
    private View.OnClickListener clickListener;

    public SquadsRecyclerViewAdapter(ArrayList<ClanPojo> squads, View.OnClickListener listener, SquadsModes mode) {
        this.squads = squads;
        this.mode = mode;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.squads_squad_list_item, parent, false);
        view.setOnClickListener(clickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClanPojo clan = squads.get(position);

        // Places are 1-based and continue across appended batches; for example, appending 20
        // squads to 20 existing ones starts the new places at 21.
        String place = String.valueOf(position + 1);
        holder.squadPlace.setText(place);

        holder.squadName.setText(clan.getFullName());

        // Uses the mode from the last refresh or from the constructor.
        holder.squadRating.setText(Utils.convertThousands(clan.getRatingByType(mode)));
    }

    @Override
    public int getItemCount() {
        return squads.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView squadPlace;
        private TextView squadName;
        private TextView squadRating;

        public ViewHolder(View itemView) {
            super(itemView);

            squadPlace = itemView.findViewById(R.id.squad_place);
            squadName = itemView.findViewById(R.id.squad_name);
            squadRating = itemView.findViewById(R.id.squad_rating);
        }
    }

    /**
     *
     * @param position The position of the item that should be returned.
     * @return A ClanPojo instance from squads list at position or null if position is out of bounds.
     */
    @Nullable
    public ClanPojo getItem(int position) {
        if (position < 0 || position >= squads.size())
            return null;

        return squads.get(position);
    }

    public void refresh(ArrayList<ClanPojo> squads, boolean needClear, SquadsModes mode) {
        this.mode = mode;
        // When needClear is false the new squads are appended; when it is true they replace the
        // old ones. A null list with needClear set only empties the list.
        if (needClear)
            this.squads.clear();

        if (squads != null)
            this.squads.addAll(squads);
        // A full redraw is needed because a mode change alters the rating shown in every row.
        notifyDataSetChanged();
    }
}
