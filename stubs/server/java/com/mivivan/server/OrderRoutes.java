// Backend replacement: the endpoints of cart, buy orders, payment.
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.mivivan.server.Store.*;

final class OrderRoutes {
    private OrderRoutes() {
    }

    /** What a payment source (1 buy order, 5 shop deposit, ...) pays: the object, its amount due, and its paying. */
    interface Payable {
        /** The object the request pays (checked to be the member's). */
        long object(Req req, long memberId);

        /** The amount still due; a business error when the object cannot be paid (any more). */
        double due(Store store, long memberId, long objectId);

        void paid(Store store, long objectId, int payType);
    }

    /** Payment sources by the "source" the app sends; other route files may add theirs. */
    static final Map<Integer, Payable> PAYABLES = new HashMap<>();

    static void register(BackendServer s) {
        PAYABLES.put(1, new Payable() {
            public long object(Req req, long memberId) {
                return lng(req.store.mine("combineOrders", req.lng("orderId", 0), memberId, "订单不存在"), "id");
            }

            public double due(Store store, long memberId, long objectId) {
                JsonObject combine = store.mine("combineOrders", objectId, memberId, "订单不存在");
                if (lng(combine, "status") != 1) {
                    throw new BackendServer.ApiError(400, "订单已支付或已取消");
                }
                return dbl(combine, "payAmount");
            }

            public void paid(Store store, long objectId, int payType) {
                markPaid(store, store.find("combineOrders", objectId), payType);
            }
        });
        PAYABLES.put(5, new Payable() {
            public long object(Req req, long memberId) {
                List<JsonObject> applies = req.store.where("mchtApplies", a -> lng(a, "memberId") == memberId && lng(a, "status") != 2);
                if (applies.isEmpty()) {
                    throw new BackendServer.ApiError(400, "请先提交开店申请");
                }
                return lng(applies.get(0), "id");
            }

            public double due(Store store, long memberId, long objectId) {
                if (lng(store.find("mchtApplies", objectId), "depositStatus") == 1) {
                    throw new BackendServer.ApiError(400, "保证金已支付");
                }
                return dbl(store.singles.get("shopDeposit"), "amount");
            }

            public void paid(Store store, long objectId, int payType) {
                store.find("mchtApplies", objectId).addProperty("depositStatus", 1);
            }
        });
        cart(s);
        orders(s);
        states(s);
        payment(s);
    }

