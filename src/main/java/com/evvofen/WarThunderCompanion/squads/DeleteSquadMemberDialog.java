package com.evvofen.WarThunderCompanion.squads;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evvofen.WarThunderCompanion.R;

/**
 * Asks the user to confirm removing one squad member and shows the nickname in the title. The
 * member position travels in the arguments bundle and is copied to a field in onCreateDialog,
 * while the listener and nickname sit in static fields, so the last newInstance call decides them
 * for every instance. The yes button runs the supplied listener, which can read getMemberPosition;
 * no only dismisses.
 */
public class DeleteSquadMemberDialog extends DialogFragment implements
                                                         View.OnClickListener {

    static View.OnClickListener _listener;
    private static String _nick;
    private int _memberPosition;

    public DeleteSquadMemberDialog() {

    }

    public static DeleteSquadMemberDialog newInstance(final View.OnClickListener listener,
                                                      int memberPosition,
                                                      String nick) {
        DeleteSquadMemberDialog dialog = new DeleteSquadMemberDialog();
        _listener = listener;
        _nick = nick;

        Bundle args = new Bundle();
        args.putInt("member_position", memberPosition);
        dialog.setArguments(args);

        return dialog;
    }

    public int getMemberPosition() {
        return _memberPosition;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getMemberPosition returns 0 until this runs; unlike the static fields, the arguments are
        // restored when the fragment is recreated.
        _memberPosition = getArguments().getInt("member_position");

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.squads_squad_delete_member_dialog, container);

        TextView titleTextView = view.findViewById(R.id.message_dialog_title_text_view);
        // The nickname fills the placeholder in user_action_remove_squad.
        titleTextView.setText(getString(R.string.user_action_remove_squad, _nick));

        Button yesButton = view.findViewById(R.id.delete_squad_member_yes_btn);
        Button noButton = view.findViewById(R.id.delete_squad_member_no_btn);

        yesButton.setOnClickListener(_listener);
        noButton.setOnClickListener(this);

        return view;
    }
}
