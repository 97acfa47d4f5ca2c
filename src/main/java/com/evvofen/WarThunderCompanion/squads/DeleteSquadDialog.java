package com.evvofen.WarThunderCompanion.squads;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.DialogFragment;

import com.evvofen.WarThunderCompanion.R;

/**
 * Confirmation dialog that offers to leave or to delete a squad. The yes button runs the listener
 * passed to newInstance, while no only dismisses; the caller reads getCheckedPosition to learn the
 * choice, 0 for leave and 1 for delete. The listener lives in a static field, so every instance
 * uses whichever one was passed last.
 */
public class DeleteSquadDialog extends DialogFragment implements
                                                         View.OnClickListener,
                                                         RadioGroup.OnCheckedChangeListener {

    static View.OnClickListener _listener;
    /**
     * Defaults to 0, the leave option, until the radio selection changes.
     */
    private int checkedPosition = 0;
    private RadioGroup radioGroup;

    public DeleteSquadDialog() {

    }

    public static DeleteSquadDialog newInstance(View.OnClickListener listener) {
        DeleteSquadDialog dialog = new DeleteSquadDialog();
        _listener = listener;
        return dialog;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Reads the group's checked id instead of the checkedId argument; any other id leaves the
        // position unchanged.
        int type = radioGroup.getCheckedRadioButtonId();
        if (type == R.id.leave_radio_btn) {
            checkedPosition = 0;
        } else if (type == R.id.delete_radio_btn) {
            checkedPosition = 1;
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title bar has to be removed before the dialog's content is set, which is why it is
        // done here on the freshly created dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.squads_squad_delete_dialog, container);

        Button yesButton = view.findViewById(R.id.delete_squad_yes_btn);
        Button noButton = view.findViewById(R.id.delete_squad_no_btn);
        radioGroup = (RadioGroup) view.findViewById((R.id.delete_squad_dialog_radio_group));
        radioGroup.setOnCheckedChangeListener(this);

        // The yes button does not dismiss the dialog itself; closing it is left to the supplied
        // listener.
        yesButton.setOnClickListener(_listener);
        noButton.setOnClickListener(this);

        return view;
    }
}
