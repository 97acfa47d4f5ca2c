/*
 * Keeps the app's authentication binding as a single Realm record with primary key 1, mirroring
 * values that are also held in default SharedPreferences. getAuthentication returns the stored
 * record or creates one seeded from preferences. After that, the getters refill any empty field
 * from the matching preference key. checkRequestsChange and setRequests compare and replace the
 * stored list of pending approval requests against a fetched list of RequestForApprove objects.
 * getRealStatus combines server status, local status and connectivity into one status string.
 */
package com.evvofen.WarThunderCompanion.realm.authentication;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.api.pojo.RequestForApprove;
import com.evvofen.WarThunderCompanion.authentication.totp.AuthConstants;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Authentication extends RealmObject {

    @PrimaryKey
    private int id;
    private String login;
    private String authSeedCode;
    private String authSignToken;
    private int userId;
    private String userNick;
    private String status;
    private String serverStatus;
    private RealmList<RequestForApproveRealm> requests;

    /**
     * Opens its own transaction because getLogin may write a refilled login back into the record.
     * Returns false when no record exists or the stored login differs. Realm rejects
     * beginTransaction while this instance is already in a transaction, so callers must not hold
     * one open.
     */
    public static boolean isBindedForLogin(String login, Realm realm) {
        realm.beginTransaction();
        String loginLocal = Authentication.getAuthLoginBinded(realm);
        realm.commitTransaction();
        return loginLocal != null && login.equals(loginLocal);
    }

    /**
     * Returns null when no record exists yet; unlike getAuthentication it never creates one.
     */
    public static String getAuthLoginBinded(Realm realm) {
        Authentication authentication = realm.where(Authentication.class).findFirst();
        return authentication != null ? authentication.getLogin() : null;
    }

    /**
     * Creates the record only on first use, and that write needs an open transaction. The caller
     * gets the managed copy returned by copyToRealmOrUpdate, not the unmanaged instance built
     * here.
     */
    public static Authentication getAuthentication(Realm realm) {
        Authentication authentication = realm.where(Authentication.class).findFirst();
        if (authentication == null) {
            authentication = new Authentication();

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());

            // The fixed id 1 keeps at most one record, because a later copyToRealmOrUpdate with
            // the same key updates that record instead of adding another.
            authentication.setId(1);
            authentication.setServerStatus(preferences.getString("auth_server_status", "not bind"));
            // Created here because setRequests and checkRequestsChange use the list without a null
            // check.
            authentication.requests = new RealmList<RequestForApproveRealm>();

            authentication.initLocal();

            authentication = realm.copyToRealmOrUpdate(authentication);
        }
        return authentication;
    }

    /**
     * On a fresh install the defaults are status "not bind", empty strings and user id 0.
     */
    private void initLocal() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());

        setStatus(preferences.getString("auth_status", "not bind"));
        setLogin(preferences.getString("auth_login", ""));
        setAuthSeedCode(preferences.getString("auth_seed", ""));
        setUserId(preferences.getInt("auth_user_id", 0));
        setUserNick(preferences.getString("auth_user_nick", ""));
    }

    public boolean checkRequestsChange(ArrayList<RequestForApprove> requests) {
        if (requests == null) return false;
        // With equal sizes, an id match for each stored request counts as no change. Stored A,B
        // against new B,A gives false; against new A,C, B has no match and the result is true.
        // Only request ids are compared, so other fields changed on a request with the same id
        // count as unchanged.
        if (requests.size() != this.requests.size()) {
            return true;
        }
        // Changed if any stored request has no match in the new list
        for(RequestForApproveRealm requestOld: this.requests) {
            boolean found = false;
            for (RequestForApprove requestNew: requests) {
                if (requestOld.equalsRequest(requestNew)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the local binding fields in the record and blanks their preference keys; apply writes
     * the preferences asynchronously. The record status becomes "not bind" while the stored
     * preference becomes empty. Server status, sign token and requests are left as they are.
     */
    public void clearLocal() {
        setStatus("not bind");
        setLogin("");
        setAuthSeedCode("");
        setUserId(0);
        setUserNick("");

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext()).edit();
        editor.putString("auth_status", "");
        editor.putString("auth_login", "");
        editor.putString("auth_seed", "");
        editor.putInt("auth_user_id", 0);
        editor.putString("auth_user_nick", "");
        editor.apply();
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    /**
     * The getters below treat null or empty as unset and refill the field from preferences. On a
     * managed record that refill is a Realm write, so it needs an open transaction whenever the
     * field is empty.
     */
    public String getLogin() {
        if (login == null || login.equals("")) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
            setLogin(shared.getString("auth_login",""));
        }
        return login;
    }
    public String getStatus() {
        if (status == null || status.equals("")) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
            setStatus(shared.getString("auth_status",""));
        }
        return status;
    }
    public String getAuthSeedCode() {
        if (authSeedCode == null || authSeedCode.equals("")) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
            setAuthSeedCode(shared.getString("auth_seed",""));
        }
        return authSeedCode;
    }
    public String getAuthSignToken() {
        if (authSignToken == null || authSignToken.equals("")) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
            setAuthSignToken(shared.getString("auth_sign_token",""));
        }
        return authSignToken;
    }
    /**
     * Treats 0 as unset. Unlike the string getters, it runs the refill on the default Realm and
     * starts and commits a transaction only when none is open, so it also works inside a caller's
     * transaction. It closes that instance afterwards.
     */
    public int getUserId() {
        Realm realm;
        if (userId == 0) {
            realm = Realm.getDefaultInstance();
            boolean transactionLocal = realm.isInTransaction();
            if (!transactionLocal) {
                realm.beginTransaction();
            }
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
            setUserId(shared.getInt("auth_user_id", 0));
            if (!transactionLocal) {
                realm.commitTransaction();
            }
            realm.close();
        }
        return userId;
    }
    public String getUserNick() {
        if (userNick == null || userNick.equals("")) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
            setUserNick(shared.getString("auth_user_nick",""));
        }
        return userNick;
    }
    public String getServerStatus() {
        if (serverStatus == null || serverStatus.equals("")) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
            setServerStatus(shared.getString("auth_server_status",""));
        }
        return serverStatus;
    }
    public RealmList<RequestForApproveRealm> getRequests() {
        return requests;
    }
    /**
     * The checks run in order. A server status outside AuthConstants.SERVER_STATUSES gives "no
     * internet". Server "bind" with local "not bind" gives "error". Server "bind" while offline
     * gives "no internet". Anything else returns the server status itself; for example, server
     * "bind", local "bind" and connected gives "bind".
     */
    public String getRealStatus() {
        if (!AuthConstants.SERVER_STATUSES.contains(getServerStatus())) {
            return "no internet";
        } else if (getServerStatus().equals("bind") && getStatus().equals("not bind")) {
            return "error";
        } else if (!CompanionApp.Companion.getConnectivity().isConnected() && getServerStatus().equals("bind")) {
            return "no internet";
        } else {
            // Reads the field directly; the getServerStatus calls above have already refilled it
            // if it was empty.
            return serverStatus;
        }
    }
    public void setLogin(String login) {
        this.login = login;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setAuthSeedCode(String authSeedCode) {
        this.authSeedCode = authSeedCode;
    }
    public void setAuthSignToken(String authSignToken) {
        this.authSignToken = authSignToken;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }
    /**
     * A null input leaves the stored list untouched. Otherwise the list is cleared and rebuilt
     * with one new RequestForApproveRealm per request, so any stored request missing from the
     * input is dropped.
     */
    public void setRequests(ArrayList<RequestForApprove> requests) {
        if (requests != null) {
            RealmList<RequestForApproveRealm> requestsObjs = getRequests();
            requestsObjs.clear();
            for (RequestForApprove request: requests) {
                requestsObjs.add(new RequestForApproveRealm(request));
            }
        }
    }
}
