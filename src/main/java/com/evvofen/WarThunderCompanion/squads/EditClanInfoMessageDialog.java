/*
 * Informational dialog with an OK button and a switch whose state is stored under
 * "SHOW_CLAN_EDIT_MESSAGE" in default preferences. The switch starts from that value, true when it
 * was never saved, and each toggle writes it back at once; OK only closes the dialog.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;

public class EditClanInfoMessageDialog extends DialogFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_dialog_ok_btn)
            this.dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                CompanionApp.Companion.getContext());
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sp.edit().putBoolean("SHOW_CLAN_EDIT_MESSAGE", isChecked).apply();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature is requested here, before any content is set on the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.squads_edit_clan_info_message_dialog, container);

        Button ok = v.findViewById(R.id.message_dialog_ok_btn);
        ok.setOnClickListener(this);
        SwitchCompat switchView = v.findViewById(R.id.message_dialog_switch);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                CompanionApp.Companion.getContext());
        // The stored value is applied before the listener is attached, so showing the dialog does
        // not rewrite the preference.
        switchView.setChecked(sp.getBoolean("SHOW_CLAN_EDIT_MESSAGE", true));
        switchView.setOnCheckedChangeListener(this);
        return v;
    }
}
