// Backend replacement: the endpoints of short videos (lists, detail, comments and replies, shares, publishing).
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

final class LookRoutes {
    private LookRoutes() {
    }

    static void register(BackendServer s) {
        // status and title (a keyword of the title) filter; newest first
        s.get("/mall-portal/api/y/video/z/list", req -> {
            JsonObject me = req.member();
            String title = req.has("title") ? req.str("title").trim() : null;
            return req.page(req.store.where("videos", v -> (!req.has("status") || num(v, "status") == req.num("status", 0))
                            && (title == null || text(v, "title").contains(title)))
                    .stream().sorted(Comparator.comparing((JsonObject v) -> text(v, "createDate")).reversed())
                    .map(v -> video(req.store, v, me)).collect(Collectors.toList()));
        });
        s.get("/mall-portal/api/y/video/details", req -> {
            JsonObject me = req.needMember();
            return video(req.store, req.store.get("videos", req.lng("id", 0), "视频不存在"), me);
        });
        s.get("/mall-portal/api/y/video/shareRecording", req -> {
            req.needMember();
            JsonObject video = req.store.get("videos", req.lng("id", 0), "视频不存在");
            video.addProperty("sharesNum", num(video, "sharesNum") + 1);
            return null;
        });
        s.post("/mall-portal/api/y/video/addOrUpdate", LookRoutes::publish);
        // top-level comments of a video, newest first, each with its reply count and the author's replies
        s.get("/mall-portal/api/y/comment/z/list", req -> {
            JsonObject me = req.member();
            JsonObject video = req.store.get("videos", req.lng("videoId", 0), "视频不存在");
            return req.page(req.store.where("videoComments", c -> num(c, "videoId") == num(video, "id") && num(c, "parentId") == 0)
                    .stream().sorted(Comparator.comparing((JsonObject c) -> text(c, "createDate")).reversed())
                    .map(c -> comment(req.store, c, me, num(video, "memberId"))).collect(Collectors.toList()));
        });
        // the replies of a comment, oldest first
        s.get("/mall-portal/api/y/comment/z/detailsList", req -> {
            JsonObject me = req.member();
            JsonObject parent = req.store.get("videoComments", req.lng("commentId", 0), "评论不存在");
            return req.page(req.store.where("videoComments", c -> num(c, "parentId") == num(parent, "id")).stream()
                    .map(c -> comment(req.store, c, me, 0)).collect(Collectors.toList()));
        });
        s.post("/mall-portal/api/y/comment/release", req -> {
            long me = req.memberId();
            JsonObject video = req.store.get("videos", req.lng("videoId", 0), "视频不存在");
            String content = req.str("commentContent");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "请输入评论内容");
            }
            long parentId = req.lng("parentId", 0);
            if (parentId != 0) {
                JsonObject parent = req.store.get("videoComments", parentId, "评论不存在");
                if (num(parent, "videoId") != num(video, "id") || num(parent, "deleteStatus") == 1) {
                    throw new BackendServer.ApiError(404, "评论不存在");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("videoId", num(video, "id"));
            row.addProperty("memberId", me);
            row.addProperty("parentId", parentId);
            row.addProperty("commentContent", content.trim());
            row.addProperty("createDate", now());
            row.addProperty("deleteStatus", 0);
            req.store.insert("videoComments", row);
            video.addProperty("commentNum", num(video, "commentNum") + 1);
            return null;
        });
        // a member deletes only their own comment; it stays in the list marked deleted
        s.delete("/mall-portal/api/y/comment/delRelease", req -> {
            long me = req.memberId();
            JsonObject comment = req.store.get("videoComments", req.lng("id", 0), "评论不存在");
            if (num(comment, "memberId") != me) {
                throw new BackendServer.ApiError(403, "只能删除自己的评论");
            }
            if (num(comment, "deleteStatus") == 1) {
                throw new BackendServer.ApiError(400, "评论已删除");
            }
            comment.addProperty("deleteStatus", 1);
            JsonObject video = req.store.find("videos", num(comment, "videoId"));
            if (video != null) {
                video.addProperty("commentNum", Math.max(0, num(video, "commentNum") - 1));
            }
            return null;
        });
    }

