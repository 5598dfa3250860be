// Backend replacement: the endpoints of goods detail, companies, shops, opening a shop.
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mivivan.server.Store.*;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    /** The signed-in member's id, or 0 for a guest. */
    static long viewer(Req req) {
        return lng(req.member(), "id");
    }

    /** The member's collection row of the object (type 1 goods, 2 shop, ...), or null. */
    static JsonObject collection(Store store, long memberId, int type, long objectId) {
        return store.first("collections", r -> lng(r, "memberId") == memberId
                && lng(r, "type") == type && lng(r, "objectId") == objectId);
    }

    /** A goods row as GoodsModel JSON: the row, its collect state for the viewer and its comment count. */
    static JsonObject goodsJson(Req req, JsonObject goods) {
        JsonObject g = goods.deepCopy();
        long goodsId = lng(goods, "id");
        g.addProperty("isCollect", collection(req.store, viewer(req), 1, goodsId) == null ? 0 : 1);
        g.addProperty("commentNum", req.store.where("goodsComments", c -> lng(c, "productId") == goodsId).size());
        return g;
    }

    /** The group-buy (table groupBuys) running now for the goods, or null. */
    static JsonObject activeMatching(Store store, long goodsId) {
        String now = now();
        for (JsonObject m : store.where("groupBuys", r -> lng(r, "productId") == goodsId)) {
            String begin = str(m, "beginTime");
            String end = str(m, "endTime");
            if (begin.compareTo(now) <= 0 && (end.isEmpty() || end.compareTo(now) > 0)) {
                return m;
            }
        }
        return null;
    }

    /** The open teams of a group-buy as GroupBuyModel JSON. */
    static JsonArray openGroups(Store store, JsonObject matching) {
        JsonArray list = new JsonArray();
        String now = now();
        for (JsonObject t : store.where("matchingGroups", r -> lng(r, "matchingId") == lng(matching, "id")
                && lng(r, "status") == 0 && str(r, "endTime").compareTo(now) > 0)) {
            list.add(group(store, t));
        }
        return list;
    }

    /** A team (matchingGroups row) as GroupBuyModel JSON: the starter's name and avatar, size and places left. */
    static JsonObject group(Store store, JsonObject team) {
        JsonObject leader = store.find("members", lng(team, "memberId"));
        JsonObject g = new JsonObject();
        g.addProperty("id", lng(team, "id"));
        g.addProperty("matchingId", lng(team, "matchingId"));
        g.addProperty("matchingProductId", lng(store.find("groupBuys", lng(team, "matchingId")), "productId"));
        g.addProperty("username", str(leader, "nickName"));
        g.addProperty("icon", str(leader, "headPic"));
        g.addProperty("teamNumber", lng(team, "teamNumber"));
        g.addProperty("lockTeamNumber", lng(team, "lockTeamNumber"));
        g.addProperty("groupCount", lng(team, "teamNumber"));
        g.addProperty("lessCount", lng(team, "teamNumber") - lng(team, "lockTeamNumber"));
        g.addProperty("endTime", str(team, "endTime"));
        return g;
    }

    /** The goods' attributes as groups (by attributeType) of named types, each with its name/value rows. */
    static JsonArray attributeGroups(Store store, long goodsId) {
        Map<Integer, Map<String, JsonArray>> groups = new LinkedHashMap<>();
        for (JsonObject a : store.where("goodsAttributes", r -> lng(r, "productId") == goodsId)) {
            JsonObject row = new JsonObject();
            row.add("name", a.get("name"));
            row.add("value", a.get("value"));
            groups.computeIfAbsent(a.get("attributeType").getAsInt(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(a.get("typeName").getAsString(), k -> new JsonArray()).add(row);
        }
        JsonArray list = new JsonArray();
        groups.forEach((type, types) -> {
            JsonObject group = new JsonObject();
            group.addProperty("attributeType", type);
            JsonArray typeList = new JsonArray();
            types.forEach((name, rows) -> {
                JsonObject t = new JsonObject();
                t.addProperty("name", name);
                t.add("attributeList", rows);
                typeList.add(t);
            });
            group.add("groupList", typeList);
            list.add(group);
        });
        return list;
    }

    /** A shop as ShopDetailModel JSON: the row joined with its info row, counts and the viewer's collect state. */
    static JsonObject shopJson(Req req, long mchtId) {
        Store store = req.store;
        JsonObject d = store.get("shops", mchtId, "店铺不存在").deepCopy();
        List<JsonObject> infos = store.where("shopInfos", r -> lng(r, "mchtId") == mchtId);
        JsonObject info = infos.isEmpty() ? new JsonObject() : infos.get(0);
        for (String f : new String[]{"createDate", "shopAddress", "shopIntroduce", "qq"}) {
            d.add(f, info.get(f));
        }
        JsonObject licence = new JsonObject();
        licence.add("businLicen", info.get("businLicen"));
        licence.add("organization", info.get("organization"));
        d.add("businessLicense", licence);
        JsonObject mcht = new JsonObject();
        mcht.add("enterpriseName", d.get("enterpriseName"));
        mcht.add("contactsName", info.get("contactsName"));
        mcht.add("contactsPhone", info.get("contactsPhone"));
        d.add("mchtInfo", mcht);
        d.addProperty("goodsNum", store.where("goods", g -> lng(g, "mchtId") == mchtId).size());
        d.addProperty("projectNum", store.where("goods", g -> lng(g, "mchtId") == mchtId && lng(g, "type") == 2).size());
        d.addProperty("followNum", store.where("collections", c -> lng(c, "type") == 2 && lng(c, "objectId") == mchtId).size());
        d.addProperty("isCollect", collection(store, viewer(req), 2, mchtId) == null ? 0 : 1);
        return d;
    }

    static void register(BackendServer s) {
        s.get("/mall-portal/api/z/products/specification/{id}", req -> {
            long goodsId = req.lng("id", 0);
            req.store.get("goods", goodsId, "商品不存在");
            return Store.array(req.store.where("skus", r -> lng(r, "productId") == goodsId));
        });
        s.get("/mall-portal/api/z/products/recommend", req -> {
            int type = req.num("pageType", 2);
            List<JsonObject> rows = req.store.where("goods", g -> lng(g, "type") == type
                    && (!req.has("mchtId") || lng(g, "mchtId") == req.lng("mchtId", 0))
                    && (req.num("isRecommend", 0) != 1 || MallRoutes.recommended(req.store, "goods", g)));
            rows.sort(Comparator.comparing((JsonObject g) -> g.get("createDate").getAsString()).reversed());
            rows.replaceAll(g -> goodsJson(req, g));
            return req.page(rows);
        });
        s.get("/mall-portal/api/z/products/{id}", req -> {
            long goodsId = req.lng("id", 0);
            JsonObject d = goodsJson(req, req.store.get("goods", goodsId, "商品不存在或已下架"));
            d.add("skuStockDTO", req.store.first("skus", r -> lng(r, "productId") == goodsId));
            d.add("attributeGroupList", attributeGroups(req.store, goodsId));
            JsonObject matching = activeMatching(req.store, goodsId);
            if (matching != null) {
                JsonObject vo = pick(matching, "beginCount", "beginTime", "endTime", "groupOrder", "matchingPrice");
                vo.add("matchingGroupVOList", openGroups(req.store, matching));
                d.addProperty("isMatching", 1);
                d.add("productMobileVO", vo);
            }
            long memberId = viewer(req);
            if (memberId != 0) {
                req.store.table("footprints").removeIf(f -> lng(f, "memberId") == memberId && lng(f, "productId") == goodsId);
                JsonObject footprint = new JsonObject();
                footprint.addProperty("memberId", memberId);
                footprint.addProperty("productId", goodsId);
                footprint.addProperty("createDate", now());
                req.store.insert("footprints", footprint);
            }
            return d;
        });
        s.get("/mall-portal/api/z/matching/getSpellGroupByProductId", req -> {
            long goodsId = req.lng("productId", 0);
            req.store.get("goods", goodsId, "商品不存在");
            JsonObject matching = activeMatching(req.store, goodsId);
            return matching == null ? new JsonArray() : openGroups(req.store, matching);
        });
        // Collects or uncollects goods (type 1), a shop (2) or a video (3); a video's collect count follows.
        s.get("/mall-portal/api/y/collect/collectOrCancelCollect", req -> {
            long memberId = req.memberId();
            int type = req.num("type", 0);
            long objectId = req.lng("objectId", 0);
            String table = type == 1 ? "goods" : type == 2 ? "shops" : type == 3 ? "videos" : null;
            if (table == null) {
                throw new BackendServer.ApiError(400, "收藏类型错误");
            }
            JsonObject target = req.store.get(table, objectId, "收藏的内容不存在");
            JsonObject row = collection(req.store, memberId, type, objectId);
            boolean collect = row == null;
            if (collect) {
                row = new JsonObject();
                row.addProperty("memberId", memberId);
                row.addProperty("type", type);
                row.addProperty("objectId", objectId);
                row.addProperty("createDate", now());
                req.store.insert("collections", row);
            } else {
                req.store.remove("collections", lng(row, "id"));
            }
            if (target.has("collectNum")) {
                target.addProperty("collectNum", Math.max(0, lng(target, "collectNum") + (collect ? 1 : -1)));
            }
            return null;
        });
        s.get("/mall-portal/api/y/product/comment/z/list", req -> {
            long goodsId = req.lng("productId", 0);
            List<JsonObject> rows = req.store.where("goodsComments", c -> lng(c, "productId") == goodsId);
            rows.sort(Comparator.comparing((JsonObject c) -> c.get("createDate").getAsString()).reversed());
            rows.replaceAll(c -> {
                JsonObject member = req.store.find("members", lng(c, "memberId"));
                JsonObject row = c.deepCopy();
                row.addProperty("memberNickName", str(member, "nickName"));
                row.addProperty("memberHeadPic", str(member, "headPic"));
                return row;
            });
            return req.page(rows);
        });
        s.post("/mall-portal/api/y/shop/z/getShopInfo", req -> shopJson(req, req.lng("mchtId", 0)));
        s.post("/mall-portal/api/z/getAddress", req -> {
            long mchtId = req.lng("mchtId", 0);
            int type = req.num("type", 1);
            req.store.get("shops", mchtId, "店铺不存在");
            return req.store.first("shopAddresses", a -> lng(a, "mchtId") == mchtId && lng(a, "type") == type);
        });
        s.get("/mall-portal/api/z/area/getArea", req -> Store.array(req.has("parentId")
                ? req.store.where("areas", a -> lng(a, "parentId") == req.lng("parentId", 0))
                : req.store.table("areas")));
        s.post("/mall-portal/api/y/mchts", req -> {
            long memberId = req.memberId();
            if (!req.store.where("shops", r -> lng(r, "memberId") == memberId).isEmpty()) {
                throw new BackendServer.ApiError(400, "您已开通店铺");
            }
            if (!req.store.where("mchtApplies", r -> lng(r, "memberId") == memberId && lng(r, "status") != 2).isEmpty()) {
                throw new BackendServer.ApiError(400, "您已提交过开店申请，请勿重复提交");
            }
            if (!req.need("legalPersonIdCard").matches("\\d{17}[\\dXx]")) {
                throw new BackendServer.ApiError(400, "身份证号码格式不正确");
            }
            req.store.get("areas", req.lng("areaId", 0), "所在地区不存在");
            JsonObject row = new JsonObject();
            row.addProperty("memberId", memberId);
            for (String f : new String[]{"enterpriseName", "legalPersonName", "legalPersonIdCard", "legalIdCardAddress",
                    "legalIdCardPositive", "legalIdCardBack"}) {
                row.addProperty(f, req.need(f));
            }
            for (String f : new String[]{"type", "provinceId", "cityId", "areaId"}) {
                row.addProperty(f, req.lng(f, 0));
            }
            row.addProperty("status", 0);
            row.addProperty("depositStatus", 0);
            row.addProperty("createDate", now());
            req.store.insert("mchtApplies", row);
            return null;
        });
    }
}
