/*
 * Banned-account screen whose single button opens a support request page in the browser, in the
 * app's current language.
 */
package com.evvofen.WarThunderCompanion.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.CountryLanguageMatching;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;

public class SyncBannedFragment extends BaseFragment implements View.OnClickListener
{
	private void supportBtnClicked()
	{
		String localizedSupportLink = "https://support.example/hc/<lang>/requests/new";
		String currentLang          = CountryLanguageMatching.GetLocaleApp().getLanguage();
		// The <lang> placeholder takes the app locale's language code, so a locale of de gives a
		// /hc/de/ path.
		localizedSupportLink = localizedSupportLink.replace("<lang>", currentLang);
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(localizedSupportLink));
		startActivity(i);
	}
	
	@Override
    public void onClick(View v)
    {
        // Without a connection, a no-internet toast is shown and the click goes no further.
        if(!CompanionApp.Companion.getConnectivity().isConnected())
        {
            ToastSingleton.Post(getActivity(), getString(R.string.no_internet));
            return;
        }
        if(v.getId() == R.id.support_btn)
        {
            supportBtnClicked();
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.authentication_fragment_auth_baned_error, container, false);
		
		Button supportBtn = view.findViewById(R.id.support_btn);
		supportBtn.setOnClickListener(this);

		return view;
	}
	
	@Override
    public void onResume()
    {
        super.onResume();
		// The action bar is hidden again on every resume, not only when the fragment is created.
		hideActionBar();
    }
}
