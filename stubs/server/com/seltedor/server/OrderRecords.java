// Stand-in of the shop's server (which can't be had), for the tests and the launcher: what the
// order endpoints keep beside OrderBook.
package com.seltedor.server;

import com.seltedor.server.OrderBook.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.seltedor.server.ShopServer.map;

/**
 * OrderApi's state: each parcel's tracking, the after-sale requests and the invoices asked for.
 */
public class OrderRecords {

    /** A parcel's tracking, newest step first; state as LogisticsDataBean reads it (1 picked up, 3 signed for). */
    public static class Parcel {
        public int state;
        public final List<Map<String, Object>> steps = new ArrayList<>();

        void step(int state, String status, String context, long when) {
            this.state = state;
            steps.add(0, map("time", ShopServer.time(when), "ftime", ShopServer.time(when), "status", status,
                    "context", context));
        }
    }

    /** A refund or return: its pictures ("a,b") and the waybill of the goods sent back. */
    public static class AfterSale {
        public final String images;
        public String waybill = "";

        public AfterSale(String images) {
            this.images = images;
        }
    }

    /** The reasons a refund or return may give. */
    public static final String[] REASONS = {"不喜欢/不想要", "商品与描述不符", "商品破损/质量问题", "未按约定时间发货", "其他"};
    public final Map<Order, Parcel> parcels = new HashMap<>();
    public final Map<Order, AfterSale> afterSales = new HashMap<>();
    /** Each invoice asked for: orders, inv_type, inv_payee, inv_content, email, amount. */
    public final List<Map<String, Object>> bills = new ArrayList<>();

    OrderRecords(ShopState state) {
    }

    /** The tracking of the order's parcel, begun when the shop shipped it; null before. */
    public Parcel parcel(Order o) {
        if (o.invoiceNo.isEmpty()) {
            return null;
        }
        Parcel p = parcels.get(o);
        if (p == null) {
            p = new Parcel();
            p.step(1, "揽收", "【" + o.shippingName + "】快件已揽收，运单号 " + o.invoiceNo, o.shipTime);
            parcels.put(o, p);
        }
        return p;
    }
}
