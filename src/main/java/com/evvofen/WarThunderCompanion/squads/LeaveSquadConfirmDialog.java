/*
 * Confirmation dialog for leaving a squad: the yes button runs the listener passed to newInstance,
 * and the no button only dismisses. The listener sits in a static field, so it is shared by every
 * instance and the last newInstance call sets it.
 */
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

public class LeaveSquadConfirmDialog extends DialogFragment implements View.OnClickListener{

    static View.OnClickListener _listener;

    public static LeaveSquadConfirmDialog newInstance(View.OnClickListener listener)  {
        LeaveSquadConfirmDialog f = new LeaveSquadConfirmDialog();
        _listener = listener;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        // The title bar is removed only when the dialog has a window.
        if (window != null)
            window.requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.squads_squad_leave_dialog, container);

        TextView title = view.findViewById(R.id.message_dialog_title_text_view);
        title.setText(getString(R.string.leave_squad_confirm));

        Button yes = view.findViewById(R.id.leave_squad_yes_btn);
        Button No = view.findViewById(R.id.leave_squad_no_btn);

        // Yes does not dismiss the dialog itself; the listener has to do it.
        yes.setOnClickListener(_listener);
        No.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }
}
