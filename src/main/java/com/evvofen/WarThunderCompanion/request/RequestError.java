/*
 * Mutable error record made of a status (one of the three codes here, though handlers also store
 * HTTP codes such as 400), a user-facing message and a tag that classifies the error.
 */
package com.evvofen.WarThunderCompanion.request;

public class RequestError {
	public static final int NETWORK_ERROR = 0;
	public static final int UNKNOWN_ERROR = 1;
	public static final int WRONG_FORMAT = 2;
	private int status;
	private String tag;
	private String msg;

	public RequestError(int status, String msg, String tag) {
		this.status = status;
		this.msg = msg;
		this.tag = tag;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public String getTag() {
		return tag;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return "Request Error: msg = " + msg + ", status = " + String.valueOf(status) + ", tag = " + tag;
	}
}
