/*
 * Abstract base fragment whose overridable hooks (login and internet requirements, title, menu
 * title, update) default to permissive values. It also has helpers that show or hide the host's
 * support action bar and that swap a loading panel for content inside a given view. On resume it
 * pops the back stack when no user is logged in, the fragment disallows that, and more than one
 * entry remains.
 */
package com.evvofen.WarThunderCompanion;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evvofen.WarThunderCompanion.preference.UserPreferences;

public abstract class BaseFragment extends Fragment {
    private static String TAG = "BaseFragment";

    public boolean AllowNoLogin() {
        return true;
    }

    public boolean AllowNoInternet() {
        return true;
    }

    /**
     * Reads the app name through the application context rather than the fragment's own, so it
     * does not depend on the fragment being attached.
     */
    public String getTitle() {
        return CompanionApp.Companion.getContext().getString(R.string.app_name);
    }

    public boolean MenuTitle() {
        return true;
    }

    public Boolean update(Bundle bundle) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isLandscape() {
        return CompanionApp.Companion.isLandscape();
    }
    public void hideActionBar(){
        if(getActivity()!=null && getActivity() instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity)getActivity();
            activity.getSupportActionBar().hide();
        }
    }
    public void showActionBar(){
        if(getActivity()!=null && getActivity() instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity)getActivity();
            activity.getSupportActionBar().show();
        }
    }

    @Override
    public void onResume() {
        // The count check keeps at least one entry, so a login-restricted fragment at the root of
        // the stack is not popped.
        if(!UserPreferences.Companion.getInstance().isLogin() && !AllowNoLogin() && getFragmentManager().getBackStackEntryCount()>1)
            getFragmentManager().popBackStack();
        super.onResume();
    }

    public void onExit(){
    }

    public Boolean isShowLoader(View content) {
        if (content == null)
            return false;   // Not visible

        View view = content.findViewById(R.id.loading_panel);
        // isShown also requires every ancestor to be visible, so a visible loader inside a hidden
        // parent reports false.
        return view != null && view.isShown();
    }

    /**
     * Same loader/content toggle as the activity's, but it searches inside the passed root instead
     * of the whole window.
     */
    public void showLoader(View content) {
        if (content != null) {
            View loader = content.findViewById(R.id.loading_panel);
            if (loader != null)
                loader.setVisibility(View.VISIBLE);
            View data = content.findViewById(R.id.loader_content);
            if (data != null)
                data.setVisibility(View.GONE);
        }
    }

    public void showContent(View content) {
        if (content != null) {
            View loader = content.findViewById(R.id.loading_panel);
            if (loader != null)
                loader.setVisibility(View.GONE);
            View data = content.findViewById(R.id.loader_content);
            if (data != null)
                data.setVisibility(View.VISIBLE);
        }
    }
}
