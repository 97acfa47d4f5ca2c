package com.evvofen.WarThunderCompanion.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.databinding.AuthenticationAuthenticationWasMovedFragmentBinding;

/**
 * Shown for a device that is not bound: the authenticator now lives in the main screen, and the
 * warning's button leads there.
 */
public class AuthenticationWasMovedFragment extends BaseFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return AuthenticationAuthenticationWasMovedFragmentBinding.inflate(inflater, container, false).getRoot();
	}
}
