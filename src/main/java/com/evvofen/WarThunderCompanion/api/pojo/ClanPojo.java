/*
 * Clan record read from JSON, holding the clan's identity and texts, its per-mode statistics, its
 * member list and its candidate list. Lookups scan the members list by uid to find a member or
 * that member's role. The rating for a squad mode is taken from the matching entry of the nested
 * statistics.
 */
package com.evvofen.WarThunderCompanion.api.pojo;

import android.content.Context;

import com.evvofen.WarThunderCompanion.pojo.WorkerPojoBase;
import com.evvofen.WarThunderCompanion.squads.SquadsModes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ClanPojo extends WorkerPojoBase {
    /**
     * The JSON key "_id" is mapped onto this field.
     */
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    private String slogan;
    @Expose
    private ClanStat stat;
    @Expose
    private long cdate;
    @Expose
    private String tag;
    @Expose
    private String name;
    @Expose
    private String desc;
    @Expose
    @SerializedName("status_clan")
    private String statusClan;
    @Expose
    private ArrayList<ClanMember> members;
    @Expose
    private ArrayList<ClanCandidate> candidates;

    public ArrayList<ClanCandidate> getCandidates() {
        return candidates;
    }

    public long getCdate() {
        return cdate;
    }

    public String getCreationDate(Context context) {
        // The creation date is in seconds and is scaled to milliseconds before being formatted as
        // month.day.two-digit-year, e.g. 0 gives 01.01.70 in UTC.
        Date dt = new Date(cdate * 1000);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd.yy");
        return format.format(dt);
    }

    public String getDesc() {
        return desc;
    }

    public String getFullName() {
        return tag + " " + name;
    }


    public String getId() {
        return id;
    }

    /**
     * Returns the role of the first member whose uid matches, or 0 when none does, a code that has
     * no entry in ClanMember's role names.
     */
    public int getMemberRole(String uid) {
        for (ClanMember m : getMembers()) {
            if (m.getUid().equals(uid))
                return m.getRole();
        }
        return 0;
    }

    /**
     * Same linear scan as getMemberRole, but returns the member itself, or null when the uid is
     * absent.
     */
    public ClanMember getMemberUser(String uid) {
        for (ClanMember m : getMembers()) {
            if (m.getUid().equals(uid))
                return m;
        }
        return null;
    }

    public ArrayList<ClanMember> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public int getRatingByType(SquadsModes modes) {
        ModesClanStat stat = null;
        switch (modes) {
            case ARCADE: stat = getStat().getArcade(); break;
            case HISTORICAL: stat = getStat().getHistorical(); break;
            case SIMULATOR: stat = getStat().getSimulator(); break;
            // An unmatched mode returns 0 before the statistics are read.
            default: return 0;
        }

        return stat.getRating();
    }

    public String getSlogan() {
        return slogan;
    }

    public ClanStat getStat() {
        return stat;
    }

    public String getStatusClan() {
        return statusClan;
    }

    public String getTag() {
        return tag;
    }

    public boolean isOpen() {
        // Case-sensitive comparison, so only the exact value "open" counts as open.
        return statusClan.equals("open");
    }

    public void setCandidates(ArrayList<ClanCandidate> candidates) {
        this.candidates = candidates;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMembers(ArrayList<ClanMember> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setStat(ClanStat stat) {
        this.stat = stat;
    }

    public void setStatusClan(String statusClan) {
        this.statusClan = statusClan;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
