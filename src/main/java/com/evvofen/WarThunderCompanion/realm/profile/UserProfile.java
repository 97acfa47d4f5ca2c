/*
 * Realm model keyed by userId that ties a UserPrivateInfo and an optional Clan together. It is
 * built from a ProfileV5 message or from a nested HashMap.
 */
package com.evvofen.WarThunderCompanion.realm.profile;

import com.evvofen.WarThunderCompanion.proto.ProfileProto;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;

public class UserProfile extends RealmObject implements BaseRealmObject {

    private static final String TAG = "UserProfile";

    @PrimaryKey
    private String userId;
    private UserPrivateInfo privateInfo;
    private Clan clan;


    public UserProfile() {}

    /**
     * The clan is set only when the message has one; otherwise it stays null. Building
     * UserPrivateInfo here may open the default Realm and run its own transaction.
     */
    public UserProfile(ProfileProto.ProfileV5 profile) {
        setUserId(profile.getBaseInfo().getUserid());
        setPrivateInfo(new UserPrivateInfo(profile.getPrivateInfo()));
        if (profile.hasClan()) {
            setClan(new Clan(profile.getClan()));
        }
    }

    @Override
    public RealmObject getCurrentVersionByPrimaryKey(Realm realm) {
        // Looks up the row with this object's userId in the given Realm; findFirst returns null
        // when none is stored.
        RealmObject result = realm.where(getClass()).equalTo("userId", getUserId()).findFirst();
        return result;
    }

    /**
     * Expects privateInfo and baseInfo maps, and a missing baseInfo throws NullPointerException. A
     * clanInfo key with a null value still reaches the Clan constructor, because only the key's
     * presence is checked.
     */
    public UserProfile(HashMap inputData) {
        setPrivateInfo(new UserPrivateInfo((HashMap)inputData.get("privateInfo")));
        HashMap baseInfo = (HashMap)inputData.get("baseInfo");
        setUserId((String)baseInfo.get("userId"));
        if (inputData.containsKey("clanInfo"))
        {
            setClan(new Clan((HashMap) inputData.get("clanInfo")));
        }
    }

    public String getUserId() {
        return userId;
    }

    public UserPrivateInfo getPrivateInfo() {
        return privateInfo;
    }

    public Clan getClan() { return clan; }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPrivateInfo(UserPrivateInfo privateInfo) {
        this.privateInfo = privateInfo;
    }

    public void setClan(Clan clanInfo) {
        this.clan = clanInfo;
    }
}
