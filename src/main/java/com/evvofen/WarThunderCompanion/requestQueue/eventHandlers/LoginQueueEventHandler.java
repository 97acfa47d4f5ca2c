package com.evvofen.WarThunderCompanion.requestQueue.eventHandlers;

import android.os.Handler;
import android.util.Log;

import com.evvofen.WarThunderCompanion.loginService.LoginEventSubscriber;
import com.evvofen.WarThunderCompanion.loginService.LoginService;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.request.RequestError;
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.SafeToReLoginError;
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

import unnamed.LoginEventAction;

/**
 * Request queue that stops on logout and, after a token error, logs in and retries the request
 * once. Producers add to _outer under its lock; the worker thread moves them into _inner and works
 * from its head. The login callbacks clear and update _inner from their own thread, so it is a
 * concurrent queue, and moving, clearing and updating hold its lock.
 */
public class LoginQueueEventHandler implements BaseEventHandler {
	private LoginEventSubscriber loginEventSubscriber;
	private final Queue<Request> _outer = new LinkedList<>();
	private final Queue<Request> _inner = new ConcurrentLinkedQueue<>();
	/**
	 * Volatile so a change made by the login callbacks is seen by the worker loop.
	 */
	private volatile boolean isLocked = false;
	private boolean isWaitingLogin = false;
	private static String TAG = "EventHandler Queue";

	public LoginQueueEventHandler() {
		// action kinds: 0 - login, 1 - logout, 2 - re-login
		loginEventSubscriber = new LoginEventSubscriber(
				new LoginEventAction(this, (byte) 0),
				new LoginEventAction(this, (byte) 1),
				new LoginEventAction(this, (byte) 2));
		loginEventSubscriber.subscribe();
	}

	public static Unit onLogin(LoginQueueEventHandler loginQueueEventHandler) {
		return loginQueueEventHandler.handleLogin();
	}

	public static Unit onLogout(LoginQueueEventHandler loginQueueEventHandler) {
		return loginQueueEventHandler.handleLogout();
	}

	public static Unit onReLogin(LoginQueueEventHandler loginQueueEventHandler) {
		return loginQueueEventHandler.handleReLogin();
	}

	/**
	 * Users are updated before unlocking, so requests sent after the wake-up carry the new user.
	 */
	private Unit handleLogin() {
		updateUserInQueue(UserPreferences.Companion.getInstance().getUser());
		setIsLocked(false);
		notifyQueue();
		return Unit.INSTANCE;
	}

	/**
	 * Pending requests get an interrupt error, then the lock is set. Waiters are woken afterwards,
	 * so a worker blocked on login wakes and its retry returns false at once.
	 */
	private Unit handleLogout() {
		clearQueue();
		setIsLocked(true);
		notifyQueue();
		return Unit.INSTANCE;
	}

	private Unit handleReLogin() {
		updateUserInQueue(UserPreferences.Companion.getInstance().getUser());
		setIsLocked(false);
		notifyQueue();
		return Unit.INSTANCE;
	}

	private void notifyQueue() {
		synchronized (this) {
			isWaitingLogin = false;
			notifyAll();
		}
	}

