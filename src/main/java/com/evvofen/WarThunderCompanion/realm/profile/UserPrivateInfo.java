/*
 * Realm model of one account's private data: chat token, chat role, premium expiry, IRC link, clan
 * duel reward, entitlement price fields, and eagle and lion counts. It is filled either from a
 * PrivateInfoV5 protobuf message or from a HashMap keyed by field name, and each path stamps
 * updateTime with the current clock. The premium helpers parse the stored expiry string as seconds
 * and compare it with the millisecond clock.
 */
package com.evvofen.WarThunderCompanion.realm.profile;

import com.evvofen.WarThunderCompanion.proto.ProfileProto;
import com.evvofen.WarThunderCompanion.utils.Utils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.HashMap;
import java.util.List;

public class UserPrivateInfo extends RealmObject{

    private String chardToken;
    private String chatRole;
    private String premiumAccountExpiredTime;
    private String ircUrl;
    private String clanDuelNextReward;
    private String actualEntitlementPriceMD5;
    private String entitlementPriceRefferalName;
    private long updateTime;
    private int eagles;
    private int lions;

    /**
     * Copies each protobuf field in turn. chatRole is set only when a moderator role is present,
     * so here it otherwise stays null, while the HashMap constructor sets it to an empty string.
     */
    public UserPrivateInfo(ProfileProto.PrivateInfoV5 pi) {
        setChardToken(pi.getChardToken());
        setIrcUrl(pi.getIrcUrl());
        List<String> roles = pi.getChatRolesList();
        if (roles != null){
            for (String role : roles) {
                // The first of the three moderator roles in list order wins; any other roles are
                // ignored.
                if (role.equals("GRAND_MODERATOR") || role.equals("CHAT_MODERATOR") || role.equals("MODERATOR")){
                    setChatRole(role);
                    break;
                }
            }
        }
        setClanDuelNextReward(pi.getClanDuelNextReward());
        setPremiumAccountExpiredTime(pi.getPremiumAccountExpiredTime());
        setActualEntitlementPriceMD5(pi.getActualEntitlementPriceMD5());
        setEagles(pi.getEagles());
        setLions(pi.getLions());
        setUpdateTime(System.currentTimeMillis());

        setEntitlementPriceRefferalName(pi.getEntitlementPriceRefferalName());
        Realm realm = null;
        boolean weOpenedTheRealm = false;
        try {
            // getRealm gives the Realm this object belongs to. When it yields null, the finally
            // block falls back to the default instance and records that this constructor must
            // close it.
            realm = getRealm();
        } finally {
            if (realm == null) {
                realm = Realm.getDefaultInstance();
                weOpenedTheRealm = true;
            }
        }
        // A transaction is opened only if none is active. Only then is it committed, so a caller's
        // transaction stays open; a default instance opened here is always closed.
        boolean weStartedTheTransaction = false;
        if(!realm.isInTransaction()){
            realm.beginTransaction();
            weStartedTheTransaction = true;
        }
        if(weStartedTheTransaction){
            realm.commitTransaction();
            realm.close();
        } else if (weOpenedTheRealm) {
            realm.close();
        }
    }

    /**
     * Reads the keys chardToken, clanDuelNextReward, premiumAccountExpiredTime,
     * actualEntitlementPriceMD5, entitlementPriceRefferalName, eagles and lions. chatRole and
     * ircUrl get empty strings because no key supplies them.
     */
    public UserPrivateInfo(HashMap data) {
        setChardToken((String)data.get("chardToken"));
        setChatRole("");
        setClanDuelNextReward((String)data.get("clanDuelNextReward"));
        setPremiumAccountExpiredTime((String)data.get("premiumAccountExpiredTime"));
        setActualEntitlementPriceMD5((String)data.get("actualEntitlementPriceMD5"));
        setEntitlementPriceRefferalName((String)data.get("entitlementPriceRefferalName"));
        // The int casts unbox the map values, so a missing eagles or lions key throws
        // NullPointerException, and a value that is not an Integer throws ClassCastException.
        setEagles((int)data.get("eagles"));
        setLions((int)data.get("lions"));
        setIrcUrl("");
        setUpdateTime(System.currentTimeMillis());
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public UserPrivateInfo() {
    }

    public String getEntitlementPriceRefferalName() {
        return entitlementPriceRefferalName;
    }

    public boolean havePremium() {
        long time_now = System.currentTimeMillis();
        // The stored expiry is in seconds; multiplied by 1000 it matches the millisecond clock, so
        // "100" becomes 100000. A null, empty or non-numeric string throws NumberFormatException.
        long expiredTime = Long.valueOf(getPremiumAccountExpiredTime()) * 1000;
        return expiredTime > time_now;
    }

    public String getDurationPremiumString() {
        long time_now = System.currentTimeMillis();
        long expiredTime = Long.valueOf(getPremiumAccountExpiredTime()) * 1000;
        // An expiry equal to or before now counts as ended and yields "-" instead of a duration.
        if (expiredTime > time_now)
            return Utils.durationPrettyFormat(expiredTime, time_now);
        else
            return "-";
    }

    public String getChardToken() {
        return chardToken;
    }

    public String getChatRole() {
        return chatRole;
    }

    public String getPremiumAccountExpiredTime() {
        return premiumAccountExpiredTime;
    }

    public String getIrcUrl() {
        return ircUrl;
    }

    public String getClanDuelNextReward() {
        return clanDuelNextReward;
    }

    public String getActualEntitlementPriceMD5() {
        return actualEntitlementPriceMD5;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getEagles() {
        return eagles;
    }

    public int getLions() {
        return lions;
    }

    public void setChardToken(String chardToken) {
        this.chardToken = chardToken;
    }

    public void setChatRole(String chatRole) {
        this.chatRole = chatRole;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setPremiumAccountExpiredTime(String premiumAccountExpiredTime) {
        this.premiumAccountExpiredTime = premiumAccountExpiredTime;
    }

    public void setIrcUrl(String ircUrl) {
        this.ircUrl = ircUrl;
    }

    public void setClanDuelNextReward(String clanDuelNextReward) {
        this.clanDuelNextReward = clanDuelNextReward;
    }

    public void setActualEntitlementPriceMD5(String actualEntitlementPriceMD5) {
        this.actualEntitlementPriceMD5 = actualEntitlementPriceMD5;
    }

    public void setEntitlementPriceRefferalName(String entitlementPriceRefferalName) {
        this.entitlementPriceRefferalName = entitlementPriceRefferalName;
    }

    public void setEagles(int eagles) {
        this.eagles = eagles;
    }

    public void setLions(int lions) {
        this.lions = lions;
    }
}
