// Backend replacement: the endpoints of account: login, SMS codes, register, password, third-party sign-in.
package com.mivivan.server;

import com.google.gson.JsonObject;

import java.util.List;

import static com.mivivan.server.Store.*;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/mall-portal/api/z/login/countryCode", req -> Store.array(req.store.table("countries")));
        // type: 1 register, 2 login, 3 forgotten password, 4 bind phone; the other screens' types just send.
        s.post("/mall-portal/api/z/sms/getSms", req -> {
            String phone = req.need("phone");
            int type = req.num("type", 0);
            if (type == 1 && byPhone(req.store, phone) != null) {
                throw new BackendServer.ApiError(10005, "该手机号已注册");
            }
            if ((type == 2 || type == 3) && byPhone(req.store, phone) == null) {
                throw new BackendServer.ApiError(10004, "该手机号未注册");
            }
            req.store.sendSms(phone);
            return null;
        });
        s.post("/mall-portal/api/z/login/loginByUserName", req -> {
            String name = req.need("userName");
            String password = req.need("password");
            List<JsonObject> found = req.store.where("members", m -> (name.equals(str(m, "userName"))
                    || name.equals(str(m, "phone"))) && password.equals(str(m, "password")));
            if (found.isEmpty()) {
                throw new BackendServer.ApiError(10003, "用户名或密码错误");
            }
            return user(req.store, found.get(0));
        });
        s.post("/mall-portal/api/z/login/loginByPhone", req -> {
            JsonObject member = byPhone(req.store, req.need("phone"));
            if (member == null) {
                throw new BackendServer.ApiError(10004, "该手机号未注册");
            }
            req.store.checkSms(req.str("phone"), req.str("smsCode"));
            return user(req.store, member);
        });
        // Without WeChat here, the authorisation code stands for the WeChat account (kept as openId).
        s.post("/mall-portal/api/z/login/weChatLogin", req -> {
            String code = req.need("code");
            List<JsonObject> found = req.store.where("members", m -> code.equals(str(m, "openId")));
            if (found.isEmpty()) {
                throw new BackendServer.ApiError(10002, "未绑定手机号");
            }
            return user(req.store, found.get(0));
        });
        s.post("/mall-portal/api/z/login/bindPhone", req -> {
            String code = req.need("code");
            String phone = req.need("phone");
            req.store.checkSms(phone, req.str("smsCode"));
            JsonObject member = byPhone(req.store, phone);
            if (member == null) {
                member = newMember(req.store, phone, req.str("countryCode"));
                member.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            } else if (member.has("openId") && !code.equals(str(member, "openId"))) {
                throw new BackendServer.ApiError(10006, "该手机号已绑定其他微信");
            }
            member.addProperty("openId", code);
            return user(req.store, member);
        });
        s.post("/mall-portal/api/z/register", req -> {
            String userName = req.need("userName");
            String phone = req.need("phone");
            String password = req.need("password");
            if (!req.store.where("members", m -> userName.equals(str(m, "userName"))).isEmpty()) {
                throw new BackendServer.ApiError(10007, "用户名已存在");
            }
            if (byPhone(req.store, phone) != null) {
                throw new BackendServer.ApiError(10005, "该手机号已注册");
            }
            JsonObject inviter = null;
            if (req.has("invitationCode")) {
                String invitation = req.str("invitationCode");
                List<JsonObject> found = req.store.where("members", m -> invitation.equalsIgnoreCase(str(m, "invitationCode")));
                if (found.isEmpty()) {
                    throw new BackendServer.ApiError(10008, "邀请码不存在");
                }
                inviter = found.get(0);
            }
            req.store.checkSms(phone, req.str("smsCode"));
            JsonObject member = newMember(req.store, phone, req.str("countryCode"));
            member.addProperty("userName", userName);
            member.addProperty("nickName", userName);
            member.addProperty("password", password);
            if (inviter != null) {
                member.addProperty("inviterId", inviter.get("id").getAsLong());
            }
            return null;
        });
        s.post("/mall-portal/api/z/register/forget", req -> {
            String phone = req.need("phone");
            String password = req.need("password");
            JsonObject member = byPhone(req.store, phone);
            if (member == null) {
                throw new BackendServer.ApiError(10004, "该手机号未注册");
            }
            req.store.checkSms(phone, req.str("smsCode"));
            member.addProperty("password", password);
            return null;
        });
    }

    static JsonObject byPhone(Store store, String phone) {
        return store.first("members", m -> phone.equals(str(m, "phone")));
    }

    private static JsonObject newMember(Store store, String phone, String countryCode) {
        JsonObject member = new JsonObject();
        member.addProperty("phone", phone);
        member.addProperty("countryCode", countryCode == null ? "+86" : countryCode);
        member.addProperty("headPic", "");
        member.addProperty("memberType", 0);
        store.insert("members", member);
        long id = member.get("id").getAsLong();
        member.addProperty("memberNo", String.valueOf(100000 + id));
        member.addProperty("invitationCode", String.format("EZ%06d", id));
        return member;
    }

    /** The member as the app's UserModel, with a new token: the answer of every kind of login. */
    static JsonObject user(Store store, JsonObject member) {
        JsonObject user = member.deepCopy();
        user.remove("password");
        user.remove("openId");
        user.addProperty("token", store.issueToken(member.get("id").getAsLong()));
        return user;
    }
}
