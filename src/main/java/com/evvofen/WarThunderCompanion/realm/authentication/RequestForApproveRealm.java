/*
 * Stores one pending approval request as a Realm object keyed by requestId. Instances are built
 * from a RequestForApprove, and can be written to and read back from an Android Parcel.
 * Authentication keeps a list of these and matches them against fresh requests by id through
 * equalsRequest.
 */
package com.evvofen.WarThunderCompanion.realm.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvofen.WarThunderCompanion.api.pojo.RequestForApprove;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RequestForApproveRealm extends RealmObject implements Parcelable {
    @PrimaryKey
    private String requestId;

    private String type;
    private long time;
    private String location;
    private String device;
    private String action;
    private int userId;

    /**
     * Compares request ids only; requestId must already be non-null here.
     */
    public boolean equalsRequest(RequestForApprove request) {
        return requestId.equals(request.getRequestId());
    }
    public String getRequestId() {
        return requestId;
    }
    public String getType() {
        return type;
    }
    public long getTime() {
        return time;
    }
    public String getLocation() {
        return location;
    }
    public String getDevice() {
        return device;
    }
    public String getAction() {
        return action;
    }
    public int getUserId() {
        return userId;
    }
    /**
     * Seconds from now until time, which is compared as epoch seconds. With time 1000 and a
     * current clock of 940 seconds the result is 60; it turns negative once time has passed.
     */
    public long getLeftSeconds() {
        long currentTime = System.currentTimeMillis()/1000;
        return time - currentTime;
    }
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public void setDevice(String device) {
        this.device = device;
    }
    public void setAction(String action) {
        this.action = action;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }

    //Parcelable implementation.

    @Override
    public int describeContents() {
        // Nothing with file descriptors is written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(requestId);
        out.writeString(type);
        out.writeLong(time);
        out.writeString(location);
        out.writeString(device);
        out.writeString(action);
        out.writeInt(userId);
    }

    /**
     * Parcelable requires this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<RequestForApproveRealm> CREATOR = new Parcelable.Creator<RequestForApproveRealm>() {
        public RequestForApproveRealm createFromParcel(Parcel in) {
            return new RequestForApproveRealm(in);
        }

        public RequestForApproveRealm[] newArray(int size) {
            return new RequestForApproveRealm[size];
        }
    };

    public RequestForApproveRealm(Parcel in) {
        requestId = in.readString();
        type = in.readString();
        time = in.readLong();
        location = in.readString();
        device = in.readString();
        action = in.readString();
        userId = in.readInt();
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public RequestForApproveRealm() {}

    /**
     * Copies each field, mapping the source's user_id to userId. The result stays unmanaged until
     * it is added to a managed list or copied into Realm.
     */
    public RequestForApproveRealm(RequestForApprove requestForApprove) {
        setRequestId(requestForApprove.getRequestId());
        setType(requestForApprove.getType());
        setLocation(requestForApprove.getLocation());
        setDevice(requestForApprove.getDevice());
        setTime(requestForApprove.getTime());
        setAction(requestForApprove.getAction());
        setUserId(requestForApprove.getUser_id());
    }
}
