/*
 * Shows the stored login and, through a TotpCodeFragmentPresenter, the list of pending requests,
 * while setting the action bar title on attach and hiding the bar on detach.
 */
package com.evvofen.WarThunderCompanion.authentication;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.analytics.Analytics;
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication;

import io.realm.Realm;

public class RequestsFragment extends BaseFragment
{
	private static String TAG = "Authentication";
	private TotpCodeFragmentPresenter presenter;

	private View           rootView;
	
	public void allRequestsHide()
	{
		Log.d(TAG, "RequestsFragment allRequestsHide()");
		if(presenter != null)
		{
			presenter.showEmptyPlate();
		}
	}
	
	@Override
	public void onAttach(Context context)
	{
		// The shared tag is set before anything else so that onDetach can tell whether a later
		// fragment has since claimed the action bar.
		MainActivity.Companion.setCurrentFragmentTag(TAG);
		super.onAttach(context);
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if(actionBar != null)
		{
			actionBar.setTitle(getString(R.string.authenticator));
			showActionBar();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle state)
	{
		 rootView = inflater.inflate(R.layout.authentication_fragment_requests_auth, group, false);
		// Dropping the presenter here makes onResume build a fresh one for this new view.
		presenter = null;

		Realm             realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		String            login = null;
		// findFirst gives null when no Authentication record exists; the title plate then keeps
		// its layout text.
		Authentication authentication = realm.where(Authentication.class).findFirst();
		if(authentication != null)
			login = authentication.getLogin();
		realm.commitTransaction();
		realm.close();
		if(login == null)
			return rootView;

		TextView loginTv = rootView.findViewById(R.id.title_code_plate);
		loginTv.setText(login);
		
		return rootView;
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
		if(((AppCompatActivity) getActivity()).getSupportActionBar() != null)
			if(MainActivity.Companion.getCurrentFragmentTag().equals(TAG))
				hideActionBar();
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		if(presenter != null)
		{
			presenter.stop();
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();

		// Created once per view and kept across pauses; stopped in onPause, updated on every resume.
		if(presenter == null)
		{
			presenter = new TotpCodeFragmentPresenter(this);
		}
		presenter.update();
		// Logged on every resume, not only the first.
		Analytics.getInstance().logEvent("authenticator_open_on_bind_device");
	}
	
	public void updateUi()
	{
		Log.d(TAG, "RequestsFragment updateUi()");
		// Between view creation and the first resume the presenter is null, so this method and
		// allRequestsHide do nothing then.
		if(presenter != null)
		{
			presenter.showRequestsList();
		}
	}
}
