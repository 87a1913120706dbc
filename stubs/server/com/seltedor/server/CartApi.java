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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.money;
import static com.seltedor.server.ShopServer.needLogin;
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
        server.route("cart/add", r -> {
            User user = r.user();
            if (user == null) {
                return needLogin();
            }
            Goods goods = r.state().goods(r.get("goods_id"));
            if (goods == null) {
                return fail("商品不存在");
            }
            String error = r.state().addToCart(user, goods);
            return error == null ? ok("加入购物车成功", null) : fail(error);
        });
        server.route("cart/update", r -> {
            User user = r.user();
            if (user == null) {
                return needLogin();
            }
            CartItem item = cartItem(user, r.state().goods(r.get("goods_id")));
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
        });
        server.route("cart/count", r -> {
            User user = r.user();
            return ok(map("number", user == null ? 0 : r.state().cartCount(user)));
        });
        server.route("cart/list", r -> {
            User user = r.user();
            if (user == null) {
                return needLogin();
            }
            List<Object> list = new ArrayList<>();
            for (CartItem c : user.cart) {
                Map<String, Object> item = CatalogApi.item(c.goods, r);
                item.put("goods_number", c.number);
                list.add(item);
            }
            return ok(map("list", list, "pageSize", list.size(), "total", list.size()));
        });
        server.route("cart/checkout", r -> {
            User user = r.user();
            if (user == null) {
                return needLogin();
            }
            List<OrderBook.Line> lines = lines(r, user);
            if (lines == null) {
                return fail("请选择购买商品");
            }
            List<Object> list = new ArrayList<>();
            for (OrderBook.Line l : lines) {
                Map<String, Object> item = CatalogApi.item(l.goods, r);
                item.put("goods_number", l.number);
                list.add(item);
            }
            BigDecimal goodsTotal = total(lines), surplus = user.balance.min(goodsTotal);
            AddressApi.Address address = r.state().part(AddressApi.AddressBook.class).defaultOf(user);
            return ok(map("list", list, "goods_price_total", money(goodsTotal), "total", goodsTotal.subtract(surplus),
                    "address", address == null ? null : address.toJson(), "discount", surplus.signum() <= 0
                            ? Collections.emptyList() : Collections.singletonList(map("name", "红包余额", "money", money(surplus)))));
        });
        server.route("cart/done", r -> {
            User user = r.user();
            if (user == null) {
                return needLogin();
            }
            List<OrderBook.Line> lines = lines(r, user);
            if (lines == null) {
                return fail("请选择购买商品");
            }
            if (r.get("consignee").isEmpty() || r.get("tel").isEmpty() || r.get("address").isEmpty()) {
                return fail("请选择收货地址");
            }
            String payCode = r.get("pay_code");
            BigDecimal surplus = decimal(r.get("surplus")).max(BigDecimal.ZERO).min(user.balance);
            if ("balance".equals(payCode) ? surplus.compareTo(total(lines)) < 0 : !online(payCode)) {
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
                    user.cart.remove(cartItem(user, l.goods));
                }
            }
            if (o.orderAmount.signum() == 0) {
                r.state().part(OrderBook.class).paid(o);
            }
            return ok("下单成功", map("pay_type", payCode, "pay_data", payData(o, r)));
        });
        server.route("order/pay", r -> {
            User user = r.user();
            if (user == null) {
                return needLogin();
            }
            OrderBook book = r.state().part(OrderBook.class);
            OrderBook.Order o = book.byId(r.get("order_id"), user);
            if (o != null) {
                OrderApi.expire(o);
            }
            if (o == null || o.status != 1) {
                return fail(o == null ? "订单不存在" : "订单" + o.statusName() + "，无需支付");
            }
            String payCode = r.get("pay_code");
            if ("balance".equals(payCode)) {
                if (user.balance.compareTo(o.orderAmount) < 0) {
                    return fail("红包余额不足");
                }
                user.changeBalance(o.orderAmount.negate(), "订单" + o.sn + "红包支付");
                o.surplus = o.surplus.add(o.orderAmount);
                o.orderAmount = BigDecimal.ZERO;
                book.paid(o);
            } else if (!online(payCode)) {
                return fail("请选择支付方式");
            }
            o.payCode = payCode;
            return ok(map("pay_type", payCode, "pay_data", payData(o, r)));
        });
        server.route("good/recommendlist", r -> {
            List<Goods> found = new ArrayList<>(r.state().goods);
            found.sort((a, b) -> b.sales - a.sales);
            return ok(map("list", CatalogApi.items(page(found, r.page(), CatalogApi.LIST_PAGE_SIZE), r),
                    "pageSize", CatalogApi.LIST_PAGE_SIZE, "total", found.size()));
        });
    }

    static CartItem cartItem(User user, Goods goods) {
        for (CartItem c : user.cart) {
            if (c.goods == goods) {
                return c;
            }
        }
        return null;
    }

    /** The chosen goods_id list: the cart's counts (cart_type 1) or one piece each (buy now); null if one is missing. */
    private static List<OrderBook.Line> lines(ShopRequest r, User user) {
        boolean fromCart = "1".equals(r.get("cart_type"));
        List<OrderBook.Line> lines = new ArrayList<>();
        for (String id : r.get("goods_id").split(",")) {
            Goods g = r.state().goods(id.trim());
            CartItem c = g == null ? null : cartItem(user, g);
            if (g == null || fromCart && c == null) {
                return null;
            }
            lines.add(new OrderBook.Line(g, fromCart ? c.number : 1));
        }
        return lines;
    }

    private static BigDecimal total(List<OrderBook.Line> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (OrderBook.Line l : lines) {
            total = total.add(l.price.multiply(BigDecimal.valueOf(l.number)));
        }
        return total;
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

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * What the pay code's SDK takes for the order: Alipay's signed order string, WeChat's PayReq
     * fields as JSON, or "SUCCESS" once the balance has paid it.
     */
    static String payData(OrderBook.Order o, ShopRequest r) throws Exception {
        Map<String, String> p = new TreeMap<>();
        if ("alipay".equals(o.payCode)) {
            p.put("app_id", "YOUR_ALIPAY_APP_ID");
            p.put("method", "alipay.trade.app.pay");
            p.put("charset", "utf-8");
            p.put("sign_type", "MD5");
            p.put("version", "1.0");
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("biz_content", JSON.toJSONString(map("out_trade_no", o.sn, "total_amount", money(o.orderAmount),
                    "subject", o.lines.get(0).goods.name)));
            p.put("sign", ShopServer.sign(p));
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            return text.toString();
        }
        if ("wxh5".equals(o.payCode)) {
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
