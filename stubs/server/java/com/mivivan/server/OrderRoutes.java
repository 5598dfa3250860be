// Backend replacement: the endpoints of cart, buy orders, payment.
package com.mivivan.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(BackendServer s) {
        // Adds goods to the cart (type 0: the same spec's line takes the extra quantity) or makes the line of a
        // buy-now (type 1); answers the line's id.
        s.post("/mall-portal/api/y/cart/saveOrUpdate", req -> {
            long memberId = req.memberId();
            JsonObject sku = req.store.get("skus", req.lng("skuId", 0), "商品规格不存在");
            int type = req.num("type", 0);
            int quantity = req.num("quantity", 1);
            List<JsonObject> same = req.store.where("carts", c -> type == 0 && GoodsRoutes.id(c, "memberId") == memberId
                    && GoodsRoutes.id(c, "type") == 0 && GoodsRoutes.id(c, "deleteStatus") == 0
                    && GoodsRoutes.id(c, "skuId") == GoodsRoutes.id(sku, "id") && GoodsRoutes.id(c, "source") == req.lng("source", 0));
            int total = quantity + (same.isEmpty() ? 0 : same.get(0).get("quantity").getAsInt());
            if (quantity < 1 || total > sku.get("stock").getAsInt()) {
                throw new BackendServer.ApiError(400, "库存不足");
            }
            if (!same.isEmpty()) {
                same.get(0).addProperty("quantity", total);
                return GoodsRoutes.id(same.get(0), "id");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", memberId);
            row.addProperty("productId", GoodsRoutes.id(sku, "productId"));
            row.addProperty("mchtId", req.lng("mchtId", 0));
            row.addProperty("skuId", GoodsRoutes.id(sku, "id"));
            row.addProperty("skuDesc", sku.get("attributeValue").getAsString());
            row.addProperty("quantity", quantity);
            for (String f : new String[]{"source", "matchingId", "matchingGroupId", "type", "deleteStatus"}) {
                row.addProperty(f, req.lng(f, 0));
            }
            row.addProperty("createDate", GoodsRoutes.now());
            return GoodsRoutes.id(req.store.insert("carts", row), "id");
        });
        // Payment of the shop deposit (source 5) for the member's open-shop application: a payment row, unpaid
        // until the payment service reports, and the request the chosen service (1 WeChat, 2 Alipay) starts with.
        s.post("/mall-portal/api/y/pay", req -> {
            long memberId = req.memberId();
            if (req.num("source", 0) != 5) {
                throw new BackendServer.ApiError(400, "不支持的支付来源");
            }
            List<JsonObject> applies = req.store.where("mchtApplies", a -> GoodsRoutes.id(a, "memberId") == memberId
                    && GoodsRoutes.id(a, "status") != 2);
            if (applies.isEmpty()) {
                throw new BackendServer.ApiError(400, "请先提交开店申请");
            }
            if (GoodsRoutes.id(applies.get(0), "depositStatus") == 1) {
                throw new BackendServer.ApiError(400, "保证金已支付");
            }
            int payType = req.num("payType", 2);
            JsonObject payment = new JsonObject();
            payment.addProperty("memberId", memberId);
            payment.addProperty("source", 5);
            payment.addProperty("objectId", GoodsRoutes.id(applies.get(0), "id"));
            payment.addProperty("payType", payType);
            payment.addProperty("amount", req.store.singles.get("shopDeposit").get("amount").getAsDouble());
            payment.addProperty("outTradeNo", UUID.randomUUID().toString().replace("-", ""));
            payment.addProperty("status", 0);
            payment.addProperty("createDate", GoodsRoutes.now());
            req.store.insert("payments", payment);
            String tradeNo = payment.get("outTradeNo").getAsString();
            JsonObject answer = new JsonObject();
            answer.addProperty("payType", payType);
            if (payType == 1) {
                JsonObject pay = new JsonObject();
                pay.addProperty("appId", "");
                pay.addProperty("partnerId", "");
                pay.addProperty("prepayId", tradeNo);
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", md5(pay.toString()));
                answer.add("payRequest", pay);
            } else {
                answer.addProperty("aliPayRequest", "out_trade_no=" + tradeNo + "&subject=店铺保证金&total_amount="
                        + payment.get("amount").getAsString());
            }
            return answer;
        });
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }
}