    // ---- cart ----
    private static void cart(BackendServer s) {
        // The cart's tabs: type 1 the bought goods (lines of source 0), type 2 the group goods (source 1).
        s.get("/mall-portal/api/y/cart/list", req -> {
            long me = req.memberId();
            int source = req.num("type", 1) - 1;
            List<JsonObject> lines = req.store.where("carts", c -> lng(c, "memberId") == me && lng(c, "type") == 0);
            lines.sort(Comparator.comparing((JsonObject c) -> str(c, "createDate")).reversed());
            Map<Long, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject line : lines) {
                if (lng(line, "source") != source) {
                    continue;
                }
                JsonObject goods = req.store.find("goods", lng(line, "productId"));
                JsonObject shop = shops.computeIfAbsent(lng(goods, "mchtId"), id -> {
                    JsonObject sh = req.store.find("shops", id);
                    JsonObject model = new JsonObject();
                    model.addProperty("mchtId", id);
                    model.addProperty("mchtName", str(sh, "shopName"));
                    model.addProperty("logo", str(sh, "logo"));
                    model.add("cartList", new JsonArray());
                    return model;
                });
                JsonObject item = new JsonObject();
                item.addProperty("cartId", lng(line, "id"));
                item.addProperty("mchtId", lng(goods, "mchtId"));
                item.addProperty("productId", lng(goods, "id"));
                item.addProperty("shareId", lng(line, "shareId"));
                item.addProperty("skuId", lng(line, "skuId"));
                item.addProperty("productName", str(goods, "productName"));
                item.addProperty("productPic", str(goods, "productPic"));
                item.addProperty("skuDesc", str(line, "skuDesc"));
                item.addProperty("quantity", lng(line, "quantity"));
                item.addProperty("totalPrice", money(price(req.store, line, 0) * lng(line, "quantity")));
                shop.getAsJsonArray("cartList").add(item);
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("buyProductNum", lines.stream().filter(c -> lng(c, "source") == 0).count());
            cart.addProperty("matchingProductNum", lines.stream().filter(c -> lng(c, "source") == 1).count());
            cart.add("cartsVos", Store.array(shops.values()));
            return cart;
        });
        // With an id: a cart line's new quantity (0 or deleteStatus 1 removes it). Without: adds goods to the
        // cart (type 0: the same spec's line takes the extra quantity) or makes the line of a buy-now (type 1).
        // Answers the line's id.
        s.post("/mall-portal/api/y/cart/saveOrUpdate", req -> {
            long memberId = req.memberId();
            if (req.lng("id", 0) > 0) {
                JsonObject line = req.store.mine("carts", req.lng("id", 0), memberId, "购物车商品不存在");
                int quantity = req.num("quantity", 0);
                if (quantity <= 0 || req.num("deleteStatus", 0) == 1) {
                    req.store.remove("carts", lng(line, "id"));
                } else if (quantity > lng(req.store.get("skus", lng(line, "skuId"), "商品规格不存在"), "stock")) {
                    throw new BackendServer.ApiError(400, "库存不足");
                } else {
                    line.addProperty("quantity", quantity);
                }
                return lng(line, "id");
            }
            JsonObject sku = req.store.get("skus", req.lng("skuId", 0), "商品规格不存在");
            int type = req.num("type", 0);
            int quantity = req.num("quantity", 1);
            List<JsonObject> same = req.store.where("carts", c -> type == 0 && lng(c, "memberId") == memberId
                    && lng(c, "type") == 0 && lng(c, "skuId") == lng(sku, "id") && lng(c, "source") == req.lng("source", 0));
            int total = quantity + (same.isEmpty() ? 0 : same.get(0).get("quantity").getAsInt());
            if (quantity < 1 || total > lng(sku, "stock")) {
                throw new BackendServer.ApiError(400, "库存不足");
            }
            if (!same.isEmpty()) {
                same.get(0).addProperty("quantity", total);
                return lng(same.get(0), "id");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", memberId);
            row.addProperty("productId", lng(sku, "productId"));
            row.addProperty("mchtId", req.lng("mchtId", 0));
            row.addProperty("skuId", lng(sku, "id"));
            row.addProperty("skuDesc", str(sku, "attributeValue"));
            row.addProperty("quantity", quantity);
            for (String f : new String[]{"source", "matchingId", "matchingGroupId", "type", "deleteStatus"}) {
                row.addProperty(f, req.lng(f, 0));
            }
            row.addProperty("createDate", now());
            return lng(req.store.insert("carts", row), "id");
        });
        s.delete("/mall-portal/api/y/cart/batchDel", req -> {
            long me = req.memberId();
            for (JsonObject line : cartLines(req, me)) {
                req.store.remove("carts", lng(line, "id"));
            }
            return null;
        });
        // The cart sends its lines' ids as objectIds (type 1 goods): their goods join the member's collection.
        s.get("/mall-portal/api/y/collect/batchCollect", req -> {
            long me = req.memberId();
            int type = req.num("type", 1);
            for (JsonObject line : cartLines(req, me)) {
                long productId = lng(line, "productId");
                if (req.store.where("collections", c -> lng(c, "memberId") == me && lng(c, "type") == type
                        && lng(c, "objectId") == productId).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("memberId", me);
                    row.addProperty("type", type);
                    row.addProperty("objectId", productId);
                    row.addProperty("createDate", now());
                    req.store.insert("collections", row);
                }
            }
            return null;
        });
    }

    /** The member's cart lines named by cartIds or objectIds (comma-separated); none is a business error. */
    private static List<JsonObject> cartLines(Req req, long me) {
        List<JsonObject> lines = new ArrayList<>();
        for (long id : ids(req.has("cartIds") ? req.str("cartIds") : req.str("objectIds"))) {
            lines.add(req.store.mine("carts", id, me, "购物车商品不存在"));
        }
        if (lines.isEmpty()) {
            throw new BackendServer.ApiError(400, "请选择商品");
        }
        return lines;
    }

    /** A unit's price: the group-buy's price in a group order, else the spec's. */
    private static double price(Store store, JsonObject line, long matchingId) {
        JsonObject matching = matchingId == 0 ? null : store.find("groupBuys", matchingId);
        return matching != null ? dbl(matching, "matchingPrice") : dbl(store.find("skus", lng(line, "skuId")), "finalPrice");
    }

    // ---- confirming and placing an order ----

    /** One merchant's part of an order being confirmed. */
    private static final class Part {
        JsonObject shop;
        final List<JsonObject> lines = new ArrayList<>();
        double products;
        double freight;
        double coupon;
        double platform;
        double balance;
        double pass;
        JsonObject answer;

        double due() {
            return products + freight - coupon;
        }
    }

    /** An order computed from the cart lines, coupons, balance and pass of the request. */
    private static final class Draft {
        final List<Part> parts = new ArrayList<>();
        final List<Long> coupons = new ArrayList<>();
        long matchingId;
        double usedBalance;
        double usedPass;
        double passValue;
        double payAmount;
        JsonObject answer = new JsonObject();
    }

    private static Draft draft(Req req, long me) {
        Store store = req.store;
        Draft d = new Draft();
        d.matchingId = req.lng("matchingId", 0);
        if (req.lng("matchingGroupId", 0) != 0
                && lng(store.get("matchingGroups", req.lng("matchingGroupId", 0), "拼团不存在"), "status") != 0) {
            throw new BackendServer.ApiError(400, "该团已成团");
        }
        Map<Long, Part> parts = new LinkedHashMap<>();
        for (JsonObject line : cartLines(req, me)) {
            JsonObject goods = store.get("goods", lng(line, "productId"), "商品不存在");
            if (lng(line, "quantity") > lng(store.find("skus", lng(line, "skuId")), "stock")) {
                throw new BackendServer.ApiError(400, str(goods, "productName") + " 库存不足");
            }
            Part p = parts.computeIfAbsent(lng(goods, "mchtId"), id -> new Part());
            p.shop = store.find("shops", lng(goods, "mchtId"));
            p.lines.add(line);
            p.products += price(store, line, d.matchingId) * lng(line, "quantity");
            p.freight += dbl(goods, "freight");
        }
        d.parts.addAll(parts.values());
        JsonObject platformCoupon = null;
        for (long id : ids(req.str("couponIds"))) {
            JsonObject coupon = store.get("coupons", id, "优惠券不存在");
            Part p = parts.get(lng(coupon, "mchtId"));
            if (lng(coupon, "mchtId") == 0) {
                platformCoupon = coupon;
            } else if (p == null || !usable(store, me, coupon, p.products)) {
                throw new BackendServer.ApiError(400, "优惠券不可用");
            } else {
                p.coupon = discount(coupon, p.products);
            }
            d.coupons.add(lng(coupon, "id"));
        }
        double sum = 0;
        double products = 0;
        double freight = 0;
        double mchtCoupons = 0;
        for (Part p : d.parts) {
            sum += p.due();
            products += p.products;
            freight += p.freight;
            mchtCoupons += p.coupon;
        }
        final double total = sum;
        double platform = 0;
        if (platformCoupon != null) {
            if (!usable(store, me, platformCoupon, total)) {
                throw new BackendServer.ApiError(400, "优惠券不可用");
            }
            platform = discount(platformCoupon, total);
        }
        JsonObject account = MineRoutes.account(store, me);
        double payable = money(total - platform);
        double canBalance = Math.min(dbl(account, "balance"), payable);
        d.usedBalance = money(req.dbl("balance", 0));
        if (d.usedBalance < 0 || d.usedBalance > canBalance) {
            throw new BackendServer.ApiError(400, "余额抵扣超出可用额度");
        }
        double rate = dbl(store.singles.get("buySettings"), "passValue");
        double canPass = Math.min(dbl(account, "universalCurrency"), Math.floor((payable - d.usedBalance) / rate));
        d.usedPass = req.dbl("universalCurrency", 0);
        if (d.usedPass < 0 || d.usedPass > canPass) {
            throw new BackendServer.ApiError(400, "通证抵扣超出可用额度");
        }
        d.passValue = money(d.usedPass * rate);
        d.payAmount = money(payable - d.usedBalance - d.passValue);
        // the platform coupon, balance and pass are shared among the merchants by their amounts; the last takes the rest
        double[] left = {platform, d.usedBalance, d.usedPass};
        for (int i = 0; i < d.parts.size(); i++) {
            Part p = d.parts.get(i);
            boolean last = i == d.parts.size() - 1;
            double share = total == 0 ? 0 : p.due() / total;
            p.platform = last ? money(left[0]) : money(platform * share);
            p.balance = last ? money(left[1]) : money(d.usedBalance * share);
            p.pass = last ? left[2] : Math.floor(d.usedPass * share);
            left[0] -= p.platform;
            left[1] -= p.balance;
            left[2] -= p.pass;
            p.answer = shopAnswer(store, me, p, d.matchingId);
        }
        int quantity = 0;
        int species = 0;
        JsonArray shops = new JsonArray();
        for (Part p : d.parts) {
            shops.add(p.answer);
            species += p.lines.size();
            for (JsonObject line : p.lines) {
                quantity += lng(line, "quantity");
            }
        }
        JsonObject a = d.answer;
        a.addProperty("totalPayment", money(products));
        a.addProperty("totalFreightAmount", money(freight));
        a.addProperty("mchtCouponAmount", money(mchtCoupons));
        a.addProperty("platformCouponAmount", money(platform));
        a.addProperty("totalCouponAmount", money(mchtCoupons + platform));
        a.addProperty("couponNum", store.where("coupons", c -> lng(c, "mchtId") == 0 && usable(store, me, c, total)).size());
        a.addProperty("balance", dbl(account, "balance"));
        a.addProperty("usedBalance", d.usedBalance);
        a.addProperty("deductionBalance", money(canBalance - d.usedBalance));
        a.addProperty("universalCurrency", dbl(account, "universalCurrency"));
        a.addProperty("usedUniversalCurrency", d.usedPass);
        a.addProperty("deductionUniversalCurrency", canPass - d.usedPass);
        a.addProperty("universalCurrencyValue", d.passValue);
        a.addProperty("actuallyAmount", d.payAmount);
        a.addProperty("species", species);
        a.addProperty("totalQuantity", quantity);
        a.add("memberAddress", store.first("addresses", r -> lng(r, "memberId") == me && lng(r, "defaultFlag") == 1
                && lng(r, "deleteStatus") == 0));
        a.add("mchtOrderVos", shops);
        return d;
    }

    private static JsonObject shopAnswer(Store store, long me, Part p, long matchingId) {
        JsonObject shop = new JsonObject();
        shop.addProperty("mchtId", lng(p.shop, "id"));
        shop.addProperty("mchtName", str(p.shop, "shopName"));
        shop.addProperty("logo", str(p.shop, "logo"));
        shop.addProperty("totalAmount", money(p.products));
        shop.addProperty("freightAmount", money(p.freight));
        shop.addProperty("couponAmount", money(p.coupon));
        shop.addProperty("couponNum", store.where("coupons", c -> lng(c, "mchtId") == lng(p.shop, "id")
                && usable(store, me, c, p.products)).size());
        JsonArray goods = new JsonArray();
        for (JsonObject line : p.lines) {
            JsonObject g = store.find("goods", lng(line, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("productName", str(g, "productName"));
            item.addProperty("productPic", str(g, "productPic"));
            item.addProperty("skuDesc", str(line, "skuDesc"));
            item.addProperty("quantity", lng(line, "quantity"));
            item.addProperty("totalPrice", money(price(store, line, matchingId) * lng(line, "quantity")));
            goods.add(item);
        }
        shop.add("mchtProductOrderVos", goods);
        return shop;
    }

    /** The member holds the coupon unused, it has not expired and the amount reaches its condition. */
    private static boolean usable(Store store, long me, JsonObject coupon, double amount) {
        String end = str(coupon, "endTime");
        return !store.where("memberCoupons", m -> lng(m, "memberId") == me && lng(m, "couponId") == lng(coupon, "id")
                && lng(m, "status") == 0).isEmpty() && (end.isEmpty() || end.compareTo(now()) > 0)
                && dbl(coupon, "useCondition") <= amount;
    }

    /** discountType 1: a discount (9.5 = 95 %); otherwise a fixed reduction, at most the amount. */
    private static double discount(JsonObject coupon, double amount) {
        return money(lng(coupon, "discountType") == 1 ? amount * (10 - dbl(coupon, "discount")) / 10
                : Math.min(amount, dbl(coupon, "fullReduction")));
    }

    private static void orders(BackendServer s) {
        s.post("/mall-portal/api/y/order/initOrder", req -> draft(req, req.memberId()).answer);
        s.post("/mall-portal/api/y/order/createOrder", req -> {
            long me = req.memberId();
            Store store = req.store;
            JsonObject address = store.find("addresses", req.lng("addressId", 0));
            if (address == null || lng(address, "memberId") != me || lng(address, "deleteStatus") == 1) {
                throw new BackendServer.ApiError(400, "请选择收货地址");
            }
            Draft d = draft(req, me);
            Map<Long, String> remarks = new HashMap<>();
            JsonElement dtos = req.body.get("mchtRemarksDTOS");
            if (dtos != null && dtos.isJsonArray()) {
                for (JsonElement e : dtos.getAsJsonArray()) {
                    remarks.put(lng(e.getAsJsonObject(), "mchtId"), str(e.getAsJsonObject(), "remarks"));
                }
            }
            String date = now();
            JsonObject combine = new JsonObject();
            combine.addProperty("combineOrderNo", orderNo());
            combine.addProperty("memberId", me);
            combine.addProperty("status", 1);
            combine.addProperty("orderType", req.num("orderType", 1));
            combine.addProperty("matchingId", d.matchingId);
            combine.addProperty("matchingGroupId", req.lng("matchingGroupId", 0));
            combine.addProperty("invoiceId", req.lng("invoiceId", 0));
            combine.add("memberAddress", address.deepCopy());
            combine.addProperty("payType", 0);
            combine.addProperty("payTime", "");
            combine.addProperty("remarks", String.join(" ", remarks.values()).trim());
            combine.addProperty("createDate", date);
            String[] sums = {"productAmount", "freightAmount", "mchtCouponAmount", "platformCouponAmount",
                    "balanceDeduction", "universalCurrencyDeduction", "universalCurrencyValue", "payAmount"};
            for (String f : sums) {
                combine.addProperty(f, 0.0);
            }
            store.insert("combineOrders", combine);
            double rate = dbl(store.singles.get("buySettings"), "passValue");
            for (Part p : d.parts) {
                JsonObject sub = new JsonObject();
                sub.addProperty("combineOrderId", lng(combine, "id"));
                sub.addProperty("combineOrderNo", str(combine, "combineOrderNo"));
                sub.addProperty("subOrderNo", orderNo());
                sub.addProperty("memberId", me);
                sub.addProperty("mchtId", lng(p.shop, "id"));
                sub.addProperty("mchtName", str(p.shop, "shopName"));
                sub.addProperty("logo", str(p.shop, "logo"));
                sub.addProperty("subOrderStatus", 1);
                sub.addProperty("productAmount", money(p.products));
                sub.addProperty("freightAmount", money(p.freight));
                sub.addProperty("mchtCouponAmount", money(p.coupon));
                sub.addProperty("platformCouponAmount", p.platform);
                sub.addProperty("balanceDeduction", p.balance);
                sub.addProperty("universalCurrencyDeduction", p.pass);
                sub.addProperty("universalCurrencyValue", money(p.pass * rate));
                sub.addProperty("payAmount", money(p.due() - p.platform - p.balance - p.pass * rate));
                sub.addProperty("speciesNum", p.lines.size());
                sub.addProperty("remarks", remarks.getOrDefault(lng(p.shop, "id"), ""));
                sub.addProperty("matchingGroupId", req.lng("matchingGroupId", 0));
                for (String f : new String[]{"commentFlag", "buyerDeleteStatus", "remindDeliverNum", "payType"}) {
                    sub.addProperty(f, 0);
                }
                sub.addProperty("createDate", date);
                store.insert("subOrders", sub);
                int quantity = 0;
                for (JsonObject line : p.lines) {
                    JsonObject goods = store.find("goods", lng(line, "productId"));
                    JsonObject sku = store.find("skus", lng(line, "skuId"));
                    double unit = price(store, line, d.matchingId);
                    JsonObject row = new JsonObject();
                    row.addProperty("subOrderId", lng(sub, "id"));
                    row.addProperty("combineOrderId", lng(combine, "id"));
                    row.addProperty("memberId", me);
                    row.addProperty("mchtId", lng(p.shop, "id"));
                    row.addProperty("productId", lng(goods, "id"));
                    row.addProperty("productNo", String.valueOf(lng(goods, "id")));
                    row.addProperty("skuId", lng(sku, "id"));
                    row.addProperty("productName", str(goods, "productName"));
                    row.addProperty("productPic", str(goods, "productPic"));
                    row.addProperty("skuDesc", str(line, "skuDesc"));
                    row.addProperty("productPrice", unit);
                    row.addProperty("quantity", lng(line, "quantity"));
                    row.addProperty("payAmount", money(unit * lng(line, "quantity")));
                    row.addProperty("commentFlag", 0);
                    row.addProperty("createDate", date);
                    store.insert("orders", row);
                    quantity += lng(line, "quantity");
                    sku.addProperty("stock", lng(sku, "stock") - lng(line, "quantity"));
                    store.remove("carts", lng(line, "id"));
                }
                sub.addProperty("totalQuantity", quantity);
                for (String f : sums) {
                    addTo(combine, f, dbl(sub, f));
                }
            }
            combine.addProperty("payAmount", d.payAmount);
            for (long couponId : d.coupons) {
                for (JsonObject m : store.where("memberCoupons", m -> lng(m, "memberId") == me && lng(m, "couponId") == couponId
                        && lng(m, "status") == 0)) {
                    m.addProperty("status", 1);
                    combine.addProperty("couponIds", (combine.has("couponIds") ? str(combine, "couponIds") + "," : "") + lng(m, "id"));
                    break;
                }
            }
            JsonObject account = MineRoutes.account(store, me);
            if (d.usedBalance > 0 || d.usedPass > 0) {
                addTo(account, "balance", -d.usedBalance);
                account.addProperty("universalCurrency", dbl(account, "universalCurrency") - d.usedPass);
            }
            if (d.payAmount == 0) {
                markPaid(store, combine, 6);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("combineOrderId", lng(combine, "id"));
            answer.addProperty("payAmount", d.payAmount);
            return answer;
        });
        s.get("/mall-portal/api/y/order/pendingPayOrderList", req -> {
            long me = req.memberId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject combine : newestFirst(req.store.where("combineOrders", c -> lng(c, "memberId") == me && lng(c, "status") == 1))) {
                JsonObject row = combineSummary(req.store, combine);
                row.addProperty("createDate", str(combine, "createDate"));
                row.addProperty("totalAmount", dbl(combine, "payAmount"));
                rows.add(row);
            }
            return req.page(rows);
        });
        s.get("/mall-portal/api/y/order/pendingPayOrderDtl", req -> {
            JsonObject member = req.needMember();
            JsonObject combine = req.store.mine("combineOrders", req.lng("combineOrderId", 0), lng(member, "id"), "订单不存在");
            JsonObject detail = combineSummary(req.store, combine);
            detail.addProperty("buyerName", str(member, "nickName"));
            detail.addProperty("headPic", str(member, "headPic"));
            detail.add("memberAddress", combine.get("memberAddress"));
            detail.add("combineOrder", combine);
            return detail;
        });
        // status is the list's tab: 8 waiting for the group, 2 to ship, 3 shipped, 4 received (trade done),
        // 5 cancelled, 6 completed, 7 received and not yet evaluated (pending payments have their own list).
        s.get("/mall-portal/api/y/order/list", req -> {
            long me = req.memberId();
            int tab = req.num("status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sub : newestFirst(req.store.where("subOrders", o -> lng(o, "memberId") == me
                    && lng(o, "buyerDeleteStatus") == 0))) {
                long status = lng(sub, "subOrderStatus");
                if (tab == 0 || (tab == 7 ? status == 4 && lng(sub, "commentFlag") == 0 : status == tab)) {
                    rows.add(buyOrder(req.store, sub));
                }
            }
            return req.page(rows);
        });
        s.get("/mall-portal/api/y/order/orderDtl", req -> {
            JsonObject sub = req.store.mine("subOrders", req.lng("subOrderId", 0), req.memberId(), "订单不存在");
            JsonObject detail = new JsonObject();
            detail.addProperty("logo", str(sub, "logo"));
            detail.add("memberAddress", req.store.find("combineOrders", lng(sub, "combineOrderId")).get("memberAddress"));
            detail.add("orderDtl", Store.array(lines(req.store, sub)));
            detail.add("subOrder", sub);
            return detail;
        });
        s.get("/mall-portal/api/y/order/buyComplete", req -> {
            JsonObject combine = req.store.mine("combineOrders", req.lng("id", 0), req.memberId(), "订单不存在");
            JsonObject address = combine.getAsJsonObject("memberAddress");
            JsonObject summary = new JsonObject();
            summary.addProperty("payAmount", dbl(combine, "payAmount"));
            summary.addProperty("receiverName", str(address, "recName"));
            summary.addProperty("receiverPhone", str(address, "recPhone"));
            summary.addProperty("showAddress", str(address, "showAddress"));
            List<JsonObject> lines = req.store.where("orders", l -> lng(l, "combineOrderId") == lng(combine, "id"));
            JsonObject home = new JsonObject();
            home.add("combineOrder", summary);
            home.addProperty("productPic", lines.isEmpty() ? "" : str(lines.get(0), "productPic"));
            return home;
        });
    }

    /** A combined order's sub-orders as BuyOrderModel JSON with its kinds and quantity. */
    private static JsonObject combineSummary(Store store, JsonObject combine) {
        JsonObject row = new JsonObject();
        row.addProperty("combineOrderId", lng(combine, "id"));
        int species = 0;
        int quantity = 0;
        JsonArray subs = new JsonArray();
        for (JsonObject sub : store.where("subOrders", o -> lng(o, "combineOrderId") == lng(combine, "id"))) {
            subs.add(buyOrder(store, sub));
            species += lng(sub, "speciesNum");
            quantity += lng(sub, "totalQuantity");
        }
        row.addProperty("species", species);
        row.addProperty("totalQuantity", quantity);
        row.add("subOrderListVos", subs);
        return row;
    }

    /** A sub-order's lines (table orders) as BuyOrderGoodsModel. */
    static List<JsonObject> lines(Store store, JsonObject sub) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : store.where("orders", l -> lng(l, "subOrderId") == lng(sub, "id"))) {
            JsonObject item = line.deepCopy();
            item.addProperty("logo", str(sub, "logo"));
            item.addProperty("mchtName", str(sub, "mchtName"));
            lines.add(item);
        }
        return lines;
    }

    /** A sub-order as the app's BuyOrderModel: its lines, address, group and the actions its state allows. */
    static JsonObject buyOrder(Store store, JsonObject sub) {
        JsonObject member = store.find("members", lng(sub, "memberId"));
        long status = lng(sub, "subOrderStatus");
        JsonObject o = pick(sub, "combineOrderId", "commentFlag", "createDate", "expressName", "logo", "mchtId",
                "mchtName", "memberId", "payType", "payAmount", "subOrderNo", "subOrderStatus", "totalQuantity", "trackingNo");
        o.addProperty("subOrderId", lng(sub, "id"));
        o.addProperty("species", lng(sub, "speciesNum"));
        o.addProperty("memberNo", str(member, "memberNo"));
        o.addProperty("afterSalesStatus", 0);
        o.add("memberAddress", store.find("combineOrders", lng(sub, "combineOrderId")).get("memberAddress"));
        o.add("orderDtls", Store.array(lines(store, sub)));
        JsonObject team = store.find("matchingGroups", lng(sub, "matchingGroupId"));
        if (team != null) {
            o.add("matchingGroup", GoodsRoutes.group(store, team));
            // the app shows (groupOrder - teamNumber) as the places still open: the size plus those places
            o.addProperty("groupOrder", 2 * lng(team, "teamNumber") - lng(team, "lockTeamNumber"));
        }
        JsonObject buttons = new JsonObject();
        buttons.addProperty("cancel", status == 1);
        buttons.addProperty("payment", status == 1);
        buttons.addProperty("invite", status == 8);
        buttons.addProperty("remind", status == 2);
        buttons.addProperty("logistics", status == 3 || status == 4);
        buttons.addProperty("receipt", status == 3);
        buttons.addProperty("evaluation", status == 4 && lng(sub, "commentFlag") == 0);
        buttons.addProperty("again", status >= 4 && status <= 6);
        buttons.addProperty("deleteOrder", status >= 4 && status <= 6);
        buttons.addProperty("afterSale", status >= 2 && status <= 4);
        buttons.addProperty("communication", true);
        buttons.addProperty("ship", false);
        o.add("orderButtonVo", buttons);
        return o;
    }

    /** A paid order: its sub-orders wait for shipping, or, in a group-buy, for the group to fill. */
    static void markPaid(Store store, JsonObject combine, int payType) {
        String date = now();
        combine.addProperty("status", 2);
        combine.addProperty("payType", payType);
        combine.addProperty("payTime", date);
        JsonObject team = null;
        if (lng(combine, "matchingId") != 0) {
            team = store.find("matchingGroups", lng(combine, "matchingGroupId"));
            if (team == null) {
                JsonObject matching = store.get("groupBuys", lng(combine, "matchingId"), "拼团活动不存在");
                team = new JsonObject();
                team.addProperty("matchingId", lng(matching, "id"));
                team.addProperty("memberId", lng(combine, "memberId"));
                team.addProperty("teamNumber", lng(matching, "matchingCount"));
                team.addProperty("lockTeamNumber", 0);
                team.addProperty("status", 0);
                team.addProperty("endTime", now(1));
                store.insert("matchingGroups", team);
            }
            team.addProperty("lockTeamNumber", lng(team, "lockTeamNumber") + 1);
            if (lng(team, "lockTeamNumber") >= lng(team, "teamNumber")) {
                team.addProperty("status", 1);
            }
        }
        for (JsonObject sub : store.where("subOrders", o -> lng(o, "combineOrderId") == lng(combine, "id"))) {
            sub.addProperty("payType", payType);
            sub.addProperty("payTime", date);
            sub.addProperty("subOrderStatus", team != null && lng(team, "status") == 0 ? 8 : 2);
            if (team != null) {
                sub.addProperty("matchingGroupId", lng(team, "id"));
            }
        }
        if (team != null && lng(team, "status") == 1) {
            long teamId = lng(team, "id");
            for (JsonObject sub : store.where("subOrders", o -> lng(o, "matchingGroupId") == teamId && lng(o, "subOrderStatus") == 8)) {
                sub.addProperty("subOrderStatus", 2);
            }
        }
    }

    // ---- an order's states: cancel, delete, remind, receipt, logistics, evaluation ----
    private static void states(BackendServer s) {
        s.get("/mall-portal/api/y/order/cancelOrder", req -> {
            long me = req.memberId();
            Store store = req.store;
            JsonObject combine = store.mine("combineOrders", req.lng("combineOrderId", 0), me, "订单不存在");
            if (lng(combine, "status") != 1) {
                throw new BackendServer.ApiError(400, "订单当前状态不能取消");
            }
            combine.addProperty("status", 5);
            for (JsonObject sub : store.where("subOrders", o -> lng(o, "combineOrderId") == lng(combine, "id"))) {
                sub.addProperty("subOrderStatus", 5);
            }
            for (JsonObject line : store.where("orders", l -> lng(l, "combineOrderId") == lng(combine, "id"))) {
                JsonObject sku = store.find("skus", lng(line, "skuId"));
                if (sku != null) {
                    sku.addProperty("stock", lng(sku, "stock") + lng(line, "quantity"));
                }
            }
            for (long id : ids(str(combine, "couponIds"))) {
                store.find("memberCoupons", id).addProperty("status", 0);
            }
            if (dbl(combine, "balanceDeduction") > 0 || dbl(combine, "universalCurrencyDeduction") > 0) {
                JsonObject account = MineRoutes.account(store, me);
                addTo(account, "balance", dbl(combine, "balanceDeduction"));
                account.addProperty("universalCurrency", dbl(account, "universalCurrency") + dbl(combine, "universalCurrencyDeduction"));
            }
            return null;
        });
        s.get("/mall-portal/api/y/order/delSubOrder", req -> {
            JsonObject sub = req.store.mine("subOrders", req.lng("subOrderId", 0), req.memberId(), "订单不存在");
            if (lng(sub, "subOrderStatus") < 4 || lng(sub, "subOrderStatus") > 6) {
                throw new BackendServer.ApiError(400, "订单当前状态不能删除");
            }
            sub.addProperty("buyerDeleteStatus", 1);
            return null;
        });
        s.get("/mall-portal/api/y/order/remindShipment", req -> {
            JsonObject sub = req.store.mine("subOrders", req.lng("subOrderId", 0), req.memberId(), "订单不存在");
            if (lng(sub, "subOrderStatus") != 2) {
                throw new BackendServer.ApiError(400, "订单当前状态不能提醒发货");
            }
            sub.addProperty("remindDeliverNum", lng(sub, "remindDeliverNum") + 1);
            return null;
        });
        s.get("/mall-portal/api/y/order/receipt", req -> {
            JsonObject sub = req.store.mine("subOrders", req.lng("subOrderId", 0), req.memberId(), "订单不存在");
            if (lng(sub, "subOrderStatus") != 3) {
                throw new BackendServer.ApiError(400, "订单当前状态不能确认收货");
            }
            sub.addProperty("subOrderStatus", 4);
            sub.addProperty("receiveTime", now());
            return null;
        });
        // orderType 0: a buy sub-order; 1: a rent order (table leaseOrders); traces in logisticsTraces, newest first
        s.get("/mall-portal/api/y/order/getLogistics", req -> {
            int type = req.num("orderType", 0);
            JsonObject order = req.store.mine(type == 1 ? "leaseOrders" : "subOrders", req.lng("orderId", 0), req.memberId(), "订单不存在");
            if (str(order, "trackingNo").isEmpty()) {
                throw new BackendServer.ApiError(400, "暂无物流信息");
            }
            List<JsonObject> traces = req.store.where("logisticsTraces", t -> lng(t, "orderType") == type
                    && lng(t, "orderId") == lng(order, "id"));
            traces.sort(Comparator.comparing((JsonObject t) -> str(t, "acceptTime")).reversed());
            JsonObject home = new JsonObject();
            home.addProperty("orderNo", str(order, type == 1 ? "leaseOrderNo" : "subOrderNo"));
            home.addProperty("logisticsCompany", str(order, "expressName"));
            home.addProperty("trackingNo", str(order, "trackingNo"));
            home.add("traces", Store.array(traces));
            return home;
        });
        // buy sub-orders only (type 0): the evaluation sent back names its order by id alone
        s.get("/mall-portal/api/y/product/comment", req -> {
            if (req.num("type", 0) != 0) {
                throw new BackendServer.ApiError(400, "该订单不能评价");
            }
            JsonObject sub = evaluable(req, req.lng("subOrderId", 0));
            JsonObject data = new JsonObject();
            data.addProperty("subOrderId", lng(sub, "id"));
            data.addProperty("mchtId", lng(sub, "mchtId"));
            JsonArray goods = new JsonArray();
            for (JsonObject line : req.store.where("orders", l -> lng(l, "subOrderId") == lng(sub, "id"))) {
                JsonObject g = pick(line, "productId", "productName", "productPic", "skuDesc");
                g.addProperty("score", 5);
                goods.add(g);
            }
            data.add("productList", goods);
            return data;
        });
        s.post("/mall-portal/api/y/product/comment", req -> {
            JsonObject sub = evaluable(req, req.lng("subOrderId", 0));
            JsonElement comments = req.body.get("productCommentList");
            if (req.dbl("productScore", 0) < 1 || req.dbl("mchtScore", 0) < 1 || req.dbl("wuliuScore", 0) < 1) {
                throw new BackendServer.ApiError(400, "请为商品、商家和物流评分");
            }
            for (JsonElement e : comments == null || !comments.isJsonArray() ? new JsonArray() : comments.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (dbl(c, "score") < 1) {
                    throw new BackendServer.ApiError(400, "请为每件商品评分");
                }
                JsonObject row = new JsonObject();
                row.addProperty("productId", lng(c, "productId"));
                row.addProperty("memberId", lng(sub, "memberId"));
                row.addProperty("subOrderId", lng(sub, "id"));
                row.addProperty("commentContent", str(c, "commentContent"));
                row.addProperty("images", str(c, "images"));
                row.addProperty("score", dbl(c, "score"));
                row.addProperty("createDate", now());
                req.store.insert("goodsComments", row);
            }
            for (String f : new String[]{"productScore", "mchtScore", "wuliuScore"}) {
                sub.addProperty(f, req.dbl(f, 0));
            }
            sub.addProperty("commentFlag", 1);
            for (JsonObject line : req.store.where("orders", l -> lng(l, "subOrderId") == lng(sub, "id"))) {
                line.addProperty("commentFlag", 1);
            }
            return null;
        });
    }

    /** The member's received, not yet evaluated sub-order. */
    private static JsonObject evaluable(Req req, long subOrderId) {
        JsonObject sub = req.store.mine("subOrders", subOrderId, req.memberId(), "订单不存在");
        if (lng(sub, "subOrderStatus") != 4 || lng(sub, "commentFlag") == 1) {
            throw new BackendServer.ApiError(400, "该订单不能评价");
        }
        return sub;
    }

    // ---- payment ----
    private static void payment(BackendServer s) {
        // A payment row for what the source pays, unpaid until the payment service reports, and what the chosen
        // service (1 WeChat, 2 Alipay, 6 the balance through RECPay) starts with.
        s.post("/mall-portal/api/y/pay", req -> {
            long memberId = req.memberId();
            int source = req.num("source", 0);
            Payable payable = PAYABLES.get(source);
            if (payable == null) {
                throw new BackendServer.ApiError(400, "不支持的支付来源");
            }
            int payType = req.num("payType", 2);
            if (payType != 1 && payType != 2 && payType != 6) {
                throw new BackendServer.ApiError(400, "不支持的支付方式");
            }
            long objectId = payable.object(req, memberId);
            JsonObject payment = new JsonObject();
            payment.addProperty("memberId", memberId);
            payment.addProperty("source", source);
            payment.addProperty("objectId", objectId);
            payment.addProperty("payType", payType);
            payment.addProperty("amount", payable.due(req.store, memberId, objectId));
            payment.addProperty("outTradeNo", UUID.randomUUID().toString().replace("-", ""));
            payment.addProperty("status", 0);
            payment.addProperty("createDate", now());
            String tradeNo = payment.get("outTradeNo").getAsString();
            JsonObject answer = new JsonObject();
            answer.addProperty("payType", payType);
            if (payType == 1) {
                JsonObject pay = new JsonObject();
                pay.addProperty("appId", "");
                pay.addProperty("partnerId", "");
                // In this stub the prepay id is the local trade number and appId and partnerId are
                // empty. WeChat Pay differs: the app is given a prepay id issued by WeChat's order
                // API, along with the merchant's app id and partner id.
                pay.addProperty("prepayId", tradeNo);
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is an MD5 of the whole JSON text of this object. WeChat Pay's MD5 sign
                // is instead computed over the key=value pairs sorted by key and joined with the
                // merchant's API key.
                pay.addProperty("sign", md5(pay.toString()));
                answer.add("payRequest", pay);
            } else if (payType == 2) {
                // This order string holds only the trade number and the amount. An Alipay
                // app-payment string also carries the app id, the method and a signature, which
                // the Alipay SDK checks.
                answer.addProperty("aliPayRequest", "out_trade_no=" + tradeNo + "&total_amount=" + payment.get("amount").getAsString());
            } else {
                payment.addProperty("recUrl", "ecr/pay?out_trade_no=" + tradeNo);
                answer.addProperty("recUrl", str(payment, "recUrl"));
            }
            req.store.insert("payments", payment);
            return answer;
        });
        // Pays a balance payment (its recUrl) from the member's balance, and with it what it pays.
        s.post("/mall-portal/api/y/account/RECPay", req -> {
            long me = req.memberId();
            String recUrl = req.need("recUrl");
            List<JsonObject> found = req.store.where("payments", p -> recUrl.equals(str(p, "recUrl")) && lng(p, "memberId") == me);
            if (found.isEmpty()) {
                throw new BackendServer.ApiError(404, "支付单不存在");
            }
            JsonObject payment = found.get(0);
            if (lng(payment, "status") != 0) {
                throw new BackendServer.ApiError(400, "该支付单已支付");
            }
            Payable payable = PAYABLES.get((int) lng(payment, "source"));
            double amount = payable.due(req.store, me, lng(payment, "objectId"));
            JsonObject account = MineRoutes.account(req.store, me);
            if (dbl(account, "balance") < amount) {
                throw new BackendServer.ApiError(400, "余额不足");
            }
            addTo(account, "balance", -amount);
            JsonObject detail = new JsonObject(); // shows in the member's balance details as a purchase
            detail.addProperty("memberId", me);
            detail.addProperty("amount", money(-amount));
            detail.addProperty("type", 4);
            detail.addProperty("createDate", now());
            req.store.insert("balanceDetails", detail);
            payment.addProperty("status", 1);
            payment.addProperty("payTime", now());
            payable.paid(req.store, lng(payment, "objectId"), 6);
            return null;
        });
    }

    // ---- helpers ----

    private static String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", (int) (Math.random() * 10000));
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }
}
