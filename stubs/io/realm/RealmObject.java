// Stand-in for Realm (RealmObject, the base class of model classes). The real Realm is a native
// library that is not served as a jar, so this plain-Java stand-in replaces it on the JVM.
package io.realm;

import java.util.Map;

/**
 * Base class of model classes. An instance made with "new" is unmanaged; instances returned by
 * queries, copyToRealm, copyToRealmOrUpdate and createObject are managed: they remember their
 * Realm and row, and changes to their fields made inside a write transaction are stored when the
 * transaction commits (see ModelMapper).
 */
public abstract class RealmObject {
    /** The Realm of a managed object, null when unmanaged. */
    transient Realm realm_;
    transient long rowId_;
    /** Stored state the fields were last synchronized with (managed objects only). */
    transient Map<String, Object> shadow_;

    public RealmObject() {
    }

    /**
     * Managed here means only that realm_ is set; the real library decides this by whether the
     * object is one of its generated proxy instances.
     */
    public final boolean isManaged() {
        return realm_ != null;
    }

    /** An unmanaged object is always valid; a managed one until it is deleted or its Realm closes. */
    public final boolean isValid() {
        return realm_ == null || realm_.isLive(this);
    }

    /** The Realm of a managed object, or null for an unmanaged one. */
    public final Realm getRealm() {
        return realm_;
    }

