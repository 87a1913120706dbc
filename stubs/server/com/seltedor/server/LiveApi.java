// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the live
// area's endpoints (anchors, lives, their goods and chat, reports) and the live/article feed.
package com.seltedor.server;

import com.seltedor.server.LiveRooms.Anchor;
import com.seltedor.server.LiveRooms.Live;
import com.seltedor.server.ShopState.Goods;
import com.seltedor.server.ShopState.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.seltedor.server.ShopServer.fail;
import static com.seltedor.server.ShopServer.map;
import static com.seltedor.server.ShopServer.member;
import static com.seltedor.server.ShopServer.ok;
import static com.seltedor.server.ShopServer.page;

/**
 * anchor/* (status, room, lives, goods, comments, reports), chat/enter|send|leave (pushed over the
 * ChatChannel to every client in the live's chat), article/getcat, article/getlist and discover/list.
 * Push and play addresses are rtmp addresses on loopback that no server behind them serves.
 */
public class LiveApi implements ShopServer.Endpoints {

    /** The feed's categories: lives (type 1 live, 2 replay) and articles (type 3). */
    static final String LIVES = "1", ARTICLES = "2";

    @Override
    public void register(ShopServer server) {
        ChatChannel.get();
        server.route("anchor/detail", member((r, user) -> {
            Anchor anchor = r.state().part(LiveRooms.class).anchors.get(user);
            Map<String, Object> info = map("user_id", String.valueOf(user.id), "nick_name", user.nickName,
                    "other", user.avatar);
            if (anchor == null) {
                // No room before the shop approves: an ID card check on record waits for that.
                boolean checked = r.state().part(UserApi.UserState.class).idChecks.containsKey(user);
                info.put("anchor_status", checked ? 0 : 2);
                return ok(info);
            }
            int views = 0, sold = 0;
            for (Live l : anchor.lives) {
                views += l.joins;
                sold += r.state().part(LiveRooms.class).sold(l);
            }
            Live live = anchor.live();
            info.putAll(map("anchor_status", 1, "room_id", anchor.roomId, "live_id", live == null ? "" : String.valueOf(live.id),
                    "is_live", live != null && live.open() ? 1 : 0, "show_num", String.valueOf(anchor.lives.size()),
                    "view_num", String.valueOf(views), "sell_count", String.valueOf(sold)));
            return ok(info);
        }));
        server.route("anchor/livetype", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] type : LiveRooms.TYPES) {
                list.add(map("type_id", type[0], "name", type[1]));
            }
            return ok(map("list", list));
        });
        server.route("anchor/uploadimg", member((r, user) -> upload(r, user, "cover")));
        server.route("anchor/uploadreportimg", member((r, user) -> upload(r, user, "report")));
        server.route("anchor/createlive", r -> {
            Anchor anchor = anchor(r);
            if (anchor == null) {
                return fail("请先通过主播审核");
            }
            String type = r.get("room_type"), cover = r.get("room_cover");
            if (!anchor.roomId.equals(r.get("room_id"))) {
                return fail("直播间不存在");
            }
            if (r.get("room_title").isEmpty() || !typeExists(type)) {
                return fail("请填写直播标题和分类");
            }
            if (r.state().uploads.get(cover) != anchor.user) {
                return fail("请上传直播封面");
            }
            Live live = anchor.live();
            if (live == null || !live.open()) {
                live = r.state().part(LiveRooms.class).open(anchor, r.get("room_title"), type, cover);
            }
            return ok(map("rtmp", pushUrl(live)));
        });
        server.route("anchor/liveplay", r -> {
            Anchor anchor = r.state().part(LiveRooms.class).room(r.get("room_id"));
            Live live = r.get("live_id").isEmpty() ? anchor == null ? null : anchor.live()
                    : r.state().part(LiveRooms.class).live(r.get("live_id"));
            if (anchor == null || live == null || live.anchor != anchor) {
                return fail("直播间不存在");
            }
            String share = r.url("h5/live/" + live.id);
            return ok(map("rtmp", playUrl(live), "rtmp_push", anchor.user == r.user() ? pushUrl(live) : "",
                    "live_id", String.valueOf(live.id), "room_id", anchor.roomId, "user_id", String.valueOf(anchor.user.id),
                    "nick_name", anchor.user.nickName, "other", anchor.user.avatar,
                    "room_status", live.open() ? 1 : live.saved ? 2 : 0, "share_title", live.title,
                    "share_centent", anchor.user.nickName + "的直播间", "share_img_url", r.url("img/" + live.cover),
                    "share_url", share, "copy_url", live.title + " " + share));
        });
        server.route("anchor/livestatus", r -> {
            Anchor anchor = r.state().part(LiveRooms.class).room(r.get("room_id"));
            if (anchor == null || anchor.live() == null) {
                return fail("直播间不存在");
            }
            return anchor.live().open() ? ok("直播中", null) : fail("直播已结束");
        });
        server.route("anchor/closelive", r -> {
            Live live = ownLive(r);
            if (live == null) {
                return fail("直播不存在");
            }
            if (live.open()) {
                live.end = System.currentTimeMillis();
                live.anchor.shown = null;
            }
            long seconds = (live.end - live.start) / 1000;
            return ok(map("view_num", String.valueOf(live.joins),
                    "sale_total", String.valueOf(r.state().part(LiveRooms.class).sold(live)),
                    "time", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)));
        });
        server.route("anchor/savelive", r -> {
            Live live = ownLive(r);
            if (live == null || live.open()) {
                return fail("直播结束后才能保存录播");
            }
            live.saved = true;
            return ok("保存成功", map("url", replayUrl(r, live)));
        });
        server.route("anchor/goodslist", r -> {
            Anchor anchor = r.state().part(LiveRooms.class).anchorOf(r.get("anchor_id"));
            if (anchor == null) {
                return fail("主播不存在");
            }
            return ok(page(anchor.goods, r, g -> {
                Map<String, Object> item = CatalogApi.item(g, r);
                item.put("sort_index", anchor.goods.indexOf(g) + 1);
                item.put("is_show", g == anchor.shown ? 1 : 0);
                return item;
            }));
        });
        server.route("anchor/getallgoods", r -> {
            Anchor anchor = anchor(r);
            if (anchor == null) {
                return fail("请先通过主播审核");
            }
            List<Goods> found = new ArrayList<>();
            for (Goods g : r.state().goods) {
                if (g.name.contains(r.get("keyword"))) {
                    found.add(g);
                }
            }
            return ok(page(found, r, g -> {
                Map<String, Object> item = CatalogApi.item(g, r);
                item.put("is_add", anchor.goods.contains(g) ? 1 : 0);
                return item;
            }));
        });
        server.route("anchor/addgoods", r -> {
            Anchor anchor = anchor(r);
            Goods g = r.state().goods(r.get("goods_id"));
            if (anchor == null || g == null) {
                return fail(anchor == null ? "请先通过主播审核" : "商品不存在");
            }
            if (!anchor.goods.contains(g)) {
                anchor.goods.add(g);
            }
            return ok("添加成功", map("goods_id", r.get("goods_id")));
        });
        server.route("anchor/delgoods", r -> {
            Anchor anchor = anchor(r);
            Goods g = r.state().goods(r.get("goods_id"));
            if (anchor == null || !anchor.goods.remove(g)) {
                return fail("商品不在推荐列表中");
            }
            if (anchor.shown == g) {
                showGoods(r, anchor, null);
            }
            return ok("删除成功", map("goods_id", r.get("goods_id")));
        });
        server.route("anchor/showgoods", r -> {
            Anchor anchor = anchor(r);
            Goods g = r.state().goods(r.get("goods_id"));
            if (anchor == null || !anchor.goods.contains(g)) {
                return fail("商品不在推荐列表中");
            }
            showGoods(r, anchor, g);
            return ok(null);
        });
        server.route("anchor/hidegoods", r -> {
            Anchor anchor = anchor(r);
            if (anchor == null) {
                return fail("请先通过主播审核");
            }
            showGoods(r, anchor, null);
            return ok(null);
        });
        server.route("anchor/commentlist", r -> {
            Live live = r.state().part(LiveRooms.class).live(r.get("live_id"));
            return live == null ? fail("直播不存在") : ok(map("list", live.comments));
        });
        server.route("chat/enter", r -> {
            Live live = r.state().part(LiveRooms.class).live(r.get("live_id"));
            String clientId = r.get("client_id");
            if (live == null || !live.open() || !live.anchor.roomId.equals(r.get("room_id"))) {
                return fail("直播已结束");
            }
            if (!ChatChannel.get().connected(clientId)) {
                return fail("聊天连接已断开");
            }
            User user = r.user();
            live.clients.put(clientId, user);
            if (user != live.anchor.user) {
                live.joins++;
                r.state().part(LiveRooms.class).push(live, map("type", "login", "client_id", clientId,
                        "content", nick(user) + " 来了"));
            }
            if (live.anchor.shown != null) {
                ChatChannel.get().send(clientId, goodsMessage(r, live.anchor.shown, 1));
            }
            return ok(null);
        });
        server.route("chat/send", r -> {
            Live live = r.state().part(LiveRooms.class).liveOf(r.get("client_id"));
            if (live == null || !String.valueOf(live.id).equals(r.get("live_id"))) {
                return fail("请先进入直播间");
            }
            if (r.get("content").isEmpty()) {
                return fail("请输入内容");
            }
            Map<String, Object> message = map("type", "say", "client_id", r.get("client_id"),
                    "content", nick(live.clients.get(r.get("client_id"))) + "：" + r.get("content"));
            live.comments.add(message);
            r.state().part(LiveRooms.class).push(live, message);
            return ok(null);
        });
        server.route("chat/leave", r -> {
            Live live = r.state().part(LiveRooms.class).liveOf(r.get("client_id"));
            if (live != null) {
                live.clients.remove(r.get("client_id"));
            }
            return ok(null);
        });
        server.route("anchor/reportlist", r -> ok(map("reason", LiveRooms.REASONS)));
        server.route("anchor/report", member((r, user) -> {
            Live live = r.state().part(LiveRooms.class).live(r.get("live_id"));
            if (live == null || !String.valueOf(live.anchor.user.id).equals(r.get("anchor_id"))) {
                return fail("直播不存在");
            }
            if (r.get("reason").isEmpty()) {
                return fail("请选择举报原因");
            }
            LiveRooms rooms = r.state().part(LiveRooms.class);
            rooms.reports.add(new LiveRooms.Report(live, r.get("reason"), r.get("reason_img_url")));
            return ok("举报成功", map("id", rooms.reports.size()));
        }));
        server.route("article/getcat", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] cat : LiveRooms.FEEDS) {
                list.add(map("cat_id", cat[0], "cat_name", cat[1]));
            }
            return ok(map("list", list));
        });
        server.route("article/getlist", r -> feed(r, r.get("cat_id")));
        server.route("discover/list", r -> feed(r, r.get("type")));
    }

    /** The signed-in member's anchor record; null when he is none. */
    private static Anchor anchor(ShopRequest r) {
        return r.state().part(LiveRooms.class).anchors.get(r.user());
    }

    /** The live named by live_id (and room_id), when the signed-in member is its anchor. */
    private static Live ownLive(ShopRequest r) {
        Live live = r.state().part(LiveRooms.class).live(r.get("live_id"));
        Anchor anchor = anchor(r);
        return live == null || live.anchor != anchor
                || !r.get("room_id").isEmpty() && !anchor.roomId.equals(r.get("room_id")) ? null : live;
    }

    private static boolean typeExists(String typeId) {
        for (String[] type : LiveRooms.TYPES) {
            if (type[0].equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the uploaded pictures under img/live/...; imgName is the first one's name. */
    private static Object upload(ShopRequest r, User user, String kind) {
        List<String> names = new ArrayList<>(), urls = new ArrayList<>();
        for (ShopRequest.Part file : r.files.values()) {
            if (file.data.length == 0) {
                return fail("请选择图片");
            }
            String name = "live/" + kind + "_" + user.id + "_" + (r.state().uploads.size() + 1) + ".png";
            names.add(name);
            urls.add(r.store(name, file));
        }
        return names.isEmpty() ? fail("请选择图片") : ok(map("imgName", names.get(0), "imgUrl", urls));
    }

    private static void showGoods(ShopRequest r, Anchor anchor, Goods g) {
        Goods card = g == null ? anchor.shown : g;
        anchor.shown = g;
        Live live = anchor.live();
        if (card != null && live != null && live.open()) {
            r.state().part(LiveRooms.class).push(live, goodsMessage(r, card, g == null ? 0 : 1));
        }
    }

    private static Map<String, Object> goodsMessage(ShopRequest r, Goods g, int isShow) {
        Map<String, Object> message = CatalogApi.item(g, r);
        message.put("type", "goods");
        message.put("is_show", isShow);
        return message;
    }

    private static String nick(User user) {
        return user == null ? "游客" : user.nickName;
    }

    private static String pushUrl(Live live) {
        return "rtmp://127.0.0.1:1935/live/" + live.anchor.roomId + "?live=" + live.id;
    }

    private static String playUrl(Live live) {
        return "rtmp://127.0.0.1:1935/live/" + live.anchor.roomId;
    }

    private static String replayUrl(ShopRequest r, Live live) {
        return r.url("replay/" + live.id + ".m3u8");
    }

    /** Lives open now and saved replays (newest first), or the articles, a page at a time. */
    private static Object feed(ShopRequest r, String catId) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Object> all = new ArrayList<>();
        if (LIVES.equals(catId)) {
            List<Live> lives = r.state().part(LiveRooms.class).lives;
            for (int i = lives.size() - 1; i >= 0; i--) {
                Live l = lives.get(i);
                if (l.open() || l.saved) {
                    all.add(map("id", String.valueOf(l.id), "type", l.open() ? 1 : 2, "title", l.title,
                            "link", l.open() ? "" : replayUrl(r, l), "file_url", r.url("img/" + l.cover), "url", "",
                            "add_time", day.format(new Date(l.start)), "view_num", String.valueOf(l.joins),
                            "user_id", String.valueOf(l.anchor.user.id), "room_id", l.anchor.roomId,
                            "live_id", String.valueOf(l.id), "nick_name", l.anchor.user.nickName, "other", l.anchor.user.avatar));
                }
            }
        } else if (ARTICLES.equals(catId)) {
            for (int i = 0; i < LiveRooms.ARTICLES.length; i++) {
                String link = r.url("h5/article/" + (i + 1));
                all.add(map("id", String.valueOf(i + 1), "type", 3, "title", LiveRooms.ARTICLES[i], "link", link,
                        "url", link, "file_url", r.url("img/article/" + (i + 1) + ".png"), "add_time", "", "view_num", "0"));
            }
        } else {
            return fail("分类不存在");
        }
        return ok(map("list", page(all, r), "pageSize", ShopServer.PAGE_SIZE));
    }
}
