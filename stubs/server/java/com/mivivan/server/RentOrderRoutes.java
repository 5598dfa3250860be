// Backend replacement: the endpoints of rent orders, after-sale services, addresses.
package com.mivivan.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static com.mivivan.server.Store.*;

final class RentOrderRoutes {
    private RentOrderRoutes() {
    }

    /** Lease order status (1 to pay ... 13 completed) in which the order can be renewed, returned or bought out. */
    private static final List<Integer> IN_USE = Arrays.asList(4, 6, 8);

    private static BackendServer.ApiError error(String message) {
        return new BackendServer.ApiError(400, message);
    }

    // ---------------------------------------------------------------- rent orders

    /** The member's lease order, or 404. */
    private static JsonObject order(Req req, String idParam) {
        return req.store.mine("leaseOrders", req.lng(idParam, 0), req.memberId(), "订单不存在");
    }

    private static int status(JsonObject o) {
        return (int) lng(o, "leaseOrderStatus");
    }

    /** Number of time units (1 hour, 2 day, 3 month, 4 season, 5 year) from begin to end, rounded up. */
    private static long periods(int timeType, String begin, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ms;
        try {
            ms = format.parse(end).getTime() - format.parse(begin).getTime();
        } catch (ParseException e) {
            throw error("租期时间格式不正确");
        }
        if (ms <= 0) {
            throw error("结束时间须晚于开始时间");
        }
        long hour = 3600_000L, day = 24 * hour;
        long unit = timeType == 1 ? hour : timeType == 3 ? 30 * day : timeType == 4 ? 90 * day : timeType == 5 ? 360 * day : day;
        return (ms + unit - 1) / unit;
    }

    /** The coupon's saving on the amount, 0 when its condition is not met (discountType 1 = discount in tenths). */
    private static double couponSaving(JsonObject coupon, double amount) {
        if (dbl(coupon, "useCondition") > amount) {
            return 0;
        }
        return lng(coupon, "discountType") == 1 ? amount * (1 - dbl(coupon, "discount") / 10) : Math.min(amount, dbl(coupon, "fullReduction"));
    }

    /** The member's unused, unexpired coupons of the merchant (0 = the platform) usable on the amount. */
    private static List<JsonObject> usableCoupons(Store store, long memberId, long mchtId, double amount) {
        String now = now();
        return store.where("memberCoupons", m -> {
            JsonObject c = store.find("coupons", lng(m, "couponId"));
            return lng(m, "memberId") == memberId && lng(m, "status") == 0 && c != null && lng(c, "mchtId") == mchtId
                    && (str(c, "endTime").isEmpty() || str(c, "endTime").compareTo(now) > 0) && couponSaving(c, amount) > 0;
        });
    }

