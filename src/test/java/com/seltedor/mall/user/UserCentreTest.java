/*
 * Exercises the Mine tab and the screens it opens against the shop server state: each test signs a
 * user in and shapes the server directly (balances, invited fans, paid or refunded orders). It
 * then starts a screen and reads its views. Server objects are changed before the activity starts
 * or before a refresh is triggered, so the screen's next request picks the changes up. Helpers at
 * the end place a paid order, open Main on the Mine tab, read the clipboard and search a view
 * tree.
 */
package com.seltedor.mall.user;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.activity.EarningsActivity;
import com.seltedor.mall.ui.activity.FansActivity;
import com.seltedor.mall.ui.activity.MainActivity;
import com.seltedor.mall.ui.activity.MineInviteLinkActivity;
import com.seltedor.mall.ui.activity.PromotionOrderListActivity;
import com.seltedor.mall.ui.activity.UserIdCardAuthActivity;
import com.seltedor.mall.ui.activity.UserInfoActivity;
import com.seltedor.mall.ui.activity.UserRedPacketActivity;
import com.seltedor.mall.ui.fragment.EarningsFragment;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.server.OrderBook;
import com.seltedor.server.ShopState;
import com.seltedor.server.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab and the screens it opens: profile, red packets, earnings, promotion orders, fans,
 * the invite link and the real-name check.
 */
public class UserCentreTest extends AppTestCase {

    private static final String PHONE = "13800138000", FAN_PHONE = "13900139000";

