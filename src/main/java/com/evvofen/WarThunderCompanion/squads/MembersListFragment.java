/*
 * Shows a squad's members through a SquadMembersListPresenter and acts on the results of member
 * actions. The arguments give the user's role ("SQUAD_USER_ROLE", -1 if missing) and the clan
 * ("SQUAD_INFO"); onResume creates the presenter if needed and feeds it that clan. The fragment is
 * registered on the EventBus only from onResume to onPause, and the events it gets either update
 * or delete rows, bring content back after a failure, close the activity after a successful leave
 * request, or rebuild the fragment after a connectivity event. Confirmation dialogs for removing a
 * member, disbanding and leaving are shown as child fragments, and their yes buttons are handled
 * in onClick, which hands the dialog's choice to the presenter.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.DeleteSquadMemberEvent;
import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.events.SquadChangeInfoEvent;
import com.evvofen.WarThunderCompanion.events.SquadRequestWasSentEvent;
import com.evvofen.WarThunderCompanion.events.UpdateUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.utils.Utils;

import de.greenrobot.event.EventBus;

public class MembersListFragment extends BaseFragment implements View.OnClickListener {

    private final String TAG = MembersListFragment.class.getSimpleName();
    private View rootView;
    private SquadMembersListPresenter presenter;
    private int role;
    private Clan squadInfo;
    private DeleteSquadMemberDialog deleteMemberDialog;
    private DeleteSquadDialog deleteSquadDialog;
    private LeaveSquadConfirmDialog leaveSquadDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.squads_fragment_squad_members_list, container, false);
        // A new view needs a new presenter, which binds the view it is given.
        presenter = null;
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

        // Registering here and unregistering in onPause means events arrive only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);
        // The presenter is kept across pause and resume; only onCreateView clears it, so a new
        // view gets a new presenter.
        if(presenter == null) {
            presenter = new SquadMembersListPresenter(this, role);
        }
        // Every resume pushes the clan from the arguments to the presenter again.
        presenter.updateData(squadInfo);
    }



    /**
     * Success removes the row at the event's position; failure only brings the content back.
     */
    public void onEventMainThread(DeleteSquadMemberEvent event) {
        if(event.isSuccess()) {
            if (presenter != null) {
                presenter.deleteMemberFromList(event.getMemberPosition());
            }
        } else {
            showContent();
        }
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

    public void onEventMainThread(SquadRequestWasSentEvent event) {
        if(event.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("LEAVE_SQUAD", true);
            // The caller of this activity receives RESULT_OK with "LEAVE_SQUAD" set to true, and
            // the activity closes.
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().finish();
        } else {
            showContent();
        }
    }

    public void onEventMainThread(InternetConnectionEvent event) {
        // Detaching and reattaching recreates the view: onCreateView clears the presenter, and
        // onResume builds a new one and reloads the data.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    public void onEventMainThread(SquadChangeInfoEvent event) {
        if (event.isSuccess()) {
            if (presenter != null) {
                // Reloads only after a successful change and only if a presenter exists.
                presenter.updateData();
            }
        }
    }

    public void showContent() {
        showContent(rootView);
        Utils.hideKeyboard(getActivity());
    }

    /**
     * The loading panel is shown either way; loaderOn only decides whether loader_content is
     * hidden, so showLoader(false) shows the panel over visible content.
     */
    public void showLoader(boolean loaderOn) {
        View panel = rootView.findViewById(R.id.loading_panel);
        if(panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
        View frame = rootView.findViewById(R.id.loader_content);
        if(loaderOn && frame != null) {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is kept in a field so onClick can read back which member position it was opened
     * for.
     */
    public void deleteMemberDialogShow(int position, String memberName) {

        FragmentManager fm = getChildFragmentManager();
        deleteMemberDialog = DeleteSquadMemberDialog.newInstance(this, position, memberName);
        deleteMemberDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
        deleteMemberDialog.show(fm, "DeleteSquadMemberDialog");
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
        if (view.getId() == R.id.delete_squad_member_yes_btn) {
            // The position is read before dismiss, while the dialog is still available.
            int memberPosition = deleteMemberDialog.getMemberPosition();
            deleteMemberDialog.dismiss();
            if(presenter != null) {
                presenter.deleteSquadMemberConfirm(memberPosition);
            }
        } else if (view.getId() == R.id.delete_squad_yes_btn) {
            // The dialog's checked option is passed to the presenter as the disband type.
            int deleteType = deleteSquadDialog.getCheckedPosition();
            deleteSquadDialog.dismiss();
            if(presenter != null) {
                presenter.disbandSquadConfirm(deleteType);
            }
        } else if (view.getId() == R.id.leave_squad_yes_btn) {
            // Leaving has no option to read, so the dialog is just dismissed before the presenter
            // is told.
            leaveSquadDialog.dismiss();
            if(presenter != null) {
                presenter.leaveSquadConfirm();
            }
        }
    }
}
