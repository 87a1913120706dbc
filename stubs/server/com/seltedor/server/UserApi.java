// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the member's
// centre. The identity service behind face/check is not rebuilt: a complete form is recorded as checked.
package com.seltedor.server;

import com.seltedor.server.ShopState.User;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.money;
import static com.seltedor.server.ShopServer.member;
import static com.seltedor.server.ShopServer.ok;
import static com.seltedor.server.ShopServer.page;

/**
 * user/update, user/uploadimg, user/contactus, user/surplus (balance changes), user/income,
 * user/incomeorder and user/incomeordertip (commissions on the orders of invited members), user/fans,
 * user/share and face/check.
 */
public class UserApi implements ShopServer.Endpoints {

    static final String[] STATUS_NAMES = {"已下单", "已收货", "已失效", "已结算"};

    /** The user centre's part of the state. */
    public static class UserState {
        /** The number "contact us" dials. */
        public String tel = "400-800-8765";
        /** The promotion orders' explanation. */
        public String incomeTip = "好友通过您的邀请码注册后，其付款订单按商品佣金比例计入您的推广收益：已下单为好友已付款，"
                + "已收货为好友已确认收货，已收货订单在下单当月结束后结算，退款或售后完成的订单失效。";
        /** What a member earns when someone binds the member's invite code. */
        public BigDecimal newMemberReward = new BigDecimal("5.00");
        /** Each member's recorded real-name check: {card_name, card_no}. */
        public final Map<User, String[]> idChecks = new HashMap<>();

        UserState(ShopState state) {
        }
    }

    /**
     * A commission: a goods line of an invited member's paid order (line != null), or the reward for
     * the invited member. status: 0 ordered, 1 received, 2 invalid, 3 settled.
     */
    static class Income {
        User from;
        OrderBook.Order order;
        OrderBook.Line line;
        BigDecimal amount;
        int status;
        String time, settled = "", reason = "";
    }

    @Override
    public void register(ShopServer server) {
        server.route("user/update", member((r, user) -> {
            if (r.get("nick_name").isEmpty()) {
                return fail("请填写您的昵称!");
            }
            if (!r.get("email").isEmpty() && !r.get("email").matches(ShopServer.EMAIL)) {
                return fail("请填写有效邮箱地址!");
            }
            user.nickName = r.get("nick_name");
            user.email = r.get("email");
            user.birthday = r.get("birthday");
            // "other" names a new upload, or else repeats the avatar the member has.
            if (r.state().uploads.get("upload/" + r.get("other")) == user) {
                user.avatar = r.url("img/upload/" + r.get("other"));
            }
            return ok("修改成功", map("nick_name", user.nickName, "other", user.avatar));
        }));
        server.route("user/uploadimg", member((r, user) -> {
            ShopRequest.Part file = r.files.get("file");
            if (file == null || file.data.length == 0) {
                return fail("请选择图片");
            }
            String name = "avatar_" + user.id + "_" + (r.state().uploads.size() + 1) + ".png";
            return ok(map("imgName", name, "imgUrl", Collections.singletonList(r.store("upload/" + name, file))));
        }));
        server.route("user/contactus", r -> ok(map("tel", r.state().part(UserState.class).tel)));
        server.route("user/surplus", member((r, user) -> {
            List<Object> send = new ArrayList<>(), cost = new ArrayList<>();
            for (String[] c : user.balanceLog) {
                boolean spent = c[0].startsWith("-");
                (spent ? cost : send).add(0, map("user_money", spent ? c[0] : "+" + c[0], "change_desc", c[1],
                        "change_time", c[2]));
            }
            return ok(map("send", send, "cost", cost));
        }));
        server.route("user/income", member((r, user) -> {
            List<Income> all = incomes(r.state(), user), found = new ArrayList<>();
            BigDecimal monthCount = BigDecimal.ZERO;
            for (Income in : all) {
                if (in.time.startsWith(month(r)) && ("2".equals(r.get("status")) == (in.status == 2))) {
                    found.add(in);
                    monthCount = monthCount.add(in.amount);
                }
            }
            Map<String, Object> data = figures(all);
            data.put("month_count", money(monthCount));
            data.putAll(page(found, r, in -> {
                Map<String, Object> row = map("percentage_type", in.line == null ? "1" : "2", "percentage", money(in.amount),
                        "status", String.valueOf(in.status), "status_reason", in.reason, "percentage_in_time", in.settled,
                        "from_nick_name", in.from.nickName, "from_user_name", in.from.userName, "reg_time", in.from.regTime);
                if (in.line == null) {
                    row.put("memo", "邀请新人奖励");
                } else {
                    row.putAll(orderFields(in, r));
                }
                return row;
            }));
            return ok(data);
        }));
        server.route("user/incomeorder", member((r, user) -> {
            List<Income> found = new ArrayList<>();
            for (Income in : incomes(r.state(), user)) {
                if (in.line != null && in.time.startsWith(month(r))
                        && (r.get("status").isEmpty() || r.get("status").equals(String.valueOf(in.status)))) {
                    found.add(in);
                }
            }
            return ok(page(found, r, in -> {
                Map<String, Object> row = orderFields(in, r);
                row.putAll(map("percentage", money(in.amount), "percentage_in_time", in.settled, "status", in.status,
                        "status_name", STATUS_NAMES[in.status], "status_code", in.order.status, "status_reason", in.reason));
                return row;
            }));
        }));
        server.route("user/incomeordertip", r -> ok(map("tip", r.state().part(UserState.class).incomeTip)));
        server.route("user/fans", member((r, user) -> {
            List<User> fans = new ArrayList<>();
            for (User u : r.state().users) {
                if (u.inviter == user) {
                    fans.add(0, u);
                }
            }
            return ok(page(fans, r, u -> map("other", u.avatar, "nick_name", u.nickName, "user_name", u.userName,
                    "reg_time", u.regTime)));
        }));
        server.route("user/share", member((r, user) -> ok(map("code", user.inviteCode,
                "share_qrcode", r.url("img/qrcode/" + user.inviteCode + ".png"), "share_bg", r.url("img/share/bg.png"),
                "share_url", r.url("h5/register?invite_code=" + user.inviteCode)))));
        server.route("face/check", member((r, user) -> {
            if (r.get("card_name").isEmpty() || !r.get("card_no").matches("\\d{17}[\\dXx]")) {
                return fail("请填写正确的姓名和身份证号");
            }
            if (!r.files.containsKey("file")) {
                return fail("请拍摄人脸照片");
            }
            r.state().part(UserState.class).idChecks.put(user, new String[]{r.get("card_name"), r.get("card_no")});
            return ok("认证成功", map("card_name", r.get("card_name")));
        }));
    }

