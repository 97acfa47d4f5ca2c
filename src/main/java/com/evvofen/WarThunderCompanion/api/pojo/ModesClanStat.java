/*
 * Statistics of a clan in one game mode: an integer rating and flight time, plus kill and death
 * counts kept as the strings received.
 */
package com.evvofen.WarThunderCompanion.api.pojo;

import com.google.gson.annotations.Expose;

public class ModesClanStat {
    @Expose
    private int rating;
    @Expose
    private int ftime;
    @Expose
    private String akills;
    @Expose
    private String gkills;
    @Expose
    private String deaths;

    public String getAkills() {
        return akills;
    }

    public String getDeaths() {
        return deaths;
    }

    public int getFtime() {
        return ftime;
    }

    public String getGkills() {
        return gkills;
    }

    public int getRating() {
        return rating;
    }

    public int getTimeSeconds() {
        // Treats ftime as minutes, so 90 returns 5400 seconds.
        return ftime * 60;
    }

    public void setAkills(String akills) {
        this.akills = akills;
    }

    public void setDeaths(String deaths) {
        this.deaths = deaths;
    }

    public void setFtime(int ftime) {
        this.ftime = ftime;
    }

    public void setGkills(String gkills) {
        this.gkills = gkills;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
