// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the
// signed-in member's cart.
package com.seltedor.server;

import com.seltedor.server.ShopState.CartItem;
import com.seltedor.server.ShopState.Goods;
import com.seltedor.server.ShopState.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.needLogin;
import static com.seltedor.server.ShopServer.ok;

/**
 * cart/add, cart/count (ShopCarCountBean) and cart/list (ProductListBean).
 */
public class CartApi implements ShopServer.Endpoints {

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
            String error = r.state().addToCart(user, goods, r.get("goods_type"), r.get("live_id"));
            return error == null ? ok("加入购物车成功", null) : fail(error);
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
    }
}
