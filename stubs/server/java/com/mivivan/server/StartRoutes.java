// Backend replacement: the endpoints the app's start uses (version check, industries, the IM signature).
package com.mivivan.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/api/n/version", req -> req.store.singles.get("version"));
        s.get("/mall-portal/api/z/industries", req -> Store.array(req.store.table("industries")));
        // The chat service's user signature: an HMAC of the user id and an expiry, for the signed-in member only.
        s.get("/mall-portal/api/y/member/getUserSig", req -> {
            long userId = req.lng("userId", 0);
            if (userId != req.memberId()) {
                throw new BackendServer.ApiError(403, "用户不匹配");
            }
            long expire = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
            Mac mac = Mac.getInstance("HmacSHA256");
            JsonObject im = req.store.singles.get("im");
            mac.init(new SecretKeySpec(im.get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((userId + ":" + expire).getBytes(StandardCharsets.UTF_8));
            return userId + ":" + expire + ":" + Base64.getUrlEncoder().withoutPadding().encodeToString(sig);
        });
    }
}
