/*
 * Clan member record read from JSON, with a numeric role code, a join timestamp in seconds and
 * per-mode ratings stored as floats. Helpers turn the role code into a display name, a sort weight
 * and two permission flags, format the join date, and pick and round the rating for a given squad
 * mode.
 */
package com.evvofen.WarThunderCompanion.api.pojo;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.squads.SquadsModes;
import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ClanMember {
    @Expose
    private String uid;
    @Expose
    private String nick;
    @Expose
    private int role;
    @Expose
    private long date;
    @Expose
    private float dr_era5_arc;
    @Expose
    private float dr_era5_hist;
    @Expose
    private float dr_era5_sim;

    /**
     * Maps role codes 1 to 5 to string resource ids; getRoleName looks these up through the app
     * context.
     */
    static final Map<Integer, Integer> ROLES = new HashMap<>();
    static {
        ROLES.put(1, R.string.leader);
        ROLES.put(2, R.string.officer);
        ROLES.put(3, R.string.regular);
        ROLES.put(4, R.string.clanadmin);
        ROLES.put(5, R.string.deputy);
    }

    public long getDate() {
        return date;
    }

    public float getDr_era5_arc() {
        return dr_era5_arc;
    }

    public float getDr_era5_hist() {
        return dr_era5_hist;
    }

    public float getDr_era5_sim() {
        return dr_era5_sim;
    }

    public String getEnterDate() {
        // The date is in seconds, so it is scaled to milliseconds; for example 86400 gives
        // 01/02/1970 when formatted in UTC, though the formatter uses the device's default time
        // zone.
        Date dt = new Date(date * 1000);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        return format.format(dt);
    }

    public String getNick() {
        return nick;
    }

    public int getRatingByType(SquadsModes modes) {
        // A mode not matched by the switch leaves the rating at 0.
        float rating = 0;
        switch (modes) {
            case ARCADE: rating = dr_era5_arc; break;
            case HISTORICAL: rating = dr_era5_hist; break;
            case SIMULATOR: rating = dr_era5_sim; break;
        }

        // Math.round rounds half up, so a float rating of 1234.5 returns 1235.
        return Math.round(rating);
    }

    /**
     * Weight per role code, with code 4 highest (150), then 1 (100), 5 (90), 2 (50), 3 (10); any
     * other code gives 0.
     */
    public int getRatingFromRole() {
        switch (role) {
            case 1: return 100;
            case 2: return 50;
            case 3: return 10;
            case 4: return 150;
            case 5: return 90;
            default: return 0;
        }
    }

    public int getRole() {
        return role;
    }

    /**
     * An unknown role code yields an empty string instead of a resource lookup.
     */
    public String getRoleName() {
        if (ROLES.containsKey(role))
            return CompanionApp.Companion.getContext().getResources().getString(ROLES.get(role));
        else
            return "";
    }

    public String getUid() {
        return uid;
    }

    /**
     * Only role codes 1 and 4 may change clan info.
     */
    public boolean isCanChangeInfo() {
        return role == 1 || role == 4;
    }

    /**
     * Role codes 1, 2, 4 and 5 may see candidates; code 3 and unknown codes may not.
     */
    public boolean isCanShowCandidates() {
        return role == 1 || role == 2 || role == 4 || role == 5;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDr_era5_arc(float dr_era5_arc) {
        this.dr_era5_arc = dr_era5_arc;
    }

    public void setDr_era5_hist(float dr_era5_hist) {
        this.dr_era5_hist = dr_era5_hist;
    }

    public void setDr_era5_sim(float dr_era5_sim) {
        this.dr_era5_sim = dr_era5_sim;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
