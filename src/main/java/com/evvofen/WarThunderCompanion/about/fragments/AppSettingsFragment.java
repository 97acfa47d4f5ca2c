/*
 * Settings screen that inflates its layout and, on each resume, refreshes through a presenter it
 * creates once. While the screen is shown it tracks which push-notification preference keys have a
 * net change. When the fragment stops with at least one such change, it asks the app singleton to
 * send a push notifications request, then clears the set for the next visit.
 */
package com.evvofen.WarThunderCompanion.about.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.about.AppSettingsPresenter;

import java.util.HashSet;

public class AppSettingsFragment extends Fragment {
    private HashSet<String> changedPushPreferences = new HashSet<>();
    private AppSettingsPresenter presenter;

    /**
     * Toggles the key in the set, so a preference switched and then switched back cancels out:
     * calling with "news" twice leaves the set empty and no request is sent on stop.
     */
    public void addChangedPushPreference(String preference) {
        if (changedPushPreferences.contains(preference))
            changedPushPreferences.remove(preference);
        else
            changedPushPreferences.add(preference);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_fragment_app_settings, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter is built on the first resume and reused afterwards, so later resumes only
        // call update on it.
        if (presenter == null)
            presenter = new AppSettingsPresenter(this);
        presenter.update();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (!changedPushPreferences.isEmpty())
            CompanionApp.Companion.getInstance().pushNotificationsRequest();
        // Clearing after the check keeps a later stop from sending the same request again when
        // nothing new changed.
        changedPushPreferences.clear();
    }
}
