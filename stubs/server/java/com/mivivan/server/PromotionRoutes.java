// Backend replacement: the endpoints of team, ranking, tasks, the promotion mall.
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.ToDoubleFunction;

import static com.mivivan.server.Store.*;

/**
 * Installs GET and POST handlers on the given BackendServer under one path prefix, covering team
 * and invitation lists, rankings, tasks, the promotion mall pages, the promotion center, cheers
 * and training sign-ups. Each handler reads request parameters, queries or inserts rows in the
 * request's Store tables, and builds Gson JSON replies, throwing BackendServer.ApiError with
 * status 400 on rejected input. The shared helpers find a member's team by a breadth-first walk
 * over inviterId links, rank members by counting rows with a higher metric value, and sort rows by
 * a field.
 */
final class PromotionRoutes {
    private static final String P = "/mall-portal/api/";

    private PromotionRoutes() {
    }

    static void register(BackendServer s) {
        // team and invitations
        s.get(P + "y/memberTeam/myTeam", req -> {
            JsonObject me = req.needMember();
            List<JsonObject> rows = req.has("memberType") && req.str("memberType").equals("0")
                    ? children(req.store, id(me)) : team(req.store, id(me));
            if (req.has("memberType") && !req.str("memberType").equals("0")) {
                rows.removeIf(m -> lng(m, "memberType") != req.lng("memberType", 0));
            }
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createDate")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows) {
                JsonObject o = new JsonObject();
                JsonObject father = req.store.find("members", lng(m, "inviterId"));
                o.addProperty("nickName", str(m, "nickName"));
                o.addProperty("memberTypeName", typeName(req.store, m));
                o.addProperty("fatherUserName", str(father, "nickName"));
                o.addProperty("subMemberNum", team(req.store, id(m)).size());
                o.addProperty("area", str(m, "cityName"));
                list.add(o);
            }
            JsonObject home = new JsonObject();
            home.addProperty("rank", String.valueOf(rankOf(req.store.table("members"), me, m -> teamPerf(req.store, m))));
            home.add("memberRanks", Store.array(history(req.store, me)));
            home.add("myTeamMemberVOS", req.page(list));
            return home;
        });
        s.get(P + "y/memberTeam/myInvite", req -> {
            JsonObject me = req.needMember();
            List<JsonObject> rows = team(req.store, id(me));
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createDate")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("nickName", str(m, "nickName"));
                o.addProperty("memberTypeName", typeName(req.store, m));
                o.addProperty("teamNum", team(req.store, id(m)).size());
                o.addProperty("area", str(m, "cityName"));
                o.addProperty("registrationTime", str(m, "createDate"));
                o.addProperty("mode", lng(m, "inviterId") == id(me) ? 0 : 1);
                list.add(o);
            }
            return req.page(list);
        });
        s.get(P + "y/memberTeam/upgradeRecording", req -> {
            long me = req.memberId();
            return Store.array(sorted(req.store.where("upgradeRecords", r -> lng(r, "memberId") == me), "createDate", false));
        });

        // rankings: rankMode 1 the whole net, 2 the member's city, 3 the member's team;
        // rankType 1 team size, 2 team performance, 3 activation points, 4 personal performance
        s.get(P + "y/rank/rank", req -> {
            int mode = req.num("rankMode", 1);
            int type = req.num("rankType", 0);
            if (type < 1 || type > 4) {
                throw new BackendServer.ApiError(400, "排行类型错误");
            }
            List<JsonObject> pool = req.store.table("members");
            if (mode == 2) {
                String city = str(req.needMember(), "cityName");
                pool = req.store.where("members", m -> str(m, "cityName").equals(city));
            } else if (mode == 3) {
                pool = team(req.store, req.memberId());
            }
            ToDoubleFunction<JsonObject> metric = metric(req.store, type);
            List<JsonObject> ranked = new ArrayList<>(pool);
            ranked.sort(Comparator.comparingDouble(metric).reversed());
            JsonArray out = new JsonArray();
            String[] rankNames = {"reamNumRank", "teamPerformanceIntegralRank", "activationIntegralRank", "personalPerformanceIntegralRank"};
            for (int i = 0; i < Math.min(50, ranked.size()); i++) {
                JsonObject m = ranked.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("rank", i + 1);
                o.addProperty(rankNames[type - 1], i + 1);
                JsonObject before = m.has("rankYesterday") ? m.getAsJsonObject("rankYesterday") : new JsonObject();
                o.addProperty("lift", before.has(String.valueOf(type)) ? before.get(String.valueOf(type)).getAsInt() - (i + 1) : 0);
                o.addProperty("userName", str(m, "nickName"));
                o.addProperty("memberType", lng(m, "memberType"));
                o.addProperty("area", str(m, "cityName"));
                o.addProperty("teamNum", team(req.store, id(m)).size());
                o.addProperty("teamPerformanceIntegral", teamPerf(req.store, m));
                o.addProperty("activationIntegral", dbl(account(req.store, m), "activationIntegral"));
                o.addProperty("personalPerformanceIntegral", dbl(account(req.store, m), "personalPerformanceIntegral"));
                out.add(o);
            }
            return out;
        });

        // tasks: type 0 goods, 1 video; status 1 running
        s.get(P + "y/task/list", req -> {
            List<JsonObject> rows = req.store.where("tasks", t ->
                    (!req.has("type") || lng(t, "type") == req.lng("type", 0)) && (!req.has("status") || lng(t, "status") == req.lng("status", 0)));
            rows = sorted(rows, req.num("sort", 0) == 1 ? "createDate" : "reward", true);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : rows) {
                list.add(task(req.store, t, null));
            }
            return req.page(list);
        });
        s.get(P + "y/task/detail", req -> task(req.store, req.store.get("tasks", req.lng("id", 0), "任务不存在"), null));
        s.get(P + "y/task/receiveTask", req -> {
            long me = req.memberId();
            JsonObject t = req.store.get("tasks", req.lng("id", 0), "任务不存在");
            String end = str(t, "endTime");
            if (lng(t, "status") != 1 || (!end.isEmpty() && end.compareTo(now()) < 0)) {
                throw new BackendServer.ApiError(400, "任务已结束");
            }
            if (req.store.where("memberTasks", r -> lng(r, "memberId") == me && lng(r, "taskId") == id(t)).isEmpty()) {
                JsonObject r = new JsonObject();
                r.addProperty("memberId", me);
                r.addProperty("taskId", id(t));
                r.addProperty("createDate", now());
                r.addProperty("browseNum", 0);
                r.addProperty("payNum", 0);
                r.addProperty("income", 0.0);
                req.store.insert("memberTasks", r);
            }
            return JsonNull.INSTANCE;
        });
        s.get(P + "y/task/myTask", req -> {
            long me = req.memberId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : sorted(req.store.where("memberTasks", r -> lng(r, "memberId") == me), "createDate", true)) {
                JsonObject t = req.store.find("tasks", lng(r, "taskId"));
                if (t != null && lng(t, "type") == req.lng("type", 0)) {
                    list.add(task(req.store, t, r));
                }
            }
            return req.page(list);
        });
        s.get(P + "y/task/taskIncome", req -> {
            long me = req.memberId();
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (JsonObject r : sorted(req.store.where("taskIncomes", r -> lng(r, "memberId") == me), "createDate", true)) {
                String name = taskName(req.store, req.store.find("tasks", lng(r, "taskId")));
                if (req.has("objectName") && !req.str("objectName").equals(name)) {
                    continue;
                }
                JsonObject finisher = req.store.find("members", lng(r, "finisherMemberId"));
                JsonObject o = new JsonObject();
                o.addProperty("taskId", lng(r, "taskId"));
                o.addProperty("taskName", name);
                o.addProperty("finisherMemberName", str(finisher, "nickName"));
                o.addProperty("income", dbl(r, "income"));
                o.addProperty("createDate", str(r, "createDate"));
                total += dbl(r, "income");
                list.add(o);
            }
            JsonObject home = new JsonObject();
            home.addProperty("completeNum", list.size());
            home.addProperty("totalIncome", total);
            home.add("taskIncomeListVoCommonPage", req.page(list));
            return home;
        });
        s.get(P + "y/task/queryParameter", req -> {
            long me = req.memberId();
            Set<String> goods = new LinkedHashSet<>();
            Set<String> videos = new LinkedHashSet<>();
            for (JsonObject r : req.store.where("memberTasks", r -> lng(r, "memberId") == me)) {
                JsonObject t = req.store.find("tasks", lng(r, "taskId"));
                if (t != null) {
                    (lng(t, "type") == 0 ? goods : videos).add(taskName(req.store, t));
                }
            }
            JsonObject o = new JsonObject();
            o.add("productNames", BackendServer.GSON.toJsonTree(goods));
            o.add("videoNames", BackendServer.GSON.toJsonTree(videos));
            return o;
        });

        // the promotion mall: project home and store (its recommended goods: GoodsRoutes)
        s.get(P + "z/project/home", req -> {
            JsonObject o = new JsonObject();
            o.add("topAdvertisingList", Store.array(ads(req.store, 1008)));
            o.add("middleAdvertisingList", Store.array(ads(req.store, 1009)));
            List<JsonObject> projects = sorted(req.store.where("goods", g -> lng(g, "type") == 2), "createDate", true);
            o.add("newProductList", Store.array(projects.subList(0, Math.min(6, projects.size()))));
            return o;
        });
        s.get(P + "z/mall", req -> {
            JsonObject o = new JsonObject();
            o.add("topAdvertisingList", Store.array(ads(req.store, 1010)));
            List<JsonObject> middle = ads(req.store, 1011);
            o.add("advertisingVO", middle.isEmpty() ? JsonNull.INSTANCE : middle.get(0));
            o.add("categoriesLvOne", Store.array(req.store.where("categories", c -> lng(c, "level") == 1)));
            List<JsonObject> hot = req.store.where("goods", g -> lng(g, "type") == 1);
            hot.sort(Comparator.comparingDouble((JsonObject g) -> dbl(g, "salesVolume")).reversed());
            o.add("productList", Store.array(hot.subList(0, Math.min(3, hot.size()))));
            return o;
        });

        // the extension (promotion) center
        s.get(P + "y/promote/promote", req -> extension(req.store, req.needMember()));
        s.get(P + "y/promote/memberPromotionCenter", req -> {
            req.needMember();
            JsonObject m = req.store.get("members", req.lng("memberId", 0), "会员不存在");
            JsonObject o = new JsonObject();
            o.add("memberBasicInfoVO", basicInfo(m));
            o.addProperty("teamNum", team(req.store, id(m)).size());
            o.addProperty("directNum", children(req.store, id(m)).size());
            o.addProperty("cheerNum", req.store.where("cheers", c -> lng(c, "targetId") == id(m)).size());
            List<JsonObject> direct = new ArrayList<>();
            for (JsonObject c : children(req.store, id(m))) {
                direct.add(basicInfo(c));
            }
            o.add("recommends", req.page(direct));
            return o;
        });
        s.get(P + "y/promote/whoCheer", req -> {
            long me = req.memberId();
            List<JsonObject> rows = sorted(req.store.where("cheers", c -> lng(c, "targetId") == me), "createDate", true);
            String today = now().substring(0, 10);
            String yesterday = now(-1).substring(0, 10);
            List<JsonObject> list = new ArrayList<>();
            int todayCount = 0;
            int yesterdayCount = 0;
            for (JsonObject c : rows) {
                todayCount += str(c, "createDate").startsWith(today) ? 1 : 0;
                yesterdayCount += str(c, "createDate").startsWith(yesterday) ? 1 : 0;
                JsonObject m = req.store.find("members", lng(c, "memberId"));
                if (m == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("memberId", id(m));
                o.addProperty("nickName", str(m, "nickName"));
                o.addProperty("headPic", str(m, "headPic"));
                o.addProperty("cityName", str(m, "cityName"));
                o.addProperty("memberTypeName", typeName(req.store, m));
                o.addProperty("createDate", str(c, "createDate"));
                list.add(o);
            }
            JsonObject home = new JsonObject();
            home.addProperty("todayCheer", todayCount);
            home.addProperty("yesterdayCheer", yesterdayCount);
            home.addProperty("totalCheer", rows.size());
            home.add("cheerVos", req.page(list));
            return home;
        });
        s.get(P + "y/promote/cheer", req -> {
            long me = req.memberId();
            long target = id(req.store.get("members", req.lng("memberId", 0), "会员不存在"));
            if (target == me) {
                throw new BackendServer.ApiError(400, "不能为自己加油");
            }
            String today = now().substring(0, 10);
            if (!req.store.where("cheers", c -> lng(c, "memberId") == me && lng(c, "targetId") == target && str(c, "createDate").startsWith(today)).isEmpty()) {
                throw new BackendServer.ApiError(400, "今天已经为TA加过油了");
            }
            JsonObject c = new JsonObject();
            c.addProperty("memberId", me);
            c.addProperty("targetId", target);
            c.addProperty("createDate", now());
            req.store.insert("cheers", c);
            return JsonNull.INSTANCE;
        });

        // training activities: status 0 not begun, 1 running (also when none is given), 2 ended (from the activity's times)
        s.get(P + "y/training/z/trainings", req -> {
            JsonObject me = req.member();
            String wanted = req.has("status") ? req.str("status") : "1";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : sorted(req.store.table("trainings"), "activityBeginTime", true)) {
                if (wanted.equals(String.valueOf(status(t)))) {
                    list.add(training(req.store, t, me));
                }
            }
            return req.page(list);
        });
        s.get(P + "y/training/z/trainings/{id}", req -> {
            JsonObject t = req.store.get("trainings", req.lng("id", 0), "活动不存在");
            t.addProperty("browseNum", lng(t, "browseNum") + 1);
            return training(req.store, t, req.member());
        });
        s.get(P + "y/training/sign", req -> {
            JsonObject me = req.needMember();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : sorted(req.store.where("trainingSignUps", u -> lng(u, "memberId") == id(me)), "createDate", true)) {
                JsonObject t = req.store.find("trainings", lng(u, "trainingId"));
                if (t != null) {
                    list.add(training(req.store, t, me));
                }
            }
            return req.page(list);
        });
        s.post(P + "y/training", req -> {
            JsonObject me = req.needMember();
            JsonObject t = req.store.get("trainings", req.lng("id", 0), "活动不存在");
            if (!req.has("name")) {
                throw new BackendServer.ApiError(400, "请输入姓名");
            }
            if (!req.has("phone") || !req.str("phone").matches("1\\d{10}")) {
                throw new BackendServer.ApiError(400, "请输入正确的手机号");
            }
            if (str(t, "joinEndTime").compareTo(now()) < 0) {
                throw new BackendServer.ApiError(400, "报名已截止");
            }
            if (lng(me, "memberType") < lng(t, "memberType")) {
                throw new BackendServer.ApiError(400, "会员等级不足，无法报名");
            }
            if (signUp(req.store, id(t), id(me)) != null) {
                throw new BackendServer.ApiError(400, "您已报名该活动");
            }
            JsonObject u = new JsonObject();
            u.addProperty("trainingId", id(t));
            u.addProperty("memberId", id(me));
            u.addProperty("name", req.str("name"));
            u.addProperty("phone", req.str("phone"));
            u.addProperty("remark", req.has("remark") ? req.str("remark") : "");
            u.addProperty("signIn", 0);
            u.addProperty("createDate", now());
            req.store.insert("trainingSignUps", u);
            return JsonNull.INSTANCE;
        });
        s.post(P + "y/training/sign/in", req -> {
            long me = req.memberId();
            JsonObject t = req.store.get("trainings", req.lng("id", 0), "活动不存在");
            JsonObject u = signUp(req.store, id(t), me);
            if (u == null) {
                throw new BackendServer.ApiError(400, "您还未报名该活动");
            }
            if (lng(u, "signIn") == 1) {
                throw new BackendServer.ApiError(400, "您已签到");
            }
            if (str(t, "activityEndTime").compareTo(now()) < 0) {
                throw new BackendServer.ApiError(400, "活动已结束");
            }
            u.addProperty("signIn", 1);
            u.addProperty("signInDate", now());
            return JsonNull.INSTANCE;
        });
    }

    private static JsonObject extension(Store st, JsonObject me) {
        List<JsonObject> members = st.table("members");
        List<JsonObject> myTeam = team(st, id(me));
        JsonObject o = new JsonObject();
        o.add("memberBasicInfoVO", basicInfo(me));
        JsonObject account = new JsonObject();
        account.addProperty("memberId", id(me));
        for (String k : new String[]{"balance", "pendingBalance", "activationIntegral", "personalPerformanceIntegral", "universalCurrency"}) {
            account.addProperty(k, dbl(account(st, me), k));
        }
        account.addProperty("teamPerformanceIntegral", teamPerf(st, me));
        o.add("memberAccount", account);
        JsonArray types = new JsonArray();
        for (JsonObject t : sorted(st.table("memberTypes"), "sort", false)) {
            JsonObject type = new JsonObject();
            type.addProperty("id", id(t));
            type.addProperty("name", str(t, "name"));
            type.addProperty("memberNum", myTeam.stream().filter(m -> lng(m, "memberType") == id(t)).count());
            types.add(type);
        }
        o.add("memberTypeVOS", types);
        List<JsonObject> history = history(st, me);
        o.add("memberRanks", Store.array(history));
        o.add("memberAccountRecordings", Store.array(sorted(st.where("accountRecords", r -> lng(r, "memberId") == id(me)), "createDate", true)));
        o.addProperty("teamNum", myTeam.size());
        o.addProperty("directNum", children(st, id(me)).size());
        int teamRank = rankOf(members, me, m -> teamPerf(st, m));
        JsonObject before = me.has("rankYesterday") ? me.getAsJsonObject("rankYesterday") : new JsonObject();
        o.addProperty("teamRanking", teamRank);
        o.addProperty("teamRankingRise", before.has("2") ? before.get("2").getAsInt() - teamRank : 0);
        String today = now().substring(0, 10);
        o.addProperty("teamAddNum", myTeam.stream().filter(m -> str(m, "createDate").startsWith(today)).count());
        int assets = rankOf(members, me, m -> dbl(account(st, m), "balance") + dbl(account(st, m), "universalCurrency"));
        o.addProperty("assetsRanking", assets);
        o.addProperty("assetsRankingRise", history.isEmpty() ? 0 : lng(history.get(history.size() - 1), "assetsRank") - assets);
        o.addProperty("dividendRankingYesterday", rankOf(members, me, m -> dbl(account(st, m), "dividend")));
        o.addProperty("cumulativeDividendRanking", rankOf(members, me, m -> dbl(account(st, m), "cumulativeDividend")));
        o.addProperty("dividendYesterday", dbl(account(st, me), "dividend"));
        o.addProperty("cumulativeDividend", dbl(account(st, me), "cumulativeDividend"));
        double pending = dbl(st.singles.get("dividendPool"), "pendingAmount");
        double shares = members.stream().mapToDouble(m -> dbl(account(st, m), "universalCurrency")).sum();
        o.addProperty("pendingDividendAmount", pending);
        o.addProperty("expectedDividend", shares == 0 ? 0 : money(pending * dbl(account(st, me), "universalCurrency") / shares));
        JsonObject type = st.find("memberTypes", lng(me, "memberType"));
        o.addProperty("dividendLimit", dbl(type, "dividendLimit"));
        return o;
    }

    private static JsonObject basicInfo(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("headPic", str(m, "headPic"));
        o.addProperty("userName", str(m, "nickName"));
        o.addProperty("invitationCode", str(m, "invitationCode"));
        o.addProperty("memberType", lng(m, "memberType"));
        return o;
    }

    /** A task as TaskModel: its goods joined in; with the member's row, that member's figures. */
    private static JsonObject task(Store st, JsonObject t, JsonObject mine) {
        JsonObject g = st.find("goods", lng(t, "productId"));
        JsonObject shop = st.find("shops", lng(g, "mchtId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id(t));
        o.addProperty("objectId", lng(t, "objectId"));
        o.addProperty("productName", taskName(st, t));
        o.addProperty("productPic", str(g, "productPic"));
        o.addProperty("logo", str(shop, "logo"));
        o.addProperty("mchtName", str(g, "mchtName"));
        o.addProperty("beginTime", str(t, "beginTime"));
        o.addProperty("endTime", str(t, "endTime"));
        o.addProperty("salePrice", dbl(g, "salePrice"));
        o.addProperty("reward", dbl(t, "reward"));
        o.addProperty("browseNum", lng(mine, "browseNum"));
        o.addProperty("payNum", lng(mine, "payNum"));
        o.addProperty("income", dbl(mine, "income"));
        return o;
    }

    private static String taskName(Store st, JsonObject t) {
        return str(st.find("goods", lng(t, "productId")), "productName");
    }

    private static JsonObject training(Store st, JsonObject t, JsonObject me) {
        JsonObject o = t.deepCopy();
        List<JsonObject> ups = st.where("trainingSignUps", u -> lng(u, "trainingId") == id(t));
        JsonArray heads = new JsonArray();
        for (JsonObject u : ups) {
            JsonObject m = st.find("members", lng(u, "memberId"));
            heads.add(str(m, "headPic"));
        }
        JsonObject mine = me == null ? null : signUp(st, id(t), id(me));
        o.addProperty("num", ups.size());
        o.add("headPics", heads);
        o.addProperty("signUp", mine == null ? 0 : 1);
        o.addProperty("signInFlag", lng(mine, "signIn"));
        return o;
    }

    private static int status(JsonObject t) {
        String now = now();
        return now.compareTo(str(t, "activityBeginTime")) < 0 ? 0 : now.compareTo(str(t, "activityEndTime")) > 0 ? 2 : 1;
    }

    private static JsonObject signUp(Store st, long trainingId, long memberId) {
        return st.first("trainingSignUps", u -> lng(u, "trainingId") == trainingId && lng(u, "memberId") == memberId);
    }

    private static List<JsonObject> ads(Store st, int position) {
        return st.where("ads", a -> lng(a, "adPositionType") == position);
    }

    private static List<JsonObject> history(Store st, JsonObject me) {
        return sorted(st.where("memberRanks", r -> lng(r, "memberId") == id(me)), "createDate", false);
    }

    private static ToDoubleFunction<JsonObject> metric(Store st, int rankType) {
        switch (rankType) {
            case 1:
                return m -> team(st, id(m)).size();
            case 2:
                return m -> teamPerf(st, m);
            case 3:
                return m -> dbl(account(st, m), "activationIntegral");
            default:
                return m -> dbl(account(st, m), "personalPerformanceIntegral");
        }
    }

    /** 1-based place of the member among the rows by the value, highest first. */
    private static int rankOf(List<JsonObject> rows, JsonObject me, ToDoubleFunction<JsonObject> value) {
        double mine = value.applyAsDouble(me);
        return 1 + (int) rows.stream().filter(m -> id(m) != id(me) && value.applyAsDouble(m) > mine).count();
    }

    private static List<JsonObject> children(Store st, long memberId) {
        return st.where("members", m -> lng(m, "inviterId") == memberId);
    }

    /** Every member invited by the member, directly or down the line. */
    private static List<JsonObject> team(Store st, long memberId) {
        List<JsonObject> all = new ArrayList<>();
        Deque<Long> todo = new ArrayDeque<>();
        todo.add(memberId);
        while (!todo.isEmpty()) {
            for (JsonObject c : children(st, todo.poll())) {
                all.add(c);
                todo.add(id(c));
            }
        }
        return all;
    }

    private static double teamPerf(Store st, JsonObject m) {
        return team(st, id(m)).stream().mapToDouble(x -> dbl(account(st, x), "personalPerformanceIntegral")).sum();
    }

    /** The member's figures (balance, points, dividends) in the accounts table, or null: none yet reads as zeros. */
    private static JsonObject account(Store st, JsonObject m) {
        return st.first("accounts", a -> lng(a, "memberId") == id(m));
    }

    private static String typeName(Store st, JsonObject m) {
        JsonObject t = st.find("memberTypes", lng(m, "memberType"));
        return t == null ? "普通会员" : str(t, "name");
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String key, boolean descending) {
        List<JsonObject> out = new ArrayList<>(rows);
        Comparator<JsonObject> c = Comparator.comparing((JsonObject r) -> r.get(key) != null && r.get(key).getAsJsonPrimitive().isNumber()
                ? String.format("%020.4f", dbl(r, key)) : str(r, key));
        out.sort(descending ? c.reversed() : c);
        return out;
    }

    private static long id(JsonObject r) {
        return lng(r, "id");
    }
}