    /** The owner of a shop publishes a video linked to goods of that shop; it is listed at once. */
    private static Object publish(Req req) {
        JsonObject member = req.needMember();
        JsonObject shop = shopOf(req.store, num(member, "id"));
        if (shop == null) {
            throw new BackendServer.ApiError(403, "只有商家才能发布视频");
        }
        String title = req.str("title"), explain = req.str("videoExplain");
        if (title == null || title.trim().isEmpty() || explain == null || explain.trim().isEmpty()) {
            throw new BackendServer.ApiError(400, "请填写视频标题和简介");
        }
        if (!req.has("video")) {
            throw new BackendServer.ApiError(400, "视频上传失败");
        }
        if (!req.has("productIds")) {
            throw new BackendServer.ApiError(400, "请选择关联商品");
        }
        for (String id : req.str("productIds").split(",")) {
            JsonObject goods = req.store.find("goods", (long) Double.parseDouble(id.trim()));
            if (goods == null || num(goods, "mchtId") != num(shop, "id")) {
                throw new BackendServer.ApiError(400, "关联商品不存在");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", num(member, "id"));
        row.addProperty("title", title.trim());
        row.addProperty("videoExplain", explain.trim());
        row.addProperty("image", req.has("image") ? req.str("image") : "");
        row.addProperty("video", req.str("video"));
        row.addProperty("productIds", req.str("productIds"));
        row.addProperty("status", 1);
        row.addProperty("createDate", now());
        row.addProperty("collectNum", 0);
        row.addProperty("commentNum", 0);
        row.addProperty("sharesNum", 0);
        req.store.insert("videos", row);
        return null;
    }

    /** A videos row as VideoBean: the author's avatar as icon, isCollect for the signed-in member (type 3). */
    static JsonObject video(Store store, JsonObject row, JsonObject me) {
        JsonObject v = row.deepCopy();
        JsonObject author = store.find("members", num(row, "memberId"));
        v.addProperty("icon", author == null ? "" : text(author, "headPic"));
        long id = num(row, "id");
        v.addProperty("isCollect", me != null && !store.where("collections", c -> num(c, "type") == 3
                && num(c, "objectId") == id && num(c, "memberId") == num(me, "id")).isEmpty() ? 1 : 0);
        return v;
    }

    /** A comment as CommentBean; authorId > 0 adds the replies of that (the video's) author. */
    private static JsonObject comment(Store store, JsonObject row, JsonObject me, long authorId) {
        JsonObject c = new JsonObject();
        c.add("id", row.get("id"));
        c.add("commentContent", row.get("commentContent"));
        c.add("createDate", row.get("createDate"));
        c.add("deleteStatus", row.get("deleteStatus"));
        c.addProperty("isDel", me != null && num(me, "id") == num(row, "memberId") ? 1 : 0);
        JsonObject member = store.find("members", num(row, "memberId"));
        JsonObject info = new JsonObject();
        info.add("id", row.get("memberId"));
        info.addProperty("nickName", member == null ? "" : text(member, "nickName"));
        info.addProperty("headPic", member == null ? "" : text(member, "headPic"));
        c.add("releaseMemberInfo", info);
        List<JsonObject> replies = store.where("videoComments", r -> num(r, "parentId") == num(row, "id"));
        c.addProperty("replyNum", replies.size());
        if (authorId > 0) {
            JsonArray byAuthor = new JsonArray();
            replies.stream().filter(r -> num(r, "memberId") == authorId).forEach(r -> byAuthor.add(comment(store, r, me, 0)));
            c.add("authorCommentList", byAuthor);
        }
        return c;
    }

    private static JsonObject shopOf(Store store, long memberId) {
        List<JsonObject> shops = store.where("shops", sh -> num(sh, "memberId") == memberId);
        return shops.isEmpty() ? null : shops.get(0);
    }

    private static String text(JsonObject row, String name) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsString() : "";
    }

    private static long num(JsonObject row, String name) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsLong() : 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
