/*
 * Robolectric tests that drive the live screens against an in-process shop server whose LiveRooms
 * and OrderBook state each test both seeds and inspects. A test approves an anchor, opens a live
 * either through the create screen or directly with rooms().open, then starts the streaming or
 * playing activity with the extras the app itself passes. Joins and chat messages reach the
 * screens asynchronously over the push channel, so until() settles repeatedly until server state
 * or a view catches up. Where anchor and viewer act in one test, signIn is called again before
 * acting as the other.
 */
package com.seltedor.mall.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.seltedor.mall.R;
import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.adapter.LiveChatListAdapter;
import com.seltedor.mall.ui.activity.LiveAddReportActivity;
import com.seltedor.mall.ui.activity.LiveProductSearchActivity;
import com.seltedor.mall.ui.activity.MineLiveActivity;
import com.seltedor.mall.ui.activity.MineLivePlayingActivity;
import com.seltedor.mall.ui.activity.MineLiveStreamingActivity;
import com.seltedor.mall.ui.activity.OrderConfirmActivity;
import com.seltedor.mall.ui.activity.UserCreateLiveActivity;
import com.seltedor.mall.ui.fragment.HomeCircleChildFragment;
import com.seltedor.mall.ui.fragment.HomeCircleFragment;
import com.seltedor.server.LiveRooms;
import com.seltedor.server.OrderBook;
import com.seltedor.server.ShopServer;
import com.seltedor.server.ShopState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live jobs: creating a room and streaming, the anchor's goods, the chat between anchor and
 * viewers over the push channel, buying from a live, reporting it, an ended room, its figures.
 */
public class LiveTest extends AppTestCase {

