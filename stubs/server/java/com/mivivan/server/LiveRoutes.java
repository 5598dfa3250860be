// Backend replacement: the endpoints of live streaming and the message center.
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.mivivan.server.Store.*;

final class LiveRoutes {
    private static final String LIVE = "/mall-portal/api/y/live/";
    /** liveApplyStatus of a member who never applied (the app knows 0 auditing, 1 anchor, 2 rejected, 3 banned). */
    private static final int NOT_APPLIED = -1;
    private static final int LIVE_BANNER = 1030;

    private LiveRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/mall-portal/api/y/member/getMemberDetails", req -> user(req.store, req.needMember()));

        // live home, categories, lists, search
        s.get("/mall-portal/api/z/live/home/getLiveHomeInfo", req -> {
            JsonObject home = new JsonObject();
            home.add("topBanner", Store.array(req.store.where("ads", a -> lng(a, "adPositionType") == LIVE_BANNER)));
            home.add("pmsLiveNoticeList", Store.array(notices(req).stream().limit(5).collect(Collectors.toList())));
            home.add("hotMemberList", Store.array(req.store.where("anchors", a -> lng(a, "status") == 1).stream()
                    .sorted(Comparator.comparingInt((JsonObject a) -> -fans(req.store, lng(a, "memberId"))))
                    .map(a -> profile(req.store.find("members", lng(a, "memberId")))).collect(Collectors.toList())));
            home.add("essLiveRoomList", Store.array(req.store.where("liveRooms", r -> lng(r, "status") == 1).stream()
                    .sorted(Comparator.comparingLong((JsonObject r) -> -lng(r, "praiseNum"))).limit(4)
                    .map(r -> room(req, r)).collect(Collectors.toList())));
            return home;
        });
        s.get("/mall-portal/api/z/live/home/listLiveCategory", req -> Store.array(req.store.table("liveCategories").stream()
                .map(c -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("categoryId", lng(c, "id"));
                    o.addProperty("categoryName", str(c, "categoryName"));
                    return o;
                }).collect(Collectors.toList())));
        // type 1 hot (most watched first), 2 recommended, 3 rooms of the anchors I follow, 4 one category
        s.get("/mall-portal/api/z/live/home/list", req -> {
            int type = req.num("type", 1);
            JsonObject me = req.member();
            List<JsonObject> rows = req.store.where("liveRooms", r -> (!req.has("status") || lng(r, "status") == req.num("status", 0))
                    && (type != 2 || r.has("recommend") && r.get("recommend").getAsBoolean())
                    && (type != 3 || me != null && following(req.store, lng(me, "id"), lng(r, "memberId")))
                    && (type != 4 || lng(r, "marketingCategoryId") == req.lng("marketingCategoryId", 0)));
            if (type == 1) {
                rows.sort(Comparator.comparingLong((JsonObject r) -> -lng(r, "watchNum")));
            }
            return req.page(rows.stream().map(r -> room(req, r)).collect(Collectors.toList()));
        });
        s.get("/mall-portal/api/z/live/home/search", req -> {
            String word = req.has("roomTitle") ? req.str("roomTitle").trim() : "";
            return req.page(req.store.where("liveRooms", r -> str(r, "roomTitle").contains(word)
                    || str(req.store.find("members", lng(r, "memberId")), "nickName").contains(word))
                    .stream().map(r -> room(req, r)).collect(Collectors.toList()));
        });

        // watching a room
        s.get(LIVE + "liveRoomDetails", req -> {
            long me = req.memberId();
            JsonObject r = req.store.get("liveRooms", req.lng("id", 0), "直播间不存在");
            if (me != lng(r, "memberId") && req.store.where("liveViewers", v -> lng(v, "roomId") == lng(r, "id") && lng(v, "memberId") == me).isEmpty()) {
                JsonObject viewer = new JsonObject();
                viewer.addProperty("roomId", lng(r, "id"));
                viewer.addProperty("memberId", me);
                req.store.insert("liveViewers", viewer);
                r.addProperty("watchNum", lng(r, "watchNum") + 1);
                r.addProperty("cumulativeViews", lng(r, "cumulativeViews") + 1);
            }
            return details(req, r, me);
        });
        s.get(LIVE + "leaveLiveRoom", req -> {
            long me = req.memberId();
            JsonObject r = req.store.get("liveRooms", req.lng("id", 0), "直播间不存在");
            if (req.store.table("liveViewers").removeIf(v -> lng(v, "roomId") == lng(r, "id") && lng(v, "memberId") == me)) {
                r.addProperty("watchNum", Math.max(0, lng(r, "watchNum") - 1));
            }
            return null;
        });
        s.get(LIVE + "clickLikeV2", req -> {
            req.needMember();
            JsonObject r = req.store.get("liveRooms", req.lng("id", 0), "直播间不存在");
            long n = req.lng("num", 0);
            if (n <= 0) {
                throw new BackendServer.ApiError(400, "点赞数错误");
            }
            r.addProperty("praiseNum", lng(r, "praiseNum") + n);
            return null;
        });
        s.post("/mall-portal/api/y/follow/followOrCancelFollow", req -> {
            long me = req.memberId();
            long object = req.lng("objectId", 0);
            int type = req.num("type", 0);
            if (object == me) {
                throw new BackendServer.ApiError(400, "不能关注自己");
            }
            if (!req.store.table("follows").removeIf(f -> lng(f, "memberId") == me && lng(f, "objectId") == object && lng(f, "type") == type)) {
                JsonObject f = new JsonObject();
                f.addProperty("memberId", me);
                f.addProperty("objectId", object);
                f.addProperty("type", type);
                f.addProperty("createDate", now());
                req.store.insert("follows", f);
            }
            return null;
        });
        s.get(LIVE + "getAnchorHomePage", req -> {
            long me = req.memberId();
            long id = req.lng("memberId", 0);
            JsonObject anchor = anchorOf(req.store, id);
            if (anchor == null || lng(anchor, "status") != 1) {
                throw new BackendServer.ApiError(404, "主播不存在");
            }
            JsonObject member = req.store.get("members", id, "主播不存在");
            long mcht = mchtId(req.store, member);
            JsonObject shop = req.store.find("shops", mcht);
            JsonObject o = new JsonObject();
            o.addProperty("merchantId", mcht);
            o.addProperty("headPic", str(member, "headPic"));
            o.addProperty("nickName", str(member, "nickName"));
            o.addProperty("memberNo", str(member, "memberNo"));
            o.addProperty("shopName", str(shop, "shopName"));
            o.addProperty("fansNumber", fans(req.store, id));
            o.addProperty("followFlag", following(req.store, me, id));
            return o;
        });

        // playbacks
        s.get(LIVE + "getPmsLivePlaybackList", req -> {
            req.needMember();
            long id = req.lng("memberId", 0);
            return req.page(req.store.where("livePlaybacks", p -> lng(p, "memberId") == id).stream()
                    .sorted(Comparator.comparing((JsonObject p) -> str(p, "createDate")).reversed())
                    .map(p -> record(req, p)).collect(Collectors.toList()));
        });
        s.get(LIVE + "getPmsLivePlaybackDetail", req -> {
            long me = req.memberId();
            JsonObject p = req.store.get("livePlaybacks", req.lng("id", 0), "回放不存在");
            JsonObject o = new JsonObject();
            o.addProperty("id", lng(p, "id"));
            o.add("user", profile(req.store.find("members", lng(p, "memberId"))));
            o.addProperty("name", str(p, "roomTitle"));
            o.addProperty("roomTitle", str(p, "roomTitle"));
            o.addProperty("liveCover", str(p, "liveCover"));
            o.addProperty("createTime", str(p, "createDate"));
            o.addProperty("mediaUrl", mediaUrl(req, p));
            o.addProperty("goodsIds", str(p, "goodsIds"));
            o.add("goods", goods(req.store, str(p, "goodsIds")));
            o.addProperty("roomNowNum", String.valueOf(lng(p, "roomNowNum")));
            o.addProperty("roomOrderNum", String.valueOf(lng(p, "roomOrderNum")));
            o.addProperty("roomOrderMoney", String.valueOf(dbl(p, "roomOrderMoney")));
            o.addProperty("roomZanNum", lng(p, "praiseNum"));
            o.addProperty("liveRoomId", lng(p, "liveRoomId"));
            o.addProperty("anchorFollow", following(req.store, me, lng(p, "memberId")));
            return o;
        });
        s.delete(LIVE + "delLivePlayback", req -> {
            long me = req.memberId();
            JsonObject p = req.store.get("livePlaybacks", req.lng("id", 0), "回放不存在");
            mine(p, me);
            req.store.remove("livePlaybacks", lng(p, "id"));
            return null;
        });

        // announcements and reminders
        s.get(LIVE + "noticeList", req -> {
            req.needMember();
            return req.page(notices(req));
        });
        s.get(LIVE + "noticeDetails", req -> {
            req.needMember();
            JsonObject n = req.store.get("liveNotices", req.lng("id", 0), "预告不存在");
            return notice(req, n);
        });
        s.post(LIVE + "showRemind", req -> {
            long me = req.memberId();
            JsonObject n = req.store.get("liveNotices", req.lng("id", 0), "预告不存在");
            if (reminded(req.store, lng(n, "id"), me)) {
                throw new BackendServer.ApiError(400, "已设置开播提醒");
            }
            JsonObject r = new JsonObject();
            r.addProperty("noticeId", lng(n, "id"));
            r.addProperty("memberId", me);
            req.store.insert("liveReminders", r);
            return null;
        });
        s.get(LIVE + "cancelShowRemind", req -> {
            long me = req.memberId();
            long id = req.lng("id", 0);
            if (!req.store.table("liveReminders").removeIf(r -> lng(r, "noticeId") == id && lng(r, "memberId") == me)) {
                throw new BackendServer.ApiError(400, "未设置开播提醒");
            }
            return null;
        });
        s.get(LIVE + "myNotice", req -> {
            long me = req.memberId();
            return req.page(req.store.where("liveNotices", n -> lng(n, "memberId") == me && lng(n, "status") == 0).stream()
                    .sorted(Comparator.comparing(n -> str(n, "startTime"))).map(n -> notice(req, n)).collect(Collectors.toList()));
        });
        s.delete(LIVE + "delNotice", req -> {
            long me = req.memberId();
            JsonObject n = req.store.get("liveNotices", req.lng("id", 0), "预告不存在");
            mine(n, me);
            req.store.remove("liveNotices", lng(n, "id"));
            req.store.table("liveReminders").removeIf(r -> lng(r, "noticeId") == lng(n, "id"));
            return null;
        });
        s.post(LIVE + "foundNotice", req -> {
            long me = anchorMember(req);
            String start = req.need("startTime");
            if (parse(start).before(new Date())) {
                throw new BackendServer.ApiError(400, "开播时间不能早于当前时间");
            }
            JsonObject n = new JsonObject();
            n.addProperty("memberId", me);
            n.addProperty("liveNotice", req.need("liveNotice"));
            n.addProperty("noticeMessage", req.has("noticeMessage") ? req.str("noticeMessage") : "");
            n.addProperty("liveCover", req.need("liveCover"));
            n.addProperty("goodsIds", req.need("goodsIds"));
            n.addProperty("startTime", start);
            n.addProperty("status", 0);
            req.store.insert("liveNotices", n);
            return null;
        });
        // starting a broadcast now from an announcement: the anchor's room goes live with its title, cover and goods
        s.get(LIVE + "beginShow", req -> {
            long me = anchorMember(req);
            JsonObject n = req.store.get("liveNotices", req.lng("noticeId", 0), "预告不存在");
            mine(n, me);
            n.addProperty("status", 1);
            JsonObject r = openRoom(req, me, str(n, "liveNotice"), str(n, "liveCover"), str(n, "goodsIds"));
            r.addProperty("noticeId", lng(n, "id"));
            return room(req, r);
        });

        // the anchor
        s.put(LIVE + "applyForAnchor", req -> {
            JsonObject member = req.needMember();
            long me = lng(member, "id");
            if (mchtId(req.store, member) == 0) {
                throw new BackendServer.ApiError(400, "请先开通店铺");
            }
            if (req.need("idNo").length() != 18) {
                throw new BackendServer.ApiError(400, "身份证号码格式错误");
            }
            int status = liveApplyStatus(req.store, me);
            if (status == 0 || status == 1 || status == 3) {
                throw new BackendServer.ApiError(400, status == 0 ? "申请审核中，请勿重复提交" : "不能重复申请");
            }
            JsonObject a = new JsonObject();
            a.addProperty("memberId", me);
            a.addProperty("userName", req.need("userName"));
            a.addProperty("idNo", req.str("idNo"));
            a.addProperty("frontCard", req.need("frontCard"));
            a.addProperty("reverseCard", req.need("reverseCard"));
            a.addProperty("cover", req.need("cover"));
            a.addProperty("status", 0);
            a.addProperty("createDate", now());
            req.store.insert("anchors", a);
            return null;
        });
        s.post(LIVE + "pushLiveRoom", req -> {
            long me = anchorMember(req);
            JsonObject r = openRoom(req, me, req.need("roomTitle"), req.need("liveCover"), req.need("goodsIds"));
            return push(req, r);
        });
        // the anchor's room while it is live (statistics included), or nothing
        s.post(LIVE + "pushLiveRoomDetails", req -> {
            long me = req.memberId();
            JsonObject room = req.store.first("liveRooms", r -> lng(r, "memberId") == me && lng(r, "status") == 1);
            return room == null ? null : push(req, room);
        });
        // closing keeps the session as a playback of the anchor
        s.get(LIVE + "closeLiveRoom", req -> {
            long me = req.memberId();
            JsonObject r = req.store.get("liveRooms", req.lng("id", 0), "直播间不存在");
            mine(r, me);
            if (lng(r, "status") != 1) {
                throw new BackendServer.ApiError(400, "直播已结束");
            }
            r.addProperty("status", 0);
            req.store.table("liveViewers").removeIf(v -> lng(v, "roomId") == lng(r, "id"));
            JsonObject p = new JsonObject();
            p.addProperty("memberId", me);
            p.addProperty("liveRoomId", lng(r, "id"));
            p.addProperty("roomTitle", str(r, "roomTitle"));
            p.addProperty("liveCover", str(r, "liveCover"));
            p.addProperty("goodsIds", str(r, "goodsIds"));
            p.addProperty("roomNowNum", lng(r, "cumulativeViews"));
            p.addProperty("roomOrderNum", lng(r, "cumulativeOrderQuantity"));
            p.addProperty("roomOrderMoney", dbl(r, "cumulativePurchaseAmount"));
            p.addProperty("praiseNum", lng(r, "praiseNum"));
            p.addProperty("createDate", now());
            req.store.insert("livePlaybacks", p);
            r.addProperty("watchNum", 0);
            return null;
        });

        // message center
        s.get("/mall-portal/ums/message/getMemberMessage", req -> {
            long me = req.memberId();
            return req.page(req.store.where("notifications", n -> lng(n, "memberId") == me || lng(n, "memberId") == 0).stream()
                    .sorted(Comparator.comparing((JsonObject n) -> str(n, "createDate")).reversed()).collect(Collectors.toList()));
        });
        s.get("/mall-portal/api/y/member/chat/pageListByMemberId", req -> {
            long me = req.memberId();
            return req.page(req.store.where("conversations", c -> lng(c, "memberId") == me).stream()
                    .sorted(Comparator.comparing((JsonObject c) -> str(c, "recentOrderTime")).reversed())
                    .map(c -> {
                        JsonObject other = req.store.find("members", lng(c, "chatMemberId"));
                        JsonObject o = new JsonObject();
                        o.addProperty("id", lng(c, "id"));
                        o.addProperty("chatMemberId", lng(c, "chatMemberId"));
                        o.addProperty("chatMemberName", str(other, "nickName"));
                        o.addProperty("chatPhone", str(other, "phone"));
                        o.addProperty("address", str(c, "address"));
                        o.addProperty("recentOrderTime", str(c, "recentOrderTime"));
                        return o;
                    }).collect(Collectors.toList()));
        });
        s.get("/mall-portal/api/y/member/chat/deleteInfoById", req -> {
            long me = req.memberId();
            JsonObject c = req.store.get("conversations", req.lng("id", 0), "沟通记录不存在");
            mine(c, me);
            req.store.remove("conversations", lng(c, "id"));
            return null;
        });
    }

    /** The member as the app's UserModel, with its shop and its anchor application status. */
    static JsonObject user(Store store, JsonObject member) {
        JsonObject u = member.deepCopy();
        u.remove("password");
        u.remove("openId");
        long mcht = mchtId(store, member);
        if (mcht != 0) {
            u.addProperty("mchtId", mcht);
        }
        if (store.first("shops", sh -> lng(sh, "memberId") == lng(member, "id")) != null) {
            u.addProperty("merchantApplyStatus", 2);
        }
        u.addProperty("liveApplyStatus", liveApplyStatus(store, lng(member, "id")));
        return u;
    }

    /** What others see of a member: id, name, avatar and number. */
    private static JsonObject profile(JsonObject member) {
        return pick(member, "id", "nickName", "headPic", "memberNo");
    }

    private static long mchtId(Store store, JsonObject member) {
        JsonObject shop = store.first("shops", sh -> lng(sh, "memberId") == lng(member, "id"));
        return shop == null ? lng(member, "mchtId") : lng(shop, "id");
    }

    /** The member's latest anchor application, or null. */
    private static JsonObject anchorOf(Store store, long memberId) {
        List<JsonObject> rows = store.where("anchors", a -> lng(a, "memberId") == memberId);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static int liveApplyStatus(Store store, long memberId) {
        JsonObject a = anchorOf(store, memberId);
        return a == null ? NOT_APPLIED : (int) lng(a, "status");
    }

    /** The signed-in member, who must be an approved anchor. */
    private static long anchorMember(Req req) {
        long me = req.memberId();
        if (liveApplyStatus(req.store, me) != 1) {
            throw new BackendServer.ApiError(403, "您还不是主播");
        }
        return me;
    }

    /** The anchor's one room, opened live with a fresh session. */
    private static JsonObject openRoom(Req req, long me, String title, String cover, String goodsIds) {
        List<JsonObject> rows = req.store.where("liveRooms", r -> lng(r, "memberId") == me);
        JsonObject r = rows.isEmpty() ? new JsonObject() : rows.get(0);
        if (rows.isEmpty()) {
            r.addProperty("memberId", me);
            r.addProperty("marketingCategoryId", 0);
            r.addProperty("createDate", now());
            req.store.insert("liveRooms", r);
            r.addProperty("chatroomId", String.valueOf(2000 + lng(r, "id")));
        } else if (lng(r, "status") == 1) {
            throw new BackendServer.ApiError(400, "您正在直播中");
        }
        r.addProperty("roomTitle", title);
        r.addProperty("liveCover", cover);
        r.addProperty("goodsIds", goodsIds);
        r.addProperty("status", 1);
        r.addProperty("startTime", now());
        for (String counter : new String[]{"praiseNum", "watchNum", "cumulativeViews", "cumulativeOrderQuantity"}) {
            r.addProperty(counter, 0);
        }
        r.addProperty("cumulativePurchaseAmount", 0.0);
        return r;
    }

    private static JsonObject room(Req req, JsonObject r) {
        JsonObject anchor = req.store.find("members", lng(r, "memberId"));
        JsonObject me = req.member();
        JsonObject o = pick(r, "id", "memberId", "chatroomId", "liveCover", "roomTitle", "status", "praiseNum", "watchNum");
        o.addProperty("headPic", str(anchor, "headPic"));
        o.addProperty("nickName", str(anchor, "nickName"));
        o.addProperty("pushUrl", me != null && lng(me, "id") == lng(r, "memberId") ? pushUrl(req, r) : "");
        o.add("pmsProducts", goods(req.store, str(r, "goodsIds")));
        return o;
    }

    private static JsonObject push(Req req, JsonObject r) {
        JsonObject anchor = req.store.find("members", lng(r, "memberId"));
        JsonObject o = pick(r, "id", "memberId", "roomTitle", "liveCover", "startTime", "chatroomId", "status", "goodsIds",
                "praiseNum", "watchNum", "cumulativeViews", "cumulativeOrderQuantity", "cumulativePurchaseAmount", "createDate");
        o.addProperty("memberNo", str(anchor, "memberNo"));
        o.addProperty("nickName", str(anchor, "nickName"));
        o.addProperty("headPic", str(anchor, "headPic"));
        o.addProperty("pushUrl", pushUrl(req, r));
        o.addProperty("pullUrl", pullUrl(req, r));
        o.add("pmsProducts", goods(req.store, str(r, "goodsIds")));
        return o;
    }

    private static JsonObject details(Req req, JsonObject r, long me) {
        JsonObject anchor = req.store.find("members", lng(r, "memberId"));
        JsonObject o = pick(r, "id", "memberId", "liveCover", "praiseNum", "startTime", "status", "watchNum", "roomTitle");
        o.addProperty("headPic", str(anchor, "headPic"));
        o.addProperty("nickName", str(anchor, "nickName"));
        o.addProperty("memberNo", str(anchor, "memberNo"));
        o.addProperty("followFlag", following(req.store, me, lng(r, "memberId")));
        o.addProperty("pullUrl", pullUrl(req, r));
        o.addProperty("pullRtmpUrl", pushUrl(req, r));
        o.addProperty("pushUrl", me == lng(r, "memberId") ? pushUrl(req, r) : "");
        o.addProperty("typeId", lng(r, "marketingCategoryId"));
        o.addProperty("isRelay", "0");
        o.addProperty("fullGoodsIds", "");
        o.add("noticeId", r.get("noticeId"));
        o.add("pmsProductList", goods(req.store, str(r, "goodsIds")));
        return o;
    }

    private static JsonObject notice(Req req, JsonObject n) {
        JsonObject anchor = req.store.find("members", lng(n, "memberId"));
        JsonObject me = req.member();
        JsonObject o = pick(n, "id", "memberId", "liveCover", "liveNotice", "noticeMessage", "startTime");
        o.addProperty("headPic", str(anchor, "headPic"));
        o.addProperty("nickName", str(anchor, "nickName"));
        o.addProperty("reserveNum", req.store.where("liveReminders", r -> lng(r, "noticeId") == lng(n, "id")).size());
        o.addProperty("subscription", me != null && reminded(req.store, lng(n, "id"), lng(me, "id")));
        return o;
    }

    /** Announcements not yet started, soonest first. */
    private static List<JsonObject> notices(Req req) {
        return req.store.where("liveNotices", n -> lng(n, "status") == 0).stream()
                .sorted(Comparator.comparing(n -> str(n, "startTime"))).map(n -> notice(req, n)).collect(Collectors.toList());
    }

    private static JsonObject record(Req req, JsonObject p) {
        JsonObject o = pick(p, "id", "roomTitle", "liveCover", "createDate", "roomNowNum", "roomOrderNum", "roomOrderMoney");
        o.addProperty("mediaUrl", mediaUrl(req, p));
        return o;
    }

    private static String pullUrl(Req req, JsonObject r) {
        return req.server.baseUrl() + "live/" + str(r, "chatroomId") + ".flv";
    }

    private static String pushUrl(Req req, JsonObject r) {
        return req.server.baseUrl().replaceFirst("^http", "rtmp") + "live/" + str(r, "chatroomId");
    }

    private static String mediaUrl(Req req, JsonObject p) {
        return req.server.baseUrl() + "playback/" + lng(p, "id") + ".mp4";
    }

    /** Goods rows for a comma-separated id list, in its order; unknown ids are left out. */
    private static JsonArray goods(Store store, String ids) {
        JsonArray list = new JsonArray();
        for (long id : ids(ids)) {
            JsonObject g = store.find("goods", id);
            if (g != null) {
                list.add(g);
            }
        }
        return list;
    }

    private static boolean following(Store store, long me, long anchor) {
        return !store.where("follows", f -> lng(f, "memberId") == me && lng(f, "objectId") == anchor && lng(f, "type") == 4).isEmpty();
    }

    private static int fans(Store store, long anchor) {
        return store.where("follows", f -> lng(f, "objectId") == anchor && lng(f, "type") == 4).size();
    }

    private static boolean reminded(Store store, long noticeId, long me) {
        return !store.where("liveReminders", r -> lng(r, "noticeId") == noticeId && lng(r, "memberId") == me).isEmpty();
    }

    private static void mine(JsonObject row, long me) {
        if (lng(row, "memberId") != me) {
            throw new BackendServer.ApiError(403, "无权操作");
        }
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            throw new BackendServer.ApiError(400, "时间格式错误");
        }
    }
}