    /**
     * The quote of a new lease (or, with leaseOrderId, of its renewal) as SureRentModel: rent for the
     * periods, the chosen coupons, deposit, freight, and the balance and currency the member asks to use.
     */
    private static JsonObject quote(Req req) {
        long memberId = req.memberId();
        Store store = req.store;
        JsonObject renewed = req.has("leaseOrderId") ? order(req, "leaseOrderId") : null;
        if (renewed != null && !IN_USE.contains(status(renewed))) {
            throw error("当前订单状态不可续租");
        }
        JsonObject goods = store.get("goods", req.lng("productId", 0), "商品不存在或已下架");
        if (lng(goods, "type") != 3) {
            throw error("该商品不支持租赁");
        }
        JsonObject sku = store.find("skus", req.lng("skuId", 0));
        if (sku == null || lng(sku, "productId") != lng(goods, "id")) {
            throw error("请选择商品规格");
        }
        int quantity = req.num("quantity", 1);
        if (quantity < 1 || (renewed == null && quantity > lng(sku, "stock"))) {
            throw error("库存不足");
        }
        JsonObject shop = store.find("shops", lng(goods, "mchtId"));
        boolean pickUp = req.num("pickUpType", 0) == 1;
        double rent = money(dbl(sku, "finalPrice") * quantity * periods((int) lng(goods, "timeType"), req.need("beginTime"), req.need("endTime")));

        double mchtCoupon = 0, platformCoupon = 0;
        for (long cid : ids(req.str("couponIds"))) {
            JsonObject coupon = store.find("coupons", cid);
            long mcht = coupon == null ? -1 : lng(coupon, "mchtId");
            if (coupon == null || (mcht != 0 && mcht != lng(goods, "mchtId"))
                    || !usableCoupons(store, memberId, mcht, rent).stream().anyMatch(m -> lng(m, "couponId") == lng(coupon, "id"))) {
                throw error("优惠券不可用");
            }
            if (mcht == 0) {
                platformCoupon += couponSaving(coupon, rent);
            } else {
                mchtCoupon += couponSaving(coupon, rent);
            }
        }
        double coupons = money(Math.min(rent, mchtCoupon + platformCoupon));
        double deposit = renewed == null ? money(dbl(sku, "cashPledge") * quantity) : 0;
        double freight = renewed == null && !pickUp ? dbl(goods, "freight") : 0;
        double due = money(rent - coupons + freight + deposit);

        JsonObject acc = MineRoutes.account(store, memberId);
        double balance = dbl(acc, "balance"), currency = dbl(acc, "universalCurrency");
        double useBalance = money(Math.max(0, Math.min(Math.min(req.dbl("balance", 0), balance), due)));
        double useCurrency = money(Math.max(0, Math.min(Math.min(req.dbl("universalCurrency", 0), currency), due - useBalance)));

        JsonObject vo = new JsonObject();
        vo.addProperty("id", lng(goods, "id"));
        vo.addProperty("mchtId", lng(goods, "mchtId"));
        vo.addProperty("mchtName", str(shop, "shopName"));
        vo.addProperty("logo", str(shop, "logo"));
        vo.addProperty("productName", str(goods, "productName"));
        vo.addProperty("productPic", str(goods, "productPic"));
        vo.addProperty("salePrice", dbl(sku, "finalPrice"));
        vo.addProperty("skuId", lng(sku, "id"));
        vo.addProperty("skuDesc", str(sku, "attributeValue"));
        vo.addProperty("quantity", quantity);
        vo.addProperty("totalPrice", rent);
        vo.addProperty("type", 3);

        JsonObject q = new JsonObject();
        q.add("mchtLeaseOrderVo", vo);
        q.addProperty("quantity", quantity);
        q.addProperty("rent", rent);
        q.addProperty("promotion", 0);
        q.addProperty("mchtCouponAmount", money(mchtCoupon));
        q.addProperty("platformCouponAmount", money(platformCoupon));
        q.addProperty("totalCouponAmount", coupons);
        q.addProperty("mchtCouponNum", usableCoupons(store, memberId, lng(goods, "mchtId"), rent).size());
        q.addProperty("couponNum", usableCoupons(store, memberId, 0, rent).size());
        q.addProperty("deposit", deposit);
        q.addProperty("freeDeposit", 0);
        q.addProperty("universalCurrencyPledge", 0);
        q.addProperty("freightAmount", freight);
        q.addProperty("balance", balance);
        q.addProperty("balanceDeduction", useBalance);
        q.addProperty("usedBalance", useBalance);
        q.addProperty("deductionBalance", money(Math.min(balance, due) - useBalance));
        q.addProperty("universalCurrency", currency);
        q.addProperty("universalCurrencyDeduction", useCurrency);
        q.addProperty("universalCurrencyDeductionValue", useCurrency);
        q.addProperty("usedUniversalCurrency", useCurrency);
        q.addProperty("availableUniversalCurrency", money(Math.min(currency, due - useBalance) - useCurrency));
        q.addProperty("actuallyAmount", money(due - useBalance - useCurrency));
        q.addProperty("selfMentionFlag", pickUp ? 1 : 0);
        JsonObject address = renewed != null || pickUp ? null : defaultAddress(store, memberId);
        q.add("memberAddress", address == null ? null : addressJson(address));
        return q;
    }

    /** Takes the used balance, currency and coupons from the member (sign -1) or gives them back (+1). */
    private static void settle(Store store, long memberId, double balance, double currency, String couponIds, int sign) {
        JsonObject acc = MineRoutes.account(store, memberId);
        addTo(acc, "balance", sign * balance);
        addTo(acc, "universalCurrency", sign * currency);
        for (long cid : ids(couponIds)) {
            store.where("memberCoupons", m -> lng(m, "memberId") == memberId && lng(m, "couponId") == cid)
                    .forEach(m -> m.addProperty("status", sign < 0 ? 1 : 0));
        }
    }

