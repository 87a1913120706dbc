// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the
// member's orders after checkout, computed from OrderBook and OrderRecords.
package com.seltedor.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltedor.server.OrderBook.Line;
import com.seltedor.server.OrderBook.Order;
import com.seltedor.server.ShopState.Goods;
import com.seltedor.server.ShopState.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.money;
import static com.seltedor.server.ShopServer.member;
import static com.seltedor.server.ShopServer.ok;
import static com.seltedor.server.ShopServer.page;
import static com.seltedor.server.ShopServer.time;

/**
 * order/list, detail, cancel, recived, goodsinfo, shipping, commentgoodslist, uploadimgcomment,
 * addcomment, billlist, billtotal, submitbill; aftersale/reason, uploadimg, addaftersale and
 * updateshipping. Orders move only through these calls, the payment (order/pay) and the shop's
 * own OrderBook.ship.
 */
public class OrderApi implements ShopServer.Endpoints {

    /** An unpaid order expires (status 11) this long after it was placed. */
    static final long PAY_MILLIS = 30 * 60 * 1000L;

    /** Answers a call about the signed-in member's order named by order_id. */
    interface OrderHandler {
        Object handle(ShopRequest r, Order o, OrderRecords records);
    }

    @Override
    public void register(ShopServer server) {
        server.route("order/list", member((r, user) -> {
            List<Order> found = new ArrayList<>();
            for (Order o : r.state().part(OrderBook.class).of(user)) {
                expire(o);
                if (inTab(r.get("status"), o.status) && matches(o, r.get("keyword").toLowerCase())) {
                    found.add(o);
                }
            }
            return ok(page(found, r, o -> {
                Map<String, Object> row = row(o, r);
                row.putAll(map("status_code", String.valueOf(o.status), "pay_code", o.payCode,
                        "comment_status", o.commentStatus, "after_sale_status", o.afterSaleStatus));
                return row;
            }));
        }));
        server.route("order/detail", withOrder((r, o, records) -> {
            List<Object> goods = new ArrayList<>(), shipping = new ArrayList<>();
            for (Line l : o.lines) {
                goods.add(map("goods_id", String.valueOf(l.goods.id), "goods_name", l.goods.name,
                        "goods_thumb", CatalogApi.thumb(l.goods, r), "goods_price", money(l.price), "goods_number", l.number));
            }
            OrderRecords.Parcel parcel = records.parcel(o);
            if (parcel != null) {
                shipping.add(map("shipping_name", o.shippingName, "invoice_no", o.invoiceNo, "shipping", parcel.steps.get(0)));
            }
            OrderRecords.AfterSale afterSale = records.afterSales.get(o);
            return ok(map("order_sn", o.sn, "status_name", o.statusName(), "status_code", String.valueOf(o.status),
                    "add_time", time(o.addTime), "now_time", time(System.currentTimeMillis()),
                    "end_time", time(o.addTime + PAY_MILLIS), "consignee", o.consignee, "tel", o.tel,
                    "province", o.province, "city", o.city, "district", o.district, "address", o.address,
                    "goods_amount", money(o.goodsAmount), "order_amount", money(o.orderAmount), "pay_code", o.payCode,
                    "postscript", o.postscript, "comment_status", o.commentStatus,
                    "after_sale_status", o.afterSaleStatus, "reason", o.reason,
                    "invoice_no", afterSale == null ? "" : afterSale.waybill, "goods_list", goods, "shipping_info", shipping));
        }));
        server.route("order/cancel", withOrder((r, o, records) -> {
            if (o.status != 1) {
                return fail("只有待付款的订单可以取消");
            }
            close(o, 5);
            return ok("订单已取消", null);
        }));
        server.route("order/recived", withOrder((r, o, records) -> {
            if (o.status != 3) {
                return fail("订单尚未发货，不能确认收货");
            }
            o.status = 4;
            records.parcel(o).step(3, "已签收", "快件已签收，签收人：" + o.consignee, System.currentTimeMillis());
            return ok("已确认收货", null);
        }));
        server.route("order/goodsinfo", withOrder((r, o, records) -> {
            List<Object> parcels = new ArrayList<>();
            if (records.parcel(o) != null) {
                Map<String, Object> parcel = row(o, r);
                parcel.put("goods_id", String.valueOf(o.lines.get(0).goods.id));
                parcel.put("shipping_name", o.shippingName);
                parcel.put("invoice_no", o.invoiceNo);
                parcels.add(parcel);
            }
            return ok(map("province", o.province, "city", o.city, "district", o.district, "address", o.address,
                    "list", parcels));
        }));
        server.route("order/shipping", member((r, user) -> {
            for (Order o : r.state().part(OrderBook.class).of(user)) {
                if (!o.invoiceNo.isEmpty() && o.invoiceNo.equals(r.get("invoice_no"))
                        && o.shippingName.equals(r.get("shipping_name"))) {
                    OrderRecords.Parcel parcel = r.state().part(OrderRecords.class).parcel(o);
                    return ok(map("state", parcel.state, "data", parcel.steps));
                }
            }
            return fail("暂无物流信息");
        }));
        server.route("order/commentgoodslist", withOrder((r, o, records) -> {
            if (o.status != 4 || !"0".equals(o.commentStatus)) {
                return fail("该订单暂不能评价");
            }
            List<Object> list = new ArrayList<>();
            for (Line l : o.lines) {
                list.add(map("goods_id", String.valueOf(l.goods.id), "goods_name", l.goods.name,
                        "goods_thumb", CatalogApi.thumb(l.goods, r)));
            }
            return ok(map("list", list));
        }));
        server.route("order/uploadimgcomment", member(OrderApi::upload));
        server.route("order/addcomment", withOrder((r, o, records) -> {
            if (o.status != 4 || !"0".equals(o.commentStatus)) {
                return fail("该订单暂不能评价");
            }
            JSONArray list = r.json == null ? null : r.json.getJSONArray("comment_list");
            List<Goods> goods = new ArrayList<>();
            for (int i = 0; list != null && i < list.size(); i++) {
                Goods g = null;
                for (Line l : o.lines) {
                    g = String.valueOf(l.goods.id).equals(list.getJSONObject(i).getString("goods_id")) ? l.goods : g;
                }
                int rank = list.getJSONObject(i).getIntValue("comment_rank");
                if (g == null || rank < 1 || rank > 5) {
                    return fail("评价的商品或评分有误");
                }
                goods.add(g);
            }
            if (goods.isEmpty()) {
                return fail("请评价订单中的商品");
            }
            for (int i = 0; i < goods.size(); i++) {
                JSONObject c = list.getJSONObject(i);
                goods.get(i).comments.add(0, map("user_name", o.user.nickName,
                        "content", c.getString("content") == null ? "" : c.getString("content"),
                        "add_time", time(System.currentTimeMillis()), "comment_rank", c.getString("comment_rank"),
                        "img", c.getString("img") == null ? "" : c.getString("img")));
            }
            o.commentStatus = "1";
            return ok("感谢您的评价", null);
        }));
        server.route("aftersale/reason", r -> ok(map("reason", OrderRecords.REASONS)));
        server.route("aftersale/uploadimg", member(OrderApi::upload));
        server.route("aftersale/addaftersale", withOrder((r, o, records) -> {
            boolean refund = "1".equals(r.get("app_type"));
            if (!refund && !"2".equals(r.get("app_type"))) {
                return fail("请选择退款方式");
            }
            if (!(o.status == 2 && refund || o.status == 4 && "0".equals(o.afterSaleStatus))) {
                return fail("该订单不能申请售后");
            }
            if (r.get("reason").isEmpty()) {
                return fail("请选择退款原因");
            }
            o.status = refund ? 7 : 8;
            o.afterSaleStatus = "1";
            o.reason = r.get("reason");
            records.afterSales.put(o, new OrderRecords.AfterSale(r.get("reason_img_url")));
            return ok("申请已提交", null);
        }));
        server.route("aftersale/updateshipping", withOrder((r, o, records) -> {
            if (o.status != 8 && o.status != 9) {
                return fail("该订单无需退回商品");
            }
            if (r.get("invoice_no").isEmpty()) {
                return fail("请输入快递单号");
            }
            records.afterSales.get(o).waybill = r.get("invoice_no");
            return ok("快递单号已提交", null);
        }));
        server.route("order/billlist", member((r, user) -> {
            List<Object> list = new ArrayList<>();
            for (Order o : r.state().part(OrderBook.class).of(user)) {
                if (billable(o, r)) {
                    Map<String, Object> row = row(o, r);
                    row.put("order_amount", o.orderAmount);
                    list.add(row);
                }
            }
            return ok(map("list", list));
        }));
        server.route("order/billtotal", r -> {
            List<Order> orders = bill(r);
            return orders == null ? fail("请选择可开票的订单") : ok(map("order_amount", money(total(orders))));
        });
        server.route("order/submitbill", r -> {
            List<Order> orders = bill(r);
            String type = r.get("inv_type");
            if (orders == null) {
                return fail("请选择可开票的订单");
            }
            if (!type.equals("1") && !type.equals("2") || r.get("inv_payee").isEmpty()
                    || type.equals("2") && r.get("inv_content").isEmpty()) {
                return fail("请填写完整的发票信息");
            }
            if (!r.get("email").matches(ShopServer.EMAIL)) {
                return fail("请填写有效邮箱地址");
            }
            OrderRecords records = r.state().part(OrderRecords.class);
            records.bills.add(map("orders", orders, "inv_type", type, "inv_payee", r.get("inv_payee"),
                    "inv_content", r.get("inv_content"), "email", r.get("email"), "amount", money(total(orders))));
            return ok("提交成功", null);
        });
    }