    /** The month asked for ("yyyy-MM" of search_date); "" (every month) when none was. */
    private static String month(ShopRequest r) {
        String date = r.get("search_date");
        return date.length() >= 7 ? date.substring(0, 7) : "";
    }

    private static Map<String, Object> orderFields(Income in, ShopRequest r) {
        return map("order_id", String.valueOf(in.order.id), "order_sn", in.order.sn, "goods_id", String.valueOf(in.line.goods.id),
                "goods_name", in.line.goods.name, "goods_thumb", CatalogApi.thumb(in.line.goods, r),
                "order_amount", money(in.line.amount()), "order_create_time", in.time);
    }

    /** count: settled in all; wait: ordered or received, not under a refund; maybe: under a refund. */
    static Map<String, Object> figures(List<Income> all) {
        BigDecimal count = BigDecimal.ZERO, wait = BigDecimal.ZERO, maybe = BigDecimal.ZERO;
        for (Income in : all) {
            boolean disputed = in.order != null && in.order.status >= 7 && in.order.status <= 9;
            if (in.status == 3) {
                count = count.add(in.amount);
            } else if (in.status != 2) {
                if (disputed) {
                    maybe = maybe.add(in.amount);
                } else {
                    wait = wait.add(in.amount);
                }
            }
        }
        return map("count", money(count), "wait", money(wait), "maybe", money(maybe));
    }

    /**
     * The member's commissions, newest first: the reward for each member who bound the invite code, and
     * for each paid order of those members the goods' commission share of each line. A received order
     * is settled once the month it was placed in is over; an order refunded after sale is invalid.
     */
    static List<Income> incomes(ShopState state, User user) {
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        monthStart.set(Calendar.HOUR_OF_DAY, 0);
        monthStart.set(Calendar.MINUTE, 0);
        monthStart.set(Calendar.SECOND, 0);
        List<Income> all = new ArrayList<>();
        for (User u : state.users) {
            if (u.inviter == user) {
                Income in = new Income();
                in.from = u;
                in.amount = state.part(UserState.class).newMemberReward;
                in.status = 3;
                in.time = in.settled = u.regTime;
                all.add(in);
            }
        }
        for (OrderBook.Order o : state.part(OrderBook.class).orders) {
            int status = o.status == 4 ? 1 : o.status == 6 ? 2 : o.status == 1 || o.status == 5 || o.status == 11 ? -1 : 0;
            if (o.user.inviter != user || status < 0) {
                continue;
            }
            for (OrderBook.Line l : o.lines) {
                if (l.goods.commission == 0) {
                    continue;
                }
                Income in = new Income();
                in.from = o.user;
                in.order = o;
                in.line = l;
                in.amount = l.goods.share(l.amount());
                in.status = status;
                in.time = ShopServer.time(o.addTime);
                if (status == 1 && o.addTime < monthStart.getTimeInMillis()) {
                    Calendar settle = Calendar.getInstance();
                    settle.setTimeInMillis(o.addTime);
                    settle.set(Calendar.DAY_OF_MONTH, 1);
                    settle.add(Calendar.MONTH, 1);
                    in.status = 3;
                    in.settled = new SimpleDateFormat("yyyy-MM-dd").format(settle.getTime());
                }
                if (status == 2) {
                    in.reason = o.reason.isEmpty() ? "订单已退款" : o.reason;
                }
                all.add(in);
            }
        }
        all.sort((a, b) -> b.time.compareTo(a.time));
        return all;
    }
}
