/*
 * Holds one clan as a Realm-persisted object, built either from a loosely typed HashMap or from a
 * ClanProto.Clan message, with both paths filling the same fields through the setters. Three
 * ClanStat objects keep per-mode figures for arcade, historical and simulator, and getRatingByType
 * picks one of them by SquadsModes. Members and invitations are RealmLists that the lookup helpers
 * scan by uid. The Parcelable form carries only the scalar fields written by writeToParcel.
 */
package com.evvofen.WarThunderCompanion.realm.squads;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evvofen.WarThunderCompanion.CountryLanguageMatching;
import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.squads.SquadsModes;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class Clan extends RealmObject implements Parcelable {

    /**
     * Realm primary key, so a Realm holds at most one stored Clan per id.
     */
    @PrimaryKey
    private int id; //clanid
    private String name;
    private String tag;
    private int membersCount; //count member
    private String status; //status clan
    /**
     * Seconds since the epoch; getCreationDate scales it to milliseconds before formatting.
     */
    private int cDate; //creation date
    private String slogan;
    private String desc; //description
    private ClanStat arcStat;
    private ClanStat histStat;
    private ClanStat simStat;
    private RealmList<ClanMember> members;
    private RealmList<ClanInvitation> invitations;
    private Integer activity;

    public Clan() {
    }

    /**
     * Every value is cast straight from the map: a missing int key (clanId, creationDate,
     * countMember) unboxes null and throws NullPointerException, a value of another type throws
     * ClassCastException, and absent "statistics", "members" or "invitations" lists fail the same
     * way. String fields and activity simply stay null when absent.
     */
    public Clan(HashMap hm) {
        setId((Integer) hm.get("clanId"));
        setName((String) hm.get("name"));
        setStatus((String) hm.get("statusClan"));
        setTag((String) hm.get("tag"));
        setDesc((String) hm.get("description"));
        setcDate((Integer) hm.get("creationDate"));
        setSlogan((String) hm.get("slogan"));
        setMembersCount((Integer) hm.get("countMember"));

        // The statistics list must hold at least three map entries: index 0 is read as arcade,
        // index 1 as historical and index 2 as simulator.
        setArcStat(new ClanStat((HashMap) ((ArrayList) hm.get("statistics")).get(0)));
        setHistStat(new ClanStat((HashMap) ((ArrayList) hm.get("statistics")).get(1)));
        setSimStat(new ClanStat((HashMap) ((ArrayList) hm.get("statistics")).get(2)));

        // A fresh list is set before adding, and entries keep the order of the source list.
        setMembers(new RealmList<ClanMember>());
        for(Object teamUserO : (ArrayList) hm.get("members")){
            this.getMembers().add(new ClanMember((HashMap) teamUserO));
        }

        setInvitations(new RealmList<ClanInvitation>());
        for(Object invO : (ArrayList) hm.get("invitations")){
            this.getInvitations().add(new ClanInvitation((HashMap) invO));
        }

        setActivity((Integer) hm.get("activity"));
    }

    /**
     * Mirrors the map constructor field for field; protobuf getters return defaults (0, empty
     * string, default message, empty list) for unset fields, so this path does not throw on
     * missing values and activity is never null here.
     */
    public Clan(ClanProto.Clan clanProto) {
        setId(clanProto.getClanid());
        setName(clanProto.getName());
        setStatus(clanProto.getStatusClan());
        setTag(clanProto.getTag());
        setDesc(clanProto.getDesc());
        setcDate(clanProto.getCdate());
        setSlogan(clanProto.getSlogan());
        setMembersCount(clanProto.getMembersCount());

        setArcStat(new ClanStat(clanProto.getArcStat()));
        setHistStat(new ClanStat(clanProto.getHistStat()));
        setSimStat(new ClanStat(clanProto.getSimStat()));

        setMembers(new RealmList<ClanMember>());
        for(ClanProto.ClanMember teamUserProto : clanProto.getMembersList()){
            this.getMembers().add(new ClanMember(teamUserProto));
        }

        setInvitations(new RealmList<ClanInvitation>());
        for(ClanProto.ClanInvitation invProto : clanProto.getInvitationsList()){
            this.getInvitations().add(new ClanInvitation(invProto));
        }

        setActivity(clanProto.getActivity());
    }

    /**
     * Reads in exactly the order writeToParcel writes (id, name, status, tag, desc, cDate, slogan,
     * membersCount); changing one side without the other shifts every later value. Stats, members,
     * invitations and activity are not in the parcel and are null on the result.
     */
    protected Clan(Parcel in) {
        id = in.readInt();
        name = in.readString();
        status = in.readString();
        tag = in.readString();
        desc = in.readString();
        cDate = in.readInt();
        slogan = in.readString();
        membersCount = in.readInt();
    }

    public static final Creator<Clan> CREATOR = new Creator<Clan>() {
        @Override
        public Clan createFromParcel(Parcel in) {
            return new Clan(in);
        }

        @Override
        public Clan[] newArray(int size) {
            return new Clan[size];
        }
    };

    /**
     * Exact, case-sensitive match on "open"; throws NullPointerException when status is null.
     */
    public boolean isOpen(){
        return getStatus().equals("open");
    }

    public Integer getActivity() {
        return activity;
    }

    public ClanStat getArcStat() {
        return arcStat;
    }

    /**
     * Uses yyyy-MM-dd by default and dd.MM.yy when the app locale language is Russian, in the
     * device's default time zone. For example cDate 86400 becomes 86,400,000 ms, which prints as
     * 1970-01-02, or 02.01.70 in Russian, in a UTC time zone.
     */
    public String getCreationDate(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        if(CountryLanguageMatching.GetLocaleApp().getLanguage().equals("ru"))
            sdf = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());

        // Widening to long before multiplying matters: a timestamp such as 1,600,000,000 times
        // 1000 would overflow int.
        long dv = Long.valueOf(getcDate()) * 1000;// its need to be in milisecond

        Date df = new java.util.Date(dv);
        String vv = sdf.format(df);

        return vv;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Tag and name joined by one space, e.g. tag "[ABC]" and name "Wolves" give "[ABC] Wolves"; a
     * null part prints as "null".
     */
    public String getFullName() {
        return getTag() + " " + getName();
    }

    public ClanStat getHistStat() {
        return histStat;
    }

    public int getId() {
        return id;
    }

    public RealmList<ClanInvitation> getInvitations() {
        return invitations;
    }

    /**
     * Linear scan returning the role of the first member with that uid, or 0 when none matches; 0
     * is not among the role codes in ClanMember.ROLES, so callers can treat it as not a member.
     */
    public int getMemberRole(int uid){
        for (ClanMember teamUser : getMembers()){
            if(teamUser.getUid() == uid){
                return teamUser.getRole();
            }
        }
        return 0;
    }

    /**
     * Same scan as getMemberRole but returns the member itself, or null when the uid is absent.
     */
    public ClanMember getMemberUser(int uid){
        for (ClanMember teamUser : getMembers()){
            if(teamUser.getUid() == uid){
                return teamUser;
            }
        }
        return null;
    }

    public RealmList<ClanMember> getMembers() {
        return members;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the rating of the matching per-mode ClanStat; any other mode value returns 0, and a
     * null type throws NullPointerException from the switch.
     */
    public int getRatingByType(SquadsModes type){
        switch (type){
            case ARCADE: return getArcStat().getRating();
            case HISTORICAL: return getHistStat().getRating();
            case SIMULATOR: return getSimStat().getRating();
        }
        return 0;
    }

    public ClanStat getSimStat() {
        return simStat;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public int getcDate() {
        return cDate;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setArcStat(ClanStat arcStat) {
        this.arcStat = arcStat;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHistStat(ClanStat histStat) {
        this.histStat = histStat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvitations(RealmList<ClanInvitation> invitations) {
        this.invitations = invitations;
    }

    public void setMembers(RealmList<ClanMember> members) {
        this.members = members;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSimStat(ClanStat simStat) {
        this.simStat = simStat;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setcDate(int cDate) {
        this.cDate = cDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(tag);
        dest.writeString(desc);
        dest.writeInt(cDate);
        dest.writeString(slogan);
        dest.writeInt(membersCount);
    }
}
