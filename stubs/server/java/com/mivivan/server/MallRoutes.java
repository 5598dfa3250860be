// Backend replacement: the endpoints of rent and buy homes, categories, search, markets, events, news.
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.mivivan.server.Store.*;

final class MallRoutes {
    // ad positions of the homes (table "ads", column adPositionType)
    static final int RENT_TOP = 1001, RENT_MIDDLE = 1002, BUY_TOP = 1003, BUY_MIDDLE = 1004, BUY_FLOAT = 1005;

    private MallRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/mall-portal/api/z/rent/home", MallRoutes::rentHome);
        s.get("/mall-portal/api/z/sell/home", MallRoutes::buyHome);
        s.get("/mall-portal/api/z/products", req -> req.page(goods(req)));
        s.get("/mall-portal/api/z/mchts", req -> req.page(shops(req)));
        s.get("/mall-portal/api/z/categories", MallRoutes::categories);
        s.get("/mall-portal/api/z/search/getListByType", req -> Store.array(req.store.where("hotWords",
                        r -> r.get("type").getAsInt() == req.num("type", 0) && r.get("productType").getAsInt() == req.num("productType", 1))
                .stream().sorted(Comparator.comparingInt((JsonObject r) -> -r.get("searchCount").getAsInt())).limit(10)
                .map(r -> pick(r, "searchWord")).collect(Collectors.toList())));
        s.get("/mall-portal/api/y/coupon/z/mchtList", MallRoutes::coupons);
        s.get("/mall-portal/api/y/coupon/receiveCoupon", MallRoutes::receiveCoupon);
        s.get("/mall-portal/api/z/matching/getSpellGroupProduct", req -> req.page(req.store.where("groupBuys",
                r -> after(r.get("endTime").getAsString())).stream().map(r -> {
            JsonObject goods = req.store.get("goods", r.get("productId").getAsLong(), "商品不存在");
            JsonObject o = pick(r, "productId", "endTime", "beginCount", "cumulativeQuantity", "matchingCount", "matchingPrice");
            o.addProperty("matchingId", r.get("id").getAsLong());
            o.add("productName", goods.get("productName"));
            o.add("productPic", goods.get("productPic"));
            o.add("originalPrice", goods.get("salePrice"));
            return o;
        }).collect(Collectors.toList())));
        s.get("/mall-portal/api/z/activities", req -> Store.array(req.store.where("events",
                        r -> !after(r.get("beginTime").getAsString()) && after(r.get("endTime").getAsString()))
                .stream().map(r -> pick(r, "id", "name", "activityPropagandaImage")).collect(Collectors.toList())));
        s.get("/mall-portal/api/z/activities/getInfo", MallRoutes::eventDetail);
        s.get("/mall-portal/api/z/article/news/type", req -> Store.array(req.store.table("newsTypes")));
        s.get("/mall-portal/api/z/article/getNewsList", req -> req.page(req.store.where("articles",
                        r -> (!req.has("typeId") || r.get("typeId").getAsLong() == req.lng("typeId", 0))
                                && (!req.has("type") || r.get("type").getAsInt() == req.num("type", 0)))
                .stream().sorted(Comparator.comparing((JsonObject r) -> r.get("createDate").getAsString()).reversed())
                .map(r -> article(req, r)).collect(Collectors.toList())));
        s.get("/mall-portal/api/z/article/{id}", req -> {
            JsonObject row = req.store.get("articles", req.lng("id", 0), "资讯不存在");
            row.addProperty("visitNum", row.get("visitNum").getAsInt() + 1);
            return article(req, row);
        });
        s.put("/mall-portal/api/y/article", MallRoutes::likeArticle);
    }

    // ---- homes

    static Object rentHome(Req req) {
        Long industryId = req.has("industryId") ? req.lng("industryId", 0) : null;
        JsonObject home = new JsonObject();
        home.add("topAdvertisingList", ads(req, RENT_TOP, industryId));
        home.add("middleAdvertisingList", ads(req, RENT_MIDDLE, industryId));
        List<JsonObject> rent = req.store.where("goods", r -> r.get("type").getAsInt() == 3
                && (industryId == null || r.get("industryId").getAsLong() == industryId));
        home.add("categoriesVOS", Store.array(req.store.where("categories", c -> c.get("level").getAsInt() == 1
                && rent.stream().anyMatch(g -> under(req.store, g.get("categoryId").getAsLong(), c.get("id").getAsLong())))
                .stream().map(c -> pick(c, "id", "name", "logo", "level")).collect(Collectors.toList())));
        home.add("productList", goodsArray(newest(rent), 6));
        home.add("mchtInfoList", shopArray(req, shopsOf(req, 2).stream().filter(r -> recommended(req.store, "shop", r)), 2, 8));
        home.add("localMchtInfoList", shopArray(req, shopsOf(req, 2).stream()
                .filter(r -> industryId == null || r.get("industryId").getAsLong() == industryId), 2, 8));
        home.add("industryList", Store.array(req.store.table("industries")));
        return home;
    }

    static Object buyHome(Req req) {
        JsonObject home = new JsonObject();
        home.add("topAdvertisingList", ads(req, BUY_TOP, null));
        home.add("middleAdvertisingList", ads(req, BUY_MIDDLE, null));
        JsonArray floating = ads(req, BUY_FLOAT, null);
        home.add("floatAdvertising", floating.size() > 0 ? floating.get(0) : null);
        List<JsonObject> buy = req.store.where("goods", r -> r.get("type").getAsInt() == 1);
        home.add("categoriesLvOne", Store.array(req.store.where("categories", c -> c.get("level").getAsInt() == 1
                && buy.stream().anyMatch(g -> under(req.store, g.get("categoryId").getAsLong(), c.get("id").getAsLong())))
                .stream().map(c -> pick(c, "id", "name", "logo", "level")).collect(Collectors.toList())));
        home.add("mchtInfoList", shopArray(req, shopsOf(req, 1).stream().filter(r -> recommended(req.store, "shop", r)), 1, 8));
        home.add("productList", goodsArray(newest(buy), 6));
        return home;
    }

    static JsonArray ads(Req req, int position, Long industryId) {
        return Store.array(req.store.where("ads", r -> r.get("adPositionType").getAsInt() == position
                && (industryId == null || r.get("industryId").getAsLong() == 0 || r.get("industryId").getAsLong() == industryId))
                .stream().map(r -> pick(r, "id", "name", "adPic", "linkValue")).collect(Collectors.toList()));
    }

    // ---- goods

    /** The goods the request filters for, sorted as it asks, as GoodsModel rows. */
    static List<JsonObject> goods(Req req) {
        Store st = req.store;
        String keywords = req.str("keywords");
        if (req.has("keywords")) {
            countSearch(st, keywords.trim(), 0, req.num("type", 1));
        }
        String categoryKey = req.has("categoryIdIii") ? "categoryIdIii" : req.has("categoryIdIi") ? "categoryIdIi" : "categoryIdI";
        Long category = req.has(categoryKey) ? Long.valueOf(req.lng(categoryKey, 0)) : null;
        int days = new int[]{0, 7, 30, 90}[Math.min(3, Math.max(0, req.num("timeType", 0)))];
        String since = now(-days);
        List<JsonObject> rows = st.where("goods", g -> (!req.has("type") || g.get("type").getAsInt() == req.num("type", 0))
                && (category == null || under(st, g.get("categoryId").getAsLong(), category))
                && (!req.has("industryId") || g.get("industryId").getAsLong() == req.lng("industryId", 0))
                && (!req.has("mchtId") || g.get("mchtId").getAsLong() == req.lng("mchtId", 0))
                && (req.num("isRecommend", 0) != 1 || recommended(st, "goods", g))
                && (days == 0 || g.get("createDate").getAsString().compareTo(since) >= 0)
                && (!req.has("keywords") || contains(g, keywords, "productName", "mchtName", "marketingCategoryName")));
        Comparator<JsonObject> order;
        switch (req.num("orderBy", 0)) {
            case 1:
            case 5:
                order = Comparator.comparingDouble(g -> Double.parseDouble(g.get("salesVolume").getAsString()));
                break;
            case 2:
                order = Comparator.comparingDouble(g -> g.get("finalPrice").getAsDouble());
                break;
            case 3:
                order = Comparator.comparingDouble(g -> g.get("commission").getAsDouble());
                break;
            case 4:
                order = Comparator.comparing(g -> g.get("createDate").getAsString());
                break;
            default:
                order = null;
        }
        if (order != null) {
            rows.sort(req.num("orderType", 1) == 1 ? order.reversed() : order);
        }
        return rows.stream().map(MallRoutes::goodsModel).collect(Collectors.toList());
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject g) -> g.get("createDate").getAsString()).reversed());
        return rows;
    }

    static JsonArray goodsArray(List<JsonObject> rows, int limit) {
        return Store.array(rows.stream().limit(limit).map(MallRoutes::goodsModel).collect(Collectors.toList()));
    }

    /** A goods row without the server's own columns. */
    static JsonObject goodsModel(JsonObject row) {
        JsonObject o = row.deepCopy();
        o.remove("categoryId");
        o.remove("industryId");
        o.remove("createDate");
        return o;
    }

    // ---- shops

    /** Shops selling goods of the shop type (1 buy, 2 rent; 0 any). */
    static List<JsonObject> shopsOf(Req req, int shopType) {
        return req.store.where("shops", r -> shopType == 0 || !shopGoods(req.store, r, shopType).isEmpty());
    }

    static List<JsonObject> shopGoods(Store st, JsonObject shop, int shopType) {
        return st.where("goods", g -> g.get("mchtId").getAsLong() == shop.get("id").getAsLong()
                && (shopType == 0 || g.get("type").getAsInt() == (shopType == 1 ? 1 : 3)));
    }

    /** The shops the request filters for, sorted as it asks, as ShopModel rows. */
    static List<JsonObject> shops(Req req) {
        Store st = req.store;
        int shopType = req.has("shopType") ? req.num("shopType", 0) : req.num("type", 0) == 3 ? 2 : req.num("type", 0) == 1 ? 1 : 0;
        String keywords = req.str("keywords");
        if (req.has("keywords")) {
            countSearch(st, keywords.trim(), 1, req.num("type", 1));
        }
        List<JsonObject> rows = shopsOf(req, shopType).stream()
                .filter(r -> req.num("isRecommend", 0) != 1 || recommended(st, "shop", r))
                .filter(r -> !req.has("cityId") || req.str("cityId").equals(r.get("cityCode").getAsString()))
                .filter(r -> !req.has("industryId") || r.get("industryId").getAsLong() == req.lng("industryId", 0))
                .filter(r -> !req.has("keywords") || contains(r, keywords, "shopName", "enterpriseName", "marketingCategoryName"))
                .map(r -> shopModel(st, r, shopType)).collect(Collectors.toList());
        int orderBy = req.num(req.has("goodsOrderBy") ? "goodsOrderBy" : req.has("rentOrderBy") ? "rentOrderBy" : "orderBy", 0);
        if (orderBy <= 2) {
            Comparator<JsonObject> order = Comparator.comparingDouble(r -> orderBy == 1 ? shopGoods(st, r, shopType).stream()
                    .mapToDouble(g -> Double.parseDouble(g.get("salesVolume").getAsString())).sum()
                    : r.get(orderBy == 0 ? "goodsNum" : "rentGoodsNumThisMonth").getAsDouble());
            rows.sort(req.num("orderType", 1) == 1 ? order.reversed() : order);
        }
        return rows;
    }

    static JsonArray shopArray(Req req, java.util.stream.Stream<JsonObject> rows, int shopType, int limit) {
        return Store.array(rows.limit(limit).map(r -> shopModel(req.store, r, shopType)).collect(Collectors.toList()));
    }

    /** ShopModel fields, with the counts of its goods (of the shop type) and of those put up this month. */
    static JsonObject shopModel(Store st, JsonObject shop, int shopType) {
        JsonObject o = pick(shop, "id", "shopName", "enterpriseName", "logo", "marketingCategoryName", "provinceName",
                "cityName", "areaName", "images");
        List<JsonObject> goods = shopGoods(st, shop, shopType);
        String month = LocalDateTime.now().withDayOfMonth(1).toLocalDate().atStartOfDay().format(TIME);
        o.addProperty("goodsNum", goods.size());
        o.addProperty("rentGoodsNumThisMonth", goods.stream().filter(g -> g.get("createDate").getAsString().compareTo(month) >= 0).count());
        return o;
    }

    // ---- categories

    static Object categories(Req req) {
        Store st = req.store;
        List<JsonObject> typed = req.has("type") ? st.where("goods", g -> g.get("type").getAsInt() == req.num("type", 0)) : null;
        Predicate<JsonObject> hasGoods = c -> typed == null
                || typed.stream().anyMatch(g -> under(st, g.get("categoryId").getAsLong(), c.get("id").getAsLong()));
        return Store.array(st.where("categories", c -> (!req.has("level") || c.get("level").getAsInt() == req.num("level", 0))
                && (!req.has("parentId") || c.get("parentId").getAsLong() == req.lng("parentId", 0)) && hasGoods.test(c))
                .stream().map(c -> {
                    JsonObject o = pick(c, "id", "name", "logo", "level");
                    o.add("children", Store.array(st.where("categories", k -> k.get("parentId").getAsLong() == c.get("id").getAsLong()
                            && hasGoods.test(k)).stream().map(k -> pick(k, "id", "name", "logo", "level")).collect(Collectors.toList())));
                    return o;
                }).collect(Collectors.toList()));
    }

    /** Whether category id is the category or one of its ancestors. */
    static boolean under(Store st, long categoryId, long id) {
        for (JsonObject c = st.find("categories", categoryId); c != null; c = st.find("categories", c.get("parentId").getAsLong())) {
            if (c.get("id").getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    // ---- coupons

    static Object coupons(Req req) {
        JsonObject member = req.member();
        return req.page(req.store.where("coupons", c -> (!req.has("mchtId") || c.get("mchtId").getAsLong() == req.lng("mchtId", 0))
                && after(c.get("endTime").getAsString())).stream().map(c -> {
            JsonObject o = c.deepCopy();
            o.remove("total");
            JsonObject shop = req.store.find("shops", c.get("mchtId").getAsLong());
            o.addProperty("mchtName", str(shop, "shopName"));
            o.addProperty("isReceive", member != null && received(req.store, member.get("id").getAsLong(), c.get("id").getAsLong()) ? 1 : 0);
            return o;
        }).collect(Collectors.toList()));
    }

    static Object receiveCoupon(Req req) {
        long memberId = req.memberId();
        JsonObject coupon = req.store.get("coupons", req.lng("id", 0), "优惠券不存在");
        if (!after(coupon.get("endTime").getAsString())) {
            throw new BackendServer.ApiError(10021, "优惠券已过期");
        }
        if (received(req.store, memberId, coupon.get("id").getAsLong())) {
            throw new BackendServer.ApiError(10022, "您已领取过该优惠券");
        }
        if (coupon.has("total") && req.store.where("memberCoupons", m -> m.get("couponId").getAsLong() == coupon.get("id").getAsLong())
                .size() >= coupon.get("total").getAsInt()) {
            throw new BackendServer.ApiError(10023, "优惠券已领完");
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", memberId);
        row.addProperty("couponId", coupon.get("id").getAsLong());
        row.addProperty("status", 0);
        row.addProperty("createDate", now());
        req.store.insert("memberCoupons", row);
        return null;
    }

    static boolean received(Store st, long memberId, long couponId) {
        return !st.where("memberCoupons", m -> m.get("memberId").getAsLong() == memberId
                && m.get("couponId").getAsLong() == couponId).isEmpty();
    }

    // ---- events and news

    static Object eventDetail(Req req) {
        JsonObject event = req.store.get("events", req.lng("id", 0), "活动不存在");
        JsonObject o = pick(event, "name", "activityPropagandaImage", "beginTime", "endTime", "rule");
        o.add("floorVOList", Store.array(req.store.where("eventFloors", f -> f.get("activityId").getAsLong() == event.get("id").getAsLong())
                .stream().map(f -> {
                    JsonObject floor = pick(f, "floorBanner");
                    JsonArray goods = new JsonArray();
                    for (JsonElement id : f.getAsJsonArray("productIds")) {
                        JsonObject g = req.store.find("goods", id.getAsLong());
                        if (g != null) {
                            goods.add(goodsModel(g));
                        }
                    }
                    floor.add("productVOList", goods);
                    return floor;
                }).collect(Collectors.toList())));
        return o;
    }

    /** A news row as NewsModel: its like count, and whether the signed-in member likes it. */
    static JsonObject article(Req req, JsonObject row) {
        JsonObject o = row.deepCopy();
        o.remove("typeId");
        o.remove("type");
        long id = row.get("id").getAsLong();
        JsonObject member = req.member();
        o.addProperty("fabulousNum", req.store.where("articleLikes", l -> l.get("articleId").getAsLong() == id).size());
        o.addProperty("fabulous", member != null && !req.store.where("articleLikes", l -> l.get("articleId").getAsLong() == id
                && l.get("memberId").getAsLong() == member.get("id").getAsLong()).isEmpty() ? 1 : 0);
        return o;
    }

    static Object likeArticle(Req req) {
        long memberId = req.memberId();
        long id = req.store.get("articles", req.lng("id", 0), "资讯不存在").get("id").getAsLong();
        req.store.table("articleLikes").removeIf(l -> l.get("articleId").getAsLong() == id && l.get("memberId").getAsLong() == memberId);
        if (req.num("fabulous", 0) == 1) {
            JsonObject like = new JsonObject();
            like.addProperty("memberId", memberId);
            like.addProperty("articleId", id);
            req.store.insert("articleLikes", like);
        }
        return null;
    }

    // ---- helpers

    static boolean recommended(Store st, String kind, JsonObject row) {
        return !st.where("recommends", r -> kind.equals(r.get("kind").getAsString())
                && r.get("targetId").getAsLong() == row.get("id").getAsLong()).isEmpty();
    }

    /** Counts a search: the word's row of its type (0 goods, 1 shops) and product type, made on first use. */
    static void countSearch(Store st, String word, int type, int productType) {
        List<JsonObject> rows = st.where("hotWords", r -> r.get("searchWord").getAsString().equalsIgnoreCase(word)
                && r.get("type").getAsInt() == type && r.get("productType").getAsInt() == productType);
        if (rows.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("searchWord", word);
            row.addProperty("type", type);
            row.addProperty("productType", productType);
            row.addProperty("searchCount", 1);
            st.insert("hotWords", row);
        } else {
            rows.get(0).addProperty("searchCount", rows.get(0).get("searchCount").getAsInt() + 1);
        }
    }

    static boolean contains(JsonObject row, String words, String... fields) {
        for (String f : fields) {
            if (row.has(f) && row.get(f).getAsString().toLowerCase().contains(words.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the time ("yyyy-MM-dd HH:mm:ss", empty for none) is still to come. */
    static boolean after(String time) {
        return time.isEmpty() || time.compareTo(now()) > 0;
    }
}