    @Test
    public void anApprovedUserCreatesALiveAndReachesTheStreamingScreen() throws Exception {
        // The anchor helper signs this phone in and has the server approve it; later lines read
        // the anchor's roomId and live().
        LiveRooms.Anchor anchor = anchor("13800138501");
        // Camera, microphone and storage are granted up front because this test goes on to open
        // the streaming screen.
        grantLivePermissions();
        MineLiveActivity mine = start(MineLiveActivity.class, new Intent());
        assertEquals("创建直播", text(mine, R.id.textViewOptionBottom));
        // The click only records the next intent; the create screen is then started by hand from
        // that intent.
        click(mine, R.id.textViewOptionBottom);
        UserCreateLiveActivity create = start(UserCreateLiveActivity.class, shadowOf(mine).getNextStartedActivity());

        // Validation runs in a fixed order: with no title the title prompt is toasted, and once
        // title and category are set the cover prompt follows, with no live created on the server
        // yet.
        click(create, R.id.textViewSubmit);
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        type(create, R.id.editTextLiveTitle, "春季新品");
        click(create, R.id.textViewCategory);
        // Saving the category dialog without changing anything accepts its default choice.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewSave));
        click(create, R.id.textViewSubmit);
        assertEquals("请上传直播封面", ShadowToast.getTextOfLatestToast());
        assertTrue(rooms().lives.isEmpty());

        click(create, R.id.imgLiveCover);
        // The cover tap launches the image picker, and its answer is fed back with ImagePicker's
        // item result code and a picture; settle then lets the cover upload finish before the next
        // submit.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        settle();
        click(create, R.id.textViewSubmit);
        // A valid submit both starts the streaming screen and sets RESULT_OK for whoever opened
        // the create screen.
        Intent streaming = started(create, MineLiveStreamingActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        LiveRooms.Live live = anchor.live();
        assertEquals("春季新品", live.title);
        assertEquals("1", live.type);
        // The publish address ends with the anchor's room id and a live query holding the new
        // live's id, so the stream is tied to both.
        assertEquals("rtmp://127.0.0.1:1935/live/" + anchor.roomId + "?live=" + live.id, streaming.getStringExtra("publishUrl"));

        MineLiveStreamingActivity room = start(MineLiveStreamingActivity.class, streaming);
        assertEquals("直播间号：" + anchor.roomId, text(room, R.id.textViewLiveCode));
        // Opening the streaming screen joins the live's chat; the server lists the anchor's user
        // among the live's clients only after the push connection is up, hence the wait.
        until(() -> live.clients.containsValue(anchor.user));
    }

    @Test
    public void goodsTheAnchorAddsAreRecommendedToTheViewers() {
        LiveRooms.Anchor anchor = anchor("13800138502");
        // Opening the live on the server skips the create screen, which the previous test already
        // covers.
        LiveRooms.Live live = rooms().open(anchor, "好物", "1", "");
        LiveProductSearchActivity search = start(LiveProductSearchActivity.class, new Intent());
        type(search, R.id.editTextSearch, "蜂蜜");
        click(search, R.id.textViewSearch);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        // One search hit is expected; its option button adds the goods to the anchor's list and
        // then reads 删除, so a second tap would remove it.
        click(row(found, 0).findViewById(R.id.textViewOption));
        assertEquals("删除", text(row(found, 0), R.id.textViewOption));

        // The viewer signs in as a different user before watching, so cart and chat requests come
        // from the viewer.
        signIn("13800138503");
        MineLivePlayingActivity viewer = watch(live);
        // The cart icon opens the recommendation list, whose count shows the single goods the
        // anchor added.
        click(viewer, R.id.imgViewShopCar);
        assertEquals("1", text(viewer, R.id.textViewCartCount));
        RecyclerView recommended = viewer.findViewById(R.id.recyclerViewRecommend);
        assertEquals("绿野牧场麦卢卡蜂蜜", text(row(recommended, 0), R.id.textViewProductTitle));
    }

    @Test
    public void aViewersMessageReachesTheAnchorsChat() {
        LiveRooms.Anchor anchor = anchor("13800138504");
        LiveRooms.Live live = rooms().open(anchor, "聊天", "1", "");
        MineLiveStreamingActivity room = stream(anchor);
        // This comment is seeded straight into the live's history before the viewer joins, so it
        // is the first entry the viewer's chat shows.
        live.comments.add(ShopServer.map("type", "say", "content", "主播：欢迎"));

        // The nickname is set on the server so the join notice and the message both carry it.
        state().signUp("13800138505").nickName = "小王";
        signIn("13800138505");
        MineLivePlayingActivity viewer = watch(live);
        // Sending before the server has counted the join could let the message reach the anchor
        // before the join notice.
        until(() -> live.joins == 1);
        LiveChatListAdapter seen = (LiveChatListAdapter) ((RecyclerView) viewer.findViewById(R.id.recyclerViewChatList)).getAdapter();
        assertEquals("主播：欢迎", seen.getList().get(0).content);
        click(viewer, R.id.textViewAddComment);
        EditText comment = viewer.findViewById(R.id.editTextComment);
        comment.setText("有优惠吗");
        // The send action on the comment field plays the keyboard's send key, which is what posts
        // the message.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        LiveChatListAdapter chat = (LiveChatListAdapter) ((RecyclerView) room.findViewById(R.id.recyclerViewChatList)).getAdapter();
        // The anchor's list holds exactly two pushes, the join notice first and the message
        // second, so the seeded history is not replayed to the anchor.
        until(() -> chat.getItemCount() == 2);
        assertEquals("小王 来了", chat.getList().get(0).content);
        assertEquals("小王：有优惠吗", chat.getList().get(1).content);
        assertEquals("1人观看", text(room, R.id.textViewRoomPeoples));
    }

    @Test
    public void theGoodsTheAnchorShowsAppearsOnTheViewersCard() {
        LiveRooms.Anchor anchor = anchor("13800138514");
        // Goods 3 is added before the live opens, so the anchor's recommendation list starts with
        // one row.
        anchor.goods.add(state().goods("3"));
        LiveRooms.Live live = rooms().open(anchor, "彩妆", "1", "");
        MineLiveStreamingActivity room = stream(anchor);
        signIn("13800138515");
        MineLivePlayingActivity viewer = watch(live);
        until(() -> live.joins == 1);

        // The anchor signs in again so the show and delete requests below are made as the anchor.
        signIn("13800138514");
        click(room, R.id.imgViewShopCar);
        // The option button shows this goods to everyone in the live; the viewer's product card
        // becomes visible only once the push arrives.
        click(row(room.findViewById(R.id.recyclerViewRecommend), 0).findViewById(R.id.textViewOption));
        until(() -> viewer.findViewById(R.id.relProduct).getVisibility() == View.VISIBLE);
        assertEquals("青瓷气垫BB霜", text(viewer, R.id.textViewProductTitle));
        assertEquals(View.VISIBLE, room.findViewById(R.id.relProduct).getVisibility());

        // The delete button takes the goods out of the anchor's list on the server, hides the
        // viewer's card through a push, and resets the room's count to 0.
        click(row(room.findViewById(R.id.recyclerViewRecommend), 0).findViewById(R.id.textViewDel));
        until(() -> viewer.findViewById(R.id.relProduct).getVisibility() == View.GONE);
        assertTrue(anchor.goods.isEmpty());
        assertEquals("0", text(room, R.id.textViewCartCount));
    }

    @Test
    public void buyingFromALiveCarriesItsIdIntoTheOrder() {
        LiveRooms.Anchor anchor = anchor("13800138506");
        anchor.goods.add(state().goods("5"));
        LiveRooms.Live live = rooms().open(anchor, "零食", "2", "");
        ShopState.User viewer = signIn("13800138507");
        // The viewer gets an address before confirming, so the confirm screen can place the order
        // straight away.
        address(viewer, "李四", true);
        MineLivePlayingActivity room = watch(live);
        click(room, R.id.imgViewShopCar);
        // Buying from the recommendation list starts the order confirm screen, which carries the
        // live along into the placed order.
        click(row(room.findViewById(R.id.recyclerViewRecommend), 0).findViewById(R.id.textViewBuy));
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, shadowOf(room).getNextStartedActivity());
        click(confirm, R.id.textViewOrderConfirm);
        OrderBook.Order order = state().part(OrderBook.class).of(viewer).get(0);
        // The order stores the live id as a string, e.g. live 7 gives the liveId 7.
        assertEquals(String.valueOf(live.id), order.liveId);
        assertEquals(5, order.lines.get(0).goods.id);
    }

