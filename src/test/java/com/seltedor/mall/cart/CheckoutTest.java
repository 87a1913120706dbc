/*
 * Walks from a cart or a goods page through the order confirm screen to the pay result screen.
 * Payment answers come from PayTask's test hook or from a WeChat intent built in this class. Each
 * step hands the next screen the intent the previous one started, and the checks read the server's
 * orders, cart and balance.
 */
package com.seltedor.mall.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.activity.AddressManagerActivity;
import com.seltedor.mall.ui.activity.GoodsDetailActivity;
import com.seltedor.mall.ui.activity.MainActivity;
import com.seltedor.mall.ui.activity.OrderConfirmActivity;
import com.seltedor.mall.ui.activity.PayResultActivity;
import com.seltedor.mall.ui.activity.ShopCarActivity;
import com.seltedor.mall.ui.fragment.ShopCarFragment;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.wxapi.WXPayEntryActivity;
import com.seltedor.server.OrderBook;
import com.seltedor.server.ShopState;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settling the cart, confirming the order with its address, presale date and pay type, paying it
 * with Alipay's and WeChat's stand-ins, and the pay result screen.
 */
public class CheckoutTest extends AppTestCase {

    @Test
    public void anAlipayPaymentLeftUnpaidKeepsTheOrderUnpaidAndCanBePaidAgain() {
        ShopState.User user = signIn("13800138301");
        // The address is not the default, so the confirm screen opens with its no-address row
        // shown.
        address(user, "张三", false);
        put(user, "1");
        Activity cart = start(ShopCarActivity.class, null);
        click(cart, R.id.checkBoxAll);
        click(cart, R.id.textViewOrderConfirm);
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, shadowOf(cart).getNextStartedActivity());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.relNoAddress).getVisibility());

        click(confirm, R.id.relNoAddress);
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        Activity addresses = start(AddressManagerActivity.class, pick);
        click(row(addresses.findViewById(R.id.RecyclerView), 0));
        // Clicking a row in the address list sets that list's result, and passing it back to
        // confirm fills in the consignee.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("张三", text(confirm, R.id.textViewUserName));
        assertEquals("￥128.0", text(confirm, R.id.textViewPayTotalPrice));

        // No pay result is set before this click, and the result screen reports the payment as
        // unfinished.
        click(confirm, R.id.textViewOrderConfirm);
        PayResultActivity result = start(PayResultActivity.class, shadowOf(confirm).getNextStartedActivity());
        assertEquals("支付未完成", text(result, R.id.textViewPayResult));
        OrderBook.Order order = state().part(OrderBook.class).of(user).get(0);
        // The order exists with status 1 while unpaid, and creating it has already emptied the
        // cart.
        assertEquals(1, order.status);
        assertEquals("张三", order.consignee);
        assertTrue(user.cart.isEmpty());

        // With this result set, paying again from the result screen shows success.
        PayTask.setNextResultForTest("9000");
        click(result, R.id.textViewPayAgain);
        assertEquals("支付成功", text(result, R.id.textViewPayResult));
        // The add-to-cart button on row 0 of the result screen's list puts goods 5 into the cart.
        click(row(result.findViewById(R.id.RecyclerView), 0).findViewById(R.id.textViewAddShopCar));
        assertEquals(5, user.cart.get(0).goods.id);
    }

    @Test
    public void aPaidAlipayPaymentShowsPaidAndMainRefreshesTheCart() {
        ShopState.User user = signIn("13800138302");
        // A default address fills the confirm screen at once, with no pick needed.
        address(user, "张三", true);
        put(user, "1", "5");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.shopCarTab);
        View cart = fragment(main, ShopCarFragment.class).getView();
        RecyclerView rows = cart.findViewById(R.id.recyclerViewShopCar);
        // Only row 0, goods 1, is selected, so goods 5 stays in the cart.
        click(row(rows, 0).findViewById(R.id.checkBoxProduct));
        click(cart.findViewById(R.id.textViewOrderConfirm));
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("张三", text(confirm, R.id.textViewUserName));

        PayTask.setNextResultForTest("9000");
        click(confirm, R.id.textViewOrderConfirm);
        PayResultActivity result = start(PayResultActivity.class, shadowOf(confirm).getNextStartedActivity());
        assertEquals("支付成功", text(result, R.id.textViewPayResult));
        // After the payment, main's cart fragment has reloaded to the one remaining row, and the
        // stored cart count matches it.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1", SPUtil.getStringForDefault("shopCarCount"));
    }

    @Test
    public void buyNowWithARedPacketBalanceThatCoversTheTotalPaysTheOrderAtOnce() {
        ShopState.User user = signIn("13800138304");
        user.balance = new BigDecimal("200");
        address(user, "张三", true);
        // The goods page receives the goods id "1" under the key "string_bundle".
        Activity detail = start(GoodsDetailActivity.class, new Intent().putExtra("string_bundle", "1"));
        click(detail, R.id.tv_buy);
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, shadowOf(detail).getNextStartedActivity());
        // A balance of 200 covers the 128.00 price, so the whole price shows as a discount and 0.0
        // is left to pay.
        assertEquals("-128.00", text(confirm, R.id.textViewDiscountPrice));
        assertEquals("￥0.0", text(confirm, R.id.textViewPayTotalPrice));
        click(confirm, R.id.textViewOrderConfirm);
        assertEquals("支付成功", text(start(PayResultActivity.class, shadowOf(confirm).getNextStartedActivity()),
                R.id.textViewPayResult));
        // The order is paid, with status 2, without any pay SDK step.
        assertEquals(2, state().part(OrderBook.class).of(user).get(0).status);
        // 200 - 128 = 72.00. BigDecimal.equals compares scale too, so the balance must be kept to
        // two decimals.
        assertEquals(new BigDecimal("72.00"), user.balance);
    }

    @Test
    public void theWeChatCallbackWithASuccessReachesThePayResultScreen() throws Exception {
        ShopState.User user = signIn("13800138303");
        address(user, "张三", true);
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class,
                new Intent().putExtra("productId", "11").putExtra("cart_type", "2"));
        click(confirm, R.id.relPayType);
        click(confirm, R.id.relWeiXinPay);
        assertEquals("微信", text(confirm, R.id.textViewPayType));
        click(confirm, R.id.textViewOrderConfirm);
        // Confirming a presale order before a ship date is chosen only shows a toast.
        assertEquals("预售商品 请选择发货时间!", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.relProductSendTime);
        // Saving the date dialog as it opens sets the line's presell date to the goods' sale
        // start.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewSave));
        click(confirm, R.id.textViewOrderConfirm);
        OrderBook.Order order = state().part(OrderBook.class).of(user).get(0);
        // Choosing WeChat earlier makes the order's pay code "wxh5".
        assertEquals("wxh5", order.payCode);
        assertEquals(state().goods("11").saleStart, order.lines.get(0).presellDate);

        // A PayResp with its default fields, written into a Bundle, is the answer this test treats
        // as a success.
        PayResp resp = new PayResp();
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        start(WXPayEntryActivity.class, fromWeChat(answer));
        // The WeChat entry screen's answer leads confirm to start the pay result screen.
        assertEquals("支付成功", text(start(PayResultActivity.class, started(confirm, PayResultActivity.class)),
                R.id.textViewPayResult));
    }

    /** The intent WeChat starts its pay entry with: the answer, signed as the opensdk checks it. */
    private static Intent fromWeChat(Bundle answer) {
        // The content, SDK version 1 and package name each appear twice, as extras and as the
        // arguments of the checksum call, so changing one without the other makes them disagree.
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        return new Intent().putExtras(answer).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, wechat));
    }
}
