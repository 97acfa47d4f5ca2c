/*
 * Shows a squad's members as a ranked list on the management screen, keeping its own copy of the
 * members sorted for the current mode. refresh, changeMode and removeItem each change that copy or
 * the mode, then go through onChanged, which re-sorts and redraws every row, so place numbers
 * always follow the sorted order. Every row shares one click listener supplied by the caller, and
 * getItem maps a clicked position back to a member. Rating, activity and entry date are filled
 * only in landscape, matching the views the holder looks up.
 */
package com.evvofen.WarThunderCompanion.squads.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.realm.squads.ClanMember;
import com.evvofen.WarThunderCompanion.squads.MembersCustomComparator;
import com.evvofen.WarThunderCompanion.squads.SquadsModes;

import io.realm.RealmList;

import java.util.Collections;

public class SquadManagementMemberRecyclerViewAdapter extends RecyclerView.Adapter<SquadManagementMemberRecyclerViewAdapter.ViewHolder> {

    /**
     * The adapter owns this list and never replaces it; refresh copies entries into it, so sorting
     * here does not reorder the caller's list.
     */
    private RealmList<ClanMember> members = new RealmList<>();
    private View.OnClickListener clickListener;
    private SquadsModes mode;

    public SquadManagementMemberRecyclerViewAdapter(View.OnClickListener listener, SquadsModes mode) {
        clickListener = listener;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.squads_members_list_item, parent, false);
        view.setOnClickListener(clickListener);
        return new SquadManagementMemberRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClanMember member = members.get(position);

        // Places are 1-based and taken after sorting, so position 0 shows "1".
        String place = String.valueOf(position + 1);
        holder.memberPlace.setText(place);

        holder.memberName.setText(member.getNick());

        holder.memberRole.setText(member.getRoleName());
        holder.memberRole.setVisibility(View.VISIBLE);
        // This check must match the one in ViewHolder, because the rating, date and activity views
        // are looked up only in landscape and stay null otherwise.
        if (CompanionApp.Companion.isLandscape()) {
            // Shows the rating that belongs to the current mode, the same mode the list is sorted
            // by.
            holder.memberRating.setText(String.valueOf(member.getRatingByType(mode)));
            holder.memberActivity.setText(String.valueOf(member.getActivity()));

            holder.date.setText(member.getEnterDate());
            holder.date.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView memberPlace;
        private final TextView memberName;
        private final TextView memberRole;
        private TextView memberRating;
        private TextView date;
        private TextView memberActivity;
        private final Button deleteMemberBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            memberPlace = itemView.findViewById(R.id.member_place);
            memberName = itemView.findViewById(R.id.member_nick);
            memberRole = itemView.findViewById(R.id.member_role);
            if (CompanionApp.Companion.isLandscape()) {
                memberRating = itemView.findViewById(R.id.member_rating);
                date = itemView.findViewById(R.id.member_enter_date);
                memberActivity = itemView.findViewById(R.id.member_activity);
            }
            deleteMemberBtn = itemView.findViewById(R.id.delete_member_btn);
        }
    }

    public void changeMode(SquadsModes mode) {
        this.mode = mode;
        onChanged();
    }

    private void onChanged() {
        // Sorts with the mode-only comparator, then notifies a full change, since any row's place
        // may have moved.
        Collections.sort(members, new MembersCustomComparator(mode));
        notifyDataSetChanged();
    }

    public void refresh(RealmList<ClanMember> members) {
        // Replaces the contents rather than the reference, so the adapter keeps its own list.
        this.members.clear();
        this.members.addAll(members);
        onChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, such as -1 for an unbound holder, are ignored.
        if (position < 0 || position >= members.size())
            return;

        members.remove(position);
        onChanged();
    }

    @Nullable
    public ClanMember getItem(int position) {
        // Returns null for out-of-range positions instead of throwing, so callers must check.
        if (position < 0 || position >= members.size())
            return null;

        return members.get(position);
    }
}
