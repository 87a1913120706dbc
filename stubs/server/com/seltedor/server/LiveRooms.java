// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the live
// area's state (anchors and their rooms, lives with their chat, reports, the feed's articles).
package com.seltedor.server;

import com.seltedor.server.ShopState.Goods;
import com.seltedor.server.ShopState.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Anchors are members the shop approved (approve); each has one room, the goods he recommends and
 * the lives he ran there. A live is open until the anchor closes it; its chat's clients are the
 * chat channel's connections that joined it. Reached with state.part(LiveRooms.class).
 */
public class LiveRooms {

    public static class Anchor {
        public final User user;
        public final String roomId;
        public final List<Goods> goods = new ArrayList<>();
        /** The goods on the room's card; null when none is shown. */
        public Goods shown;
        public final List<Live> lives = new ArrayList<>();

        Anchor(User user, String roomId) {
            this.user = user;
            this.roomId = roomId;
        }

        /** The open live, or else the last one; null before the first. */
        public Live live() {
            return lives.isEmpty() ? null : lives.get(lives.size() - 1);
        }
    }

    public static class Live {
        public final int id;
        public final Anchor anchor;
        public final String title, type, cover;
        public final long start = System.currentTimeMillis();
        /** When the anchor closed it; 0 while it is open. */
        public long end;
        /** Whether the anchor saved its replay (then the feed lists it). */
        public boolean saved;
        /** The chat's clients by client_id, with their member (null for a guest). */
        public final Map<String, User> clients = new LinkedHashMap<>();
        /** How many times a viewer joined the chat. */
        public int joins;
        /** The chat's messages, as they were pushed. */
        public final List<Map<String, Object>> comments = new ArrayList<>();

        Live(int id, Anchor anchor, String title, String type, String cover) {
            this.id = id;
            this.anchor = anchor;
            this.title = title;
            this.type = type;
            this.cover = cover;
        }

        public boolean open() {
            return end == 0;
        }
    }

    public static class Report {
        public final Live live;
        public final String reason, images;

        Report(Live live, String reason, String images) {
            this.live = live;
            this.reason = reason;
            this.images = images;
        }
    }

    /** The categories a live is created under: type_id -> name. */
    public static final String[][] TYPES = {{"1", "美妆"}, {"2", "美食"}, {"3", "母婴"}, {"4", "生鲜"}};
    public static final String[] REASONS = {"1. 欺诈：营销欺诈、仿冒套牌。", "2. 色情：低俗色情、隐晦色情。",
            "3. 暴力弹窗：头像、弹幕、评论恶意刷屏。", "4. 诱导：诱导分享、诱导关注、诱导点赞。"};
    /** The feed's categories: cat_id -> name (LiveApi.LIVES, LiveApi.ARTICLES). */
    public static final String[][] FEEDS = {{LiveApi.LIVES, "直播"}, {LiveApi.ARTICLES, "种草"}};
    /** The feed's articles, by their titles. */
    public static final String[] ARTICLES = {"保湿化妆水怎么选？", "一周健康零食清单", "新手妈妈的奶粉攻略"};

    public final Map<User, Anchor> anchors = new LinkedHashMap<>();
    public final List<Live> lives = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    private final ShopState state;

    LiveRooms(ShopState state) {
        this.state = state;
    }

    /** The shop's side: makes the member an anchor with a room of his own. */
    public Anchor approve(User user) {
        Anchor anchor = anchors.get(user);
        if (anchor == null) {
            anchor = new Anchor(user, String.valueOf(880000 + user.id));
            anchors.put(user, anchor);
        }
        return anchor;
    }

    public Anchor anchorOf(String userId) {
        for (Anchor a : anchors.values()) {
            if (String.valueOf(a.user.id).equals(userId)) {
                return a;
            }
        }
        return null;
    }

    public Anchor room(String roomId) {
        for (Anchor a : anchors.values()) {
            if (a.roomId.equals(roomId)) {
                return a;
            }
        }
        return null;
    }

    public Live live(String id) {
        for (Live l : lives) {
            if (String.valueOf(l.id).equals(id)) {
                return l;
            }
        }
        return null;
    }

    public Live open(Anchor anchor, String title, String type, String cover) {
        Live live = new Live(lives.size() + 1, anchor, title, type, cover);
        lives.add(live);
        anchor.lives.add(live);
        return live;
    }

    /** The live whose chat the client joined; null when none. */
    public Live liveOf(String clientId) {
        for (Live l : lives) {
            if (l.clients.containsKey(clientId)) {
                return l;
            }
        }
        return null;
    }

    /** Pieces sold in the orders that carry the live's id. */
    public int sold(Live live) {
        int pieces = 0;
        for (OrderBook.Order o : state.part(OrderBook.class).orders) {
            if (o.liveId.equals(String.valueOf(live.id))) {
                for (OrderBook.Line line : o.lines) {
                    pieces += line.number;
                }
            }
        }
        return pieces;
    }

    /** Sends a message to every client in the live's chat over the chat channel. */
    public void push(Live live, Map<String, Object> message) {
        for (String clientId : live.clients.keySet()) {
            ChatChannel.get().send(clientId, message);
        }
    }
}
