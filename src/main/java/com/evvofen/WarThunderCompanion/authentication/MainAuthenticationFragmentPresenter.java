/*
 * Keeps the authentication screen's child fragment in step with the 2FA status stored in Realm and
 * reported by the server. startPoling runs checkAuth every second. checkAuth sends a StatusRequest
 * through AsyncWorkerRequestQueue only when no earlier StatusCallback is pending and the last good
 * answer is at least three seconds old. On an answer, needUpdate compares it with the stored
 * Authentication record; a change is written to Realm and shared preferences, and refreshNow hides
 * the loader and swaps in the fragment mapped to the new status. stopUpdateTask must run before
 * startPoling can start a fresh timer.
 */
package com.evvofen.WarThunderCompanion.authentication;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.CountryLanguageMatching;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.api.pojo.RequestForApprove;
import com.evvofen.WarThunderCompanion.api.pojo.TwoFactorStatus;
import com.evvofen.WarThunderCompanion.authentication.requests.StatusRequest;
import com.evvofen.WarThunderCompanion.authentication.totp.AuthConstants;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;
import com.evvofen.WarThunderCompanion.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainAuthenticationFragmentPresenter
{
	private static String TAG = "Authentication";
	private MainAuthenticationFragment parentFragment;

	private BaseFragment   childFragment;
	private final Handler  handler;

	private StatusCallback curCallback;

	/**
	 * Shared by every presenter instance, so a new presenter inside another's three-second window
	 * waits too. It starts at 0, which lets the first check through, and it is set only when a
	 * success carries data.
	 */
	private static volatile long currentUpdateTime;
	private static final     long UPDATE_PERIOD = 3000L;

	private TimerTask updateTask;
	private Timer     timer;

	private final Runnable runnable = () -> refreshNow();
	
	public MainAuthenticationFragmentPresenter(MainAuthenticationFragment fragment)
	{
		this.parentFragment = fragment;
		// The Handler binds to the looper of the thread that builds the presenter. updateUi then
		// shows the fragment for the status already in Realm, before any server answer arrives.
		this.handler = new Handler();
		updateUi();
	}
	
	public void checkAuth()
	{
		Log.d(TAG, "MainAuthenticationFragmentPresenter checkAuth()");
		// Three gates apply: no pending request, a connection, and at least UPDATE_PERIOD since
		// the last good answer. With a success at 10000 ms and one-second ticks, the ticks at
		// 11000 and 12000 are skipped and the tick at 13000 sends. Errors leave currentUpdateTime
		// unchanged, so after a failure the next tick sends again.
		if(curCallback == null || curCallback.isFinished())
		{
			long currentTime = System.currentTimeMillis();
			long period = currentTime - currentUpdateTime;
			if(CompanionApp.Companion.getConnectivity().isConnected() && (period >= UPDATE_PERIOD))
			{
				sendStatusRequest();
			}
		}
	}

	public void forceCheckAuth()
	{
		// Skips the connectivity and time gates but still never overlaps a pending request.
		if(curCallback == null || curCallback.isFinished())
		{
			sendStatusRequest();
		}
	}
	
	public void hideLoader()
	{
		if(childFragment != null && parentFragment != null && parentFragment.isAdded())
		{
			if(childFragment.isShowLoader(childFragment.getView()))
			{
				childFragment.showContent(childFragment.getView());
			}
		}
	}

	public void onRefreshDelay(){
		// Posting with zero delay still runs refreshNow later, when the handler's looper reaches
		// it, not inside this call.
		handler.postDelayed(runnable, 0);
	}

	public void refreshNow(){
		hideLoader();
		updateUi();
	}
	
	public void sendStatusRequest()
	{
		final String deviceId = UserPreferences.Companion.getInstance().getOldDeviceId();
		String                lang     = CountryLanguageMatching.GetLocaleApp().getLanguage();
		Log.d(TAG, "MainAuthenticationFragmentPresenter sendStatusRequest() deviceId = " + deviceId + " lang = " + lang);

		curCallback = new StatusCallback();
		final StatusRequest request = new StatusRequest(curCallback, deviceId, lang);
		AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
	}
	
	public void setChildByAuthenticationStatus(String status)
	{
		Log.d(TAG, "MainAuthenticationFragment state = " + status);
		childFragment = null;
		// An unmapped status, or a class that fails to instantiate, leaves childFragment null, and
		// the code then falls back to SyncErrorFragment.
		Class fragmentClass = AuthConstants.AUTH_FRAGMENTS_MAP.get(status);
		try
		{
			childFragment = (fragmentClass != null) ? (BaseFragment) fragmentClass.newInstance() : null;
		}
		catch(InstantiationException e)
		{
			e.printStackTrace();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}
		if(childFragment == null)
		{
			Log.d(TAG, "MainAuthenticationFragment childFragment==null");
			childFragment = new SyncErrorFragment();
		}
        // commitAllowingStateLoss lets the swap go through even after the parent's state was
        // saved. Each swap is also pushed on the back stack.
        parentFragment.getChildFragmentManager().beginTransaction().replace(R.id.loader_content, childFragment).addToBackStack("").commitAllowingStateLoss();
	}
	
	public void showLoader()
	{
		if(childFragment != null && parentFragment != null && parentFragment.isAdded())
		{
			if(!childFragment.isShowLoader(childFragment.getView()))
			{
				this.childFragment.showLoader(childFragment.getView());
			}
		}
	}

	/**
	 * Запускаем проверку статуса подключения
	 */
    public void startPoling()
	{
		Log.d(TAG, "MainAuthenticationFragmentPresenter startPoling()");
        if(timer != null) {
            Log.e(TAG, "duplicated timer");
            return;
        }
		timer = new Timer();
		updateTask = new TimerTask()
		{
		    private Handler handler = new Handler();
			@Override
			public void run()
			{
			    Utils.callInUIThread(handler, new Runnable() {
			        @Override
			        public void run() {
                        checkAuth();
                    }
                });

			}
		};
		// The first tick runs at once, then one runs every 1000 ms. The three-second spacing comes
		// from checkAuth, not from this period.
		timer.schedule(updateTask, 0, 1000);
	}
	
	public void stopUpdateTask()
	{
		Log.d(TAG, "MainAuthenticationFragment stopUpdateTask!");
		if(timer != null)
		{
			this.timer.cancel();
			this.timer = null;
		}
		if(updateTask != null)
		{
			this.updateTask.cancel();
			this.updateTask = null;
		}
	}
	
	public void updateUi()
	{
		if(parentFragment == null || !parentFragment.isAdded())
		{
			return;
		}
		Log.d(TAG, "MainAuthenticationFragment updateUi()");
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		Authentication authentication = Authentication.getAuthentication(realm);
		String status        = authentication.getRealStatus();
		realm.commitTransaction();
		realm.close();
		setChildByAuthenticationStatus(status);
	}

	public class StatusCallback implements AsyncRequest.OnResult
	{
		public TwoFactorStatus data;
		/** Set by any answer, an error too, so a failed status request does not stop the polling. */
		private boolean finished;

		@Override
		public void asyncRequestCallback(AsyncRequest callbackRequest)
		{
			finished = true;
			if(callbackRequest.isError())
			{
				// An error whose message equals the queue's WAIT_TILL_PREV_REQUEST_FINISHED text
				// is dropped silently. Any other error is logged and, while the parent is
				// attached, shown as an unknown-error toast.
				if(!callbackRequest.getParser().getError().getMsg().equals(AsyncWorkerRequestQueue.Companion.getWAIT_TILL_PREV_REQUEST_FINISHED()))
				{
					Log.d(TAG, "MainAuthenticationFragmentPresenter StatusCallback request ERROR! " + callbackRequest.getParser().getError().getMsg());
					if(parentFragment.isAdded())
						ToastSingleton.Post(CompanionApp.Companion.getContext(), parentFragment.getResources().getString(R.string.unknown_error));
				}
			}
			else
			{
				this.data = (TwoFactorStatus) callbackRequest.getParser().getData();
				if(data != null)
				{
					if(needUpdate(data))
					{
						// The server state and request list go into the Authentication record in
						// one transaction. The state is also saved under auth_server_status in the
						// default shared preferences before refreshNow redraws from Realm.
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext()).edit();
						Realm                    realm  = Realm.getDefaultInstance();
						realm.beginTransaction();
						Authentication auth = Authentication.getAuthentication(realm);
						Log.d(TAG, "MainAuthenticationFragmentPresenter StatusCallback authentication!=null localStatus = " + auth.getStatus() + " serverStatus = " + data.getState());
						auth.setServerStatus(data.getState());
						auth.setRequests(data.getRequestList());
						editor.putString("auth_server_status", data.getState()).apply();
						realm.commitTransaction();
						realm.close();
						refreshNow();
					}
					// Set on every answer that has data, whether or not anything changed.
					currentUpdateTime = System.currentTimeMillis();
				}
				else
				{
					Log.d(TAG, "MainAuthenticationFragmentPresenter StatusCallback data==null");
					if(parentFragment.isAdded())
						ToastSingleton.Post(CompanionApp.Companion.getContext(), parentFragment.getResources().getString(R.string.unknown_error));
				}
			}
		}

		public boolean isFinished()
		{
			return finished;
		}
	}
	
	private boolean needUpdate(TwoFactorStatus data)
	{
		String                    serverStatus = data.getState();
		ArrayList<RequestForApprove> requestsList = data.getRequestList();
		if(requestsList != null)
			Log.d(TAG, "MainAuthenticationFragmentPresenter StatusCallback request SUCCESS! state = " + serverStatus + " requestsListSize = " + requestsList.size());
		else
			Log.d(TAG, "MainAuthenticationFragmentPresenter StatusCallback request SUCCESS! state = " + serverStatus + " requestsList == null");

		boolean update   = false;
		Realm                    realm  = Realm.getDefaultInstance();
		realm.beginTransaction();
		Authentication auth = Authentication.getAuthentication(realm);
		Log.d(TAG, "MainAuthenticationFragmentPresenter StatusCallback authentication!=null localStatus = " + auth.getStatus() + " serverStatus = " + serverStatus);

		// A differing server status always counts as a change. With the same status, only the bind
		// state also compares the request list through checkRequestsChange.
		if(!auth.getServerStatus().equals(serverStatus))
			update = true;
		else if(serverStatus.equals("bind") && auth.checkRequestsChange(requestsList))
			update = true;
		Log.d(TAG, "MainAuthenticationFragmentPresenter StatusCallback needUpdate = " + update);
		realm.commitTransaction();
		realm.close();
		// Even a real change is reported as none once the parent fragment is detached, so nothing
		// is written or redrawn then.
		return update && parentFragment.isAdded();
	}
}
