/*
 * Shows a squad's members as a ranked list whose row layout depends on orientation. Landscape rows
 * show role, rating, entry date and activity, while portrait rows show one value chosen by the
 * sort index. The list is the caller's own instance and is sorted in place by refresh, which
 * changeMode and changeSort call after updating the comparator inputs, so place numbers follow
 * that order. Every row shares the caller's click listener. The contact-manager listener methods
 * have empty bodies.
 */
package com.evvofen.WarThunderCompanion.squads.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.contacts.manager.IContactManagerViewListener;
import com.evvofen.WarThunderCompanion.realm.squads.ClanMember;
import com.evvofen.WarThunderCompanion.squads.MembersCustomComparator;
import com.evvofen.WarThunderCompanion.squads.SquadsModes;

import java.util.ArrayList;
import java.util.Collections;

public class SquadMemberRecyclerViewAdapter extends RecyclerView.Adapter<SquadMemberRecyclerViewAdapter.ViewHolder> implements IContactManagerViewListener {

    private ArrayList<ClanMember> members;
    private View.OnClickListener clickListener;
    private SquadsModes mode;
    /**
     * Sort index: 0 is rating, 1 is activity, 2 is role name and 3 is entry date, as shown in
     * portrait. It is also passed to the comparator.
     */
    private int sort;

    public SquadMemberRecyclerViewAdapter(ArrayList<ClanMember> members, View.OnClickListener listener,
                                          SquadsModes mode, int sort) {
        this.members = members;
        clickListener = listener;
        this.mode = mode;
        this.sort = sort;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.squads_squad_members_list_item, parent, false);
        view.setOnClickListener(clickListener);
        return new SquadMemberRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClanMember member = members.get(position);

        // Places are 1-based and follow the sorted order, so the top member shows "1".
        String place = String.valueOf(position + 1);
        holder.memberPlace.setText(place);

        holder.memberName.setText(member.getNick());

        // This must agree with the holder's check, since only the views looked up for the current
        // orientation are non-null.
        if(CompanionApp.Companion.isLandscape()) {
            holder.memberRole.setText(member.getRoleName());
            holder.memberRole.setVisibility(View.VISIBLE);

            holder.memberRating.setText(String.valueOf(member.getRatingByType(mode)));
            holder.date.setText(member.getEnterDate());
            holder.memberActivity.setText(String.valueOf(member.getActivity()));
        } else {
            // Picks the single portrait value to match the sort; values outside 0–3 set no text.
            switch (sort) {
                case 0:
                    // The rating shown is for the current mode, so changeMode changes both the
                    // order and this figure.
                    holder.memberValue.setText(String.valueOf(member.getRatingByType(mode)));
                    break;
                case 1:
                    holder.memberValue.setText(String.valueOf(member.getActivity()));
                    break;
                case 2:
                    holder.memberValue.setText(member.getRoleName());
                    break;
                case 3:
                    holder.memberValue.setText(member.getEnterDate());
                    break;
            }
        }


    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView memberPlace;
        private final TextView memberName;
        private TextView memberValue;
        private TextView memberRole;
        private TextView memberRating;
        private TextView date;
        private TextView memberActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            memberPlace = itemView.findViewById(R.id.member_place);
            memberName = itemView.findViewById(R.id.member_nick);
            // Portrait binds only memberValue, and the landscape-only fields stay null.
            if(CompanionApp.Companion.isLandscape()) {
                memberRole = itemView.findViewById(R.id.member_role);
                memberRating = itemView.findViewById(R.id.member_rating);
                date = itemView.findViewById(R.id.member_enter_date);
                memberActivity = itemView.findViewById(R.id.member_activity);
            } else {
                memberValue = itemView.findViewById(R.id.member_value);
            }
        }
    }

    public void changeMode(SquadsModes mode) {
        this.mode = mode;
        refresh();
    }

    public void refresh() {
        // Sorts the caller's list in place using both mode and sort, then redraws every row, since
        // any place may change.
        Collections.sort(members, new MembersCustomComparator(mode, sort));
        notifyDataSetChanged();
    }

    public void changeSort(int sort) {
        this.sort = sort;
        refresh();
    }

    @Override
    public void showProfile(String nick) {


    }

    @Override
    public void onApply() {

    }

    @Override
    public void onCancel() {

    }
}
