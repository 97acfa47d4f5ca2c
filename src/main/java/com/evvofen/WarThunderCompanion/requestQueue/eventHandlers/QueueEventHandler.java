/*
 * Request queue in two stages. pushRequest adds to _outer under its lock, and handlingEvent moves
 * the waiting batch into _inner, which is read only in handlingEvent. Requests are sent from the
 * head of _inner; one whose processing returns false stays there, ending the pass, and is tried
 * again next time. When nothing is left, the worker waits one sleep period.
 */
package com.evvofen.WarThunderCompanion.requestQueue.eventHandlers;

import android.os.Handler;
import android.util.Log;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.request.RequestError;
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.Queue;

public class QueueEventHandler implements BaseEventHandler {
	private Queue<Request> _outer = new LinkedList<>();
	private Queue<Request> _inner = new LinkedList<>();
	private static String TAG = "EventHandler Queue";


	/**
	 * Returns whether the outcome was reported. A cancel noticed during or after sending becomes a
	 * canceled error, a thrown error is classified by the parser, and any error is reported only
	 * if processError also agrees; for example, a plain IOException yields false, so the request
	 * is retried.
	 */
	private boolean processRequest(Request request, Handler handler) {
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
		if (request.isError()) {
			Log.d(TAG, request.getClass().getName() + " ERROR! " + request.getParser().getError().getMsg());
			needUpdateUI = needUpdateUI && AsyncWorkerRequestQueue.Companion.getINSTANSE().processError(request.getParser().getError(), handler);
		} else {
			needUpdateUI = true;
		}
		if (needUpdateUI) {
			request.notifyMessage();
		}
		return needUpdateUI;
	}

	private void updateQueue() {
		synchronized (_outer) {
			while (!_outer.isEmpty()) {
				_inner.add(_outer.poll());
			}
		}
	}

	@Override
	public boolean handlingEvent(Handler handler) {
		while (!_inner.isEmpty()) {
			if (!processRequest(_inner.peek(), handler)) {
				break;
			}
			_inner.poll();
		}
		// Refills only after the current batch is done, so requests keep their push order.
		if (_inner.isEmpty()) {
			updateQueue();
		}
		if (_inner.isEmpty()) {
			AsyncWorkerRequestQueue.Companion.waitEvent(TAG, AsyncWorkerRequestQueue.Companion.getSLEEP_TIME_IN_MILLISECONDS());
		}
		return true;
	}

	public void pushRequest(Request request) {
		synchronized (_outer) {
			_outer.add(request);
		}
	}

}
