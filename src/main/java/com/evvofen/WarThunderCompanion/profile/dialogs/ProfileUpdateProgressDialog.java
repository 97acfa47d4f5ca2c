/*
 * Shows a full-screen dialog with the profile update progress layout and closes it when a
 * lost-connection event or a manual profile update event arrives on the default EventBus. It is
 * subscribed to the bus only between onResume and onPause, so events posted while it is paused do
 * not close it. Every dismissal, whatever its cause, is passed on to the listener set through
 * setDismissListenerFragment, if one was set.
 */
package com.evvofen.WarThunderCompanion.profile.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.LoseInternetEvent;
import com.evvofen.WarThunderCompanion.events.ManualUpdateProfile;
import com.evvofen.WarThunderCompanion.profile.interfaces.UpdateProfileDilogDismissListener;

import de.greenrobot.event.EventBus;

public class ProfileUpdateProgressDialog extends DialogFragment
{

    /**
     * Optional; stays null until setDismissListenerFragment is called, and onDismiss then skips
     * the callback.
     */
    UpdateProfileDilogDismissListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Stretches the window to fill the screen once the content has been attached.
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null)
        {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mayView = inflater.inflate(R.layout.profile_profile_update_progress_dialog, container);

        return mayView;

    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if(listener == null) return;

        listener.onDialogDismiss();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, where dismiss has to run.
     */
    public void onEventMainThread(LoseInternetEvent event)
    {
        dismiss();

    }

    public void onEventMainThread(ManualUpdateProfile event)
    {
        dismiss();
    }

    public void setDismissListenerFragment(UpdateProfileDilogDismissListener listener)
    {
        this.listener = listener;
    }


    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with the unregister in onPause, so each resume registers this fragment only once.
        EventBus.getDefault().register(this);

    }

}
