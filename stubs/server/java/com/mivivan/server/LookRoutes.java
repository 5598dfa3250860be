// Backend replacement: the endpoints of short videos (lists, detail, comments and replies, shares, publishing).
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.mivivan.server.Store.*;

final class LookRoutes {
    private LookRoutes() {
    }

    static void register(BackendServer s) {
        // status and title (a keyword of the title) filter; newest first
        s.get("/mall-portal/api/y/video/z/list", req -> {
            JsonObject me = req.member();
            String title = req.has("title") ? req.str("title").trim() : null;
            return req.page(req.store.where("videos", v -> (!req.has("status") || lng(v, "status") == req.num("status", 0))
                            && (title == null || str(v, "title").contains(title)))
                    .stream().sorted(Comparator.comparing((JsonObject v) -> str(v, "createDate")).reversed())
                    .map(v -> video(req.store, v, me)).collect(Collectors.toList()));
        });
        s.get("/mall-portal/api/y/video/details", req -> {
            JsonObject me = req.needMember();
            return video(req.store, req.store.get("videos", req.lng("id", 0), "视频不存在"), me);
        });
        s.get("/mall-portal/api/y/video/shareRecording", req -> {
            req.needMember();
            JsonObject video = req.store.get("videos", req.lng("id", 0), "视频不存在");
            video.addProperty("sharesNum", lng(video, "sharesNum") + 1);
            return null;
        });
        s.post("/mall-portal/api/y/video/addOrUpdate", LookRoutes::publish);
        // top-level comments of a video, newest first, each with its reply count and the author's replies
        s.get("/mall-portal/api/y/comment/z/list", req -> {
            JsonObject me = req.member();
            JsonObject video = req.store.get("videos", req.lng("videoId", 0), "视频不存在");
            return req.page(req.store.where("videoComments", c -> lng(c, "videoId") == lng(video, "id") && lng(c, "parentId") == 0)
                    .stream().sorted(Comparator.comparing((JsonObject c) -> str(c, "createDate")).reversed())
                    .map(c -> comment(req.store, c, me, lng(video, "memberId"))).collect(Collectors.toList()));
        });
        // the replies of a comment, oldest first
        s.get("/mall-portal/api/y/comment/z/detailsList", req -> {
            JsonObject me = req.member();
            JsonObject parent = req.store.get("videoComments", req.lng("commentId", 0), "评论不存在");
            return req.page(req.store.where("videoComments", c -> lng(c, "parentId") == lng(parent, "id")).stream()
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
                if (lng(parent, "videoId") != lng(video, "id") || lng(parent, "deleteStatus") == 1) {
                    throw new BackendServer.ApiError(404, "评论不存在");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("videoId", lng(video, "id"));
            row.addProperty("memberId", me);
            row.addProperty("parentId", parentId);
            row.addProperty("commentContent", content.trim());
            row.addProperty("createDate", now());
            row.addProperty("deleteStatus", 0);
            req.store.insert("videoComments", row);
            video.addProperty("commentNum", lng(video, "commentNum") + 1);
            return null;
        });
        // a member deletes only their own comment; it stays in the list marked deleted
        s.delete("/mall-portal/api/y/comment/delRelease", req -> {
            long me = req.memberId();
            JsonObject comment = req.store.get("videoComments", req.lng("id", 0), "评论不存在");
            if (lng(comment, "memberId") != me) {
                throw new BackendServer.ApiError(403, "只能删除自己的评论");
            }
            if (lng(comment, "deleteStatus") == 1) {
                throw new BackendServer.ApiError(400, "评论已删除");
            }
            comment.addProperty("deleteStatus", 1);
            JsonObject video = req.store.find("videos", lng(comment, "videoId"));
            if (video != null) {
                video.addProperty("commentNum", Math.max(0, lng(video, "commentNum") - 1));
            }
            return null;
        });
    }

    /** The owner of a shop publishes a video linked to goods of that shop; it is listed at once. */
    private static Object publish(Req req) {
        JsonObject member = req.needMember();
        JsonObject shop = req.store.first("shops", sh -> lng(sh, "memberId") == lng(member, "id"));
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
        for (long id : ids(req.str("productIds"))) {
            JsonObject goods = req.store.find("goods", id);
            if (goods == null || lng(goods, "mchtId") != lng(shop, "id")) {
                throw new BackendServer.ApiError(400, "关联商品不存在");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", lng(member, "id"));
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
        JsonObject author = store.find("members", lng(row, "memberId"));
        v.addProperty("icon", str(author, "headPic"));
        long id = lng(row, "id");
        v.addProperty("isCollect", me != null && GoodsRoutes.collection(store, lng(me, "id"), 3, id) != null ? 1 : 0);
        return v;
    }

    /** A comment as CommentBean; authorId > 0 adds the replies of that (the video's) author. */
    private static JsonObject comment(Store store, JsonObject row, JsonObject me, long authorId) {
        JsonObject c = new JsonObject();
        c.add("id", row.get("id"));
        c.add("commentContent", row.get("commentContent"));
        c.add("createDate", row.get("createDate"));
        c.add("deleteStatus", row.get("deleteStatus"));
        c.addProperty("isDel", me != null && lng(me, "id") == lng(row, "memberId") ? 1 : 0);
        JsonObject member = store.find("members", lng(row, "memberId"));
        JsonObject info = new JsonObject();
        info.add("id", row.get("memberId"));
        info.addProperty("nickName", str(member, "nickName"));
        info.addProperty("headPic", str(member, "headPic"));
        c.add("releaseMemberInfo", info);
        List<JsonObject> replies = store.where("videoComments", r -> lng(r, "parentId") == lng(row, "id"));
        c.addProperty("replyNum", replies.size());
        if (authorId > 0) {
            JsonArray byAuthor = new JsonArray();
            replies.stream().filter(r -> lng(r, "memberId") == authorId).forEach(r -> byAuthor.add(comment(store, r, me, 0)));
            c.add("authorCommentList", byAuthor);
        }
        return c;
    }
}
