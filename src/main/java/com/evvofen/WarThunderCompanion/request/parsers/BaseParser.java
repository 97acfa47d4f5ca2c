/*
 * Holds the outcome of one request, either parsed data or a RequestError, and maps failures to
 * tags that the queue handlers act on. Subclasses turn a Retrofit response into data or an error
 * and supply the message-to-tag map used by getTag. parseBaseThrowableError covers transport
 * exceptions, and its result tells the caller whether to report the outcome now.
 */
package com.evvofen.WarThunderCompanion.request.parsers;

import android.util.Log;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.request.FastResponse;
import com.evvofen.WarThunderCompanion.request.RequestError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Response;

public abstract class BaseParser<T> {
	public static String TAG = "BaseParser";
	public static final String TAG_NOT_HANDLED_ERROR = "not handled";
	public static final String TAG_NETWORK_ERROR = "network error";
	public static final String TAG_TOKEN_ERROR = "token error";
	public static final String TAG_CANCELED_ERROR = "canceled";
	public static final String TAG_BAD_SRC = "bad src";
	public static final String TAG_NEW_USER_ERROR = "new user";
	public static final String TAG_UNPARSED_ERROR = "unparsed error";
	public static final String TAG_SYNC_TIME_ERROR = "sync time error";
	public static final String TAG_MAINTENANCE_ERROR = "maintenance error";

	public static final String TAG_OCCUPIED_ERROR = "occupied";

	public static final String TAG_BAN_ERROR = "ban error";
	public Object data;
	private RequestError error;

	public abstract boolean parseAnswer(Response<T> status, Class parsedType) throws IOException;

	public abstract Map<String, String> getMap();

	/**
	 * Returns the value of the first key that msg contains, in the map's iteration order; for
	 * example, with "expired" mapped to TAG_TOKEN_ERROR, "token expired" gives the token tag, and
	 * null or no match gives TAG_NOT_HANDLED_ERROR.
	 */
	public String getTag(String msg) {
		if (msg == null)
			return TAG_NOT_HANDLED_ERROR;
		Map<String, String> map = getMap();
		for (String key : map.keySet()) {
			if (msg.contains(key)) {
				return map.get(key);
			}
		}
		return TAG_NOT_HANDLED_ERROR;
	}

	public Object getData() {
		return data;
	}

	public RequestError getError() {
		return error;
	}

	/**
	 * The default accepts any response without storing data or an error.
	 */
	public boolean parseAnswerSimple(FastResponse<T> response, Class parsedType) {
		return true;
	}

	public boolean parseBaseThrowableError(Throwable t) {
		// Checked before IOException because SSLHandshakeException is one of its subclasses; a
		// failed handshake is reported as a clock problem.
		if (t instanceof SSLHandshakeException) {
			setRequestError(new RequestError(RequestError.NETWORK_ERROR,
					CompanionApp.Companion.getContext().getResources().getString(R.string.time_error),
					TAG_SYNC_TIME_ERROR));
			return true;
		}
		if (t instanceof IOException) {
			setRequestError(new RequestError(RequestError.NETWORK_ERROR,
					CompanionApp.Companion.getContext().getResources().getString(R.string.network_error),
					TAG_NETWORK_ERROR));
			// False makes the queue handler stop and keep the request at its head, so the request
			// is sent again on the next pass.
			return false;
		}
		if (t instanceof CancellationException) {
			setRequestError(new RequestError(RequestError.UNKNOWN_ERROR, "request was canceled", TAG_CANCELED_ERROR));
			return true;
		}
		setRequestError(new RequestError(RequestError.UNKNOWN_ERROR, getUnknownErrorMessage(t), TAG_UNPARSED_ERROR));
		return true;
	}

	public static String getUnknownErrorMessage(Throwable t) {
		Log.e(TAG, String.valueOf(t));
		return CompanionApp.Companion.getContext().getResources().getString(R.string.unknown_error);
	}

	public static String getWrongFormatErrorMessage(String msg) {
		Log.e(TAG, String.valueOf(msg));
		return CompanionApp.Companion.getContext().getResources().getString(R.string.server_error);
	}

	/**
	 * Clearing the error makes a stored result count as a success for isError.
	 */
	public void setData(Object data) {
		this.data = data;
		this.error = null;
	}

	public void setRequestError(RequestError error) {
		this.error = error;
	}
}
