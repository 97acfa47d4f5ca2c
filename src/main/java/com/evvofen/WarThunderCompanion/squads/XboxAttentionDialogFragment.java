/*
 * Shows a message dialog with the text R.string.attention_no_squads_in_xbox, an OK button that
 * closes it, and a switch bound to the show_xbobx_warning preference. The switch starts from the
 * stored value, or true when nothing is stored. Each toggle is written at once, so the choice
 * holds however the dialog is dismissed.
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
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;

/**
 * Tells an Xbox user that squads are not available there. Its switch stores the same
 * show_xbobx_warning flag the settings screen shows.
 */
public class XboxAttentionDialogFragment extends DialogFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    @Override
    public void onClick(View v) {
        // Only the OK button is given this listener; the id check leaves any other view without
        // effect.
        if (v.getId() == R.id.message_dialog_ok_btn)
            this.dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                CompanionApp.Companion.getContext());
        // Each toggle is written when it happens rather than on dismiss. apply() keeps the main
        // thread from waiting on the disk.
        sp.edit().putBoolean("show_xbobx_warning", isChecked).apply();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, so it is done
        // here, before onCreateView supplies the view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The squad edit dialog's layout is used, with the warning text set as its title.
        View v = inflater.inflate(R.layout.squads_edit_clan_info_message_dialog, container);
        ((TextView) v.findViewById(R.id.message_dialog_title_text_view)).setText(R.string.attention_no_squads_in_xbox);
        v.findViewById(R.id.message_dialog_ok_btn).setOnClickListener(this);
        SwitchCompat switchView = v.findViewById(R.id.message_dialog_switch);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                CompanionApp.Companion.getContext());
        switchView.setChecked(sp.getBoolean("show_xbobx_warning", true));
        // The listener is attached only after setChecked, so showing the stored value does not
        // write it back.
        switchView.setOnCheckedChangeListener(this);
        return v;
    }
}
