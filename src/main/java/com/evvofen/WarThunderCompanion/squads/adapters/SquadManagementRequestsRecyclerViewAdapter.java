/*
 * Lists pending membership requests and lets the user approve or reject each one inline. A tap on
 * a row's button records that row's position in an approved or rejected index list, passes the
 * request to the presenter, and redraws all rows. Binding then hides the row's buttons and shows a
 * coloured status in their place. Those lists hold positions, not requests, so they line up only
 * while the requests list keeps its order and size. The requests list is the caller's own
 * instance, not a copy.
 */
package com.evvofen.WarThunderCompanion.squads.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.realm.squads.ClanInvitation;
import com.evvofen.WarThunderCompanion.squads.MembershipRequestsListPresenter;
import com.evvofen.WarThunderCompanion.utils.Utils;

import java.util.ArrayList;

public class SquadManagementRequestsRecyclerViewAdapter extends RecyclerView.Adapter<SquadManagementRequestsRecyclerViewAdapter.ViewHolder> {

    private ArrayList<ClanInvitation> requests;
    /**
     * Positions decided in this session; contains() compares by Integer equality, so autoboxed
     * positions match.
     */
    private ArrayList<Integer> approvedRequestsIndexes;
    private ArrayList<Integer> rejectedRequestsIndexes;
    private final MembershipRequestsListPresenter presenter;

    public SquadManagementRequestsRecyclerViewAdapter(ArrayList<ClanInvitation> requests,
                                                      MembershipRequestsListPresenter presenter) {
        this.requests = requests;
        this.presenter = presenter;

        approvedRequestsIndexes = new ArrayList<>();
        rejectedRequestsIndexes = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.squads_membership_requests_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClanInvitation request = requests.get(position);

        holder.name.setText(request.getNick());

        // Approved is checked first, so a position that appears in both lists shows as approved.
        if (approvedRequestsIndexes.contains(position)) {
            holder.buttonsWrap.setVisibility(View.GONE);
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(R.string.membership_status_approve);
            holder.status.setTextColor(ColorStateList.valueOf(Utils.getSimpleColor(R.color.flat_green)));
        } else if (rejectedRequestsIndexes.contains(position)) {
            holder.buttonsWrap.setVisibility(View.GONE);
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(R.string.membership_status_rejected);
            holder.status.setTextColor(Utils.getSimpleColor(R.color.flat_red_text));
        } else {
            // Both visibilities are reset because holders are recycled; without this, a reused row
            // would keep another row's status.
            holder.buttonsWrap.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView name;
        private TextView status;
        private View buttonsWrap;
        private ImageButton deleteRequestBtn;
        private ImageButton approveRequestBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.request_member_name);
            status = itemView.findViewById(R.id.request_status);
            buttonsWrap = itemView.findViewById(R.id.request_buttons_wrap);
            deleteRequestBtn = itemView.findViewById(R.id.delete_request_btn);
            approveRequestBtn = itemView.findViewById(R.id.approve_request_btn);

            deleteRequestBtn.setOnClickListener(this);
            approveRequestBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder with no bound position, for example during a removal animation, ignores
            // taps.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The button id decides the outcome, and the recorded position makes the next bind
            // show the matching status.
            if (v.getId() == R.id.delete_request_btn) {
                                    rejectedRequestsIndexes.add(getAdapterPosition());
                                    presenter.rejectRequest(requests.get(getAdapterPosition()));
            } else if (v.getId() == R.id.approve_request_btn) {
                approvedRequestsIndexes.add(getAdapterPosition());
                                    presenter.approveRequest(requests.get(getAdapterPosition()));
            }

            // A full redraw makes the tapped row rebind and swap its buttons for the status.
            SquadManagementRequestsRecyclerViewAdapter.this.notifyDataSetChanged();
        }
    }
}
