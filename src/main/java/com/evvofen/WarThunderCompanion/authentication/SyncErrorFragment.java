/*
 * Screen that the presenter falls back to when a status has no mapped fragment or the mapped one
 * cannot be built. It logs a sync-error analytics event and offers a support button that opens a
 * help page.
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
import com.evvofen.WarThunderCompanion.analytics.Analytics;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;

public class SyncErrorFragment extends BaseFragment implements View.OnClickListener
{
	private void supportBtnClicked()
	{
		// Only the language code ru picks the Russian page; every other language, de for example,
		// gets the English one.
		String localizedSupportLink = CountryLanguageMatching.GetLocaleApp().getLanguage().equals("ru") ? "http://support.example/sync-error/ru" : "http://support.example/sync-error/en";
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(localizedSupportLink));
		startActivity(i);
	}

	@Override
	public void onClick(View v)
	{
		// As on the banned screen, a missing connection stops the click with a toast.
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
		View view = inflater.inflate(R.layout.authentication_fragment_sync_error, container, false);
		
		Button supportBtn = view.findViewById(R.id.support_btn);
		supportBtn.setOnClickListener(this);

		// Logged in onCreateView, so each recreation of the view counts again.
		Analytics.getInstance().logEvent("authenticator_sync_error");
		
		return view;
	}
}
