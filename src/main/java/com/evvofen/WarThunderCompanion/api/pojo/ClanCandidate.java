/*
 * Clan candidate entry holding a user id, a nickname and a date, read from JSON and passed between
 * Android components as a Parcelable.
 */
package com.evvofen.WarThunderCompanion.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ClanCandidate implements Parcelable {
    @Expose
    private String uid;
    @Expose
    private String nick;
    @Expose
    private long date;

    /**
     * Reads uid, nick and date in exactly the order writeToParcel writes them; changing the order
     * in one place requires the same change in the other.
     */
    private ClanCandidate(Parcel in) {
        uid = in.readString();
        nick = in.readString();
        date = in.readLong();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling, through the private
     * Parcel constructor.
     */
    public static final Creator<ClanCandidate> CREATOR = new Creator<ClanCandidate>() {
        @Override
        public ClanCandidate createFromParcel(Parcel in) {
            return new ClanCandidate(in);
        }

        @Override
        public ClanCandidate[] newArray(int size) {
            return new ClanCandidate[size];
        }
    };

    public long getDate() {
        return date;
    }

    public String getNick() {
        return nick;
    }

    public String getUid() {
        return uid;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uid);
        parcel.writeString(nick);
        parcel.writeLong(date);
    }
}
