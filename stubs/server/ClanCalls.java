// Stand-in for the companion worker's clan calls (part of the stand-in server, see StandInServer):
// eaw_ClanBin (protobuf SetterV5 / ClanProto.Clan, errors as ErrorProto.Error) and eaw_Clan (JSON).
// It keeps the squads, their members, candidates and roles in memory and answers from them; the
// role rules are the client's (Utils.getRatingFromSquadRole weights, isCanChangeInfo roles 1 and 4).
package server;

import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.proto.ErrorProto;
import com.evvofen.WarThunderCompanion.proto.ProfileProto;
import com.evvofen.WarThunderCompanion.proto.SetterProto;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClanCalls {
    /** One member: role 1 leader, 2 officer, 3 regular, 4 commander, 5 deputy, 6 sergeant. */
    public static final class Member {
        public final int uid;
        public final String nick;
        public volatile int role;
        public final int date;
        /** Ratings by mode: arcade, realistic, simulator. */
        public final double[] ratings = new double[3];
        public volatile int activity;

        public Member(int uid, String nick, int role, int date) {
            this.uid = uid;
            this.nick = nick;
            this.role = role;
            this.date = date;
        }
    }

    public static final class Squad {
        public final int id;
        public volatile String name, tag, slogan, desc, status = "open";
        public final int cdate;
        /** Battle stats by mode: akills, gkills, deaths, battles, ftime. */
        public final int[][] stats = new int[3][5];
        public final Map<Integer, Member> members = new LinkedHashMap<>();
        /** Candidates by uid. */
        public final Map<Integer, Member> candidates = new LinkedHashMap<>();

        Squad(int id, String name, String tag, String slogan, String desc, int cdate) {
            this.id = id;
            this.name = name;
            this.tag = tag;
            this.slogan = slogan;
            this.desc = desc;
            this.cdate = cdate;
        }

        /** A mode's rating: the sum of its members' ratings. */
        public int rating(int mode) {
            double sum = 0;
            for (Member m : members.values()) sum += m.ratings[mode];
            return (int) Math.round(sum);
        }
    }

    private static final Map<StandInServer, ClanCalls> BY_SERVER = new ConcurrentHashMap<>();
    private static final String[] SORT_FIELDS = {"dr_era5_arc", "dr_era5_hist", "dr_era5_sim"};
    private static final String TOKEN_ERROR = "AUTH_RESPONSE_STATUS_IS_LOGINERROR";

    private final StandInServer server;
    public final Map<Integer, Squad> squads = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1001);

    private ClanCalls(StandInServer server) {
        this.server = server;
    }

    /** The clan store of a running server, for the launcher's and tests' setup. */
    public static ClanCalls of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    static void register(StandInServer s) {
        ClanCalls c = new ClanCalls(s);
        BY_SERVER.put(s, c);
        s.workerCall("eaw_ClanBin", "jzx_clanGetBin", c::get);
        s.workerCall("eaw_ClanBin", "jzx_cln_clan_create", c::create);
        s.workerCall("eaw_ClanBin", "jzx_cln_clan_change_info", c::changeInfo);
        s.workerCall("eaw_ClanBin", "jzx_cln_clan_leave", c::leave);
        s.workerCall("eaw_ClanBin", "jzx_cln_clan_disband", c::disband);
        s.workerCall("eaw_ClanBin", "jzx_ano_clan_dismiss_member", c::dismiss);
        s.workerCall("eaw_ClanBin", "jzx_ano_clan_accept_membership_request", c::accept);
        s.workerCall("eaw_ClanBin", "jzx_ano_clan_reject_membership_request", c::reject);
        s.workerCall("eaw_Clan", "jzx_cln_clan_membership_request", c::membershipRequest);
        s.workerCall("eaw_Clan", "jzx_clanGetLeaderboard", c::leaderboard);
        s.workerCall("eaw_Clan", "jzx_clanFindByPrefix", c::findByPrefix);
    }

    /** Makes a squad led by uid (setup for tests and the launcher). */
    public synchronized Squad addSquad(String name, String tag, int leaderUid, String leaderNick) {
        Squad squad = new Squad(nextId.getAndIncrement(), name, tag, "", "", now());
        squad.members.put(leaderUid, new Member(leaderUid, leaderNick, 1, now()));
        squads.put(squad.id, squad);
        return squad;
    }

    public Squad squadOf(int uid) {
        for (Squad s : squads.values()) if (s.members.containsKey(uid)) return s;
        return null;
    }

    /** The user's squad as the private profile carries it, or null. */
    synchronized ClanProto.Clan clanOf(int uid) {
        Squad squad = squadOf(uid);
        return squad == null ? null : toProto(squad);
    }

    // ---- eaw_ClanBin ----

    private StandInServer.Reply get(StandInServer.Call call) {
        if (account(call) == null) return binError(401, TOKEN_ERROR);
        Squad squad = squads.get(parseInt(call.fields.get("clan_id")));
        if (squad == null) return binError(404, "CLAN_IS_NOT_EXISTS");
        synchronized (this) {
            return bin(toProto(squad).toByteArray());
        }
    }

    private synchronized StandInServer.Reply create(StandInServer.Call call) {
        Accounts.Account account = account(call);
        if (account == null) return binError(401, TOKEN_ERROR);
        int uid = Integer.parseInt(account.userId);
        String name = call.fields.getOrDefault("name", "").trim();
        String tag = call.fields.getOrDefault("tag", "").trim();
        String reason = null;
        if (squadOf(uid) != null) reason = "CLAN_ALREADY_HAS_CLAN";
        else if (name.isEmpty()) reason = "CLAN_NAME_IS_BAD";
        else if (tag.isEmpty()) reason = "CLAN_TAG_IS_BAD";
        else for (Squad s : squads.values()) {
            if (s.name.equalsIgnoreCase(name)) reason = "CLAN_NAME_EXISTS";
            else if (s.tag.equalsIgnoreCase(tag)) reason = "CLAN_TAG_EXISTS";
        }
        if (reason == null) {
            Squad squad = addSquad(name, tag, uid, account.nick);
            squad.slogan = call.fields.getOrDefault("slogan", "");
            squad.desc = call.fields.getOrDefault("desc", "");
        }
        return setter(account, reason);
    }

    private synchronized StandInServer.Reply changeInfo(StandInServer.Call call) {
        Accounts.Account account = account(call);
        if (account == null) return binError(401, TOKEN_ERROR);
        int uid = Integer.parseInt(account.userId);
        Squad squad = squads.get(parseInt(call.fields.get("clan_id")));
        if (squad == null) return setter(account, "CLAN_IS_NOT_EXISTS");
        Member me = squad.members.get(uid);
        if (me == null) return setter(account, "CLAN_NOT_MEMBER");
        String status = call.fields.getOrDefault("status", "");
        String name = call.fields.getOrDefault("name", "");
        String tag = call.fields.getOrDefault("tag", "");
        String slogan = call.fields.getOrDefault("slogan", "");
        String desc = call.fields.getOrDefault("desc", "");
        boolean infoChange = !(name.isEmpty() && tag.isEmpty() && slogan.isEmpty() && desc.isEmpty());
        // Enlistment belongs to the management roles; name, tag, slogan and description to 1 and 4.
        boolean mayStatus = me.role == 1 || me.role == 2 || me.role == 4 || me.role == 5;
        boolean mayInfo = me.role == 1 || me.role == 4;
        if ((infoChange && !mayInfo) || (!status.equals(squad.status) && !mayStatus))
            return setter(account, "CLAN_TOO_HIGH_MEMBER_ROLE_REQUESTED");
        for (Squad s : squads.values()) {
            if (s == squad) continue;
            if (s.name.equalsIgnoreCase(name)) return setter(account, "CLAN_NAME_EXISTS");
            if (s.tag.equalsIgnoreCase(tag)) return setter(account, "CLAN_TAG_EXISTS");
        }
        if (status.equals("open") || status.equals("closed")) squad.status = status;
        if (!name.isEmpty()) squad.name = name;
        if (!tag.isEmpty()) squad.tag = tag;
        if (!slogan.isEmpty()) squad.slogan = slogan;
        if (!desc.isEmpty()) squad.desc = desc;
        return setter(account, null);
    }

    private synchronized StandInServer.Reply leave(StandInServer.Call call) {
        Accounts.Account account = account(call);
        if (account == null) return binError(401, TOKEN_ERROR);
        int uid = Integer.parseInt(account.userId);
        Squad squad = squadOf(uid);
        if (squad == null) return setter(account, "CLAN_NOT_MEMBER");
        if (squad.members.get(uid).role == 1) return setter(account, "CLAN_LEADER_CANT_LEAVE_OWN_CLAN");
        squad.members.remove(uid);
        return setter(account, null);
    }

    private synchronized StandInServer.Reply disband(StandInServer.Call call) {
        Accounts.Account account = account(call);
        if (account == null) return binError(401, TOKEN_ERROR);
        Squad squad = squadOf(Integer.parseInt(account.userId));
        if (squad == null) return setter(account, "CLAN_NOT_MEMBER");
        if (squad.members.get(Integer.parseInt(account.userId)).role != 1)
            return setter(account, "CLAN_TOO_HIGH_MEMBER_ROLE_REQUESTED");
        squads.remove(squad.id);
        return setter(account, null);
    }

    private synchronized StandInServer.Reply dismiss(StandInServer.Call call) {
        Accounts.Account account = account(call);
        if (account == null) return binError(401, TOKEN_ERROR);
        Squad squad = squadOf(Integer.parseInt(account.userId));
        if (squad == null) return setter(account, "CLAN_NOT_MEMBER");
        Member me = squad.members.get(Integer.parseInt(account.userId));
        Member member = squad.members.get(parseInt(call.fields.get("memberid")));
        if (member == null) return setter(account, "CLAN_NOT_MEMBER");
        // One may dismiss only a member whose role weighs less than one's own.
        if (weight(me.role) <= weight(member.role)) return setter(account, "CLAN_TOO_HIGH_MEMBER_ROLE_REQUESTED");
        squad.members.remove(member.uid);
        return setter(account, null);
    }

    private synchronized StandInServer.Reply accept(StandInServer.Call call) {
        Accounts.Account account = account(call);
        if (account == null) return binError(401, TOKEN_ERROR);
        Squad squad = squads.get(parseInt(call.fields.get("clan_id")));
        if (squad == null) return setter(account, "CLAN_IS_NOT_EXISTS");
        Member me = squad.members.get(Integer.parseInt(account.userId));
        if (me == null || me.role == 3 || me.role == 6) return setter(account, "CLAN_TOO_HIGH_MEMBER_ROLE_REQUESTED");
        Member candidate = squad.candidates.get(parseInt(call.fields.get("memberid")));
        if (candidate == null) return setter(account, "CLAN_USER_IS_NOT_CANDIDATE");
        if (squadOf(candidate.uid) != null) return setter(account, "CLAN_ALREADY_HAS_CLAN");
        int role = parseInt(call.fields.get("role"));
        if (weight(role) >= weight(me.role)) return setter(account, "CLAN_TOO_HIGH_MEMBER_ROLE_REQUESTED");
        squad.candidates.remove(candidate.uid);
        Member member = new Member(candidate.uid, candidate.nick, role, now());
        squad.members.put(member.uid, member);
        return setter(account, null);
    }

    private synchronized StandInServer.Reply reject(StandInServer.Call call) {
        Accounts.Account account = account(call);
        if (account == null) return binError(401, TOKEN_ERROR);
        Squad squad = squads.get(parseInt(call.fields.get("clan_id")));
        if (squad == null) return setter(account, "CLAN_IS_NOT_EXISTS");
        Member me = squad.members.get(Integer.parseInt(account.userId));
        if (me == null || me.role == 3 || me.role == 6) return setter(account, "CLAN_TOO_HIGH_MEMBER_ROLE_REQUESTED");
        if (squad.candidates.remove(parseInt(call.fields.get("memberid"))) == null)
            return setter(account, "CLAN_USER_IS_NOT_CANDIDATE");
        return setter(account, null);
    }

    // ---- eaw_Clan ----

    private synchronized StandInServer.Reply membershipRequest(StandInServer.Call call) {
        Accounts.Account account = account(call);
        if (account == null) return jsonError(401, TOKEN_ERROR);
        int uid = Integer.parseInt(account.userId);
        Squad squad = squads.get(parseInt(call.fields.get("clan_id")));
        if (squad == null) return jsonError(404, "CLAN_IS_NOT_EXISTS");
        if (squadOf(uid) != null) return jsonError(400, "CLAN_ALREADY_HAS_CLAN");
        if (!squad.status.equals("open")) return jsonError(400, "CLAN_IS_CLOSED_FOR_NEW_MEMBERS");
        if (squad.candidates.containsKey(uid)) return jsonError(400, "CLAN_ONLY_ONE_REQUEST_ALLOWED");
        squad.candidates.put(uid, new Member(uid, account.nick, 3, now()));
        return StandInServer.Reply.json(200, "{}");
    }

    private StandInServer.Reply leaderboard(StandInServer.Call call) {
        if (account(call) == null) return jsonError(401, TOKEN_ERROR);
        int mode = List.of(SORT_FIELDS).indexOf(call.fields.getOrDefault("sort_field", SORT_FIELDS[0]));
        int sortMode = Math.max(mode, 0);
        List<Squad> list;
        synchronized (this) {
            list = new ArrayList<>(squads.values());
        }
        list.sort(Comparator.comparingInt((Squad s) -> -s.rating(sortMode)).thenComparingInt(s -> s.id));
        return page(list, parseInt(call.fields.get("start")), parseInt(call.fields.get("count")));
    }

    private StandInServer.Reply findByPrefix(StandInServer.Call call) {
        if (account(call) == null) return jsonError(401, TOKEN_ERROR);
        String prefix = call.fields.getOrDefault("prefix", "").toLowerCase();
        List<Squad> list = new ArrayList<>();
        synchronized (this) {
            for (Squad s : squads.values()) if (s.name.toLowerCase().startsWith(prefix)) list.add(s);
        }
        list.sort(Comparator.comparing((Squad s) -> s.name.toLowerCase()));
        return page(list, 0, parseInt(call.fields.get("count")));
    }

    // ---- answers ----

    private StandInServer.Reply page(List<Squad> list, int start, int count) {
        JsonArray clans = new JsonArray();
        for (int i = start; i < list.size() && (count <= 0 || i < start + count); i++) {
            Squad s = list.get(i);
            JsonObject clan = new JsonObject();
            clan.addProperty("_id", String.valueOf(s.id));
            clan.addProperty("name", s.name);
            clan.addProperty("tag", s.tag);
            clan.addProperty("desc", s.desc);
            clan.addProperty("slogan", s.slogan);
            clan.addProperty("cdate", s.cdate);
            clan.addProperty("status_clan", s.status);
            JsonObject stat = new JsonObject();
            String[] modes = {"arcade", "historical", "simulator"};
            for (int m = 0; m < 3; m++) {
                JsonObject ms = new JsonObject();
                ms.addProperty("rating", s.rating(m));
                ms.addProperty("akills", String.valueOf(s.stats[m][0]));
                ms.addProperty("gkills", String.valueOf(s.stats[m][1]));
                ms.addProperty("deaths", String.valueOf(s.stats[m][2]));
                ms.addProperty("ftime", s.stats[m][4]);
                stat.add(modes[m], ms);
            }
            clan.add("stat", stat);
            clans.add(clan);
        }
        JsonObject body = new JsonObject();
        body.add("clan", clans);
        return StandInServer.Reply.json(200, body.toString());
    }

    private ClanProto.Clan toProto(Squad s) {
        ClanProto.Clan.Builder b = ClanProto.Clan.newBuilder()
                .setClanid(s.id).setName(s.name).setStatusClan(s.status).setTag(s.tag)
                .setDesc(s.desc).setCdate(s.cdate).setSlogan(s.slogan);
        int activity = 0;
        for (Member m : s.members.values()) {
            activity += m.activity;
            b.addMembers(ClanProto.ClanMember.newBuilder().setNick(m.nick).setDate(m.date)
                    .setRole(m.role).setUid(m.uid).setDrEra5Arc(m.ratings[0])
                    .setDrEra5Hist(m.ratings[1]).setDrEra5Sim(m.ratings[2]).setActivity(m.activity));
        }
        for (Member c : s.candidates.values())
            b.addInvitations(ClanProto.ClanInvitation.newBuilder().setUid(c.uid).setNick(c.nick).setDate(c.date));
        b.setArcStat(stat(s, 0)).setHistStat(stat(s, 1)).setSimStat(stat(s, 2)).setActivity(activity);
        return b.build();
    }

    private static ClanProto.ClanStat stat(Squad s, int mode) {
        int[] st = s.stats[mode];
        return ClanProto.ClanStat.newBuilder().setAkills(st[0]).setGkills(st[1]).setDeaths(st[2])
                .setBattles(st[3]).setFtime(st[4]).setRating(s.rating(mode)).build();
    }

    /** SetterV5 with the caller's profile as it now stands (its squad, if any). */
    private StandInServer.Reply setter(Accounts.Account account, String reason) {
        ProfileProto.ProfileV5.Builder profile = ProfileProto.ProfileV5.newBuilder()
                .setBaseInfo(ProfileProto.BaseInfo.newBuilder().setUserid(account.userId))
                .setPrivateInfo(ProfileProto.PrivateInfoV5.newBuilder());
        Squad squad = squadOf(Integer.parseInt(account.userId));
        if (squad != null) profile.setClan(toProto(squad));
        SetterProto.SetterV5.Builder setter = SetterProto.SetterV5.newBuilder()
                .setSuccess(reason == null).setProfile(profile);
        if (reason != null) setter.setReason(reason);
        return bin(setter.build().toByteArray());
    }

    private Accounts.Account account(StandInServer.Call call) {
        return server.accounts.byToken(call.header("token"));
    }

    private static StandInServer.Reply bin(byte[] body) {
        return new StandInServer.Reply(200, "application/octet-stream", body);
    }

    private static StandInServer.Reply binError(int status, String reason) {
        return new StandInServer.Reply(status, "application/octet-stream",
                ErrorProto.Error.newBuilder().setStatus(status).setReason(reason).build().toByteArray());
    }

    private static StandInServer.Reply jsonError(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return StandInServer.Reply.json(200, body.toString());
    }

    /** Utils.getRatingFromSquadRole's weights. */
    static int weight(int role) {
        int[] w = {0, 100, 50, 10, 150, 90, 20};
        return role >= 1 && role <= 6 ? w[role] : 0;
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
