/*
 * Represents one clan member as a Realm object, filled from a HashMap or a ClanProto.ClanMember
 * message, with the nick, join date in epoch seconds, numeric role, uid and three per-mode
 * ratings. The role code drives the display name through the ROLES table and the permission checks
 * isCanChangeInfo and isCanShowCandidates, while getRatingByType picks one of the three ratings by
 * SquadsModes.
 */
package com.evvofen.WarThunderCompanion.realm.squads;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.CountryLanguageMatching;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.squads.SquadsModes;
import com.evvofen.WarThunderCompanion.utils.Utils;

import io.realm.RealmObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClanMember extends RealmObject {

    /**
     * Role code to string resource; codes outside 1 to 6 have no entry and getRoleName returns an
     * empty string for them.
     */
    private static final Map<Integer, Integer> ROLES = new HashMap<Integer, Integer>() {{
        put(1, R.string.leader);
        put(2, R.string.officer);
        put(3, R.string.regular);
        put(4, R.string.clanadmin);
        put(5, R.string.deputy);
        put(6, R.string.sergeant);
    }};

    private String nick;
    private long date;
    private int role;
    private int uid;
    private double drEraArc; //drEra5Arc
    private double drEraHist; //drEra5Hist
    private double drEraSim; //drEra5Sim
    private Integer activity;

    public ClanMember() {
    }

    /**
     * The map must hold "date", "role" and "uid" as Integer and the three drEra5 keys as Double:
     * an Integer there throws ClassCastException and a missing one throws NullPointerException on
     * unboxing. The Integer date widens to the long field.
     */
    public ClanMember(HashMap hm) {
        setNick((String) hm.get("nick"));
        setDate((Integer) hm.get("date"));
        setRole((Integer) hm.get("role"));
        setUid((Integer) hm.get("uid"));
        setDrEraArc((Double) hm.get("drEra5Arc"));
        setDrEraHist((Double) hm.get("drEra5Hist"));
        setDrEraSim((Double) hm.get("drEra5Sim"));
        setActivity((Integer) hm.get("activity"));
    }

    public ClanMember(ClanProto.ClanMember clanMember) {
        setNick(clanMember.getNick());
        setDate(clanMember.getDate());
        setRole(clanMember.getRole());
        setUid(clanMember.getUid());
        setDrEraArc(clanMember.getDrEra5Arc());
        setDrEraHist(clanMember.getDrEra5Hist());
        setDrEraSim(clanMember.getDrEra5Sim());
        setActivity(clanMember.getActivity());
    }

    public Integer getActivity() {
        return activity;
    }

    public long getDate() {
        return date;
    }

    public double getDrEraArc() {
        return drEraArc;
    }

    public double getDrEraHist() {
        return drEraHist;
    }

    public double getDrEraSim() {
        return drEraSim;
    }


    public String getEnterDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        if(CountryLanguageMatching.GetLocaleApp().getLanguage().equals("ru"))
            sdf = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());

        // getDate is already long, so multiplying by 1000 cannot overflow int; formatting follows
        // the same yyyy-MM-dd or Russian dd.MM.yy rule as Clan.getCreationDate.
        long dv = getDate() * 1000;// its need to be in milisecond

        Date df = new java.util.Date(dv);

        String vv = sdf.format(df);

        return vv;
    }

    public String getNick() {
        return nick;
    }

    /**
     * The double rating is truncated toward zero by the cast, so 1234.9 yields 1234; modes other
     * than the three listed give 0.
     */
    public int getRatingByType(SquadsModes type){
        switch (type){
            case ARCADE: return (int) getDrEraArc();
            case HISTORICAL: return (int) getDrEraHist();
            case SIMULATOR: return (int) getDrEraSim();
        }
        return 0;
    }

    public int getRatingFromRole(){
        return Utils.getRatingFromSquadRole(getRole());
    }

    public int getRole() {
        return role;
    }
    /**
     * Returns the localized name for the role, e.g. role 2 resolves R.string.officer, through the
     * application context.
     */
    public String getRoleName(){
        String rolename="";
        if(ROLES.containsKey(getRole()))
            return CompanionApp.Companion.getContext().getResources().getString(ROLES.get(getRole()));
        return rolename;
    }

    public int getUid(){
        return uid;
    }

    /**
     * Могут изменять информацию клан
     * @return
     */
    public boolean isCanChangeInfo(){
        // Only role codes 1 and 4, leader and clanadmin in ROLES, pass.
        int role = getRole();
        if(role==1 || role==4){
            return true;
        }
        return false;
    }
    /**
     * Могут видеть кандидатов в клан
     * @return
     */
    public boolean isCanShowCandidates(){
        // Role codes 1, 2, 4 and 5 pass (leader, officer, clanadmin, deputy); regular (3) and
        // sergeant (6) do not.
        int role = getRole();
        if(role==1 || role == 2 || role == 4 || role == 5){
            return true;
        }
        return false;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDrEraArc(double drEraArc) {
        this.drEraArc = drEraArc;
    }

    public void setDrEraHist(double drEraHist) {
        this.drEraHist = drEraHist;
    }

    public void setDrEraSim(double drEraSim) {
        this.drEraSim = drEraSim;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
