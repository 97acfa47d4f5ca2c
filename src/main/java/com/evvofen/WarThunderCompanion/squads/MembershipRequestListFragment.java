/*
 * Shows a squad's pending membership requests through a MembershipRequestsListPresenter, using the
 * same role and clan arguments and the same pattern as the members list. onResume registers on the
 * EventBus and creates the presenter once, onPause stops it and unregisters, and squad info events
 * update the list or bring the content back. Unlike the members list, a connectivity event reloads
 * through the existing presenter instead of recreating the fragment, and only the disband and
 * leave dialogs are offered.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.events.UpdateUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.utils.Utils;

import de.greenrobot.event.EventBus;

public class MembershipRequestListFragment extends BaseFragment implements View.OnClickListener {
    private final String TAG = MembersListFragment.class.getSimpleName();
    private View rootView;
    private MembershipRequestsListPresenter presenter;
    private int role;
    private Clan squadInfo;

    private DeleteSquadDialog deleteSquadDialog;
    private LeaveSquadConfirmDialog leaveSquadDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.squads_fragment_membership_requests, container, false);

        Bundle bundle = getArguments();
        // Without arguments the role stays -1 and squadInfo keeps its earlier value, which starts
        // as null.
        role = -1;
        if(bundle != null) {
            role = bundle.getInt("SQUAD_USER_ROLE", -1);
            squadInfo = bundle.getParcelable("SQUAD_INFO");
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // This relies on onResume having already created the presenter.
        presenter.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        // The presenter is never cleared here, so one instance serves the fragment across view
        // recreations.
        if(presenter == null) {
            presenter = new MembershipRequestsListPresenter(this, role);
        }
        // Every resume pushes the clan from the arguments to the presenter again.
        presenter.updateData(squadInfo);
    }

    public void onEventMainThread(UpdateUserSquadInfoEvent event) {
        if(event.isSuccess()) {
            Clan clanInfo = event.getClanInfo();
            // A successful event without clan data returns before showContent as well.
            if(clanInfo == null) {
                return;
            }
            presenter.updateUI(clanInfo);
        }
        showContent();
    }

    public void onEventMainThread(InternetConnectionEvent event) {
        // The presenter is created if missing, then reloaded through updateData() with no
        // argument.
        if(presenter == null) {
            presenter = new MembershipRequestsListPresenter(this, role);
        }
        presenter.updateData();
    }

    public void showContent() {
        showContent(rootView);
        Utils.hideKeyboard(getActivity());
    }

    /**
     * The loading panel is shown either way; getSquadInfo only decides whether loader_content is
     * hidden.
     */
    public void showLoader(boolean getSquadInfo) {
        View panel = rootView.findViewById(R.id.loading_panel);
        if(panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
        View frame = rootView.findViewById(R.id.loader_content);
        if(getSquadInfo && frame != null) {
            frame.setVisibility(View.GONE);
        }
    }

    protected void disbandClanDialogShow() {
        FragmentManager fm = getChildFragmentManager();
        deleteSquadDialog = DeleteSquadDialog.newInstance(this);
        deleteSquadDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
        deleteSquadDialog.show(fm, "DeleteSquadDialog");
    }

    protected void leaveClanDialogShow() {
        FragmentManager fm = getChildFragmentManager();
        leaveSquadDialog = LeaveSquadConfirmDialog.newInstance(this);
        leaveSquadDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
        leaveSquadDialog.show(fm, "LeaveSquadConfirmDialog");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.delete_squad_yes_btn) {
            // The checked option is read before dismiss and passed to the presenter as the disband
            // type.
            int deleteType = deleteSquadDialog.getCheckedPosition();
            deleteSquadDialog.dismiss();
            if(presenter != null) {
                presenter.disbandSquadConfirm(deleteType);
            }
        } else if (view.getId() == R.id.leave_squad_yes_btn) {
            // The dialog is dismissed before the presenter is told; the presenter call is skipped
            // if none exists.
            leaveSquadDialog.dismiss();
            if(presenter != null) {
                presenter.leaveSquadConfirm();
            }
        }
    }
}