    /** The buttons the member's lease order shows in its status (RentOrderButtonModel). */
    private static JsonObject buttons(JsonObject o) {
        int s = status(o);
        boolean inUse = IN_USE.contains(s);
        JsonObject b = new JsonObject();
        b.addProperty("payment", s == 1);
        b.addProperty("cancel", s == 1);
        b.addProperty("remind", s == 2 && lng(o, "remindFlag") == 0);
        b.addProperty("receipt", s == 3);
        b.addProperty("logistics", s == 3);
        b.addProperty("leaseRenewal", inUse);
        b.addProperty("surrender", inUse);
        b.addProperty("buyout", inUse);
        b.addProperty("deductionCode", inUse);
        b.addProperty("confirm", s == 7);
        b.addProperty("arbitration", s == 7);
        b.addProperty("comments", s == 12);
        b.addProperty("delete", s == 9 || s == 11 || s == 13);
        b.addProperty("again", s == 11 || s == 13);
        return b;
    }

    /** A leaseOrders row as RentOrderModel (with companyAddress, RentOrderDetailModel). */
    private static JsonObject orderJson(Store store, JsonObject o) {
        JsonObject goods = store.find("goods", lng(o, "productId"));
        JsonObject sku = store.find("skus", lng(o, "skuId"));
        JsonObject shop = store.find("shops", lng(o, "mchtId"));
        JsonObject dtl = new JsonObject();
        dtl.addProperty("id", lng(o, "id"));
        dtl.addProperty("leaseOrderId", lng(o, "id"));
        dtl.addProperty("mchtId", lng(o, "mchtId"));
        dtl.addProperty("mchtName", str(shop, "shopName"));
        dtl.addProperty("logo", str(shop, "logo"));
        dtl.addProperty("productId", lng(o, "productId"));
        dtl.addProperty("productName", str(goods, "productName"));
        dtl.addProperty("productPic", str(goods, "productPic"));
        dtl.addProperty("productPrice", dbl(sku, "finalPrice"));
        dtl.addProperty("costPrice", dbl(sku, "cashPledge"));
        dtl.addProperty("skuId", lng(o, "skuId"));
        dtl.addProperty("skuDesc", str(sku, "attributeValue"));
        dtl.addProperty("quantity", lng(o, "quantity"));
        dtl.addProperty("freightAmount", dbl(o, "freightAmount"));
        dtl.addProperty("payAmount", dbl(o, "payAmount"));
        dtl.addProperty("balanceDeduction", dbl(o, "balanceDeduction"));
        dtl.addProperty("universalCurrencyDeduction", dbl(o, "universalCurrencyValue"));
        JsonObject m = new JsonObject();
        m.addProperty("logo", str(shop, "logo"));
        m.addProperty("logisticsInfo", str(o, "logisticsInfo"));
        m.add("leaseOrder", o.deepCopy());
        m.add("leaseOrderDtl", dtl);
        m.add("leaseOrderWithdrawalRecording", o.get("record"));
        m.add("leaseOrderButtonVo", buttons(o));
        m.add("companyAddress", lng(o, "pickUpType") != 1 ? null
                : store.first("shopAddresses", a -> lng(a, "mchtId") == lng(o, "mchtId") && lng(a, "type") == 1));
        return m;
    }

    /** Moves the member's order from one of the given statuses to the next one, or answers the message. */
    private static JsonObject move(Req req, String idParam, List<Integer> from, int to, String refused) {
        JsonObject o = order(req, idParam);
        if (!from.contains(status(o))) {
            throw error(refused);
        }
        o.addProperty("leaseOrderStatus", to);
        return o;
    }