    public final void deleteFromRealm() {
        if (realm_ == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm_.deleteManaged(this);
    }

    // Realm's bytecode transformer gives every model class public realmGet$<field>() and
    // realmSet$<field>(value) accessors, and the app's IterableRealmObject and
    // NotifiableIterableRealmObject call them by reflection (Class.getMethod("realmGet$" + name)).
    // The stand-in cannot add methods to the app's classes, so they are declared here, one pair
    // per field name used by the app's model classes, and reach the field by reflection. On a
    // class without that field the getter returns null (as a missing accessor reads in
    // IterableRealmObject) and the setter throws IllegalArgumentException.
    public Object realmGet$userId() { return ModelMapper.readField(this, "userId"); }
    public void realmSet$userId(Object value) { ModelMapper.writeField(this, "userId", value); }
    public Object realmGet$privateInfo() { return ModelMapper.readField(this, "privateInfo"); }
    public void realmSet$privateInfo(Object value) { ModelMapper.writeField(this, "privateInfo", value); }
    public Object realmGet$clan() { return ModelMapper.readField(this, "clan"); }
    public void realmSet$clan(Object value) { ModelMapper.writeField(this, "clan", value); }
    public Object realmGet$chardToken() { return ModelMapper.readField(this, "chardToken"); }
    public void realmSet$chardToken(Object value) { ModelMapper.writeField(this, "chardToken", value); }
    public Object realmGet$chatRole() { return ModelMapper.readField(this, "chatRole"); }
    public void realmSet$chatRole(Object value) { ModelMapper.writeField(this, "chatRole", value); }
    public Object realmGet$premiumAccountExpiredTime() { return ModelMapper.readField(this, "premiumAccountExpiredTime"); }
    public void realmSet$premiumAccountExpiredTime(Object value) { ModelMapper.writeField(this, "premiumAccountExpiredTime", value); }
    public Object realmGet$ircUrl() { return ModelMapper.readField(this, "ircUrl"); }
    public void realmSet$ircUrl(Object value) { ModelMapper.writeField(this, "ircUrl", value); }
    public Object realmGet$clanDuelNextReward() { return ModelMapper.readField(this, "clanDuelNextReward"); }
    public void realmSet$clanDuelNextReward(Object value) { ModelMapper.writeField(this, "clanDuelNextReward", value); }
    public Object realmGet$actualEntitlementPriceMD5() { return ModelMapper.readField(this, "actualEntitlementPriceMD5"); }
    public void realmSet$actualEntitlementPriceMD5(Object value) { ModelMapper.writeField(this, "actualEntitlementPriceMD5", value); }
    public Object realmGet$entitlementPriceRefferalName() { return ModelMapper.readField(this, "entitlementPriceRefferalName"); }
    public void realmSet$entitlementPriceRefferalName(Object value) { ModelMapper.writeField(this, "entitlementPriceRefferalName", value); }
    public Object realmGet$updateTime() { return ModelMapper.readField(this, "updateTime"); }
    public void realmSet$updateTime(Object value) { ModelMapper.writeField(this, "updateTime", value); }
    public Object realmGet$eagles() { return ModelMapper.readField(this, "eagles"); }
    public void realmSet$eagles(Object value) { ModelMapper.writeField(this, "eagles", value); }
    public Object realmGet$lions() { return ModelMapper.readField(this, "lions"); }
    public void realmSet$lions(Object value) { ModelMapper.writeField(this, "lions", value); }
    public Object realmGet$id() { return ModelMapper.readField(this, "id"); }
    public void realmSet$id(Object value) { ModelMapper.writeField(this, "id", value); }
    public Object realmGet$name() { return ModelMapper.readField(this, "name"); }
    public void realmSet$name(Object value) { ModelMapper.writeField(this, "name", value); }
    public Object realmGet$tag() { return ModelMapper.readField(this, "tag"); }
    public void realmSet$tag(Object value) { ModelMapper.writeField(this, "tag", value); }
    public Object realmGet$membersCount() { return ModelMapper.readField(this, "membersCount"); }
    public void realmSet$membersCount(Object value) { ModelMapper.writeField(this, "membersCount", value); }
    public Object realmGet$status() { return ModelMapper.readField(this, "status"); }
    public void realmSet$status(Object value) { ModelMapper.writeField(this, "status", value); }
    public Object realmGet$cDate() { return ModelMapper.readField(this, "cDate"); }
    public void realmSet$cDate(Object value) { ModelMapper.writeField(this, "cDate", value); }
    public Object realmGet$slogan() { return ModelMapper.readField(this, "slogan"); }
    public void realmSet$slogan(Object value) { ModelMapper.writeField(this, "slogan", value); }
    public Object realmGet$desc() { return ModelMapper.readField(this, "desc"); }
    public void realmSet$desc(Object value) { ModelMapper.writeField(this, "desc", value); }
    public Object realmGet$arcStat() { return ModelMapper.readField(this, "arcStat"); }
    public void realmSet$arcStat(Object value) { ModelMapper.writeField(this, "arcStat", value); }
    public Object realmGet$histStat() { return ModelMapper.readField(this, "histStat"); }
    public void realmSet$histStat(Object value) { ModelMapper.writeField(this, "histStat", value); }
    public Object realmGet$simStat() { return ModelMapper.readField(this, "simStat"); }
    public void realmSet$simStat(Object value) { ModelMapper.writeField(this, "simStat", value); }
    public Object realmGet$members() { return ModelMapper.readField(this, "members"); }
    public void realmSet$members(Object value) { ModelMapper.writeField(this, "members", value); }
    public Object realmGet$invitations() { return ModelMapper.readField(this, "invitations"); }
    public void realmSet$invitations(Object value) { ModelMapper.writeField(this, "invitations", value); }
    public Object realmGet$activity() { return ModelMapper.readField(this, "activity"); }
    public void realmSet$activity(Object value) { ModelMapper.writeField(this, "activity", value); }
    public Object realmGet$uid() { return ModelMapper.readField(this, "uid"); }
    public void realmSet$uid(Object value) { ModelMapper.writeField(this, "uid", value); }
    public Object realmGet$nick() { return ModelMapper.readField(this, "nick"); }
    public void realmSet$nick(Object value) { ModelMapper.writeField(this, "nick", value); }
    public Object realmGet$date() { return ModelMapper.readField(this, "date"); }
    public void realmSet$date(Object value) { ModelMapper.writeField(this, "date", value); }
    public Object realmGet$comments() { return ModelMapper.readField(this, "comments"); }
    public void realmSet$comments(Object value) { ModelMapper.writeField(this, "comments", value); }
    public Object realmGet$role() { return ModelMapper.readField(this, "role"); }
    public void realmSet$role(Object value) { ModelMapper.writeField(this, "role", value); }
    public Object realmGet$drEraArc() { return ModelMapper.readField(this, "drEraArc"); }
    public void realmSet$drEraArc(Object value) { ModelMapper.writeField(this, "drEraArc", value); }
    public Object realmGet$drEraHist() { return ModelMapper.readField(this, "drEraHist"); }
    public void realmSet$drEraHist(Object value) { ModelMapper.writeField(this, "drEraHist", value); }
    public Object realmGet$drEraSim() { return ModelMapper.readField(this, "drEraSim"); }
    public void realmSet$drEraSim(Object value) { ModelMapper.writeField(this, "drEraSim", value); }
    public Object realmGet$akills() { return ModelMapper.readField(this, "akills"); }
    public void realmSet$akills(Object value) { ModelMapper.writeField(this, "akills", value); }
    public Object realmGet$gkills() { return ModelMapper.readField(this, "gkills"); }
    public void realmSet$gkills(Object value) { ModelMapper.writeField(this, "gkills", value); }
    public Object realmGet$deaths() { return ModelMapper.readField(this, "deaths"); }
    public void realmSet$deaths(Object value) { ModelMapper.writeField(this, "deaths", value); }
    public Object realmGet$battles() { return ModelMapper.readField(this, "battles"); }
    public void realmSet$battles(Object value) { ModelMapper.writeField(this, "battles", value); }
    public Object realmGet$ftime() { return ModelMapper.readField(this, "ftime"); }
    public void realmSet$ftime(Object value) { ModelMapper.writeField(this, "ftime", value); }
    public Object realmGet$rating() { return ModelMapper.readField(this, "rating"); }
    public void realmSet$rating(Object value) { ModelMapper.writeField(this, "rating", value); }
    public Object realmGet$login() { return ModelMapper.readField(this, "login"); }
    public void realmSet$login(Object value) { ModelMapper.writeField(this, "login", value); }
    public Object realmGet$authSeedCode() { return ModelMapper.readField(this, "authSeedCode"); }
    public void realmSet$authSeedCode(Object value) { ModelMapper.writeField(this, "authSeedCode", value); }
    public Object realmGet$authSignToken() { return ModelMapper.readField(this, "authSignToken"); }
    public void realmSet$authSignToken(Object value) { ModelMapper.writeField(this, "authSignToken", value); }
    public Object realmGet$userNick() { return ModelMapper.readField(this, "userNick"); }
    public void realmSet$userNick(Object value) { ModelMapper.writeField(this, "userNick", value); }
    public Object realmGet$serverStatus() { return ModelMapper.readField(this, "serverStatus"); }
    public void realmSet$serverStatus(Object value) { ModelMapper.writeField(this, "serverStatus", value); }
    public Object realmGet$requests() { return ModelMapper.readField(this, "requests"); }
    public void realmSet$requests(Object value) { ModelMapper.writeField(this, "requests", value); }
    public Object realmGet$requestId() { return ModelMapper.readField(this, "requestId"); }
    public void realmSet$requestId(Object value) { ModelMapper.writeField(this, "requestId", value); }
    public Object realmGet$type() { return ModelMapper.readField(this, "type"); }
    public void realmSet$type(Object value) { ModelMapper.writeField(this, "type", value); }
    public Object realmGet$time() { return ModelMapper.readField(this, "time"); }
    public void realmSet$time(Object value) { ModelMapper.writeField(this, "time", value); }
    public Object realmGet$location() { return ModelMapper.readField(this, "location"); }
    public void realmSet$location(Object value) { ModelMapper.writeField(this, "location", value); }
    public Object realmGet$device() { return ModelMapper.readField(this, "device"); }
    public void realmSet$device(Object value) { ModelMapper.writeField(this, "device", value); }
    public Object realmGet$action() { return ModelMapper.readField(this, "action"); }
    public void realmSet$action(Object value) { ModelMapper.writeField(this, "action", value); }
    public Object realmGet$enabled() { return ModelMapper.readField(this, "enabled"); }
    public void realmSet$enabled(Object value) { ModelMapper.writeField(this, "enabled", value); }
}