    static ShopServer.Handler withOrder(OrderHandler handler) {
        return member((r, user) -> {
            Order o = r.state().part(OrderBook.class).byId(r.get("order_id"), user);
            if (o == null) {
                return fail("订单不存在");
            }
            expire(o);
            return handler.handle(r, o, r.state().part(OrderRecords.class));
        });
    }

    /** An unpaid order past its payment time is expired. */
    private static void expire(Order o) {
        if (o.status == 1 && System.currentTimeMillis() > o.addTime + PAY_MILLIS) {
            close(o, 11);
        }
    }

    /** Closes an unpaid order; the red-packet balance it used (cart/done took it) goes back. */
    private static void close(Order o, int status) {
        o.status = status;
        if (o.surplus.signum() > 0) {
            o.user.changeBalance(o.surplus, "订单" + o.sn + "关闭，红包退回");
        }
    }

    /** The statuses each tab of the order list shows. */
    private static boolean inTab(String tab, int status) {
        switch (tab) {
            case "unpay":
                return status == 1;
            case "unship":
                return status == 2;
            case "unrecive":
                return status == 3;
            case "finish":
                return status == 4;
            case "after":
                return status >= 6 && status <= 10;
            default:
                return true;
        }
    }

    /** A keyword is found in the order number or a goods name. */
    private static boolean matches(Order o, String keyword) {
        boolean found = o.sn.contains(keyword);
        for (Line l : o.lines) {
            found |= l.goods.name.toLowerCase().contains(keyword);
        }
        return found;
    }

