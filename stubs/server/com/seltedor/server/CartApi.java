// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the
// signed-in member's cart, checkout, orders placed from it and their payment data.
package com.seltedor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltedor.server.ShopState.CartItem;
import com.seltedor.server.ShopState.Goods;
import com.seltedor.server.ShopState.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.money;
import static com.seltedor.server.ShopServer.member;
import static com.seltedor.server.ShopServer.ok;
import static com.seltedor.server.ShopServer.page;

/**
 * cart/add, cart/update, cart/count (ShopCarCountBean), cart/list (ProductListBean),
 * cart/checkout (OrderConfirmDataBean), cart/done and order/pay (SubmitOrderSuccessBean), and
 * good/recommendlist (ProductListBean, best sellers first).
 */
public class CartApi implements ShopServer.Endpoints {

    /** The code and max that tell the app a count went over the stock. */
    static final int STOCK_CAP = -777;

    @Override
    public void register(ShopServer server) {
        server.route("cart/add", member((r, user) -> {
            Goods goods = r.state().goods(r.get("goods_id"));
            if (goods == null) {
                return fail("商品不存在");
            }
            String error = r.state().addToCart(user, goods);
            return error == null ? ok("加入购物车成功", null) : fail(error);
        }));
        server.route("cart/update", member((r, user) -> {
            CartItem item = r.state().cartItem(user, r.state().goods(r.get("goods_id")));
            if (item == null) {
                return fail("购物车中没有该商品");
            }
            int number;
            switch (r.get("update_type")) {
                case "add":
                    number = r.get("cart_goods_number").isEmpty() ? item.number + 1 : r.getInt("cart_goods_number", 0);
                    break;
                case "sub":
                    number = item.number - 1;
                    break;
                case "del":
                    number = 0;
                    break;
                default:
                    return fail("未知操作");
            }
            if (number > item.goods.stock) {
                item.number = item.goods.stock;
                return fail(STOCK_CAP, "库存不足，最多可购买" + item.goods.stock + "件", item.goods.stock);
            }
            if (number < 0 || "add".equals(r.get("update_type")) && number < 1) {
                return fail("最少购买一件");
            }
            item.number = number;
            if (number == 0) {
                user.cart.remove(item);
            }
            return ok(map("goods_number", number));
        }));
        server.route("cart/count", r -> {
            User user = r.user();
            return ok(map("number", user == null ? 0 : r.state().cartCount(user)));
        });
        server.route("cart/list", member((r, user) -> {
            List<Object> list = new ArrayList<>();
            for (CartItem c : user.cart) {
                list.add(item(c.goods, c.number, r));
            }
            return ok(map("list", list, "pageSize", list.size(), "total", list.size()));
        }));
        server.route("cart/checkout", member((r, user) -> {
            List<OrderBook.Line> lines = lines(r, user);
            if (lines == null) {
                return fail("请选择购买商品");
            }
            List<Object> list = new ArrayList<>();
            for (OrderBook.Line l : lines) {
                list.add(item(l.goods, l.number, r));
            }
            BigDecimal goodsTotal = OrderBook.total(lines), surplus = user.balance.min(goodsTotal);
            AddressApi.Address address = r.state().part(AddressApi.AddressBook.class).defaultOf(user);
            return ok(map("list", list, "goods_price_total", money(goodsTotal), "total", goodsTotal.subtract(surplus),
                    "address", address == null ? null : address.toJson(), "discount", surplus.signum() <= 0
                            ? Collections.emptyList() : Collections.singletonList(map("name", "红包余额", "money", money(surplus)))));
        }));
        server.route("cart/done", member((r, user) -> {
            List<OrderBook.Line> lines = lines(r, user);
            if (lines == null) {
                return fail("请选择购买商品");
            }
            if (r.get("consignee").isEmpty() || r.get("tel").isEmpty() || r.get("address").isEmpty()) {
                return fail("请选择收货地址");
            }
            String payCode = r.get("pay_code");
            BigDecimal surplus = r.getDecimal("surplus", BigDecimal.ZERO).max(BigDecimal.ZERO).min(user.balance);
            if ("balance".equals(payCode) ? surplus.compareTo(OrderBook.total(lines)) < 0 : !online(payCode)) {
                return fail("balance".equals(payCode) ? "红包余额不足" : "请选择支付方式");
            }
            JSONArray goodsList = r.json == null ? null : r.json.getJSONArray("goods_list");
            for (OrderBook.Line l : lines) {
                if (l.goods.saleStart != null) {
                    l.presellDate = presellDate(goodsList, l.goods);
                    if (l.presellDate.isEmpty()) {
                        return fail("预售商品 请选择发货时间");
                    }
                }
            }
            OrderBook.Order o = r.state().part(OrderBook.class).place(user, lines, surplus);
            o.consignee = r.get("consignee");
            o.tel = r.get("tel");
            o.province = r.get("province");
            o.city = r.get("city");
            o.district = r.get("district");
            o.address = r.get("address");
            o.postscript = r.get("postscript");
            o.liveId = r.get("live_id");
            o.payCode = payCode;
            if (o.surplus.signum() > 0) {
                user.changeBalance(o.surplus.negate(), "订单" + o.sn + "红包抵扣");
            }
            if ("1".equals(r.get("cart_type"))) {
                for (OrderBook.Line l : lines) {
                    user.cart.remove(r.state().cartItem(user, l.goods));
                }
            }
            if (o.orderAmount.signum() == 0) {
                r.state().part(OrderBook.class).paid(o);
            }
            return ok("下单成功", map("pay_type", payCode, "pay_data", payData(o)));
        }));
        server.route("order/pay", OrderApi.withOrder((r, o, records) -> {
            if (o.status != 1) {
                return fail("订单" + o.statusName() + "，无需支付");
            }
            String payCode = r.get("pay_code");
            if ("balance".equals(payCode)) {
                if (o.user.balance.compareTo(o.orderAmount) < 0) {
                    return fail("红包余额不足");
                }
                o.user.changeBalance(o.orderAmount.negate(), "订单" + o.sn + "红包支付");
                o.surplus = o.surplus.add(o.orderAmount);
                o.orderAmount = BigDecimal.ZERO;
                r.state().part(OrderBook.class).paid(o);
            } else if (!online(payCode)) {
                return fail("请选择支付方式");
            }
            o.payCode = payCode;
            return ok(map("pay_type", payCode, "pay_data", payData(o)));
        }));
        server.route("good/recommendlist", r -> {
            List<Goods> found = new ArrayList<>(r.state().goods);
            found.sort((a, b) -> b.sales - a.sales);
            return ok(page(found, r, g -> CatalogApi.item(g, r)));
        });
    }