    private static void registerRent(BackendServer s) {
        s.post("/mall-portal/api/y/lease/initLeaseOrder", RentOrderRoutes::quote);
        s.post("/mall-portal/api/y/lease/submit", req -> {
            long memberId = req.memberId();
            JsonObject q = quote(req);
            JsonObject vo = q.getAsJsonObject("mchtLeaseOrderVo");
            boolean pickUp = req.num("pickUpType", 0) == 1;
            JsonObject address = req.store.find(pickUp ? "shopAddresses" : "addresses", req.lng("addressId", 0));
            if (address == null || lng(address, pickUp ? "mchtId" : "memberId") != (pickUp ? lng(vo, "mchtId") : memberId)) {
                throw error("收货地址不存在");
            }
            JsonObject sku = req.store.find("skus", lng(vo, "skuId"));
            addTo(sku, "stock", -lng(vo, "quantity"));
            double pay = dbl(q, "actuallyAmount");
            JsonObject o = new JsonObject();
            o.addProperty("memberId", memberId);
            o.addProperty("leaseOrderStatus", pay == 0 ? 2 : 1);
            o.addProperty("createDate", now());
            o.addProperty("payTime", pay == 0 ? now() : "");
            o.addProperty("payType", 6);
            for (String f : new String[]{"productId", "skuId", "quantity", "pickUpType", "mchtId"}) {
                o.addProperty(f, req.lng(f, 0));
            }
            o.addProperty("beginTime", req.str("beginTime"));
            o.addProperty("endTime", req.str("endTime"));
            o.addProperty("remarks", req.has("remarks") ? req.str("remarks") : "");
            o.addProperty("couponIds", req.has("couponIds") ? req.str("couponIds") : "");
            o.addProperty("receiverName", str(address, pickUp ? "name" : "recName"));
            o.addProperty("receiverPhone", str(address, pickUp ? "phone" : "recPhone"));
            o.addProperty("receiverProvinceName", str(address, "provinceName"));
            o.addProperty("receiverCityName", str(address, "cityName"));
            o.addProperty("receiverAreaName", str(address, "areaName"));
            o.addProperty("receiverAddress", str(address, pickUp ? "showAddress" : "addressDetail"));
            o.addProperty("productAmount", dbl(q, "rent"));
            o.addProperty("cashPledge", dbl(q, "deposit"));
            o.addProperty("freightAmount", dbl(q, "freightAmount"));
            o.addProperty("payAmount", pay);
            o.addProperty("balanceDeduction", dbl(q, "balanceDeduction"));
            o.addProperty("universalCurrencyValue", dbl(q, "universalCurrencyDeduction"));
            o.addProperty("platformCouponAmount", dbl(q, "platformCouponAmount"));
            o.addProperty("mchtCouponAmount", dbl(q, "mchtCouponAmount"));
            o.addProperty("deductionCode", String.format("%06d", new java.util.Random().nextInt(1_000_000)));
            req.store.insert("leaseOrders", o);
            o.addProperty("leaseOrderNo", "ZL" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", lng(o, "id")));
            settle(req.store, memberId, dbl(q, "balanceDeduction"), dbl(q, "universalCurrencyDeduction"), str(o, "couponIds"), -1);
            q.addProperty("leaseOrderId", lng(o, "id"));
            q.addProperty("leaseOrderNo", str(o, "leaseOrderNo"));
            return q;
        });
        s.get("/mall-portal/api/y/lease/leaseOrderList", req -> {
            long memberId = req.memberId();
            int status = req.num("leaseOrderStatus", 0);
            List<JsonObject> rows = req.store.where("leaseOrders", o -> lng(o, "memberId") == memberId && (status == 0 || status(o) == status));
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
            rows.replaceAll(o -> orderJson(req.store, o));
            return req.page(rows);
        });
        s.get("/mall-portal/api/y/lease/leaseOrderDetails", req -> orderJson(req.store, order(req, "leaseOrderId")));
        s.get("/mall-portal/api/y/lease/cancelOrder", req -> {
            JsonObject o = move(req, "leaseOrderId", List.of(1), 11, "当前订单状态不可取消");
            addTo(req.store.find("skus", lng(o, "skuId")), "stock", lng(o, "quantity"));
            settle(req.store, lng(o, "memberId"), dbl(o, "balanceDeduction"), dbl(o, "universalCurrencyValue"), str(o, "couponIds"), 1);
            return null;
        });
        s.get("/mall-portal/api/y/lease/delLeaseOrder", req -> {
            JsonObject o = order(req, "leaseOrderId");
            if (!buttons(o).get("delete").getAsBoolean()) {
                throw error("当前订单状态不可删除");
            }
            req.store.remove("leaseOrders", lng(o, "id"));
            return null;
        });
        s.get("/mall-portal/api/y/order/leaseRemindShipment", req -> {
            JsonObject o = order(req, "orderId");
            if (status(o) != 2 || lng(o, "remindFlag") == 1) {
                throw error(status(o) == 2 ? "已提醒卖家发货，请耐心等待" : "当前订单状态无需提醒发货");
            }
            o.addProperty("remindFlag", 1);
            return null;
        });
        s.get("/mall-portal/api/y/lease/memberConfirmReceipt", req -> {
            move(req, "leaseOrderId", List.of(3), 4, "当前订单状态不可确认收货").addProperty("receiptTime", now());
            return null;
        });
        // The member accepts the deposit the shop returns (its withdrawal record) and the lease waits for a comment.
        s.get("/mall-portal/api/y/lease/confirmDeposit", req -> {
            JsonObject o = move(req, "id", List.of(7), 12, "当前订单状态不可确认押金");
            JsonObject record = o.getAsJsonObject("record");
            if (record != null) {
                addTo(MineRoutes.account(req.store, lng(o, "memberId")), "balance", dbl(record, "deposit"));
            }
            return null;
        });
        s.post("/mall-portal/api/y/lease/leaseRenewalSubmit", req -> {
            JsonObject o = order(req, "leaseOrderId");
            JsonObject q = quote(req);
            double pay = dbl(q, "actuallyAmount");
            JsonObject r = new JsonObject();
            r.addProperty("leaseOrderId", lng(o, "id"));
            r.addProperty("beginTime", req.str("beginTime"));
            r.addProperty("endTime", req.str("endTime"));
            r.addProperty("rent", dbl(q, "rent"));
            r.addProperty("payAmount", pay);
            r.addProperty("remarks", req.has("remarks") ? req.str("remarks") : "");
            r.addProperty("status", 0);
            r.addProperty("createDate", now());
            req.store.insert("leaseRenewals", r);
            settle(req.store, lng(o, "memberId"), dbl(q, "balanceDeduction"), dbl(q, "universalCurrencyDeduction"),
                    req.has("couponIds") ? req.str("couponIds") : "", -1);
            if (pay == 0) {
                renewed(o, r);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("leaseOrderId", lng(o, "id"));
            answer.addProperty("leaseOrderNo", str(o, "leaseOrderNo"));
            answer.addProperty("actuallyAmount", pay);
            answer.addProperty("quantity", lng(o, "quantity"));
            return answer;
        });
        s.post("/mall-portal/api/y/lease/initBuyout", req -> buyOut(req.store, order(req, "leaseOrderId")));
        // Buying out keeps the deposit as part of the price: nothing left to pay ends the lease at once (type 1),
        // otherwise the rest is paid at the cashier (type 2).
        s.post("/mall-portal/api/y/lease/buyoutSubmit", req -> {
            JsonObject o = order(req, "leaseOrderId");
            JsonObject b = buyOut(req.store, o);
            double pay = dbl(b, "payAmount");
            JsonObject answer = new JsonObject();
            if (pay == 0) {
                o.addProperty("leaseOrderStatus", 9);
            } else {
                o.addProperty("buyoutAmount", pay);
            }
            answer.addProperty("buyoutType", pay == 0 ? 1 : 2);
            answer.addProperty("actuallyAmount", pay);
            answer.addProperty("leaseOrderNo", str(o, "leaseOrderNo"));
            answer.addProperty("quantity", lng(o, "quantity"));
            return answer;
        });
        // type 1: sent back by express with its tracking number; type 0: handed in at the shop with the order's code.
        s.post("/mall-portal/api/y/lease/surrender", req -> {
            JsonObject o = order(req, "leaseOrderId");
            if (!IN_USE.contains(status(o))) {
                throw error("当前订单状态不可退租");
            }
            int type = req.num("type", 0);
            if (type == 1) {
                req.need("expressName");
                o.addProperty("returnTrackingNo", req.need("trackingNo"));
                o.addProperty("returnExpressName", req.str("expressName"));
                o.addProperty("returnCertificate", req.has("certificate") ? req.str("certificate") : "");
            } else if (!str(o, "deductionCode").equals(req.str("deductionCode"))) {
                throw error("核销码不正确");
            }
            o.addProperty("returnType", type);
            o.addProperty("returnTime", now());
            o.addProperty("leaseOrderStatus", 5);
            return null;
        });
        s.post("/mall-portal/api/y/lease/applyArbitration", req -> {
            String description = req.need("applicationDescription");
            JsonObject o = move(req, "leaseOrderId", List.of(7), 10, "当前订单状态不可申请仲裁");
            JsonObject a = new JsonObject();
            a.addProperty("leaseOrderId", lng(o, "id"));
            a.addProperty("memberId", lng(o, "memberId"));
            a.addProperty("applicationDescription", description);
            a.addProperty("status", 0);
            a.addProperty("createDate", now());
            req.store.insert("arbitrations", a);
            return null;
        });
        s.get("/mall-portal/api/y/expressCompany/allList", req -> Store.array(req.store.table("expressCompanies")));
    }

    /** The buy-out figures of an order in use (BuyOutOrderModel): the price is the SKU's deposit value. */
    private static JsonObject buyOut(Store store, JsonObject o) {
        if (!IN_USE.contains(status(o))) {
            throw error("当前订单状态不可买断");
        }
        JsonObject m = orderJson(store, o);
        JsonObject dtl = m.getAsJsonObject("leaseOrderDtl");
        double price = money(dbl(dtl, "costPrice") * lng(o, "quantity"));
        JsonObject vo = pick(dtl, "logo", "mchtName", "productName", "productPic", "skuDesc");
        vo.addProperty("buyoutPrice", price);
        JsonObject b = new JsonObject();
        b.add("mchtLeaseOrderVo", vo);
        b.add("leaseOrderDtl", dtl);
        b.addProperty("deposit", dbl(o, "cashPledge"));
        b.addProperty("rent", dbl(o, "productAmount"));
        b.addProperty("payAmount", money(Math.max(0, price - dbl(o, "cashPledge"))));
        return b;
    }

    // ---------------------------------------------------------------- after-sale services

    /** After-sale status (1 submitted ... 10 waiting for the shop to ship) still open: the "processing" tab. */
    private static final List<Integer> PROCESSING = Arrays.asList(1, 8, 9, 10);
    /** After-sale status that no longer holds the items: rejected, closed, cancelled, expired. */
    private static final List<Integer> ENDED = Arrays.asList(2, 3, 5, 6);
    /** Buy sub-order status (table subOrders) whose goods can have an after-sale service: shipped, received, completed. */
    private static final List<Integer> SERVICEABLE = Arrays.asList(3, 4, 6);

    private static JsonObject myService(Req req) {
        return req.store.mine("afterSales", req.lng("id", 0), req.memberId(), "服务单不存在");
    }

    /** A buy sub-order as BuyOrderModel with its lines (table orders) as BuyOrderGoodsModel. */
    private static JsonObject serviceable(Store store, JsonObject sub) {
        JsonObject o = pick(sub, "mchtId", "mchtName", "logo", "subOrderNo", "subOrderStatus", "createDate", "totalQuantity", "payAmount");
        o.addProperty("subOrderId", lng(sub, "id"));
        o.add("orderDtls", Store.array(OrderRoutes.lines(store, sub)));
        return o;
    }

    private static void step(Store store, JsonObject service, String userName, String remarks) {
        JsonObject step = new JsonObject();
        step.addProperty("afterSaleId", lng(service, "id"));
        step.addProperty("userName", userName);
        step.addProperty("remarks", remarks);
        step.addProperty("createDate", now());
        store.insert("afterSaleSteps", step);
    }

    private static void registerAfterSale(BackendServer s) {
        s.get("/mall-portal/api/y/afterSale/list", req -> {
            long memberId = req.memberId();
            List<JsonObject> subs = req.store.where("subOrders", o -> lng(o, "memberId") == memberId
                    && lng(o, "buyerDeleteStatus") == 0 && SERVICEABLE.contains((int) lng(o, "subOrderStatus")));
            subs.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
            subs.replaceAll(o -> serviceable(req.store, o));
            return req.page(subs);
        });
        s.get("/mall-portal/api/y/afterSale/reason", req -> Store.array(req.store.where("afterSaleReasons", r -> lng(r, "type") == req.lng("type", 0))));
        // type 1 refund, 2 exchange for another SKU of the goods, 3 missing parts sent again
        s.post("/mall-portal/api/y/afterSale/application", req -> {
            JsonObject member = req.needMember();
            long memberId = lng(member, "id");
            JsonObject line = req.store.find("orders", req.lng("orderDtlId", 0));
            JsonObject sub = line == null ? null : req.store.find("subOrders", lng(line, "subOrderId"));
            if (sub == null || lng(line, "memberId") != memberId) {
                throw new BackendServer.ApiError(404, "订单商品不存在");
            }
            if (!SERVICEABLE.contains((int) lng(sub, "subOrderStatus"))) {
                throw error("当前订单状态不可申请售后");
            }
            int type = req.num("type", 0);
            JsonObject reason = req.store.find("afterSaleReasons", req.lng("reasonId", 0));
            if (reason == null || lng(reason, "type") != type) {
                throw error("请选择申请原因");
            }
            long held = req.store.where("afterSales", a -> lng(a, "orderDtlId") == lng(line, "id") && !ENDED.contains((int) lng(a, "status")))
                    .stream().mapToLong(a -> lng(a, "afterSaleNum")).sum();
            int num = req.num("afterSaleNum", 0);
            if (num < 1 || num > lng(line, "quantity") - held) {
                throw error(held >= lng(line, "quantity") ? "该商品已在售后中，请勿重复申请" : "申请数量超过可申请数量");
            }
            JsonObject sku = type == 2 ? req.store.find("skus", req.lng("skuId", 0)) : null;
            if (type == 2 && (sku == null || lng(sku, "productId") != lng(line, "productId"))) {
                throw error("请选择换货规格");
            }
            JsonObject a = new JsonObject();
            a.addProperty("memberId", memberId);
            a.addProperty("orderDtlId", lng(line, "id"));
            a.addProperty("mchtId", lng(sub, "mchtId"));
            a.addProperty("type", type);
            a.addProperty("status", 1);
            a.addProperty("afterSaleNum", num);
            a.addProperty("productName", str(line, "productName"));
            a.addProperty("productPic", str(line, "productPic"));
            a.addProperty("skuId", lng(sku, "id"));
            a.addProperty("reasonId", lng(reason, "id"));
            a.addProperty("reason", str(reason, "reason"));
            a.addProperty("memberNote", req.str("memberNote"));
            a.addProperty("pic", req.str("pic"));
            a.addProperty("actualRefundAmount", type == 1 ? money(dbl(line, "payAmount") / lng(line, "quantity") * num) : 0);
            a.addProperty("receiverName", str(member, "nickName"));
            a.addProperty("receiverPhone", str(member, "phone"));
            a.addProperty("createDate", now());
            req.store.insert("afterSales", a);
            a.addProperty("serviceNo", "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", lng(a, "id")));
            step(req.store, a, str(member, "nickName"), "您的服务单已提交，等待卖家审核");
            return null;
        });
        s.get("/mall-portal/api/y/afterSale/afterSaleList", req -> {
            long memberId = req.memberId();
            boolean processing = req.num("status", 1) == 1;
            List<JsonObject> rows = req.store.where("afterSales", a -> lng(a, "memberId") == memberId
                    && PROCESSING.contains((int) lng(a, "status")) == processing);
            rows.sort(Comparator.comparing((JsonObject a) -> str(a, "createDate")).reversed());
            return req.page(rows);
        });
        s.get("/mall-portal/api/y/afterSale/details", RentOrderRoutes::myService);
        s.get("/mall-portal/api/y/afterSale/progress", req -> {
            long id = lng(myService(req), "id");
            List<JsonObject> steps = req.store.where("afterSaleSteps", st -> lng(st, "afterSaleId") == id);
            steps.sort(Comparator.comparing((JsonObject st) -> str(st, "createDate")).thenComparing(st -> lng(st, "id")).reversed());
            return Store.array(steps);
        });
        s.get("/mall-portal/api/y/afterSale/cancel", req -> {
            JsonObject a = myService(req);
            if (lng(a, "status") != 1) {
                throw error("当前服务单不可取消");
            }
            a.addProperty("status", 6);
            step(req.store, a, str(req.member(), "nickName"), "您已取消服务单");
            return null;
        });
    }

    // ---------------------------------------------------------------- addresses

    private static JsonObject defaultAddress(Store store, long memberId) {
        return store.first("addresses", a -> lng(a, "memberId") == memberId && lng(a, "defaultFlag") == 1);
    }

    /** An addresses row as AddressModel: the row and its whole address in one line. */
    private static JsonObject addressJson(JsonObject a) {
        JsonObject m = a.deepCopy();
        m.addProperty("showAddress", str(a, "provinceName") + str(a, "cityName") + str(a, "areaName") + str(a, "addressDetail"));
        return m;
    }

    private static JsonObject myAddress(Req req, long id) {
        return req.store.mine("addresses", id, req.memberId(), "地址不存在");
    }

    private static void makeDefault(Store store, JsonObject address) {
        store.where("addresses", a -> lng(a, "memberId") == lng(address, "memberId")).forEach(a -> a.addProperty("defaultFlag", 0));
        address.addProperty("defaultFlag", 1);
    }

    private static void registerAddresses(BackendServer s) {
        s.get("/mall-portal/api/y/address/list", req -> {
            long memberId = req.memberId();
            List<JsonObject> rows = req.store.where("addresses", a -> lng(a, "memberId") == memberId);
            rows.sort(Comparator.comparing((JsonObject a) -> -lng(a, "defaultFlag")).thenComparing(a -> -lng(a, "id")));
            rows.replaceAll(RentOrderRoutes::addressJson);
            return req.page(rows);
        });
        s.get("/mall-portal/api/y/address/defaultAddressDetails", req -> {
            JsonObject a = defaultAddress(req.store, req.memberId());
            return a == null ? null : addressJson(a);
        });
        s.get("/mall-portal/api/y/address/defaultAddress", req -> {
            makeDefault(req.store, myAddress(req, req.lng("id", 0)));
            return null;
        });
        // One call saves a new address (no id), changes one, or deletes it (deleteStatus 1).
        s.post("/mall-portal/api/y/address/saveOrUpdateOrDel", req -> {
            long memberId = req.memberId();
            long id = req.lng("id", 0);
            JsonObject a = id == 0 ? new JsonObject() : myAddress(req, id);
            if (req.num("deleteStatus", 0) == 1) {
                req.store.remove("addresses", id);
                return null;
            }
            if (!req.need("recPhone").matches("1\\d{10}")) {
                throw error("请输入正确的手机号码");
            }
            a.addProperty("memberId", memberId);
            for (String f : new String[]{"recName", "recPhone", "provinceName", "cityName", "areaName", "addressDetail"}) {
                a.addProperty(f, req.need(f));
            }
            for (String f : new String[]{"provinceId", "cityId", "areaId"}) {
                a.addProperty(f, req.store.get("areas", req.lng(f, 0), "所在地区不存在").get("id").getAsLong());
            }
            a.addProperty("showAddress", addressJson(a).get("showAddress").getAsString());
            if (id == 0) {
                req.store.insert("addresses", a);
            }
            if (req.num("defaultFlag", 0) == 1 || defaultAddress(req.store, memberId) == null) {
                makeDefault(req.store, a);
            } else {
                a.addProperty("defaultFlag", 0);
            }
            return null;
        });
        // areaList (/mall-portal/api/z/area/getArea over the table areas) is answered by GoodsRoutes.
    }

    /** A payment source of the cashier (OrderRoutes.PAYABLES) over the member's lease order named by orderId. */
    private abstract static class LeasePayable implements OrderRoutes.Payable {
        public long object(Req req, long memberId) {
            return lng(order(req, "orderId"), "id");
        }
    }

    /** The cashier's sources 2 (a new lease order), 3 (its renewal) and 4 (its buy-out). */
    private static void registerPayments() {
        OrderRoutes.PAYABLES.put(2, new LeasePayable() {
            public double due(Store store, long memberId, long objectId) {
                JsonObject o = store.find("leaseOrders", objectId);
                if (status(o) != 1) {
                    throw error("订单已支付或已取消");
                }
                return dbl(o, "payAmount");
            }

            public void paid(Store store, long objectId, int payType) {
                JsonObject o = store.find("leaseOrders", objectId);
                o.addProperty("leaseOrderStatus", 2);
                o.addProperty("payType", payType);
                o.addProperty("payTime", now());
            }
        });
        OrderRoutes.PAYABLES.put(3, new LeasePayable() {
            public double due(Store store, long memberId, long objectId) {
                return dbl(renewal(store, objectId), "payAmount");
            }

            public void paid(Store store, long objectId, int payType) {
                renewed(store.find("leaseOrders", objectId), renewal(store, objectId));
            }
        });
        OrderRoutes.PAYABLES.put(4, new LeasePayable() {
            public double due(Store store, long memberId, long objectId) {
                JsonObject o = store.find("leaseOrders", objectId);
                if (!IN_USE.contains(status(o)) || dbl(o, "buyoutAmount") <= 0) {
                    throw error("没有待支付的买断");
                }
                return dbl(o, "buyoutAmount");
            }

            public void paid(Store store, long objectId, int payType) {
                store.find("leaseOrders", objectId).addProperty("leaseOrderStatus", 9);
            }
        });
    }

    /** A paid renewal: the lease runs on to its end. */
    private static void renewed(JsonObject order, JsonObject renewal) {
        renewal.addProperty("status", 1);
        order.addProperty("endTime", str(renewal, "endTime"));
        order.addProperty("leaseOrderStatus", 8);
        addTo(order, "productAmount", dbl(renewal, "rent"));
    }

    /** The order's renewal waiting for payment, or a business error. */
    private static JsonObject renewal(Store store, long leaseOrderId) {
        List<JsonObject> rows = store.where("leaseRenewals", r -> lng(r, "leaseOrderId") == leaseOrderId && lng(r, "status") == 0);
        if (rows.isEmpty()) {
            throw error("没有待支付的续租");
        }
        return rows.get(rows.size() - 1);
    }

    static void register(BackendServer s) {
        registerPayments();
        registerRent(s);
        registerAfterSale(s);
        registerAddresses(s);
    }
}
