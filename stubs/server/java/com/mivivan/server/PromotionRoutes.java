// Backend replacement: the endpoints of team, ranking, tasks, the promotion mall.
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.ToDoubleFunction;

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
                rows.removeIf(m -> l(m, "memberType") != req.lng("memberType", 0));
            }
            rows.sort(Comparator.comparing((JsonObject m) -> s(m, "createDate")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows) {
                JsonObject o = new JsonObject();
                JsonObject father = req.store.find("members", l(m, "inviterId"));
                o.addProperty("nickName", s(m, "nickName"));
                o.addProperty("memberTypeName", typeName(req.store, m));
                o.addProperty("fatherUserName", father == null ? "" : s(father, "nickName"));
                o.addProperty("subMemberNum", team(req.store, id(m)).size());
                o.addProperty("area", s(m, "cityName"));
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
            rows.sort(Comparator.comparing((JsonObject m) -> s(m, "createDate")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("nickName", s(m, "nickName"));
                o.addProperty("memberTypeName", typeName(req.store, m));
                o.addProperty("teamNum", team(req.store, id(m)).size());
                o.addProperty("area", s(m, "cityName"));
                o.addProperty("registrationTime", s(m, "createDate"));
                o.addProperty("mode", l(m, "inviterId") == id(me) ? 0 : 1);
                list.add(o);
            }
            return req.page(list);
        });
        s.get(P + "y/memberTeam/upgradeRecording", req -> {
            long me = req.memberId();
            return Store.array(sorted(req.store.where("upgradeRecords", r -> l(r, "memberId") == me), "createDate", false));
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
                String city = s(req.needMember(), "cityName");
                pool = req.store.where("members", m -> s(m, "cityName").equals(city));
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
                o.addProperty("userName", s(m, "nickName"));
                o.addProperty("memberType", l(m, "memberType"));
                o.addProperty("area", s(m, "cityName"));
                o.addProperty("teamNum", team(req.store, id(m)).size());
                o.addProperty("teamPerformanceIntegral", teamPerf(req.store, m));
                o.addProperty("activationIntegral", d(account(req.store, m), "activationIntegral"));
                o.addProperty("personalPerformanceIntegral", d(account(req.store, m), "personalPerformanceIntegral"));
                out.add(o);
            }
            return out;
        });

        // tasks: type 0 goods, 1 video; status 1 running
        s.get(P + "y/task/list", req -> {
            List<JsonObject> rows = req.store.where("tasks", t ->
                    (!req.has("type") || l(t, "type") == req.lng("type", 0)) && (!req.has("status") || l(t, "status") == req.lng("status", 0)));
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
            String end = s(t, "endTime");
            if (l(t, "status") != 1 || (!end.isEmpty() && end.compareTo(now()) < 0)) {
                throw new BackendServer.ApiError(400, "任务已结束");
            }
            if (req.store.where("memberTasks", r -> l(r, "memberId") == me && l(r, "taskId") == id(t)).isEmpty()) {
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
            for (JsonObject r : sorted(req.store.where("memberTasks", r -> l(r, "memberId") == me), "createDate", true)) {
                JsonObject t = req.store.find("tasks", l(r, "taskId"));
                if (t != null && l(t, "type") == req.lng("type", 0)) {
                    list.add(task(req.store, t, r));
                }
            }
            return req.page(list);
        });
        s.get(P + "y/task/taskIncome", req -> {
            long me = req.memberId();
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (JsonObject r : sorted(req.store.where("taskIncomes", r -> l(r, "memberId") == me), "createDate", true)) {
                String name = taskName(req.store, req.store.find("tasks", l(r, "taskId")));
                if (req.has("objectName") && !req.str("objectName").equals(name)) {
                    continue;
                }
                JsonObject finisher = req.store.find("members", l(r, "finisherMemberId"));
                JsonObject o = new JsonObject();
                o.addProperty("taskId", l(r, "taskId"));
                o.addProperty("taskName", name);
                o.addProperty("finisherMemberName", finisher == null ? "" : s(finisher, "nickName"));
                o.addProperty("income", d(r, "income"));
                o.addProperty("createDate", s(r, "createDate"));
                total += d(r, "income");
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
            for (JsonObject r : req.store.where("memberTasks", r -> l(r, "memberId") == me)) {
                JsonObject t = req.store.find("tasks", l(r, "taskId"));
                if (t != null) {
                    (l(t, "type") == 0 ? goods : videos).add(taskName(req.store, t));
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
            List<JsonObject> projects = sorted(req.store.where("goods", g -> l(g, "type") == 2), "createDate", true);
            o.add("newProductList", Store.array(projects.subList(0, Math.min(6, projects.size()))));
            return o;
        });
        s.get(P + "z/mall", req -> {
            JsonObject o = new JsonObject();
            o.add("topAdvertisingList", Store.array(ads(req.store, 1010)));
            List<JsonObject> middle = ads(req.store, 1011);
            o.add("advertisingVO", middle.isEmpty() ? JsonNull.INSTANCE : middle.get(0));
            o.add("categoriesLvOne", Store.array(req.store.where("categories", c -> l(c, "level") == 1)));
            List<JsonObject> hot = req.store.where("goods", g -> l(g, "type") == 1);
            hot.sort(Comparator.comparingDouble((JsonObject g) -> d(g, "salesVolume")).reversed());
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
            o.addProperty("cheerNum", req.store.where("cheers", c -> l(c, "targetId") == id(m)).size());
            List<JsonObject> direct = new ArrayList<>();
            for (JsonObject c : children(req.store, id(m))) {
                direct.add(basicInfo(c));
            }
            o.add("recommends", req.page(direct));
            return o;
        });
        s.get(P + "y/promote/whoCheer", req -> {
            long me = req.memberId();
            List<JsonObject> rows = sorted(req.store.where("cheers", c -> l(c, "targetId") == me), "createDate", true);
            String today = now().substring(0, 10);
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
            List<JsonObject> list = new ArrayList<>();
            int todayCount = 0;
            int yesterdayCount = 0;
            for (JsonObject c : rows) {
                todayCount += s(c, "createDate").startsWith(today) ? 1 : 0;
                yesterdayCount += s(c, "createDate").startsWith(yesterday) ? 1 : 0;
                JsonObject m = req.store.find("members", l(c, "memberId"));
                if (m == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("memberId", id(m));
                o.addProperty("nickName", s(m, "nickName"));
                o.addProperty("headPic", s(m, "headPic"));
                o.addProperty("cityName", s(m, "cityName"));
                o.addProperty("memberTypeName", typeName(req.store, m));
                o.addProperty("createDate", s(c, "createDate"));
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
            if (!req.store.where("cheers", c -> l(c, "memberId") == me && l(c, "targetId") == target && s(c, "createDate").startsWith(today)).isEmpty()) {
                throw new BackendServer.ApiError(400, "今天已经为TA加过油了");
            }
            JsonObject c = new JsonObject();
            c.addProperty("memberId", me);
            c.addProperty("targetId", target);
            c.addProperty("createDate", now());
            req.store.insert("cheers", c);
            return JsonNull.INSTANCE;
        });

        // training activities: status 0 not begun, 1 running, 2 ended (from the activity's times)
        s.get(P + "y/training/z/trainings", req -> {
            JsonObject me = req.member();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : sorted(req.store.table("trainings"), "activityBeginTime", true)) {
                if (!req.has("status") || req.str("status").equals(String.valueOf(status(t)))) {
                    list.add(training(req.store, t, me));
                }
            }
            return req.page(list);
        });
        s.get(P + "y/training/z/trainings/{id}", req -> {
            JsonObject t = req.store.get("trainings", req.lng("id", 0), "活动不存在");
            t.addProperty("browseNum", l(t, "browseNum") + 1);
            return training(req.store, t, req.member());
        });
        s.get(P + "y/training/sign", req -> {
            JsonObject me = req.needMember();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : sorted(req.store.where("trainingSignUps", u -> l(u, "memberId") == id(me)), "createDate", true)) {
                JsonObject t = req.store.find("trainings", l(u, "trainingId"));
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
            if (s(t, "joinEndTime").compareTo(now()) < 0) {
                throw new BackendServer.ApiError(400, "报名已截止");
            }
            if (l(me, "memberType") < l(t, "memberType")) {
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
            if (l(u, "signIn") == 1) {
                throw new BackendServer.ApiError(400, "您已签到");
            }
            if (s(t, "activityEndTime").compareTo(now()) < 0) {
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
            account.addProperty(k, d(account(st, me), k));
        }
        account.addProperty("teamPerformanceIntegral", teamPerf(st, me));
        o.add("memberAccount", account);
        JsonArray types = new JsonArray();
        for (JsonObject t : sorted(st.table("memberTypes"), "sort", false)) {
            JsonObject type = new JsonObject();
            type.addProperty("id", id(t));
            type.addProperty("name", s(t, "name"));
            type.addProperty("memberNum", myTeam.stream().filter(m -> l(m, "memberType") == id(t)).count());
            types.add(type);
        }
        o.add("memberTypeVOS", types);
        List<JsonObject> history = history(st, me);
        o.add("memberRanks", Store.array(history));
        o.add("memberAccountRecordings", Store.array(sorted(st.where("accountRecords", r -> l(r, "memberId") == id(me)), "createDate", true)));
        o.addProperty("teamNum", myTeam.size());
        o.addProperty("directNum", children(st, id(me)).size());
        int teamRank = rankOf(members, me, m -> teamPerf(st, m));
        JsonObject before = me.has("rankYesterday") ? me.getAsJsonObject("rankYesterday") : new JsonObject();
        o.addProperty("teamRanking", teamRank);
        o.addProperty("teamRankingRise", before.has("2") ? before.get("2").getAsInt() - teamRank : 0);
        String today = now().substring(0, 10);
        o.addProperty("teamAddNum", myTeam.stream().filter(m -> s(m, "createDate").startsWith(today)).count());
        int assets = rankOf(members, me, m -> d(account(st, m), "balance") + d(account(st, m), "universalCurrency"));
        o.addProperty("assetsRanking", assets);
        o.addProperty("assetsRankingRise", history.isEmpty() ? 0 : l(history.get(history.size() - 1), "assetsRank") - assets);
        o.addProperty("dividendRankingYesterday", rankOf(members, me, m -> d(account(st, m), "dividend")));
        o.addProperty("cumulativeDividendRanking", rankOf(members, me, m -> d(account(st, m), "cumulativeDividend")));
        o.addProperty("dividendYesterday", d(account(st, me), "dividend"));
        o.addProperty("cumulativeDividend", d(account(st, me), "cumulativeDividend"));
        double pending = d(st.singles.get("dividendPool"), "pendingAmount");
        double shares = members.stream().mapToDouble(m -> d(account(st, m), "universalCurrency")).sum();
        o.addProperty("pendingDividendAmount", pending);
        o.addProperty("expectedDividend", shares == 0 ? 0 : Math.round(pending * d(account(st, me), "universalCurrency") / shares * 100) / 100.0);
        JsonObject type = st.find("memberTypes", l(me, "memberType"));
        o.addProperty("dividendLimit", type == null ? 0 : d(type, "dividendLimit"));
        return o;
    }

    private static JsonObject basicInfo(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("headPic", s(m, "headPic"));
        o.addProperty("userName", s(m, "nickName"));
        o.addProperty("invitationCode", s(m, "invitationCode"));
        o.addProperty("memberType", l(m, "memberType"));
        return o;
    }

    /** A task as TaskModel: its goods joined in; with the member's row, that member's figures. */
    private static JsonObject task(Store st, JsonObject t, JsonObject mine) {
        JsonObject g = st.find("goods", l(t, "productId"));
        JsonObject shop = g == null ? null : st.find("shops", l(g, "mchtId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id(t));
        o.addProperty("objectId", l(t, "objectId"));
        o.addProperty("productName", taskName(st, t));
        o.addProperty("productPic", g == null ? "" : s(g, "productPic"));
        o.addProperty("logo", shop == null ? "" : s(shop, "logo"));
        o.addProperty("mchtName", g == null ? "" : s(g, "mchtName"));
        o.addProperty("beginTime", s(t, "beginTime"));
        o.addProperty("endTime", s(t, "endTime"));
        o.addProperty("salePrice", g == null ? 0 : d(g, "salePrice"));
        o.addProperty("reward", d(t, "reward"));
        o.addProperty("browseNum", mine == null ? 0 : l(mine, "browseNum"));
        o.addProperty("payNum", mine == null ? 0 : l(mine, "payNum"));
        o.addProperty("income", mine == null ? 0 : d(mine, "income"));
        return o;
    }

    private static String taskName(Store st, JsonObject t) {
        JsonObject g = t == null ? null : st.find("goods", l(t, "productId"));
        return g == null ? "" : s(g, "productName");
    }

    private static JsonObject training(Store st, JsonObject t, JsonObject me) {
        JsonObject o = t.deepCopy();
        List<JsonObject> ups = st.where("trainingSignUps", u -> l(u, "trainingId") == id(t));
        JsonArray heads = new JsonArray();
        for (JsonObject u : ups) {
            JsonObject m = st.find("members", l(u, "memberId"));
            heads.add(m == null ? "" : s(m, "headPic"));
        }
        JsonObject mine = me == null ? null : signUp(st, id(t), id(me));
        o.addProperty("num", ups.size());
        o.add("headPics", heads);
        o.addProperty("signUp", mine == null ? 0 : 1);
        o.addProperty("signInFlag", mine == null ? 0 : l(mine, "signIn"));
        return o;
    }

    private static int status(JsonObject t) {
        String now = now();
        return now.compareTo(s(t, "activityBeginTime")) < 0 ? 0 : now.compareTo(s(t, "activityEndTime")) > 0 ? 2 : 1;
    }

    private static JsonObject signUp(Store st, long trainingId, long memberId) {
        List<JsonObject> rows = st.where("trainingSignUps", u -> l(u, "trainingId") == trainingId && l(u, "memberId") == memberId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<JsonObject> ads(Store st, int position) {
        return st.where("ads", a -> l(a, "adPositionType") == position);
    }

    private static List<JsonObject> history(Store st, JsonObject me) {
        return sorted(st.where("memberRanks", r -> l(r, "memberId") == id(me)), "createDate", false);
    }

    private static ToDoubleFunction<JsonObject> metric(Store st, int rankType) {
        switch (rankType) {
            case 1:
                return m -> team(st, id(m)).size();
            case 2:
                return m -> teamPerf(st, m);
            case 3:
                return m -> d(account(st, m), "activationIntegral");
            default:
                return m -> d(account(st, m), "personalPerformanceIntegral");
        }
    }

    /** 1-based place of the member among the rows by the value, highest first. */
    private static int rankOf(List<JsonObject> rows, JsonObject me, ToDoubleFunction<JsonObject> value) {
        double mine = value.applyAsDouble(me);
        return 1 + (int) rows.stream().filter(m -> id(m) != id(me) && value.applyAsDouble(m) > mine).count();
    }

    private static List<JsonObject> children(Store st, long memberId) {
        return st.where("members", m -> l(m, "inviterId") == memberId);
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
        return team(st, id(m)).stream().mapToDouble(x -> d(account(st, x), "personalPerformanceIntegral")).sum();
    }

    /** The member's figures (balance, points, dividends) in the accounts table; none yet reads as zeros. */
    private static JsonObject account(Store st, JsonObject m) {
        List<JsonObject> rows = st.where("accounts", a -> l(a, "memberId") == id(m));
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static String typeName(Store st, JsonObject m) {
        JsonObject t = st.find("memberTypes", l(m, "memberType"));
        return t == null ? "普通会员" : s(t, "name");
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String key, boolean descending) {
        List<JsonObject> out = new ArrayList<>(rows);
        Comparator<JsonObject> c = Comparator.comparing((JsonObject r) -> r.get(key) != null && r.get(key).getAsJsonPrimitive().isNumber()
                ? String.format("%020.4f", d(r, key)) : s(r, key));
        out.sort(descending ? c.reversed() : c);
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long id(JsonObject r) {
        return l(r, "id");
    }

    private static long l(JsonObject r, String k) {
        return (long) d(r, k);
    }

    private static double d(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    private static String s(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
