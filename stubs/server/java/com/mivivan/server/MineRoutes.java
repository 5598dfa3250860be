// Backend replacement: the endpoints of the Mine tab, settings, collections, coupons, wallet.
package com.mivivan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.mivivan.server.Store.*;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(BackendServer s) {
        collections(s);
        member(s);
        settings(s);
        wallet(s);
    }

    // ---- collections (type 1 goods, 2 shops, 3 videos) and footprint ----
    private static void collections(BackendServer s) {
        s.get("/mall-portal/api/y/collect/list", req -> {
            long me = req.memberId();
            int type = req.num("type", 1);
            String keyword = req.has("keyword") ? req.str("keyword") : null;
            List<JsonObject> rows = newestFirst(req.store.where("collections",
                    c -> lng(c, "memberId") == me && lng(c, "type") == type));
            JsonObject answer = new JsonObject();
            if (type == 1) {
                List<JsonObject> goods = new java.util.ArrayList<>();
                for (JsonObject c : rows) {
                    JsonObject g = req.store.find("goods", lng(c, "objectId"));
                    if (g != null && (keyword == null || str(g, "productName").contains(keyword))) {
                        goods.add(GoodsRoutes.goodsJson(req, g));
                    }
                }
                answer.add("pmsProducts", req.page(goods));
            } else if (type == 2) {
                List<JsonObject> shops = new java.util.ArrayList<>();
                for (JsonObject c : rows) {
                    JsonObject shop = req.store.find("shops", lng(c, "objectId"));
                    if (shop != null) {
                        shops.add(collectedShop(req.store, shop));
                    }
                }
                answer.add("mchtInfoCollectVOs", req.page(shops));
            } else if (type == 3) {
                List<JsonObject> videos = new java.util.ArrayList<>();
                for (JsonObject c : rows) {
                    JsonObject video = req.store.find("videos", lng(c, "objectId"));
                    if (video != null) {
                        videos.add(LookRoutes.video(req.store, video, req.member()));
                    }
                }
                answer.add("collectVideoVos", req.page(videos));
            } else {
                throw new BackendServer.ApiError(400, "收藏类型错误");
            }
            return answer;
        });
        s.get("/mall-portal/api/y/member/browse", req -> {
            long me = req.memberId();
            List<JsonObject> goods = new java.util.ArrayList<>();
            for (JsonObject f : newestFirst(req.store.where("footprints", f -> lng(f, "memberId") == me))) {
                JsonObject g = req.store.find("goods", lng(f, "productId"));
                if (g != null) {
                    goods.add(GoodsRoutes.goodsJson(req, g));
                }
            }
            return req.page(goods);
        });
    }

    // ---- the Mine home, member info, certification, quick login, inviter ----
    private static void member(BackendServer s) {
        s.get("/mall-portal/api/y/member/personalCenter", req -> {
            JsonObject member = req.needMember();
            long me = lng(member, "id");
            Store st = req.store;
            JsonObject account = account(st, me);
            JsonObject home = new JsonObject();
            home.add("member", user(st, member));
            home.addProperty("productCollectNum", count(st, "collections", c -> lng(c, "memberId") == me && lng(c, "type") == 1));
            home.addProperty("shopCollectNum", count(st, "collections", c -> lng(c, "memberId") == me && lng(c, "type") == 2));
            home.addProperty("videoCollectNum", count(st, "collections", c -> lng(c, "memberId") == me && lng(c, "type") == 3));
            home.addProperty("browseNum", count(st, "footprints", f -> lng(f, "memberId") == me));
            home.addProperty("couponNum", myCoupons(st, me, 0, null, null).size());
            home.addProperty("teamNum", count(st, "members", m -> lng(m, "inviterId") == me));
            home.addProperty("productOrderNum", count(st, "subOrders", o -> lng(o, "memberId") == me));
            home.addProperty("leaseOrderNum", count(st, "leaseOrders", o -> lng(o, "memberId") == me));
            for (String key : new String[]{"balance", "reward", "cumulativeReward", "dividend", "cumulativeDividend",
                    "universalCurrency", "personalPerformanceIntegral"}) {
                home.add(key, account.get(key));
            }
            return home;
        });
        s.put("/mall-portal/api/y/member/info", req -> {
            JsonObject member = req.needMember();
            String nickName = req.str("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "昵称不能为空");
            }
            int gender = req.num("gender", 0);
            if (gender < 0 || gender > 2) {
                throw new BackendServer.ApiError(400, "性别错误");
            }
            member.addProperty("nickName", nickName.trim());
            member.addProperty("gender", gender);
            for (String key : new String[]{"headPic", "provinceName", "cityName", "areaName"}) {
                if (req.has(key)) {
                    member.addProperty(key, req.str(key));
                }
            }
            for (String key : new String[]{"provinceId", "cityId", "areaId"}) {
                if (req.lng(key, 0) > 0) {
                    member.addProperty(key, req.lng(key, 0));
                }
            }
            return null;
        });
        s.put("/mall-portal/api/y/member/password", req -> {
            JsonObject member = req.needMember();
            String password = req.need("password");
            if (password.length() < 6) {
                throw new BackendServer.ApiError(400, "密码至少6位");
            }
            req.store.checkSms(str(member, "phone"), req.str("smsCode"));
            member.addProperty("password", password);
            signOut(req.store, lng(member, "id"));
            return null;
        });
        s.put("/mall-portal/api/y/member/phone", req -> {
            JsonObject member = req.needMember();
            String phone = req.need("phone");
            if (!req.store.where("members", m -> phone.equals(str(m, "phone"))).isEmpty()) {
                throw new BackendServer.ApiError(10005, "该手机号已注册");
            }
            req.store.checkSms(str(member, "phone"), req.str("oldPhoneSmsCode"));
            req.store.checkSms(phone, req.str("smsCode"));
            member.addProperty("phone", phone);
            if (req.has("countryCode")) {
                member.addProperty("countryCode", req.str("countryCode"));
            }
            signOut(req.store, lng(member, "id"));
            return null;
        });
        s.get("/mall-portal/api/y/member/real", req -> {
            JsonObject member = req.needMember();
            JsonObject found = certification(req.store, lng(member, "id"));
            JsonObject answer = found == null ? new JsonObject() : found.deepCopy();
            answer.remove("id");
            answer.remove("memberId");
            answer.addProperty("phone", str(member, "phone"));
            return answer;
        });
        s.put("/mall-portal/api/y/member/real", req -> {
            JsonObject member = req.needMember();
            long me = lng(member, "id");
            JsonObject row = certification(req.store, me);
            if (row != null && lng(row, "identityReviewStatus") != 2) {
                throw new BackendServer.ApiError(400, lng(row, "identityReviewStatus") == 1 ? "已通过实名认证" : "实名认证审核中");
            }
            if (!req.has("realName")) {
                throw new BackendServer.ApiError(400, "请填写真实姓名");
            }
            if (!req.has("identityNumber") || !req.str("identityNumber").matches("\\d{17}[\\dXx]")) {
                throw new BackendServer.ApiError(400, "身份证号码格式不正确");
            }
            if (!req.has("identityPhotoA") || !req.has("identityPhotoB")) {
                throw new BackendServer.ApiError(400, "请上传身份证正反面照片");
            }
            req.store.checkSms(str(member, "phone"), req.str("smsCode"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("memberId", me);
                req.store.insert("certifications", row);
            }
            for (String key : new String[]{"realName", "identityNumber", "identityPhotoA", "identityPhotoB"}) {
                row.addProperty(key, req.str(key).trim());
            }
            row.addProperty("identityReviewStatus", 0);
            row.addProperty("identityReviewOpinion", "");
            row.addProperty("identityReviewTime", now());
            return null;
        });
        // The WeChat binding is the openId the account routes keep on the member.
        s.get("/mall-portal/api/y/member/band", req -> {
            JsonObject member = req.needMember();
            List<JsonObject> list = new java.util.ArrayList<>();
            if (member.has("openId")) {
                JsonObject wechat = new JsonObject();
                wechat.addProperty("type", 1);
                wechat.addProperty("nickName", str(member, "nickName"));
                list.add(wechat);
            }
            return Store.array(list);
        });
        s.put("/mall-portal/api/y/member/unbind", req -> {
            JsonObject member = req.needMember();
            if (req.num("type", 0) != 1 || !member.has("openId")) {
                throw new BackendServer.ApiError(400, "未绑定该账号");
            }
            member.remove("openId");
            return null;
        });
        s.post("/mall-portal/api/y/member/bind", req -> {
            JsonObject member = req.needMember();
            if (lng(member, "inviterId") > 0) {
                throw new BackendServer.ApiError(400, "已绑定邀请人");
            }
            String code = req.str("invitationCode");
            String phone = req.str("phone");
            List<JsonObject> found = req.store.where("members", m -> req.has("invitationCode")
                    ? code.equalsIgnoreCase(str(m, "invitationCode")) : phone != null && phone.equals(str(m, "phone")));
            if (found.isEmpty()) {
                throw new BackendServer.ApiError(404, "邀请人不存在");
            }
            JsonObject inviter = found.get(0);
            if (lng(inviter, "id") == lng(member, "id")) {
                throw new BackendServer.ApiError(400, "不能绑定自己为邀请人");
            }
            member.addProperty("inviterId", lng(inviter, "id"));
            return null;
        });
        s.get("/mall-portal/api/y/member/getUmsMemberType", req -> {
            long me = req.memberId();
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject type : req.store.table("memberTypes")) {
                JsonObject row = type.deepCopy();
                long id = lng(type, "id");
                row.addProperty("memberNum", count(req.store, "members",
                        m -> lng(m, "inviterId") == me && lng(m, "memberType") == id));
                list.add(row);
            }
            return Store.array(list);
        });
        s.get("/mall-portal/api/z/ad/getAdList", req -> {
            long position = req.lng("adPositionTypes", 0);
            List<JsonObject> ads = req.store.where("ads", a -> lng(a, "adPositionType") == position);
            ads.sort(Comparator.comparingLong(a -> lng(a, "sort")));
            return Store.page(ads, 1, Math.max(1, ads.size()));
        });
    }

    // ---- invoices, feedback, coupons ----
    private static void settings(BackendServer s) {
        s.get("/mall-portal/api/y/invoice/list", req -> {
            long me = req.memberId();
            return Store.array(req.store.where("invoices", b -> lng(b, "memberId") == me));
        });
        s.get("/mall-portal/api/y/invoice/details", req -> invoice(req, req.lng("id", 0)));
        s.post("/mall-portal/api/y/invoice/saveOrEditOrDel", req -> {
            long me = req.memberId();
            int head = req.num("head", 0);
            String[] needed = head == 1 ? new String[]{"companyName", "identifier", "phone", "eMail"}
                    : new String[]{"personalName", "phone", "eMail"};
            String[] labels = head == 1 ? new String[]{"单位名称", "纳税人识别号", "收票人手机", "邮箱"}
                    : new String[]{"姓名", "手机号", "邮箱"};
            for (int i = 0; i < needed.length; i++) {
                if (!req.has(needed[i])) {
                    throw new BackendServer.ApiError(400, "请填写" + labels[i]);
                }
            }
            JsonObject row = req.lng("id", 0) > 0 ? invoice(req, req.lng("id", 0)) : new JsonObject();
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("memberId")) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            if (!row.has("id")) {
                row.addProperty("memberId", me);
                req.store.insert("invoices", row);
            }
            return null;
        });
        s.get("/mall-portal/feedback/list", req -> Store.array(req.store.table("feedbackTypes")));
        s.post("/mall-portal/feedback/add", req -> {
            JsonObject type = req.store.find("feedbackTypes", req.lng("typeId", 0));
            if (type == null) {
                throw new BackendServer.ApiError(400, "请选择反馈类型");
            }
            if (!req.has("content") || req.str("content").trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "请填写反馈内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", lng(req.member(), "id"));
            row.addProperty("typeId", lng(type, "id"));
            row.addProperty("content", req.str("content").trim());
            row.addProperty("createDate", now());
            req.store.insert("feedbacks", row);
            return null;
        });
        s.get("/mall-portal/api/y/coupon/list", req -> {
            Double amount = req.has("amount") ? req.dbl("amount", 0) : null;
            Long mchtId = req.has("mchtId") ? req.lng("mchtId", 0) : null;
            return req.page(myCoupons(req.store, req.memberId(), req.num("type", 0), mchtId, amount));
        });
    }

    // ---- balance, withdrawals, bonus, integral, pass and transfers to the wallet ----
    private static void wallet(BackendServer s) {
        s.get("/mall-portal/api/y/account/balanceDetail", req -> {
            long me = req.memberId();
            JsonObject account = account(req.store, me);
            JsonObject home = pick(account, "balance", "canWithdrawBalance", "purchaseBalance");
            home.add("memberBalanceDetailCommonPage", req.page(mine(req.store, "balanceDetails", me)));
            return home;
        });
        s.get("/mall-portal/api/y/account/withdrawDetail", req -> {
            long me = req.memberId();
            JsonObject home = pick(account(req.store, me), "cumulativeDividend");
            home.add("memberWithdrawCommonPage", req.page(mine(req.store, "withdrawals", me)));
            return home;
        });
        s.post("/mall-portal/api/y/account/withdraw", req -> {
            JsonObject member = req.needMember();
            long me = lng(member, "id");
            double amount = amount(req, "amount");
            int type = req.num("type", 0);
            if (type != 1 && type != 2) {
                throw new BackendServer.ApiError(400, "请选择提现方式");
            }
            if (type == 1 && (!req.has("aliPayAccount") || !req.has("name"))) {
                throw new BackendServer.ApiError(400, "请填写支付宝账号和真实姓名");
            }
            JsonObject account = account(req.store, me);
            if (amount > dbl(account, "canWithdrawBalance")) {
                throw new BackendServer.ApiError(400, "可提现余额不足");
            }
            req.store.checkSms(str(member, "phone"), req.str("code"));
            addTo(account, "balance", -amount);
            addTo(account, "canWithdrawBalance", -amount);
            JsonObject row = record(me, amount);
            row.addProperty("status", 0);
            row.addProperty("type", type);
            row.addProperty("aliPayAccount", type == 1 ? req.str("aliPayAccount") : "");
            row.addProperty("name", type == 1 ? req.str("name") : "");
            req.store.insert("withdrawals", row);
            JsonObject detail = record(me, -amount);
            detail.addProperty("type", 6);
            req.store.insert("balanceDetails", detail);
            return null;
        });
        s.get("/mall-portal/api/y/account/dividendDetail", req -> {
            long me = req.memberId();
            JsonObject home = pick(account(req.store, me), "cumulativeDividend");
            home.add("memberDividendsDetailCommonPage", req.page(mine(req.store, "dividends", me)));
            return home;
        });
        s.get("/mall-portal/api/y/account/integralDetail", req -> {
            long me = req.memberId();
            int integralType = req.num("integralType", 0);
            JsonObject home = pick(account(req.store, me), "activationIntegral", "consumptionIntegral",
                    "expirePersonalPerformanceIntegral", "personalPerformanceIntegral");
            List<JsonObject> rows = mine(req.store, "integralDetails", me);
            rows.removeIf(r -> integralType > 0 && lng(r, "integralType") != integralType);
            home.add("memberIntegralDetailCommonPage", req.page(rows));
            return home;
        });
        s.get("/mall-portal/api/y/account/universalCurrencyDetail", req -> {
            long me = req.memberId();
            int type = req.num("type", 0);
            int[] days = {0, 7, 15, 30, 90, 180};
            int timeType = req.num("timeType", 0);
            if (timeType < 0 || timeType >= days.length) {
                throw new BackendServer.ApiError(400, "时间范围错误");
            }
            String from = now(-days[timeType]);
            JsonObject home = pick(account(req.store, me), "universalCurrency", "canWithdrawUniversalCurrency",
                    "pendingUniversalCurrency", "purchaseUniversalCurrency");
            List<JsonObject> rows = mine(req.store, "passDetails", me);
            rows.removeIf(r -> type > 0 && lng(r, "type") != type || timeType > 0 && str(r, "createDate").compareTo(from) < 0);
            home.add("memberUniversalCurrencyDetailCommonPage", req.page(rows));
            return home;
        });
        // What can be transferred out is the withdrawable part of the pass.
        s.get("/mall-portal/api/y/account/transferWalletDetail", req -> {
            long me = req.memberId();
            JsonObject home = new JsonObject();
            home.add("universalCurrency", account(req.store, me).get("canWithdrawUniversalCurrency"));
            home.add("memberUniversalCurrencyDetailCommonPage", req.page(mine(req.store, "walletTransfers", me)));
            return home;
        });
        s.post("/mall-portal/api/y/account/transferWalletApplication", req -> {
            JsonObject member = req.needMember();
            long me = lng(member, "id");
            double amount = amount(req, "universalCurrency");
            String wallet = req.str("walletAddress");
            if (wallet == null || !wallet.trim().matches("0x[0-9a-fA-F]{40}")) {
                throw new BackendServer.ApiError(400, "钱包地址格式不正确");
            }
            JsonObject account = account(req.store, me);
            if (amount > dbl(account, "canWithdrawUniversalCurrency")) {
                throw new BackendServer.ApiError(400, "可转出通证不足");
            }
            req.store.checkSms(str(member, "phone"), req.str("code"));
            addTo(account, "universalCurrency", -amount);
            addTo(account, "canWithdrawUniversalCurrency", -amount);
            JsonObject row = record(me, amount);
            row.addProperty("universalCurrencyType", 1);
            row.addProperty("walletAddress", wallet.trim());
            req.store.insert("walletTransfers", row);
            JsonObject detail = record(me, -amount);
            detail.addProperty("type", 6);
            detail.addProperty("source", "转出到钱包");
            req.store.insert("passDetails", detail);
            return null;
        });
    }

    // ---- helpers ----
    private static int count(Store store, String table, Predicate<JsonObject> test) {
        return store.where(table, test).size();
    }

    private static List<JsonObject> mine(Store store, String table, long memberId) {
        return newestFirst(store.where(table, r -> lng(r, "memberId") == memberId));
    }

    private static JsonObject record(long memberId, double amount) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", memberId);
        row.addProperty("amount", amount);
        row.addProperty("createDate", now());
        return row;
    }

    private static double amount(Req req, String name) {
        double amount;
        try {
            amount = req.dbl(name, 0);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            throw new BackendServer.ApiError(400, "请输入正确的数量");
        }
        return amount;
    }

    /** The member's account (balance, pass, bonus, integral); a member without one has all zero. */
    static JsonObject account(Store store, long memberId) {
        JsonObject found = store.first("accounts", a -> lng(a, "memberId") == memberId);
        if (found != null) {
            return found;
        }
        JsonObject account = new JsonObject();
        account.addProperty("memberId", memberId);
        for (String key : new String[]{"balance", "canWithdrawBalance", "purchaseBalance", "universalCurrency",
                "canWithdrawUniversalCurrency", "pendingUniversalCurrency", "purchaseUniversalCurrency", "reward",
                "cumulativeReward", "dividend", "cumulativeDividend", "activationIntegral", "personalPerformanceIntegral",
                "expirePersonalPerformanceIntegral", "consumptionIntegral"}) {
            account.addProperty(key, 0.0);
        }
        return store.insert("accounts", account);
    }

    private static JsonObject certification(Store store, long memberId) {
        return store.first("certifications", c -> lng(c, "memberId") == memberId);
    }

    /** Ends every session of the member (after a password or phone change). */
    private static void signOut(Store store, long memberId) {
        store.tokens.values().removeIf(id -> id == memberId);
    }

    /** The member as userInfo answers it, with the certification and a pending shop application (1) joined in. */
    static JsonObject user(Store store, JsonObject member) {
        JsonObject user = LiveRoutes.user(store, member);
        long me = lng(member, "id");
        JsonObject cert = certification(store, me);
        if (cert != null) {
            user.add("identityReviewStatus", cert.get("identityReviewStatus"));
        }
        if (!user.has("merchantApplyStatus")
                && !store.where("mchtApplies", a -> lng(a, "memberId") == me && lng(a, "status") == 0).isEmpty()) {
            user.addProperty("merchantApplyStatus", 1);
        }
        return user;
    }

    private static JsonObject collectedShop(Store store, JsonObject shop) {
        long id = lng(shop, "id");
        List<JsonObject> goods = store.where("goods", g -> lng(g, "mchtId") == id);
        JsonObject vo = new JsonObject();
        JsonObject info = shop.deepCopy();
        info.addProperty("goodsNum", goods.size());
        vo.add("mchtInfo", info);
        vo.addProperty("productNum", goods.size());
        com.google.gson.JsonArray pics = new com.google.gson.JsonArray();
        for (int i = 0; i < Math.min(3, goods.size()); i++) {
            pics.add(str(goods.get(i), "productPic"));
        }
        vo.add("productPics", pics);
        return vo;
    }

    private static JsonObject invoice(Req req, long id) {
        return req.store.mine("invoices", id, req.memberId(), "发票信息不存在");
    }

    /**
     * The member's coupons as CouponModel, newest first. type: 0 usable (for the shop and order amount when
     * given), 1 not usable for that order, 2 received in the last 7 days, 3 usable and ending within 3 days,
     * 4 usable and worth it (no threshold, at most 9折, or a reduction of a tenth of the threshold), 5 used or expired.
     */
    static List<JsonObject> myCoupons(Store store, long memberId, int type, Long mchtId, Double amount) {
        String now = now();
        String weekAgo = now(-7);
        String inThreeDays = now(3);
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject mc : newestFirst(store.where("memberCoupons", m -> lng(m, "memberId") == memberId))) {
            JsonObject coupon = store.find("coupons", lng(mc, "couponId"));
            if (coupon == null) {
                continue;
            }
            String end = str(coupon, "endTime");
            boolean valid = lng(mc, "status") == 0 && (end.isEmpty() || end.compareTo(now) > 0);
            boolean fits = (mchtId == null || lng(coupon, "mchtId") == 0 || lng(coupon, "mchtId") == mchtId)
                    && (amount == null || dbl(coupon, "useCondition") <= amount);
            boolean show;
            switch (type) {
                case 0: show = valid && fits; break;
                case 1: show = valid && !fits; break;
                case 2: show = valid && str(mc, "createDate").compareTo(weekAgo) >= 0; break;
                case 3: show = valid && !end.isEmpty() && end.compareTo(inThreeDays) <= 0; break;
                case 4: show = valid && (lng(coupon, "type") == 1 ? dbl(coupon, "discount") <= 9
                        : dbl(coupon, "useCondition") < 0 || dbl(coupon, "fullReduction") * 10 >= dbl(coupon, "useCondition")); break;
                default: show = !valid; break;
            }
            if (!show) {
                continue;
            }
            JsonObject model = coupon.deepCopy();
            model.addProperty("id", lng(mc, "id"));
            model.addProperty("couponId", lng(coupon, "id"));
            model.addProperty("status", !end.isEmpty() && end.compareTo(now) <= 0 && lng(mc, "status") == 0 ? 2 : lng(mc, "status"));
            model.addProperty("isReceive", 1);
            model.addProperty("createDate", str(mc, "createDate"));
            model.addProperty("mchtName", str(store.find("shops", lng(coupon, "mchtId")), "shopName"));
            list.add(model);
        }
        return list;
    }
}
