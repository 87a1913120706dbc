// The stand-in of the shop's server (which can't be had), for tests and the launcher: its orders.

package com.seltedor.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The orders of every user. An order moves through the status codes the app lays out
 * (OrderDetailActivity): 1 unpaid, 2 paid and waiting for shipment, 3 shipped, 4 received,
 * 5 closed (cancelled), 6 after-sale done, 7 refund under review, 8 return under review,
 * 9 waiting for the returned goods' waybill, 10 refund refused, 11 expired.
 */
public class OrderBook {

    public static class Line {
        public final ShopState.Goods goods;
        public final int number;
        public final BigDecimal price;
        public String presellDate = "";

        public Line(ShopState.Goods goods, int number) {
            this.goods = goods;
            this.number = number;
            this.price = goods.price;
        }

        public BigDecimal amount() {
            return price.multiply(BigDecimal.valueOf(number));
        }
    }

    public static class Order {
        public final int id;
        public final String sn;
        public final ShopState.User user;
        public final List<Line> lines = new ArrayList<>();
        public final long addTime = System.currentTimeMillis();
        public String consignee = "", tel = "", province = "", city = "", district = "", address = "";
        public String payCode = "", postscript = "", liveId = "", reason = "", shippingName = "", invoiceNo = "";
        public BigDecimal goodsAmount = BigDecimal.ZERO, surplus = BigDecimal.ZERO, orderAmount = BigDecimal.ZERO;
        public int status = 1;
        public String commentStatus = "0", afterSaleStatus = "0";
        /** When the shop shipped it (OrderBook.ship); 0 before. */
        public long shipTime;

        Order(int id, ShopState.User user) {
            this.id = id;
            this.user = user;
            this.sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(addTime)) + (1000 + id);
        }

        public static final String[] STATUS_NAMES = {"", "待付款", "待发货", "待收货", "已完成", "已关闭", "售后完成",
                "退款审核中", "退货审核中", "待退货", "退款未通过", "已过期"};

        public String statusName() {
            return STATUS_NAMES[status];
        }
    }

    public final List<Order> orders = new ArrayList<>();

    OrderBook(ShopState state) {
    }

    /** A new unpaid order of the user, its amounts computed from its lines less the balance used. */
    public Order place(ShopState.User user, List<Line> lines, BigDecimal surplus) {
        Order o = new Order(orders.size() + 1, user);
        o.lines.addAll(lines);
        o.goodsAmount = total(lines);
        o.surplus = surplus.min(o.goodsAmount);
        o.orderAmount = o.goodsAmount.subtract(o.surplus);
        orders.add(o);
        return o;
    }

    /** What the lines cost. */
    public static BigDecimal total(List<Line> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (Line l : lines) {
            total = total.add(l.amount());
        }
        return total;
    }

    public Order byId(String id, ShopState.User user) {
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(id) && o.user == user) {
                return o;
            }
        }
        return null;
    }

    public List<Order> of(ShopState.User user) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.user == user) {
                mine.add(0, o);
            }
        }
        return mine;
    }

    /** The payment arrived: an unpaid order waits for shipment. */
    public void paid(Order o) {
        if (o.status == 1) {
            o.status = 2;
        }
    }

    /** The shop's side, which the app has no screen for: ships a paid order under a waybill. */
    public void ship(Order o, String shippingName, String invoiceNo) {
        if (o.status == 2) {
            o.status = 3;
            o.shippingName = shippingName;
            o.invoiceNo = invoiceNo;
            o.shipTime = System.currentTimeMillis();
        }
    }
}