    @Test
    public void mineShowsTheUsersFiguresCopiesTheCodeAndDialsTheShop() {
        // The user gets 88 in balance and a fan invited by them with one paid order of goods 1 at
        // 128.00.
        ShopState.User me = signIn(PHONE);
        me.changeBalance(new BigDecimal("88"), "新人红包");
        ShopState.User fan = state().signUp(FAN_PHONE);
        fan.inviter = me;
        paidOrder(fan);
        MainActivity main = mine();

        assertEquals(me.nickName, text(main, R.id.tv_identify));
        assertEquals("¥88.00", text(main, R.id.tv_balance));
        // 5% of the fan's 128.00 waits for settlement.
        assertEquals("6.40", text(main, R.id.tv_month_earnings));
        click(main, R.id.tv_copy);
        assertEquals(me.inviteCode, clipboard());
        // This row brings up a confirm dialog whose confirm button dials the shop number that the
        // server's UserState holds.
        click(main, R.id.arrLinkMe);
        click(main, R.id.tv_confirm);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + state().part(UserApi.UserState.class).tel, dial.getDataString());
    }

    @Test
    public void aNewNicknameAndAvatarShowOnMine() throws Exception {
        ShopState.User me = signIn(PHONE);
        MainActivity main = mine();
        click(main, R.id.rl_info);
        // The profile screen is started with the intent Main fired, as a real tap would.
        UserInfoActivity info = start(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        click(info, R.id.relUserPic);
        click(info, R.id.textViewPicMap);
        // The picker never runs: its result, carrying picture(), is fed back as if one image had
        // been chosen.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        settle();
        type(info, R.id.textViewUserNickName, "新昵称");
        click(info, R.id.textViewSave);

        assertTrue(info.isFinishing());
        assertEquals("新昵称", text(main, R.id.tv_identify));
        // The same Main instance shows the new nickname, and the server stored the avatar under a
        // name built from the user id.
        assertTrue(me.avatar, me.avatar.endsWith("img/upload/avatar_" + me.id + "_1.png"));
    }

    @Test
    public void anInvalidEmailIsRefused() {
        ShopState.User me = signIn(PHONE);
        UserInfoActivity info = start(UserInfoActivity.class, null);
        // The address must be refused with a toast, the server email left empty and the screen
        // kept open.
        type(info, R.id.textViewUserEmail, "me@example");
        click(info, R.id.textViewSave);

        assertEquals("请填写有效邮箱地址!", ShadowToast.getTextOfLatestToast());
        assertEquals("", me.email);
        assertFalse(info.isFinishing());
    }

    @Test
    public void aFanWhoBoundTheCodeAndTheFansPaidOrderShowForItsMonth() {
        ShopState.User me = signIn(PHONE), fan = state().signUp(FAN_PHONE);
        fan.inviter = me;
        OrderBook.Order order = paidOrder(fan);

        assertTrue(shown(start(FansActivity.class, null)).contains(fan.nickName));
        EarningsActivity earnings = start(EarningsActivity.class, null);
        assertTrue(shown(earnings).contains(order.lines.get(0).goods.name));
        assertTrue(shown(earnings).contains("邀请新人奖励"));
        // 11.40 = 6.40 commission (5% of 128.00) + 5.00 invite reward; in the refund test only the
        // 5.00 remains.
        assertEquals("11.40", text(earnings, R.id.tv_money));
        assertTrue(promotionTab(1).contains(order.sn));
        // The month before has none of it.
        click(earnings, R.id.tv_time);
        // The month picker is found by type anywhere under the content view; item 1 is the month
        // before.
        ListView months = find(earnings.findViewById(android.R.id.content), ListView.class);
        months.performItemClick(months.getChildAt(1), 1, 1);
        settle();
        assertFalse(shown(earnings).contains(order.lines.get(0).goods.name));
    }

    @Test
    public void aRefundedOrdersCommissionIsInvalidWithItsReason() {
        ShopState.User me = signIn(PHONE), fan = state().signUp(FAN_PHONE);
        fan.inviter = me;
        OrderBook.Order order = paidOrder(fan);
        // The test treats status 6 with a reason as a refund, so the commission shows as invalid
        // with that reason and the total keeps only the 5.00 invite reward.
        order.status = 6;
        order.reason = "商品破损";

        EarningsActivity earnings = start(EarningsActivity.class, null);
        assertTrue(shown(earnings).contains("失效原因：商品破损"));
        assertEquals("5.00", text(earnings, R.id.tv_money));
        String invalidTab = promotionTab(4);
        assertTrue(invalidTab.contains(order.sn));
        assertTrue(invalidTab.contains("商品破损"));
    }

    @Test
    public void fansComeTenAPageAndNoneLeadToTheInviteLink() {
        ShopState.User me = signIn(PHONE);
        FansActivity fans = start(FansActivity.class, null);
        // With no fans, the empty-state text leads to the invite link screen.
        click(fans, R.id.tv_empty_text);
        started(fans, MineInviteLinkActivity.class);

        for (int i = 0; i < 11; i++) {
            // The fans are bound after the screen has loaded, so only a refresh can show them.
            state().signUp("1370000000" + i).inviter = me;
        }
        CustomRefreshView list = fans.findViewById(R.id.recyclerView);
        // The listener is called directly instead of by a swipe: refresh gets the first page of
        // ten and load-more adds the eleventh, while the minus one drops the footer row.
        list.mListener.onRefresh();
        settle();
        assertEquals(10, list.getRecyclerView().getAdapter().getItemCount() - 1);
        list.mListener.onLoadMore();
        settle();
        // The adapter shows a footer row after the fans.
        assertEquals(11, list.getRecyclerView().getAdapter().getItemCount() - 1);
    }

    @Test
    public void earningsLoadTheNextPageAndRefreshFromTheFirst() {
        ShopState.User me = signIn(PHONE);
        for (int i = 0; i < 11; i++) {
            state().signUp("1370000000" + i).inviter = me;
        }
        EarningsActivity earnings = start(EarningsActivity.class, null);
        CustomRefreshView list = fragment(earnings, EarningsFragment.class).getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter rows = list.getRecyclerView().getAdapter();
        // Load-more must add exactly one row and refresh must bring the count back to the first
        // page's, so a refresh starts again from page one rather than appending.
        int firstPage = rows.getItemCount();
        list.mListener.onLoadMore();
        settle();
        assertEquals(firstPage + 1, rows.getItemCount());
        list.mListener.onRefresh();
        settle();
        assertEquals(firstPage, rows.getItemCount());
    }

    @Test
    public void redPacketsListWhatWasReceivedAndWhatABalancePaymentSpent() {
        ShopState.User me = signIn(PHONE);
        // A credit of 50 and a debit of 20; the default tab lists only what came in.
        me.changeBalance(new BigDecimal("50"), "平台赠送红包");
        me.changeBalance(new BigDecimal("-20"), "订单支付");
        UserRedPacketActivity packets = start(UserRedPacketActivity.class, null);
        assertTrue(shown(packets).contains("+50.00"));
        assertFalse(shown(packets).contains("-20.00"));

        // The tab layout's first child holds the tab views; clicking the second shows spending,
        // where the 20.00 payment appears.
        ViewGroup tabs = packets.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        settle();
        assertTrue(shown(packets).contains("-20.00"));
    }

    @Test
    public void theInviteLinkIsCopied() {
        ShopState.User me = signIn(PHONE);
        MineInviteLinkActivity link = start(MineInviteLinkActivity.class, null);
        assertEquals(me.inviteCode, text(link, R.id.textViewInviteCode));
        click(link, R.id.textViewCopy);
        // The copied text is the whole link, ending with the invite_code parameter.
        assertTrue(clipboard(), clipboard().endsWith("invite_code=" + me.inviteCode));
    }

    @Test
    public void theIdCardFormIsRefusedWhileEmptyAndSentWithTheFacePhotoWhenFilled() throws Exception {
        ShopState.User me = signIn(PHONE);
        UserIdCardAuthActivity auth = start(UserIdCardAuthActivity.class, null);
        // On an empty form the name is checked first; once the name and card number are filled,
        // the rules checkbox is what still blocks the camera.
        click(auth, R.id.textViewSubmit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.editTextUserName, "张三");
        type(auth, R.id.editTextUserCardNumber, "11010519491231002X");
        click(auth, R.id.textViewSubmit);
        assertEquals("请阅读并同意实名认证规则", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());

        click(auth, R.id.checkBoxAll);
        click(auth, R.id.textViewSubmit);
        // After agreeing, submitting opens the image grid in camera mode for the face photo, and
        // feeding its result back sends the form.
        Intent camera = shadowOf(auth).getNextStartedActivity();
        assertTrue(camera.getBooleanExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false));
        shadowOf(auth).receiveResult(camera, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        settle();

        // The server keeps each user's submitted check as an array whose index 1 holds the card
        // number.
        assertEquals("11010519491231002X", state().part(UserApi.UserState.class).idChecks.get(me)[1]);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(auth.isFinishing());
    }

    /**
     * A user must be signed in first; otherwise the Mine tab starts the login screen and Main
     * stays on page 0.
     */
    private MainActivity mine() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.mineTab);
        return main;
    }

    /** The texts of a tab (0 all, 1 ordered, ..., 4 invalid) of the promotion orders. */
    private String promotionTab(int tab) {
        PromotionOrderListActivity orders = start(PromotionOrderListActivity.class, null);
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its tab index under the int_bundle argument; null is
            // returned when none has the index.
            if (f.getArguments().getInt("int_bundle") == tab) {
                return shown(f.getView());
            }
        }
        return null;
    }

    /** A paid order of goods 1 (128.00, 5% commission). */
    private OrderBook.Order paidOrder(ShopState.User user) {
        OrderBook book = state().part(OrderBook.class);
        OrderBook.Order order = book.place(user, Collections.singletonList(new OrderBook.Line(state().goods("1"), 1)),
                BigDecimal.ZERO);
        book.paid(order);
        return order;
    }

    private static String clipboard() {
        // getPrimaryClip is null when nothing was copied, so this must follow a copy.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first view of the type, the start view
     * included, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
