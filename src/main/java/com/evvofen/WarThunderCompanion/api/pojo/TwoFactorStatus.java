/*
 * Gson model of a two-factor status response: an expiry, a state string, and the pending requests
 * read from the JSON key "requests". It inherits from SSOErrorPojoBase.
 */
package com.evvofen.WarThunderCompanion.api.pojo;

import com.evvofen.WarThunderCompanion.pojo.SSOErrorPojoBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TwoFactorStatus extends SSOErrorPojoBase {
    @Expose
    private long expire;
    @Expose
    private String state;
    /**
     * Holds an empty list until deserialization or setRequestList replaces it.
     */
    @Expose
    @SerializedName("requests")

    private ArrayList<RequestForApprove> requestList = new ArrayList<>();

    public long getExpire() {
        return expire;
    }

    public ArrayList<RequestForApprove> getRequestList() {
        return requestList;
    }

    public String getState() {
        return state;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setRequestList(ArrayList<RequestForApprove> requestList) {
        this.requestList = requestList;
    }

    public void setState(String state) {
        this.state = state;
    }
}
