// Stand-in of the shop's server (which can't be had), for the tests and the launcher: sign-in
// by SMS code (the SMS gateway is not rebuilt: the code is logged, and tests read it from
// ShopState.lastCode) and the member's profile.
package com.seltedor.server;

import com.seltedor.server.ShopState.Session;
import com.seltedor.server.ShopState.User;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.money;
import static com.seltedor.server.ShopServer.needLogin;
import static com.seltedor.server.ShopServer.ok;

/**
 * memberlogin/code, memberlogin/index (LoginBean) and user/info (UserInfoBean).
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
            Session session = state.newSession(user);
            r.setCookie("ECS_ID", session.ecsId);
            r.setCookie("route", session.route);
            return ok("登录成功", map("user_id", String.valueOf(user.id), "mt", session.mt,
                    "cookie", map("ECS_ID", session.ecsId, "route", session.route),
                    "username", user.userName, "is_first", first ? 1 : 0));
        });
        server.route("user/info", r -> {
            User user = r.user();
            if (user == null) {
                return needLogin();
            }
            User inviter = user.inviter;
            // Earnings (maybe: expected, wait: to be settled) come from commissions; none are kept yet.
            return ok(map("user_name", user.userName, "nick_name", user.nickName, "email", user.email,
                    "birthday", user.birthday, "other", user.avatar, "user_money", money(user.balance),
                    "maybe", "0.00", "wait", "0.00", "invite_code", user.inviteCode,
                    "invite_name", inviter == null ? "" : inviter.nickName,
                    "invite_other", inviter == null ? "" : inviter.avatar));
        });
    }
}
