// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the
// catalogue's endpoints (home page, goods list), computed from ShopState.
package com.seltedor.server;

import com.seltedor.server.ShopState.Goods;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.money;
import static com.seltedor.server.ShopServer.ok;
import static com.seltedor.server.ShopServer.page;

/**
 * index.php/home/runv2 (HomeProductBean) and good/list (ProductListBean).
 */
public class CatalogApi implements ShopServer.Endpoints {

    static final int HOME_PAGE_SIZE = 10, LIST_PAGE_SIZE = 10;

    @Override
    public void register(ShopServer server) {
        server.route("index.php/home/runv2", r -> {
            ShopState state = r.state();
            String region = r.get("region"), category = r.get("category");
            List<Goods> found = new ArrayList<>();
            for (Goods g : state.goods) {
                if (inRegion(g, region) && (category.isEmpty() || state.inCategory(g, category))) {
                    found.add(g);
                }
            }
            found.sort(Comparator.comparingLong((Goods g) -> g.addTime).reversed());
            Map<String, Object> data = map("pageSize", HOME_PAGE_SIZE,
                    "goods_list", items(page(found, r.page(), HOME_PAGE_SIZE), r));
            if (r.page() == 1) {
                List<Object> banners = new ArrayList<>(), regions = new ArrayList<>(), channels = new ArrayList<>();
                for (ShopState.Banner b : state.banners) {
                    banners.add(map("ad_id", String.valueOf(b.id), "ad_img", r.url("img/banner/" + b.id + ".png"),
                            "ad_url", "", "relation_id", String.valueOf(b.goods.id), "content_id", "0", "channel_id", "0"));
                }
                regions.add(map("id", "", "name", "全部"));
                for (ShopState.Region g : state.regions) {
                    regions.add(map("id", String.valueOf(g.id), "name", g.name));
                }
                // The chips of the region asked for: "all" and each category that has goods there.
                for (ShopState.Channel c : state.channels) {
                    String id = c.category == null ? "" : String.valueOf(c.category.id);
                    for (Goods g : state.goods) {
                        if (inRegion(g, region) && (c.category == null || state.inCategory(g, id))) {
                            channels.add(map("id", id, "name", c.name));
                            break;
                        }
                    }
                }
                data.put("banner", map("list", banners));
                data.put("region", regions);
                data.put("channel", channels);
            }
            return ok(data);
        });
        server.route("good/list", r -> {
            ShopState state = r.state();
            BigDecimal min = decimal(r.get("price_min")), max = decimal(r.get("price_max"));
            List<Goods> found = new ArrayList<>();
            for (Goods g : state.goods) {
                if ((r.get("category").isEmpty() || state.inCategory(g, r.get("category")))
                        && inRegion(g, r.get("region"))
                        && (r.get("brand").isEmpty() || String.valueOf(g.brand.id).equals(r.get("brand")))
                        && (min == null || g.price.compareTo(min) >= 0) && (max == null || g.price.compareTo(max) <= 0)
                        && matches(g, r.get("keyword")) && matches(g, r.get("keyword1")) && matches(g, r.get("keyword2"))) {
                    found.add(g);
                }
            }
            Comparator<Goods> by;
            switch (r.get("sort")) {
                case "click_count":
                    by = Comparator.comparingInt(g -> g.clicks);
                    break;
                case "sales_volume_base":
                    by = Comparator.comparingInt(g -> g.sales);
                    break;
                case "shop_price":
                    by = Comparator.comparing(g -> g.price);
                    break;
                default:
                    by = Comparator.comparingInt(g -> g.id);
            }
            by = by.thenComparingInt(g -> g.id);
            found.sort("asc".equals(r.get("order")) ? by : by.reversed());
            return ok(map("list", items(page(found, r.page(), LIST_PAGE_SIZE), r), "pageSize", LIST_PAGE_SIZE,
                    "total", found.size()));
        });
    }

    /** A goods as the lists' ProductItemBean reads it. */
    public static Map<String, Object> item(Goods g, ShopRequest r) {
        return map("goods_id", String.valueOf(g.id), "goods_name", g.name,
                "goods_thumb", r.url("img/goods/" + g.id + ".png"), "shop_price", money(g.price),
                "goods_number", g.stock, "goods_type", g.goodsType, "goods_brand", g.brand.name,
                "flag", r.url("img/flag/" + g.region.id + ".png"), "country", g.region.name,
                "percentage", g.commission == 0 ? null
                        : money(g.price.multiply(BigDecimal.valueOf(g.commission)).divide(BigDecimal.valueOf(100))),
                "percentage_name", "分享赚", "sale_start_date", g.saleStart, "sale_end_date", g.saleEnd);
    }

    static List<Object> items(List<Goods> goods, ShopRequest r) {
        List<Object> items = new ArrayList<>();
        for (Goods g : goods) {
            items.add(item(g, r));
        }
        return items;
    }

    private static boolean inRegion(Goods g, String region) {
        return region.isEmpty() || String.valueOf(g.region.id).equals(region);
    }

    /** A keyword is found in the name, the brand or the country. */
    private static boolean matches(Goods g, String keyword) {
        String k = keyword.toLowerCase();
        return (g.name + " " + g.brand.name + " " + g.region.name).toLowerCase().contains(k);
    }

    private static BigDecimal decimal(String text) {
        try {
            return text.isEmpty() ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
