/*
 * Describes one approval request: a time, location, device, type, action, user id and request id.
 * It is filled by Gson and can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the fields in the same order: type, requestId, time, location,
 * device, action, user_id. Changing one side without the other shifts every later field.
 * getLeftSeconds treats time as a deadline in epoch seconds.
 */
package com.evvofen.WarThunderCompanion.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class RequestForApprove implements Parcelable {
    @Expose
    private long time;
    @Expose
    private String location;
    @Expose
    private String device;
    @Expose
    private String type;
    @Expose
    private String action;
    @Expose
    private int user_id;
    @Expose
    private String requestId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; CREATOR calls this.
     */
    public RequestForApprove(Parcel in) {
        type = in.readString();
        requestId = in.readString();
        time = in.readLong();
        location = in.readString();
        device = in.readString();
        action = in.readString();
        user_id = in.readInt();
    }

    public String getAction() {
        return action;
    }

    public String getDevice() {
        return device;
    }

    /**
     * Integer division drops the milliseconds. Example: time 1000 and a clock of 940500 ms gives
     * 1000 - 940 = 60 seconds. The result turns negative once the time has passed.
     */
    public long getLeftSeconds(){
        long currentTime = System.currentTimeMillis()/ 1000;
        return time - currentTime;
    }

    public String getLocation() {
        return location;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(requestId);
        dest.writeLong(time);
        dest.writeString(location);
        dest.writeString(device);
        dest.writeString(action);
        dest.writeInt(user_id);
    }

    /**
     * Required by Parcelable to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RequestForApprove> CREATOR
            = new Parcelable.Creator<RequestForApprove>() {
        @Override
        public RequestForApprove createFromParcel(Parcel in) {
            return new RequestForApprove(in);
        }

        @Override
        public RequestForApprove[] newArray(int size) {
            return new RequestForApprove[size];
        }
    };
}
