// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the
// catalogue's endpoints (home page, goods lists, filters, categories, goods detail, image upload),
// computed from ShopState.
package com.seltedor.server;

import com.seltedor.server.ShopState.Goods;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.money;
import static com.seltedor.server.ShopServer.ok;
import static com.seltedor.server.ShopServer.page;

/**
 * index.php/home/runv2 (HomeProductBean), good/list and good/linkgoods (ProductListBean), category/select
 * (ProductFilterData), home/type and category/region (CategoryDataBean), good/detail (GoodsDetailDataBean) and
 * index.php/home/imgup/ (UploadFileBean: the files are kept and served back under img/upload/).
 */
public class CatalogApi implements ShopServer.Endpoints {

    @Override
    public void register(ShopServer server) {
        server.route("index.php/home/runv2", r -> {
            ShopState state = r.state();
            String region = r.get("region"), category = r.get("category");
            List<Goods> here = new ArrayList<>(), found = new ArrayList<>();
            for (Goods g : state.goods) {
                if (inRegion(g, region)) {
                    here.add(g);
                    if (category.isEmpty() || state.inCategory(g, category)) {
                        found.add(g);
                    }
                }
            }
            found.sort(Comparator.comparingLong((Goods g) -> g.addTime).reversed());
            Map<String, Object> data = map("pageSize", ShopServer.PAGE_SIZE, "goods_list", items(page(found, r), r));
            if (r.page() == 1) {
                List<Object> banners = new ArrayList<>(), regions = new ArrayList<>(), channels = new ArrayList<>();
                for (int id : state.banners) {
                    banners.add(map("ad_img", r.url("img/banner/" + id + ".png"),
                            "ad_url", r.url("h5/goods.php?id=" + id)));
                }
                regions.add(map("id", "", "name", "全部"));
                for (ShopState.Region g : state.regions) {
                    regions.add(map("id", String.valueOf(g.id), "name", g.name));
                }
                // The region's chips: "推荐" (every goods) and each top category with goods there.
                if (!here.isEmpty()) {
                    channels.add(map("id", "", "name", "推荐"));
                }
                for (ShopState.Category c : state.categories) {
                    String id = String.valueOf(c.id);
                    if (c.parent == null && here.stream().anyMatch(g -> state.inCategory(g, id))) {
                        channels.add(map("id", id, "name", c.name));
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
            BigDecimal min = r.getDecimal("price_min", null), max = r.getDecimal("price_max", null);
            List<Goods> found = new ArrayList<>();
            for (Goods g : state.goods) {
                if (anyOf(r.get("category"), id -> state.inCategory(g, id)) && inRegion(g, r.get("region"))
                        && anyOf(r.get("brand"), id -> String.valueOf(g.brand.id).equals(id))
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
            return ok(page(found, r, g -> item(g, r)));
        });
        server.route("category/select", r -> {
            ShopState state = r.state();
            List<Object> categories = new ArrayList<>(), regions = new ArrayList<>(), brands = new ArrayList<>();
            categories.add(map("cat_id", "", "cat_name", "全部"));
            regions.add(map("cat_id", "", "cat_name", "全部"));
            brands.add(map("brand_id", "", "brand_name", "全部"));
            for (ShopState.Category c : state.categories) {
                if (c.parent == null) {
                    categories.add(map("cat_id", String.valueOf(c.id), "cat_name", c.name));
                }
            }
            for (ShopState.Region g : state.regions) {
                regions.add(map("cat_id", String.valueOf(g.id), "cat_name", g.name));
            }
            for (ShopState.Brand b : state.brands) {
                brands.add(map("brand_id", String.valueOf(b.id), "brand_name", b.name));
            }
            return ok(map("categorySelect", categories, "regionSelect", regions, "brandSelect", brands));
        });
        // The category pages: picks (each region's H5 page), then each top category with its sub-categories
        // (each with its own H5 page).
        server.route("home/type", r -> {
            ShopState state = r.state();
            List<Object> picks = new ArrayList<>(), types = new ArrayList<>();
            for (ShopState.Region g : state.regions) {
                picks.add(map("cat_id", "r" + g.id, "cat_name", g.name + "馆", "cat_ico", r.url("img/flag/" + g.id + ".png"),
                        "url", r.url("h5/region.php?id=" + g.id)));
            }
            for (ShopState.Category c : state.categories) {
                if (c.parent == null) {
                    List<Object> sub = new ArrayList<>();
                    for (ShopState.Category s : state.categories) {
                        if (s.parent == c) {
                            sub.add(map("cat_id", String.valueOf(s.id), "cat_name", s.name,
                                    "cat_ico", r.url("img/category/" + s.id + ".png"),
                                    "url", r.url("h5/category.php?id=" + s.id)));
                        }
                    }
                    types.add(map("cat_id", String.valueOf(c.id), "cat_name", c.name, "sub", sub));
                }
            }
            return ok(map("select", Collections.singletonList(map("cat_id", "0", "cat_name", "精选", "sub", picks)),
                    "type", types, "search_word", state.searchWord));
        });
        server.route("category/region", r -> {
            List<Object> sub = new ArrayList<>();
            for (ShopState.Region g : r.state().regions) {
                sub.add(map("cat_id", String.valueOf(g.id), "cat_name", g.name));
            }
            return ok(map("region", Collections.singletonList(map("cat_id", "0", "cat_name", "全部国家", "sub", sub))));
        });
        server.route("good/detail", r -> {
            Goods g = r.state().goods(r.get("goods_id"));
            if (g == null) {
                return fail("商品不存在");
            }
            g.clicks++;
            List<Object> pictures = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                pictures.add(Collections.singletonList(r.url("img/goods/" + g.id + "_" + i + ".png")));
            }
            Map<String, Object> data = item(g, r);
            data.put("goods_pic", pictures);
            data.put("goods_desc", g.desc);
            data.put("comment", g.comments);
            data.put("brand", g.brand.name);
            data.put("is_link_goods", linked(r.state(), g).size());
            data.put("share_url", r.url("h5/goods.php?id=" + g.id));
            data.put("history_article_url", r.url("h5/article.php?goods_id=" + g.id + "&type=history"));
            data.put("worth_article_url", r.url("h5/article.php?goods_id=" + g.id + "&type=worth"));
            if (g.saleStart != null) {
                data.put("presell_start_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(g.addTime)));
                data.put("presell_end_date", g.saleStart);
            }
            return ok(data);
        });
        server.route("good/linkgoods", r -> {
            Goods g = r.state().goods(r.get("goods_id"));
            List<Goods> found = g == null ? new ArrayList<>() : linked(r.state(), g);
            return ok(map("list", items(found, r), "pageSize", found.size(), "total", found.size()));
        });
        server.route("index.php/home/imgup", r -> {
            List<String> urls = r.storeFiles();
            return urls.isEmpty() ? fail("请选择图片") : ok(map("img", urls));
        });
    }

    /** The goods linked to one: the others of its sub-category. */
    private static List<Goods> linked(ShopState state, Goods goods) {
        List<Goods> found = new ArrayList<>();
        for (Goods g : state.goods) {
            if (g != goods && g.category == goods.category) {
                found.add(g);
            }
        }
        return found;
    }

    /** A goods as the lists' ProductItemBean reads it. */
    public static Map<String, Object> item(Goods g, ShopRequest r) {
        return map("goods_id", String.valueOf(g.id), "goods_name", g.name,
                "goods_thumb", thumb(g, r), "shop_price", money(g.price),
                "goods_number", g.stock, "goods_type", "1", "goods_brand", g.brand.name,
                "flag", r.url("img/flag/" + g.region.id + ".png"), "country", g.region.name,
                "percentage", g.commission == 0 ? null : money(g.share(g.price)),
                "percentage_name", "分享赚", "sale_start_date", g.saleStart, "sale_end_date", g.saleEnd);
    }

    static String thumb(Goods g, ShopRequest r) {
        return r.url("img/goods/" + g.id + ".png");
    }

    static List<Object> items(List<Goods> goods, ShopRequest r) {
        List<Object> items = new ArrayList<>();
        for (Goods g : goods) {
            items.add(item(g, r));
        }
        return items;
    }

    /** A region filter may name several regions, "1,3"; empty names them all. */
    private static boolean inRegion(Goods g, String region) {
        return anyOf(region, id -> String.valueOf(g.region.id).equals(id));
    }

    /** Whether one of the comma-separated ids passes; an empty list passes everything. */
    private static boolean anyOf(String ids, Predicate<String> test) {
        for (String id : ids.split(",")) {
            if (test.test(id.trim())) {
                return true;
            }
        }
        return ids.isEmpty();
    }

    /** A keyword is found in the name, the brand or the country. */
    private static boolean matches(Goods g, String keyword) {
        String k = keyword.toLowerCase();
        return (g.name + " " + g.brand.name + " " + g.region.name).toLowerCase().contains(k);
    }
}