    /** A goods with its count, as the cart's and the checkout's rows read it. */
    private static Map<String, Object> item(Goods g, int number, ShopRequest r) {
        Map<String, Object> item = CatalogApi.item(g, r);
        item.put("goods_number", number);
        return item;
    }

    /** The chosen goods_id list: the cart's counts (cart_type 1) or one piece each (buy now); null if one is missing. */
    private static List<OrderBook.Line> lines(ShopRequest r, User user) {
        boolean fromCart = "1".equals(r.get("cart_type"));
        List<OrderBook.Line> lines = new ArrayList<>();
        for (String id : r.get("goods_id").split(",")) {
            Goods g = r.state().goods(id.trim());
            CartItem c = g == null ? null : r.state().cartItem(user, g);
            if (g == null || fromCart && c == null) {
                return null;
            }
            lines.add(new OrderBook.Line(g, fromCart ? c.number : 1));
        }
        return lines;
    }

    private static String presellDate(JSONArray goodsList, Goods g) {
        for (int i = 0; goodsList != null && i < goodsList.size(); i++) {
            JSONObject item = goodsList.getJSONObject(i);
            if (String.valueOf(g.id).equals(item.getString("goods_id")) && item.getString("presell_date") != null) {
                return item.getString("presell_date");
            }
        }
        return "";
    }

    private static boolean online(String payCode) {
        return "alipay".equals(payCode) || "wxh5".equals(payCode);
    }

    /**
     * What the pay code's SDK takes for the order: Alipay's order string, WeChat's PayReq fields
     * as JSON, or "SUCCESS" once the balance has paid it.
     */
    private static String payData(OrderBook.Order o) {
        if ("alipay".equals(o.payCode)) {
            // Alipay's app payment SDK takes a server-signed order string that also carries
            // app_id, method, biz_content and sign. This one holds only the trade number and the
            // amount, so a real Alipay SDK cannot use it.
            return "out_trade_no=" + o.sn + "&total_amount=" + money(o.orderAmount);
        }
        if ("wxh5".equals(o.payCode)) {
            Map<String, String> p = new TreeMap<>();
            p.put("appid", "YOUR_WECHAT_APP_ID");
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + o.sn);
            p.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("package", "Sign=WXPay");
            p.put("sign", ShopServer.sign(p).toUpperCase());
            return JSON.toJSONString(p);
        }
        return o.status == 1 ? "" : "SUCCESS";
    }
}
