/*
 * Confirmation dialog for editing squad information. Its question is squad_edit_info_question
 * formatted with the gold_eagles_squad_edit string. Pressing yes posts an
 * UpdateSquadsInfoConfirmEvent on the default EventBus and then dismisses; pressing no only
 * dismisses, so subscribers hear nothing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.UpdateSquadsInfoConfirmEvent;

import de.greenrobot.event.EventBus;

public class EditClanInfoConfirmDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The event is posted before dismissal, so subscribers receive it while the dialog is
        // still attached.
        if (v.getId() == R.id.edit_squad_yes_btn)
            EventBus.getDefault().post(new UpdateSquadsInfoConfirmEvent());
        if (v.getId() == R.id.edit_squad_yes_btn || v.getId() == R.id.edit_squad_no_btn)
            this.dismiss();

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // A window feature must be requested before content is set, which is why it is done
            // here rather than in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.squads_edit_clan_info_confirm_dialog, container);
        String question = getString(R.string.squad_edit_info_question,
                getString(R.string.gold_eagles_squad_edit));
        ((TextView)rootView.findViewById(R.id.message_dialog_title_text_view)).setText(question);
        ((Button)rootView.findViewById(R.id.edit_squad_yes_btn)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.edit_squad_no_btn)).setOnClickListener(this);
        return rootView;
    }
}
