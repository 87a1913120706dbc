// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the
// in-memory state that the endpoints read and change, seeded with a small catalogue.
package com.seltedor.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The shop's data: catalogue (categories, regions, brands, goods, banners), members with their
 * sessions and carts, sent SMS codes, uploaded pictures and the latest app version. Tests may
 * read and change it through {@code ShopServer.get().state()}.
 */
public class ShopState {

    public static class Category {
        public final int id;
        public final Category parent;
        public final String name;

        Category(int id, Category parent, String name) {
            this.id = id;
            this.parent = parent;
            this.name = name;
        }
    }

    /** A region is a country of origin; its flag is served at img/flag/{id}.png. */
    public static class Region {
        public final int id;
        public final String name;

        Region(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Brand {
        public final int id;
        public final String name;

        Brand(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** Pictures: img/goods/{id}.png (thumb) and img/goods/{id}_{n}.png, n = 1..3. */
    public static class Goods {
        public final int id;
        public String name, desc;
        public BigDecimal price;
        public int stock, sales, clicks;
        /** Share commission in percent of the price (0 = none). */
        public int commission;
        public Category category;
        public Region region;
        public Brand brand;
        public long addTime;
        /** Presale window (yyyy-MM-dd); null for goods sold now. */
        public String saleStart, saleEnd;
        /** Its comments as the app's CommentBean reads them (user_name, content, add_time, comment_rank,
         *  img "a|b"); order/addcomment adds them, good/detail shows them. */
        public final List<Map<String, Object>> comments = new ArrayList<>();

        Goods(int id) {
            this.id = id;
        }

        /** The share commission on an amount paid for it. */
        public BigDecimal share(BigDecimal amount) {
            return amount.multiply(BigDecimal.valueOf(commission)).movePointLeft(2);
        }
    }

    public static class User {
        public final int id;
        public final String phone, inviteCode, regTime;
        public String userName, nickName, email = "", birthday = "", avatar = "";
        public User inviter;
        public BigDecimal balance = BigDecimal.ZERO;
        /** Each balance change as user/surplus lists it: {amount (negative: spent), what, when}. */
        public final List<String[]> balanceLog = new ArrayList<>();
        public final List<CartItem> cart = new ArrayList<>();

        /** Adds amount to the balance (a negative one spends it, such as a payment) and records it. */
        public void changeBalance(BigDecimal amount, String desc) {
            balance = balance.add(amount);
            balanceLog.add(new String[]{ShopServer.money(amount), desc, ShopServer.time(System.currentTimeMillis())});
        }

        User(int id, String phone, String inviteCode) {
            this.id = id;
            this.phone = phone;
            this.inviteCode = inviteCode;
            regTime = ShopServer.time(System.currentTimeMillis());
            userName = phone;
            nickName = "用户" + phone.substring(phone.length() - 4);
        }
    }

    /** A login: the app sends mt and user_id in every body, ECS_ID and route as cookies. */
    public static class Session {
        public final String mt, ecsId, route;
        public final User user;

        Session(String mt, String ecsId, String route, User user) {
            this.mt = mt;
            this.ecsId = ecsId;
            this.route = route;
            this.user = user;
        }
    }

    public static class CartItem {
        public final Goods goods;
        public int number;

        CartItem(Goods goods) {
            this.goods = goods;
        }
    }

    /** The newest app build that upgrade/get offers. */
    public static class Version {
        public final int code;
        public final String name, url, description, update;

        /** update: "1" normal, "2" forced. */
        public Version(int code, String name, String url, String description, String update) {
            this.code = code;
            this.name = name;
            this.url = url;
            this.description = description;
            this.update = update;
        }
    }

    /** The pre-order ("时令预购") category that the app's second tab lists. */
    public static final int PRESALE_CATEGORY = 153;

    public final List<Category> categories = new ArrayList<>();
    public final List<Region> regions = new ArrayList<>();
    public final List<Brand> brands = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    /** The home page's banners by id; each one's picture is img/banner/{id}.png, its link the page of goods {id}. */
    public final List<Integer> banners = new ArrayList<>(Arrays.asList(1, 2, 3));
    public final List<User> users = new ArrayList<>();
    public final List<Session> sessions = new ArrayList<>();
    /** Phone -> {code, expiry millis} of the last SMS code sent. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** Who uploaded each picture (null: a guest), by its key under img/. */
    public final Map<String, User> uploads = new HashMap<>();
    /** Same as the app's own build: no update is offered until a test sets a newer one. */
    public Version latest = new Version(1, "v1.0.0", "", "", "1");
    /** The hint of the category page's search box. */
    public String searchWord = "搜索全球好物";
    private final Random random = new Random();
    /** The state each endpoint group keeps in a class of its own (orders, addresses, live rooms ...). */
    private final Map<Class<?>, Object> parts = new HashMap<>();

    ShopState() {
        Category beauty = category(1, null, "美妆个护"), food = category(2, null, "食品保健");
        Category baby = category(3, null, "母婴用品"), presale = category(PRESALE_CATEGORY, null, "时令预购");
        Category skin = category(11, beauty, "护肤"), makeup = category(12, beauty, "彩妆");
        Category snack = category(21, food, "零食"), health = category(22, food, "营养保健");
        Category milk = category(31, baby, "奶粉辅食");
        Category fruit = category(1531, presale, "鲜果"), seafood = category(1532, presale, "海鲜");
        String[] regionNames = {"日本", "韩国", "澳大利亚", "法国", "新西兰"};
        String[] brandNames = {"樱雪", "青瓷", "南十字", "香颂", "绿野牧场", "海湾渔港"};
        for (int i = 0; i < regionNames.length; i++) {
            regions.add(new Region(i + 1, regionNames[i]));
        }
        for (int i = 0; i < brandNames.length; i++) {
            brands.add(new Brand(i + 1, brandNames[i]));
        }
        goods(1, "樱雪保湿化妆水 150ml", "128.00", 50, skin, 1, 1, 320, 1500, 30, 5, "温和补水，清爽不黏腻。");
        goods(2, "樱雪清透防晒乳 SPF50", "158.00", 40, skin, 1, 1, 540, 2100, 25, 5, "高倍防晒，轻薄易推开。");
        goods(3, "青瓷气垫BB霜", "199.00", 30, makeup, 2, 2, 210, 980, 20, 8, "遮瑕自然，妆感持久。");
        goods(4, "香颂丝绒口红", "320.00", 25, makeup, 4, 4, 150, 1300, 18, 10, "丝绒质地，显色饱满。");
        goods(5, "青瓷海苔脆片 6袋装", "39.90", 200, snack, 2, 2, 860, 2600, 15, 0, "香脆海苔，独立小包装。");
        goods(6, "南十字维生素C泡腾片", "89.00", 120, health, 3, 3, 430, 1700, 12, 6, "每日一片，补充维C。");
        goods(7, "南十字深海鱼油软胶囊", "168.00", 80, health, 3, 3, 290, 1100, 10, 6, "高纯度鱼油，易吸收。");
        goods(8, "绿野牧场婴儿奶粉 1段", "268.00", 60, milk, 5, 5, 610, 2400, 8, 4, "牧场奶源，营养均衡。");
        goods(9, "绿野牧场麦卢卡蜂蜜", "239.00", 35, health, 5, 5, 180, 900, 6, 5, "天然蜂蜜，口感醇厚。");
        goods(10, "樱雪抹茶曲奇礼盒", "69.00", 150, snack, 1, 1, 380, 1400, 4, 0, "抹茶香浓，送礼佳品。");
        goods(11, "新西兰阳光金果 12枚", "99.00", 100, fruit, 5, 5, 120, 800, 3, 5, "当季采摘，产地直发。");
        goods(12, "澳洲鲜活龙虾 2只", "388.00", 20, seafood, 3, 6, 45, 600, 2, 3, "鲜活空运，顺丰冷链。");
        goods(13, "日本晴王葡萄 1串", "158.00", 30, fruit, 1, 1, 90, 700, 1, 5, "颗粒饱满，香甜多汁。");
        signUp("13800000001").nickName = "小店长";
    }

    private Category category(int id, Category parent, String name) {
        Category c = new Category(id, parent, name);
        categories.add(c);
        return c;
    }

    private void goods(int id, String name, String price, int stock, Category category, int region, int brand,
                       int sales, int clicks, int daysAgo, int commission, String desc) {
        Goods g = new Goods(id);
        g.name = name;
        g.price = new BigDecimal(price);
        g.stock = stock;
        g.category = category;
        g.region = regions.get(region - 1);
        g.brand = brands.get(brand - 1);
        g.sales = sales;
        g.clicks = clicks;
        g.addTime = System.currentTimeMillis() - daysAgo * 86400000L;
        g.commission = commission;
        g.desc = "<p>" + name + "</p><p>" + desc + "</p>";
        if (inCategory(g, String.valueOf(PRESALE_CATEGORY))) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            g.saleStart = day.format(new Date(System.currentTimeMillis() + 3 * 86400000L));
            g.saleEnd = day.format(new Date(System.currentTimeMillis() + 10 * 86400000L));
        }
        goods.add(g);
    }

    /** The endpoint group's own part of the state, made on first use; dropped with the rest on reset. */
    public <T> T part(Class<T> type) {
        Object p = parts.get(type);
        if (p == null) {
            try {
                java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor(ShopState.class);
                c.setAccessible(true);
                p = c.newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            parts.put(type, p);
        }
        return type.cast(p);
    }

    public Goods goods(String id) {
        for (Goods g : goods) {
            if (String.valueOf(g.id).equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** Whether the goods sits in the category or in one of its sub-categories. */
    public boolean inCategory(Goods g, String categoryId) {
        for (Category c = g.category; c != null; c = c.parent) {
            if (String.valueOf(c.id).equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Makes a member with a fresh invite code. */
    public User signUp(String phone) {
        String code;
        do {
            code = token("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (byInviteCode(code) != null);
        User user = new User(10001 + users.size(), phone, code);
        users.add(user);
        return user;
    }

    public User byInviteCode(String code) {
        for (User u : users) {
            if (u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    /** Makes, records and "sends" (logs: the SMS gateway is not rebuilt) a 6-digit code. */
    public String sendCode(String phone) {
        String code = token("0123456789", 6);
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000)});
        System.out.println("[shop] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone (tests read it instead of an SMS); null if none. */
    public String lastCode(String phone) {
        String[] sent = codes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** Checks and uses up a login code: null when right, else the message to show. */
    public String useCode(String phone, String code) {
        String[] sent = codes.get(phone);
        if (sent == null || !sent[0].equals(code)) {
            return "验证码错误";
        }
        codes.remove(phone);
        return Long.parseLong(sent[1]) < System.currentTimeMillis() ? "验证码已过期，请重新获取" : null;
    }

    public Session newSession(User user) {
        Session s = new Session(token("0123456789abcdef", 32), token("abcdefghijklmnopqrstuvwxyz0123456789", 26),
                token("0123456789abcdef", 32), user);
        sessions.add(s);
        return s;
    }

    /** The user of a session: user_id + mt as the app sends them, or else the ECS_ID cookie. */
    public User sessionUser(String userId, String mt, String ecsId) {
        for (Session s : sessions) {
            if (!mt.isEmpty() && s.mt.equals(mt) && String.valueOf(s.user.id).equals(userId)
                    || ecsId != null && s.ecsId.equals(ecsId)) {
                return s.user;
            }
        }
        return null;
    }

    public CartItem cartItem(User user, Goods g) {
        for (CartItem c : user.cart) {
            if (c.goods == g) {
                return c;
            }
        }
        return null;
    }

    /** Puts one more piece in the cart: null when done, else the message to show. */
    public String addToCart(User user, Goods g) {
        CartItem item = cartItem(user, g);
        if ((item == null ? 0 : item.number) >= g.stock) {
            return "库存不足";
        }
        if (item == null) {
            item = new CartItem(g);
            user.cart.add(item);
        }
        item.number++;
        return null;
    }

    /** Pieces in the cart, as the tab's badge shows them. */
    public int cartCount(User user) {
        int count = 0;
        for (CartItem c : user.cart) {
            count += c.number;
        }
        return count;
    }

    private String token(String alphabet, int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return s.toString();
    }
}
