/*
 * Title-less dialog that asks whether to run the tactical map first-time setup. Yes posts a
 * TacticalMapShowFirstSetupScreenEvent on EventBus for any subscriber and then dismisses. No only
 * dismisses.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.TacticalMapShowFirstSetupScreenEvent;

import de.greenrobot.event.EventBus;

public class TacticalMapInitDialog extends DialogFragment implements View.OnClickListener {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature is requested here, before the dialog's content is set from
        // onCreateView, because Android accepts requestFeature only before content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        View rootView = inflater.inflate(R.layout.tacticalmap_init_message_dialog, container);
        Button yesBtn = rootView.findViewById(R.id.message_dialog_yes_btn);
        Button noBtn = rootView.findViewById(R.id.message_dialog_no_btn);
        yesBtn.setOnClickListener(this);
        noBtn.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Yes posts the setup event and then closes like no.
        if (v.getId() == R.id.message_dialog_yes_btn) {
            EventBus.getDefault().post(new TacticalMapShowFirstSetupScreenEvent());
            dismiss();
        } else if (v.getId() == R.id.message_dialog_no_btn) {
            dismiss();
        }
    }
}
