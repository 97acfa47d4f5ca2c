/*
 * Stores one clan invitation entry (uid, nick, date and comments) as a Realm object, filled from a
 * HashMap or a ClanProto.ClanInvitation message; Clan builds a list of these in both of its
 * constructors.
 */
package com.evvofen.WarThunderCompanion.realm.squads;

import com.evvofen.WarThunderCompanion.proto.ClanProto;

import io.realm.RealmObject;

import java.util.HashMap;

public class ClanInvitation extends RealmObject {

    private int uid;
    private String nick;
    private int date;
    private String comments;

    public ClanInvitation() {
    }

    /**
     * "uid" and "date" must be present as Integer, since null unboxes to a NullPointerException in
     * the int setters; missing "nick" or "comments" just leave those fields null.
     */
    public ClanInvitation(HashMap hm) {
        setUid((Integer) hm.get("uid"));
        setNick((String) hm.get("nick"));
        setDate((Integer) hm.get("date"));
        setComments((String) hm.get("comments"));
    }

    public ClanInvitation(ClanProto.ClanInvitation clanInvProto) {
        setUid(clanInvProto.getUid());
        setNick(clanInvProto.getNick());
        setDate(clanInvProto.getDate());
        setComments(clanInvProto.getComments());
    }

    public String getComments() {
        return comments;
    }

    public int getDate() {
        return date;
    }

    public String getNick() {
        return nick;
    }

    public int getUid() {
        return uid;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