    @Test
    public void aReportNeedsAReasonAndIsRecorded() throws Exception {
        LiveRooms.Anchor anchor = anchor("13800138508");
        LiveRooms.Live live = rooms().open(anchor, "直播", "1", "");
        signIn("13800138509");
        MineLivePlayingActivity room = watch(live);
        click(room, R.id.imgReport);
        LiveAddReportActivity report = start(LiveAddReportActivity.class, shadowOf(room).getNextStartedActivity());
        // Submitting with no reason chosen toasts the reason prompt and records nothing.
        click(report, R.id.textViewSubmit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

        // Row 1 of the reason list maps to REASONS[1] in the recorded report.
        click(row(report.findViewById(R.id.recyclerViewReason), 1).findViewById(R.id.textViewReason));
        click(report, R.id.imgAddOption);
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        click(report, R.id.textViewSubmit);
        // A complete report finishes the screen, and the server keeps the uploaded image under its
        // report path.
        assertTrue(report.isFinishing());
        LiveRooms.Report recorded = rooms().reports.get(0);
        assertEquals(LiveRooms.REASONS[1], recorded.reason);
        assertEquals(live, recorded.live);
        assertTrue(recorded.images.contains("/img/live/report_"));
    }

    @Test
    public void anEndedLiveShowsTheErrorView() {
        LiveRooms.Anchor anchor = anchor("13800138510");
        LiveRooms.Live live = rooms().open(anchor, "直播", "1", "");
        // Giving the live an end time marks it ended, so the playing screen shows its error view,
        // not the stream.
        live.end = System.currentTimeMillis();
        MineLivePlayingActivity room = watch(live);
        assertEquals(View.VISIBLE, room.findViewById(R.id.relLivingError).getVisibility());
        assertEquals("直播已结束", text(room, R.id.textViewUserErrorHint));
        assertEquals(anchor.user.nickName, text(room, R.id.textViewUserNickName));
    }

    @Test
    public void closingTheLiveShowsItsFigures() {
        LiveRooms.Anchor anchor = anchor("13800138511");
        LiveRooms.Live live = rooms().open(anchor, "直播", "1", "");
        // Three joins and one order of quantity 2 tied to this live by liveId feed the summary
        // figures of 3 viewers and 2 bought.
        live.joins = 3;
        OrderBook.Order order = state().part(OrderBook.class).place(state().signUp("13800138512"),
                Collections.singletonList(new OrderBook.Line(state().goods("1"), 2)), BigDecimal.ZERO);
        order.liveId = String.valueOf(live.id);
        MineLiveStreamingActivity room = stream(anchor);
        // Close ends the live on the server and starts MineLiveActivity as the summary screen.
        click(room, R.id.textViewClose);
        MineLiveActivity summary = start(MineLiveActivity.class, shadowOf(room).getNextStartedActivity());
        assertTrue(!live.open());
        assertEquals("3", text(summary, R.id.textViewPeoples));
        assertEquals("2", text(summary, R.id.textViewBuyTotal));
        assertEquals("直播时长", text(summary, R.id.textViewMiddleTitle));

        // The top option saves the live, after which the copy-link button is shown.
        click(summary, R.id.textViewOptionTop);
        assertTrue(live.saved);
        assertTrue(summary.findViewById(R.id.textViewCopyLink).isShown());
    }

    @Test
    public void theFeedOpensALiveInItsRoom() {
        LiveRooms.Live live = rooms().open(anchor("13800138513"), "新品直播", "1", "");
        AppCompatActivity host = feed();
        RecyclerView lives = host.findViewById(R.id.recyclerView);
        assertEquals("新品直播", text(row(lives, 0), R.id.textViewInfo));
        // A tap on the feed row starts the playing screen with the live's id and its anchor's room
        // id as extras.
        click(row(lives, 0));
        Intent watch = started(host, MineLivePlayingActivity.class);
        assertEquals(String.valueOf(live.id), watch.getStringExtra("liveId"));
        assertEquals(live.anchor.roomId, watch.getStringExtra("roomId"));
    }

    @Test
    public void anEmptyFeedShowsTheLiveThatOpensOnARefresh() {
        AppCompatActivity host = feed();
        HomeCircleChildFragment lives = fragment(host, HomeCircleChildFragment.class);
        View empty = lives.getView().findViewById(R.id.linEmpty);
        // With no open live the feed shows its empty view; a live opened afterwards appears only
        // once onRefresh reloads the list.
        assertEquals(View.VISIBLE, empty.getVisibility());
        rooms().open(anchor("13800138513"), "新品直播", "1", "");
        lives.onRefresh();
        settle();
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** The live feed as Main's 探索 tab shows it once chosen. */
    private AppCompatActivity feed() {
        grantLivePermissions();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeCircleFragment feed = HomeCircleFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists when onHiddenChanged is
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // Calling onHiddenChanged with true plays the tab being chosen, and settle lets the live
        // list it loads arrive.
        feed.onHiddenChanged(true);
        settle();
        return host;
    }

    private void grantLivePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private LiveRooms rooms() {
        // LiveRooms is the part of the shared server state holding anchors, lives and reports.
        return state().part(LiveRooms.class);
    }

    /** A signed-in member whom the shop approved as an anchor. */
    private LiveRooms.Anchor anchor(String phone) {
        return rooms().approve(signIn(phone));
    }

    /** The anchor's open live as MineLiveActivity opens it, once the anchor is in its chat. */
    private MineLiveStreamingActivity stream(LiveRooms.Anchor anchor) {
        // Only the publish address and room id are passed; the helper then waits until the anchor
        // sits among the live's chat clients, so pushes sent later in a test reach this screen.
        MineLiveStreamingActivity room = start(MineLiveStreamingActivity.class, new Intent()
                .putExtra("publishUrl", "rtmp://127.0.0.1/x").putExtra("roomId", anchor.roomId));
        until(() -> anchor.live().clients.containsValue(anchor.user));
        return room;
    }

    /** The live's room as the feed opens it. */
    private MineLivePlayingActivity watch(LiveRooms.Live live) {
        // The extras copy what the feed passes: room, anchor id, live id, a view count of 0 and an
        // empty history address.
        return start(MineLivePlayingActivity.class, new Intent().putExtra("roomId", live.anchor.roomId)
                .putExtra("anchorId", String.valueOf(live.anchor.user.id)).putExtra("liveId", String.valueOf(live.id))
                .putExtra("view_num", "0").putExtra("historyStreamingUrl", ""));
    }

    /** Settles until the chat channel's pushes have made the condition true. */
    private void until(Callable<Boolean> condition) {
        // The deadline is ten seconds from the first call; the condition is checked before each
        // settle, so one that already holds returns without settling.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // The timeout AssertionError is an Error, not an Exception, so it passes the catch
                // below unchanged.
                assertTrue("timed out", System.currentTimeMillis() < end);
                settle();
            }
        } catch (Exception e) {
            // Only exceptions thrown by the condition itself are wrapped here, so they fail the
            // test as assertion errors.
            throw new AssertionError(e);
        }
    }
}