	/**
	 * canLogin is true only on the first attempt. The retry after login passes false, so a second
	 * token error cannot start another login.
	 */
	private boolean processRequest(Request request, Handler handler, Boolean canLogin) throws InterruptedException {
		if (isLocked) {
			return false;
		}
		boolean needUpdateUI = false;
		try {
			Log.d(TAG, "processRequest() request = " + request.getClass().getName());
			request.sendRequest(AsyncWorkerRequestQueue.Companion.getINSTANSE().getAdapter(request.getAdapterType()));
			if (request.isCanceled()) {
				request.getParser().setRequestError(new RequestError(HttpURLConnection.HTTP_BAD_REQUEST, AsyncWorkerRequestQueue.Companion.getCANCELED(), BaseParser.TAG_CANCELED_ERROR));
			}
			needUpdateUI = true;
			Log.d(TAG, request.getClass().getName() + (request.isError() ? " Error!" : " Success!"));
			needUpdateUI = true;
		} catch (Throwable t) {
			if (request.isCanceled()) {
				request.getParser().setRequestError(new RequestError(HttpURLConnection.HTTP_BAD_REQUEST, AsyncWorkerRequestQueue.Companion.getCANCELED(), BaseParser.TAG_CANCELED_ERROR));
				needUpdateUI = true;
			} else {
				Log.d(TAG, request.getClass().getName() + " Error!");
				needUpdateUI = request.getParser().parseBaseThrowableError(t);
			}
		}
		if (request.isError() && request.getParser().getError().getTag().equals(BaseParser.TAG_TOKEN_ERROR)) {
			if (canLogin) {
				// Set before login() so a login event that fires before the wait starts still
				// clears it, and the loop does not block.
				isWaitingLogin = true;

				LoginService.Companion.getInstance().login();
				// Clears the token error so the retry starts without it.
				request.parser.setRequestError(null);
				synchronized (this) {
					while (isWaitingLogin) {
						wait();
					}
				}
				return processRequest(request, handler, false);
			} else {
				// On a second token error, a SafeToReLoginError request is reported to the UI. Any
				// other request forces a logout and returns false.
				if (request instanceof SafeToReLoginError) {
					needUpdateUI = true;
				} else {
					// Locked and cleared as on logout, or the request kept at the head would start
					// the next re-login at once.
					setIsLocked(true);
					sendInterruptError(request);
					clearQueue();
					LoginService.Companion.getInstance().logout();
					return false;
				}
			}
		}
		if (request.isError()) {
			Log.d(TAG, request.getClass().getName() + " ERROR! " + request.getParser().getError().getMsg());
			// The UI hears of an error only if the parser allowed it and processError agrees.
			needUpdateUI = needUpdateUI && AsyncWorkerRequestQueue.Companion.getINSTANSE().processError(request.getParser().getError(), handler);
		} else {
			needUpdateUI = true;
		}
		if (needUpdateUI) {
			request.notifyMessage();
		}
		// False leaves the request at the head of _inner, to be tried again on a later turn.
		return needUpdateUI;
	}

	private void sendInterruptError(Request request) {
		request.getParser().setRequestError(new RequestError(HttpURLConnection.HTTP_BAD_REQUEST, "new user error InterruptedException", BaseParser.TAG_NOT_HANDLED_ERROR));
		request.notifyMessage();
	}

	private void updateQueue() {
		synchronized (_inner) {
			synchronized (_outer) {
				while (!_outer.isEmpty()) {
					_inner.add(_outer.poll());
				}
			}
		}
	}

	/**
	 * Each dropped request gets an interrupt error through notifyMessage before the queues are
	 * emptied; the one being processed, which already carries its own error, keeps it and is told
	 * of it by processRequest.
	 */
	public void clearQueue() {
		synchronized (_inner) {
			for (Request request : _inner) {
				if (!request.isError()) {
					sendInterruptError(request);
				}
			}
			_inner.clear();
		}
		synchronized (_outer) {
			for (Request request : _outer) {
				sendInterruptError(request);
			}
			_outer.clear();
		}
	}

	@Override
	public boolean handlingEvent(Handler handler) {
		// While locked, sleeps one interval and processes nothing.
		if (isLocked) {
			AsyncWorkerRequestQueue.Companion.waitEvent(TAG, AsyncWorkerRequestQueue.Companion.getSLEEP_TIME_IN_MILLISECONDS());
			return true;
		}
		// An interrupt during the login wait ends this turn, with the current request still
		// queued.
		try {
			while (!_inner.isEmpty()) {
				if (!processRequest(_inner.peek(), handler, true)) {
					break;
				}
				_inner.poll();
			}
		} catch (InterruptedException ignored) {
		}
		// New requests move over only once _inner is empty, so a request stuck at the head holds
		// back the ones behind it.
		if (_inner.isEmpty()) {
			updateQueue();
		}
		// Sleeps one interval only when there is still nothing to process.
		if (_inner.isEmpty()) {
			AsyncWorkerRequestQueue.Companion.waitEvent(TAG, AsyncWorkerRequestQueue.Companion.getSLEEP_TIME_IN_MILLISECONDS());
		}
		return true;
	}

	public void pushRequest(Request request) {
		// A request pushed while locked is dropped with an interrupt error, so a caller waiting
		// for it is told.
		if (isLocked) {
			Log.d(TAG, "ERROR: push into locked queue");
			sendInterruptError(request);
			return;
		}
		if (!(request instanceof UpdateUser)) {
			Log.d(TAG, "Try to add no login request");
		}
		synchronized (_outer) {
			_outer.add(request);
		}
	}

	public void setIsLocked(boolean locked) {
		isLocked = locked;
	}

	/**
	 * Gives the new user to every request in both queues.
	 */
	public void updateUserInQueue(User user) {
		synchronized (_inner) {
			for (Request request : _inner) {
				((UpdateUser) request).updateUser(user);
			}
		}
		synchronized (_outer) {
			for (Request request : _outer) {
				((UpdateUser) request).updateUser(user);
			}
		}
	}
}
