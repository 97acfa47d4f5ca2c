/*
 * Base for one queued network call. Subclasses implement sendRequest against the Retrofit adapter
 * chosen by the adapter type, and the outcome is stored in the parser. Queue handlers send the
 * request, then read isCanceled and isError, and call notifyMessage once the outcome is settled.
 * The factor is read from the stored device id when the request is built.
 */
package com.evvofen.WarThunderCompanion.request;

import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Retrofit;

public abstract class Request {
	private static final String TAG = "Request";
	private String factor;
	public BaseParser parser = null;
	/**
	 * Volatile so that a cancel set from another thread is seen by the worker, which checks it
	 * after sendRequest.
	 */
	private volatile boolean canceled = false;
	private int _adapterType;

	public abstract void sendRequest(Retrofit adapter) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

	public Request(int adapterType, BaseParser parser) {
		this.parser = parser;
		this.canceled = false;
		this._adapterType = adapterType;
		this.factor = UserPreferences.Companion.getInstance().getDeviceId();
	}

	/**
	 * Leaves the parser null and the adapter type 0 until init is called, which must happen before
	 * the request is sent or isError is used.
	 */
	public Request() {
		this.canceled = false;
		this.factor = UserPreferences.Companion.getInstance().getDeviceId();
	}

	public BaseParser getParser() {
		return parser;
	}

	public int getAdapterType() {
		return _adapterType;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancelled) {
		this.canceled = cancelled;
	}

	public String getFactor() {
		return factor;
	}

	public boolean isError() {
		// Needs a parser; a request counts as failed for as long as its parser holds an error.
		return getParser().getError() != null;
	}

	public void init(int adapterType, BaseParser parser) {
		this.parser = parser;
		this._adapterType = adapterType;
	}

	/**
	 * Returns COMMON_REQUEST here, so notifyMessage does nothing for requests that don't override
	 * this.
	 */
	public int getGreedRequestId() {
		return AsyncWorkerRequestQueue.Companion.getCOMMON_REQUEST();
	}

	public void notifyMessage() {
		// Clears the greed slot only when this request still occupies it.
		if (getGreedRequestId() != AsyncWorkerRequestQueue.Companion.getCOMMON_REQUEST() && AsyncWorkerRequestQueue.Companion.getINSTANSE().getGreedRequest(getGreedRequestId()) == this) {
			AsyncWorkerRequestQueue.Companion.getINSTANSE().resetGreedRequest(getGreedRequestId());
		}
	}

	public void setParser(BaseParser parser) {
		this.parser = parser;
	}
}
