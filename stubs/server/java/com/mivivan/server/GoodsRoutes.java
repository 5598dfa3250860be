// Backend replacement: the endpoints of goods detail, companies, shops, opening a shop.
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long id(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** The signed-in member's id, or 0 for a guest. */
    static long viewer(Req req) {
        JsonObject member = req.member();
        return member == null ? 0 : id(member, "id");
    }

    /** The member's collection row of the object (type 1 goods, 2 shop, ...), or null. */
    static JsonObject collection(Store store, long memberId, int type, long objectId) {
        List<JsonObject> rows = store.where("collections", r -> id(r, "memberId") == memberId
                && id(r, "type") == type && id(r, "objectId") == objectId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A goods row as GoodsModel JSON: the row, its collect state for the viewer and its comment count. */
    static JsonObject goodsJson(Req req, JsonObject goods) {
        JsonObject g = goods.deepCopy();
        long goodsId = id(goods, "id");
        g.addProperty("isCollect", collection(req.store, viewer(req), 1, goodsId) == null ? 0 : 1);
        g.addProperty("commentNum", req.store.where("goodsComments", c -> id(c, "productId") == goodsId).size());
        return g;
    }

    /** The group-buy (table groupBuys) running now for the goods, or null. */
    static JsonObject activeMatching(Store store, long goodsId) {
        String now = now();
        for (JsonObject m : store.where("groupBuys", r -> id(r, "productId") == goodsId)) {
            String begin = m.has("beginTime") ? m.get("beginTime").getAsString() : "";
            String end = m.get("endTime").getAsString();
            if (begin.compareTo(now) <= 0 && (end.isEmpty() || end.compareTo(now) > 0)) {
                return m;
            }
        }
        return null;
    }

    /** The open teams of a group-buy as GroupBuyModel JSON: the starter's name and avatar, size and places left. */
    static JsonArray openGroups(Store store, JsonObject matching) {
        JsonArray list = new JsonArray();
        String now = now();
        for (JsonObject t : store.where("matchingGroups", r -> id(r, "matchingId") == id(matching, "id")
                && id(r, "status") == 0 && r.get("endTime").getAsString().compareTo(now) > 0)) {
            JsonObject member = store.find("members", id(t, "memberId"));
            JsonObject g = new JsonObject();
            g.addProperty("id", id(t, "id"));
            g.addProperty("matchingId", id(matching, "id"));
            g.addProperty("matchingProductId", id(matching, "productId"));
            g.addProperty("username", member == null ? "" : member.get("nickName").getAsString());
            g.addProperty("icon", member == null ? "" : member.get("headPic").getAsString());
            g.addProperty("teamNumber", t.get("teamNumber").getAsInt());
            g.addProperty("lockTeamNumber", t.get("lockTeamNumber").getAsInt());
            g.addProperty("groupCount", t.get("teamNumber").getAsInt());
            g.addProperty("lessCount", t.get("teamNumber").getAsInt() - t.get("lockTeamNumber").getAsInt());
            g.addProperty("endTime", t.get("endTime").getAsString());
            list.add(g);
        }
        return list;
    }

    /** The goods' attributes as groups (by attributeType) of named types, each with its name/value rows. */
    static JsonArray attributeGroups(Store store, long goodsId) {
        Map<Integer, Map<String, JsonArray>> groups = new LinkedHashMap<>();
        for (JsonObject a : store.where("goodsAttributes", r -> id(r, "productId") == goodsId)) {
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
        List<JsonObject> infos = store.where("shopInfos", r -> id(r, "mchtId") == mchtId);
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
        d.addProperty("goodsNum", store.where("goods", g -> id(g, "mchtId") == mchtId).size());
        d.addProperty("projectNum", store.where("goods", g -> id(g, "mchtId") == mchtId && id(g, "type") == 2).size());
        d.addProperty("followNum", store.where("collections", c -> id(c, "type") == 2 && id(c, "objectId") == mchtId).size());
        d.addProperty("isCollect", collection(store, viewer(req), 2, mchtId) == null ? 0 : 1);
        return d;
    }

    static void register(BackendServer s) {
        s.get("/mall-portal/api/z/products/specification/{id}", req -> {
            long goodsId = req.lng("id", 0);
            req.store.get("goods", goodsId, "商品不存在");
            return Store.array(req.store.where("skus", r -> id(r, "productId") == goodsId));
        });
        s.get("/mall-portal/api/z/products/recommend", req -> {
            int type = req.num("pageType", 2);
            List<JsonObject> rows = req.store.where("goods", g -> id(g, "type") == type
                    && (!req.has("mchtId") || id(g, "mchtId") == req.lng("mchtId", 0))
                    && (req.num("isRecommend", 0) != 1 || !req.store.where("recommends", r -> "goods".equals(r.get("kind").getAsString())
                    && id(r, "targetId") == id(g, "id")).isEmpty()));
            rows.sort(Comparator.comparing((JsonObject g) -> g.get("createDate").getAsString()).reversed());
            rows.replaceAll(g -> goodsJson(req, g));
            return req.page(rows);
        });
        s.get("/mall-portal/api/z/products/{id}", req -> {
            long goodsId = req.lng("id", 0);
            JsonObject d = goodsJson(req, req.store.get("goods", goodsId, "商品不存在或已下架"));
            List<JsonObject> skus = req.store.where("skus", r -> id(r, "productId") == goodsId);
            d.add("skuStockDTO", skus.isEmpty() ? null : skus.get(0));
            d.add("attributeGroupList", attributeGroups(req.store, goodsId));
            JsonObject matching = activeMatching(req.store, goodsId);
            if (matching != null) {
                JsonObject vo = new JsonObject();
                for (String f : new String[]{"beginCount", "beginTime", "endTime", "groupOrder", "matchingPrice"}) {
                    vo.add(f, matching.get(f));
                }
                vo.add("matchingGroupVOList", openGroups(req.store, matching));
                d.addProperty("isMatching", 1);
                d.add("productMobileVO", vo);
            }
            long memberId = viewer(req);
            if (memberId != 0) {
                req.store.table("footprints").removeIf(f -> id(f, "memberId") == memberId && id(f, "productId") == goodsId);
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
                req.store.remove("collections", id(row, "id"));
            }
            if (target.has("collectNum")) {
                target.addProperty("collectNum", Math.max(0, id(target, "collectNum") + (collect ? 1 : -1)));
            }
            return null;
        });
        s.get("/mall-portal/api/y/product/comment/z/list", req -> {
            long goodsId = req.lng("productId", 0);
            List<JsonObject> rows = req.store.where("goodsComments", c -> id(c, "productId") == goodsId);
            rows.sort(Comparator.comparing((JsonObject c) -> c.get("createDate").getAsString()).reversed());
            rows.replaceAll(c -> {
                JsonObject member = req.store.find("members", id(c, "memberId"));
                JsonObject row = c.deepCopy();
                row.addProperty("memberNickName", member == null ? "" : member.get("nickName").getAsString());
                row.addProperty("memberHeadPic", member == null ? "" : member.get("headPic").getAsString());
                return row;
            });
            return req.page(rows);
        });
        s.post("/mall-portal/api/y/shop/z/getShopInfo", req -> shopJson(req, req.lng("mchtId", 0)));
        s.post("/mall-portal/api/z/getAddress", req -> {
            long mchtId = req.lng("mchtId", 0);
            int type = req.num("type", 1);
            req.store.get("shops", mchtId, "店铺不存在");
            List<JsonObject> rows = req.store.where("shopAddresses", a -> id(a, "mchtId") == mchtId && id(a, "type") == type);
            return rows.isEmpty() ? null : rows.get(0);
        });
        s.get("/mall-portal/api/z/area/getArea", req -> Store.array(req.has("parentId")
                ? req.store.where("areas", a -> id(a, "parentId") == req.lng("parentId", 0))
                : req.store.table("areas")));
        s.post("/mall-portal/api/y/mchts", req -> {
            long memberId = req.memberId();
            if (!req.store.where("shops", r -> id(r, "memberId") == memberId).isEmpty()) {
                throw new BackendServer.ApiError(400, "您已开通店铺");
            }
            if (!req.store.where("mchtApplies", r -> id(r, "memberId") == memberId && id(r, "status") != 2).isEmpty()) {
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