    /** An order as the lists show it, by its first goods. */
    private static Map<String, Object> row(Order o, ShopRequest r) {
        Goods first = o.lines.get(0).goods;
        return map("order_id", String.valueOf(o.id), "order_sn", o.sn,
                "goods_name", first.name + (o.lines.size() > 1 ? " 等" + o.lines.size() + "件商品" : ""),
                "goods_thumb", CatalogApi.thumb(first, r), "add_time", time(o.addTime), "status_name", o.statusName());
    }

    /** Keeps the uploaded pictures and answers their addresses. */
    private static Object upload(ShopRequest r, User user) {
        return r.files.isEmpty() ? fail("请选择图片") : ok(map("imgUrl", r.storeFiles()));
    }

    /** A finished order may be invoiced once. */
    private static boolean billable(Order o, ShopRequest r) {
        for (Map<String, Object> bill : r.state().part(OrderRecords.class).bills) {
            if (((List<?>) bill.get("orders")).contains(o)) {
                return false;
            }
        }
        return o.status == 4;
    }

    /** The member's billable orders named in order_id ("1,2"); null if one is not such. */
    private static List<Order> bill(ShopRequest r) {
        User user = r.user();
        List<Order> orders = new ArrayList<>();
        for (String id : r.get("order_id").split(",")) {
            Order o = user == null ? null : r.state().part(OrderBook.class).byId(id.trim(), user);
            if (o == null || !billable(o, r) || orders.contains(o)) {
                return null;
            }
            orders.add(o);
        }
        return orders;
    }

    private static BigDecimal total(List<Order> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (Order o : orders) {
            total = total.add(o.orderAmount);
        }
        return total;
    }
}
