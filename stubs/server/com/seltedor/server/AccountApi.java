// Stand-in of the shop's server (which can't be had), for the tests and the launcher: sign-in
// by SMS code (the SMS gateway is not rebuilt: the code is logged, and tests read it from
// ShopState.lastCode) or by a WeChat openid bound to a phone, the inviter, the member's profile.
package com.seltedor.server;

import com.seltedor.server.ShopState.Session;
import com.seltedor.server.ShopState.User;

import java.util.HashMap;
import java.util.Map;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.money;
import static com.seltedor.server.ShopServer.member;
import static com.seltedor.server.ShopServer.ok;

/**
 * memberlogin/code, memberlogin/index, oauth and bindphone (LoginBean), getuserbycode
 * (RecommendUserInfo) and bindcode, and user/info (UserInfoBean).
 */
public class AccountApi implements ShopServer.Endpoints {

    @Override
    public void register(ShopServer server) {
        server.signed("memberlogin/code", r -> {
            if (!r.get("phone").matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            r.state().sendCode(r.get("phone"));
            return ok("验证码已发送", null);
        });
        server.signed("memberlogin/index", r -> {
            ShopState state = r.state();
            String phone = r.get("phone"), error = state.useCode(phone, r.get("code"));
            if (error != null) {
                return fail(error);
            }
            User user = state.userByPhone(phone);
            boolean first = user == null;
            if (first) {
                user = state.signUp(phone);
            }
            return ok("登录成功", login(r, user, first));
        });
        server.signed("memberlogin/oauth", r -> {
            if (r.get("openid").isEmpty()) {
                return fail("微信授权失败");
            }
            User user = r.state().part(WeChatLinks.class).members.get(r.get("openid"));
            if (user == null) {
                return ok(map("is_bind", 0));
            }
            Map<String, Object> data = login(r, user, false);
            data.put("is_bind", 1);
            return ok("登录成功", data);
        });
        server.signed("memberlogin/bindphone", r -> {
            ShopState state = r.state();
            String phone = r.get("phone"), openid = r.get("openid");
            if (openid.isEmpty()) {
                return fail("微信授权失败");
            }
            if (!r.get("code").equals(state.lastCode(phone))) {
                return fail("验证码错误");
            }
            User user = state.userByPhone(phone);
            // Linking the WeChat account to a member that exists waits for the user's consent; the code stays valid.
            if (user != null && !"1".equals(r.get("confirm"))) {
                return ok(map("bind_status", 2, "msg", "该手机号已注册，确定将微信关联到此账号吗？"));
            }
            String error = state.useCode(phone, r.get("code"));
            if (error != null) {
                return fail(error);
            }
            boolean first = user == null;
            if (first) {
                user = state.signUp(phone);
                user.nickName = r.get("nickname").isEmpty() ? user.nickName : r.get("nickname");
                user.avatar = r.get("headimgurl");
            }
            state.part(WeChatLinks.class).members.put(openid, user);
            Map<String, Object> data = login(r, user, first);
            data.put("bind_status", 1);
            return ok("绑定成功", data);
        });
        server.signed("memberlogin/getuserbycode", member((r, user) -> {
            User inviter = r.state().byInviteCode(r.get("code"));
            String error = inviterError(user, inviter);
            return error != null ? fail(error)
                    : ok(map("invite_code", inviter.inviteCode, "nick_name", inviter.nickName, "other", inviter.avatar));
        }));
        server.signed("memberlogin/bindcode", member((r, user) -> {
            User inviter = r.state().byInviteCode(r.get("code"));
            String error = inviterError(user, inviter);
            if (error != null) {
                return fail(error);
            }
            user.inviter = inviter;
            return ok("绑定成功", null);
        }));
        server.route("user/info", member((r, user) -> {
            User inviter = user.inviter;
            // Earnings (maybe: under a refund, wait: to be settled) from the commissions UserApi computes.
            Map<String, Object> income = UserApi.figures(UserApi.incomes(r.state(), user));
            return ok(map("user_name", user.userName, "nick_name", user.nickName, "email", user.email,
                    "birthday", user.birthday, "other", user.avatar, "user_money", money(user.balance),
                    "maybe", income.get("maybe"), "wait", income.get("wait"), "invite_code", user.inviteCode,
                    "invite_name", inviter == null ? "" : inviter.nickName,
                    "invite_other", inviter == null ? "" : inviter.avatar));
        }));
    }

    /** A new session of the member, as LoginBean: also set as the ECS_ID and route cookies. */
    private static Map<String, Object> login(ShopRequest r, User user, boolean first) {
        Session session = r.state().newSession(user);
        r.setCookie("ECS_ID", session.ecsId);
        r.setCookie("route", session.route);
        return map("user_id", String.valueOf(user.id), "mt", session.mt,
                "cookie", map("ECS_ID", session.ecsId, "route", session.route),
                "username", user.userName, "is_first", first ? 1 : 0);
    }

    /** Why the member can't take this inviter (unknown code, one bound already, or a loop); null when it can. */
    private static String inviterError(User user, User inviter) {
        if (inviter == null) {
            return "邀请码不存在";
        }
        if (user.inviter != null) {
            return "您已绑定邀请人";
        }
        for (User u = inviter; u != null; u = u.inviter) {
            if (u == user) {
                return "不能绑定自己或下级的邀请码";
            }
        }
        return null;
    }

    /** Which member each WeChat openid is linked to. */
    static class WeChatLinks {
        final Map<String, User> members = new HashMap<>();

        WeChatLinks(ShopState state) {
        }
    }
}
