/*
 * Keeps one game mode's clan counters (akills, gkills, deaths, battles, ftime and rating) as a
 * Realm object, filled from a HashMap or a ClanProto.ClanStat message; Clan holds three of these,
 * one per mode.
 */
package com.evvofen.WarThunderCompanion.realm.squads;

import com.evvofen.WarThunderCompanion.proto.ClanProto;

import io.realm.RealmObject;

import java.util.HashMap;

public class ClanStat extends RealmObject {

    private int akills;
    private int gkills;
    private int deaths;
    private int battles;
    private int ftime; //flight time in minutes
    private int rating; //battle rating this mode

    public ClanStat() {
    }

    /**
     * All six keys must be present as Integer; a missing key throws NullPointerException when
     * unboxed into the int setters, and another type throws ClassCastException.
     */
    public ClanStat(HashMap hm) {
        setAkills((Integer) hm.get("akills"));
        setGkills((Integer) hm.get("gkills"));
        setDeaths((Integer) hm.get("deaths"));
        setBattles((Integer) hm.get("battles"));
        setFtime((Integer) hm.get("ftime"));
        setRating((Integer) hm.get("rating")); //battle rating this mode
    }

    public ClanStat(ClanProto.ClanStat clanStat) {
        setAkills(clanStat.getAkills());
        setGkills(clanStat.getGkills());
        setDeaths(clanStat.getDeaths());
        setBattles(clanStat.getBattles());
        setFtime(clanStat.getFtime());
        setRating(clanStat.getRating());
    }

    public int getAkills() {
        return akills;
    }

    public int getBattles() {
        return battles;
    }

    public int getDeaths() {
        return deaths;
    }

    public int getFtime() {
        return ftime;
    }

    public int getGkills() {
        return gkills;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Converts ftime from minutes, e.g. 90 becomes 5400; int arithmetic overflows once ftime
     * exceeds 35,791,394 minutes.
     */
    public int getTimeSeconds(){
        return getFtime() * 60;
    }

    public void setAkills(int akills) {
        this.akills = akills;
    }

    public void setBattles(int battles) {
        this.battles = battles;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public void setFtime(int ftime) {
        this.ftime = ftime;
    }

    public void setGkills(int gkills) {
        this.gkills = gkills;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
