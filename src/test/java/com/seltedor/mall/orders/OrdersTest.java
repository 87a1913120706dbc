/*
 * Drives the member's order screens as a buyer against the test shop state, then checks both what
 * the screens show and what reached the shop side through OrderBook, OrderRecords and the goods'
 * comments. A signed-in buyer is set before each test, and the order helper places one-item orders
 * for that buyer, pays and ships them through OrderBook and then forces the wanted status number.
 * Most tests start an activity, click or type into it, and use follow to open whatever screen it
 * launched, because the shadows only record started intents. Popups are answered through the
 * latest ShadowDialog, and picker or scanner results are handed back with receiveResult.
 */
package com.seltedor.mall.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.LogisticsAdapter;
import com.seltedor.mall.adapter.MyOrderAdapter;
import com.seltedor.mall.model.bean.OrderBean;
import com.seltedor.mall.model.bean.SearchDataBean;
import com.seltedor.mall.ui.activity.ApplyBackMoneyActivity;
import com.seltedor.mall.ui.activity.CommentGoodsActivity;
import com.seltedor.mall.ui.activity.InvoiceSubmitActivity;
import com.seltedor.mall.ui.activity.MyOrderActivity;
import com.seltedor.mall.ui.activity.OrderDetailActivity;
import com.seltedor.mall.ui.activity.OrderLogisticsActivity;
import com.seltedor.mall.ui.activity.PayResultActivity;
import com.seltedor.mall.ui.activity.ScanCodeActivity;
import com.seltedor.mall.ui.activity.SearchOrderActivity;
import com.seltedor.mall.ui.activity.SearchResultActivity;
import com.seltedor.mall.ui.activity.UserInvoiceManagerActivity;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.server.OrderBook;
import com.seltedor.server.OrderRecords;
import com.seltedor.server.ShopState;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's orders: the status tabs, search, detail and its actions, logistics, comments,
 * refunds, the return waybill and invoices.
 */
public class OrdersTest extends AppTestCase {

    /**
     * The buyer signed in before each test. Every order built by order() is placed for this user,
     * so all the lists opened below show only these orders.
     */
    private ShopState.User user;

    @Before
    public void signInBuyer() {
        // Runs before every test, so each test starts with this buyer signed in and holds the user
        // object that placing orders needs.
        user = signIn("13800138000");
    }

    @Test
    public void tabsListTheOrdersOfTheirStatusPageByPage() {
        // Eleven unpaid orders are one more than the ten rows the first page is expected to hold,
        // so only onLoadMore can bring in the eleventh.
        for (int i = 0; i < 11; i++) {
            order(1, "1");
        }
        // A status 3 order that must stay off the unpaid tab and show up alone on tab 3.
        order(3, "2");
        // The int_bundle extra of 1 opens the screen on tab 1, and tab() finds that tab's fragment
        // by the same int_bundle argument.
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("int_bundle", 1));
        CustomRefreshView unpaid = tab(orders, 1);
        assertEquals(10, rows(unpaid).size());
        View first = row(unpaid.getRecyclerView(), 0);
        assertEquals("取消订单", text(first, R.id.tv_left_btn));
        assertEquals("去支付", text(first, R.id.tv_right_btn));
        // The load-more listener is called directly instead of scrolling the list, and settle()
        // runs before the rows are counted again: ten rows become eleven.
        unpaid.mListener.onLoadMore();
        settle();
        assertEquals(11, rows(unpaid).size());

        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(3);
        // The pager moves to page 3 and settle() runs before tab(orders, 3) is called, because
        // tab() reads the fragment's view.
        settle();
        CustomRefreshView shipped = tab(orders, 3);
        assertEquals(1, rows(shipped).size());
        assertEquals("确认收货", text(row(shipped.getRecyclerView(), 0), R.id.tv_right_btn));
    }

    @Test
    public void searchFindsOrdersByGoodsAndKeepsTheHistoryUntilCleared() {
        // This goods 1 order is a non-match, so the single result proves the keyword selected the
        // goods 13 order rather than returning every order.
        order(1, "1");
        OrderBook.Order grapes = order(4, "13");
        SearchOrderActivity search = start(SearchOrderActivity.class, new Intent());
        type(search, R.id.et_search, "晴王");
        click(search, R.id.btn_search);
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        List<OrderBean> found = rows(result.findViewById(R.id.recyclerView));
        assertEquals(1, found.size());
        assertEquals(grapes.sn, found.get(0).order_sn);

        // A fresh search screen lists the keyword saved by the search above as its one history
        // row; clearing then removes the stored search_key entry.
        search = start(SearchOrderActivity.class, new Intent());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(search, R.id.btn_clear);
        assertNull(SPUtil.getObject("search_key", "sp_search_data", SearchDataBean.class));
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffTheUnpaidTab() {
        // Cancelling means the left row button and then the dialog's right button; afterwards the
        // status is 5 and the unpaid list holds no rows.
        OrderBook.Order order = order(1, "1");
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("int_bundle", 1));
        CustomRefreshView unpaid = tab(orders, 1);
        click(row(unpaid.getRecyclerView(), 0).findViewById(R.id.tv_left_btn));
        confirmDialog();
        assertEquals(5, order.status);
        assertEquals(0, rows(unpaid).size());
    }

    @Test
    public void cancellingAnOrderShippedMeanwhileIsRefusedWithTheServersMessage() {
        OrderBook.Order order = order(1, "1");
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("int_bundle", 1));
        // Payment and shipping happen on the shop side after the list has loaded, so the row still
        // offers cancel while the server refuses it and the status stays 3.
        OrderBook book = state().part(OrderBook.class);
        book.paid(order);
        book.ship(order, "顺丰速运", "SF1");
        click(row(tab(orders, 1).getRecyclerView(), 0).findViewById(R.id.tv_left_btn));
        confirmDialog();
        assertEquals(3, order.status);
        // The refusal text is read by reflection from the messageView field of AlertUtils' static
        // mToast.
        TextView message = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(AlertUtils.class, "mToast"), "messageView");
        assertEquals("只有待付款的订单可以取消", message.getText().toString());
    }

    @Test
    public void anUnpaidOrderPaidFromItsDetailStaysUnpaidUntilAPaymentGoesThrough() {
        OrderBook.Order order = order(1, "1");
        // With alipay stored, the first confirm leads to PayResultActivity saying the payment is
        // not complete. The second detail switches to the WeChat option, which stores wxh5 and
        // still leaves the status at 1.
        order.payCode = "alipay";
        OrderDetailActivity detail = detail(order);
        assertTrue(text(detail, R.id.tv_pay_time).startsWith("剩余支付时间"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_confirm_order).getVisibility());
        click(detail, R.id.tv_confirm_order);
        assertEquals("支付未完成", text(follow(detail, PayResultActivity.class), R.id.textViewPayResult));
        detail = detail(order);
        click(detail, R.id.relPayType);
        click(detail, R.id.relWeiXinPay);
        click(detail, R.id.tv_confirm_order);
        assertEquals("wxh5", order.payCode);
        assertEquals(1, order.status);
    }

    @Test
    public void confirmingReceiptFinishesAShippedOrder() {
        OrderBook.Order order = order(3, "1");
        OrderDetailActivity detail = detail(order);
        // For a status 3 order the main button reads confirm receipt. After the dialog is
        // confirmed, the same open screen updates to finished with a comment button, without being
        // restarted.
        assertEquals("确认收货", text(detail, R.id.tv_confirm_order));
        click(detail, R.id.tv_confirm_order);
        confirmDialog();
        assertEquals(4, order.status);
        assertEquals("已完成", text(detail, R.id.tv_pay_status));
        assertEquals("去评价", text(detail, R.id.tv_confirm_order));
    }

    @Test
    public void logisticsShowTheAddressAndTheParcelsSteps() {
        OrderBook.Order order = order(3, "1");
        OrderDetailActivity detail = detail(order);
        // The first child of rl_distribution is the entry that opens the logistics screen.
        click(((ViewGroup) detail.findViewById(R.id.rl_distribution)).getChildAt(0));
        OrderLogisticsActivity logistics = follow(detail, OrderLogisticsActivity.class);
        // The express line is the company, two spaces and the waybill that order() set as SF100
        // plus the id; an order with id 7 shows SF1007.
        assertEquals("顺丰速运  " + order.invoiceNo, text(logistics, R.id.tv_express));
        assertEquals("揽收", text(logistics, R.id.tv_state));
        LogisticsAdapter steps = (LogisticsAdapter) ((RecyclerView) logistics.findViewById(R.id.recyclerView)).getAdapter();
        // The first step is the delivery address: province, city, district and street from order()
        // joined with no separators.
        assertEquals("[收货地址] 广东省深圳市南山区科技园1号", steps.getList().get(0).context);
        assertEquals("【顺丰速运】快件已揽收，运单号 " + order.invoiceNo, steps.getList().get(1).context);
    }

    @Test
    public void aCommentWithAPhotoGoesToTheGoodsDetail() throws Exception {
        OrderBook.Order order = order(4, "11");
        // The comment screen gets the order id as a string extra and lists one form row per goods
        // line; this order has one.
        CommentGoodsActivity comment = start(CommentGoodsActivity.class, new Intent().putExtra("string_bundle", String.valueOf(order.id)));
        View form = row(((CustomRefreshView) comment.findViewById(R.id.recyclerView)).getRecyclerView(), 0);
        ((RatingBar) form.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) form.findViewById(R.id.et_content)).setText("很新鲜");
        // The first cell of the empty image grid opens the picker. choose(1) takes the second row
        // of the popup, and the picker's result is then delivered by hand with picture().
        click(row(form.findViewById(R.id.recycler_images), 0));
        choose(1);
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        click(comment, R.id.btn_back_money);

        Map<String, Object> posted = state().goods("11").comments.get(0);
        assertEquals("很新鲜", posted.get("content"));
        // The rating set as 4 on the RatingBar arrives as the string 4 in comment_rank. The
        // order's commentStatus becomes 1, and the screen finishes.
        assertEquals("4", posted.get("comment_rank"));
        assertEquals("http://127.0.0.1:8765/img/upload/1.jpg", posted.get("img"));
        assertEquals("1", order.commentStatus);
        assertTrue(comment.isFinishing());
    }

    @Test
    public void aPhotoDeletedInThePreviewIsNotSent() throws Exception {
        OrderBook.Order order = order(4, "11");
        CommentGoodsActivity comment = start(CommentGoodsActivity.class, new Intent().putExtra("string_bundle", String.valueOf(order.id)));
        RecyclerView goods = ((CustomRefreshView) comment.findViewById(R.id.recyclerView)).getRecyclerView();
        click(row(row(goods, 0).findViewById(R.id.recycler_images), 0));
        choose(1);
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        // Once a photo is held, the same first cell opens the preview instead. Returning RESULT_OK
        // with an empty EXTRA_IMAGE_ITEMS list stands for deleting it, so the comment is posted
        // with an empty img.
        click(row(row(goods, 0).findViewById(R.id.recycler_images), 0));
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<ImageItem>()));
        click(comment, R.id.btn_back_money);
        assertEquals("", state().goods("11").comments.get(0).get("img"));

        // The same add-then-delete sequence is repeated on the refund form of a paid order, whose
        // after-sale record must then hold empty images.
        OrderBook.Order paid = order(2, "1");
        OrderDetailActivity detail = detail(paid);
        click(detail, R.id.tv_cancel_order);
        ApplyBackMoneyActivity apply = follow(detail, ApplyBackMoneyActivity.class);
        click(row(apply.findViewById(R.id.recyclerView), 0));
        choose(1);
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        click(row(apply.findViewById(R.id.recyclerView), 0));
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<ImageItem>()));
        // The way popup takes row 0 and the cause popup row 1; both are chosen before submitting.
        click(apply, R.id.arr_back_way);
        choose(0);
        click(apply, R.id.arr_back_cause);
        choose(1);
        click(apply, R.id.btn_back_money);
        // Submitting the refund moves the paid order from status 2 to 7.
        assertEquals(7, paid.status);
        assertEquals("", state().part(OrderRecords.class).afterSales.get(paid).images);
    }

    @Test
    public void aRefundRequestPutsAPaidOrderUnderReview() {
        OrderBook.Order order = order(2, "1");
        OrderDetailActivity detail = detail(order);
        assertEquals("申请退款", text(detail, R.id.tv_cancel_order));
        click(detail, R.id.tv_cancel_order);
        ApplyBackMoneyActivity apply = follow(detail, ApplyBackMoneyActivity.class);
        click(apply, R.id.arr_back_way);
        choose(0);
        click(apply, R.id.arr_back_cause);
        choose(1);
        type(apply, R.id.et_cause, "不想要了");
        click(apply, R.id.btn_back_money);
        assertEquals(7, order.status);
        // The stored reason joins the chosen cause and the typed text with one space.
        assertEquals("商品与描述不符 不想要了", order.reason);
        assertTrue(apply.isFinishing());
    }

    @Test
    public void aScannedReturnWaybillIsSent() {
        // A status 8 order with an after-sale record created with an empty string shows the return
        // waybill input.
        OrderBook.Order order = order(8, "1");
        state().part(OrderRecords.class).afterSales.put(order, new OrderRecords.AfterSale(""));
        OrderDetailActivity detail = detail(order);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_kuaidi_layou).getVisibility());
        click(detail, R.id.iv_scan_code);
        // The scanner intent started for result is reused to launch ScanCodeActivity itself, after
        // the camera permission is granted to the application.
        Intent scanning = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanCodeActivity scan = start(ScanCodeActivity.class, scanning);
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.mFragment)).deliverScanResult("SF778899");
        shadowOf(detail).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("SF778899", text(detail, R.id.et_input_code));
        click(detail, R.id.tv_confirm_order);
        // Confirming sends the scanned code to the after-sale record as its waybill, and the
        // detail then shows it as the return number.
        assertEquals("SF778899", state().part(OrderRecords.class).afterSales.get(order).waybill);
        assertEquals("SF778899", text(detail, R.id.tv_kuaidi));
    }

    @Test
    public void anInvoiceForTwoFinishedOrdersAsksForTheirTotal() {
        // Only the two status 4 orders are listed for invoicing; the status 2 order of goods 5 is
        // left out, so the count is 2.
        OrderBook.Order lotion = order(4, "1"), cushion = order(4, "3");
        order(2, "5");
        UserInvoiceManagerActivity invoices = start(UserInvoiceManagerActivity.class, new Intent());
        assertEquals(2, inner(((CustomRefreshView) invoices.findViewById(R.id.recyclerView)).getRecyclerView()).getItemCount());
        click(invoices, R.id.checkBoxAll);
        // Select-all sums both orders. The list shows 327.0 with one decimal, while the submit
        // screen and the saved bill use two decimals, 327.00.
        assertEquals("￥327.0", text(invoices, R.id.textViewTotalPrice));
        click(invoices, R.id.textViewNext);
        InvoiceSubmitActivity submit = follow(invoices, InvoiceSubmitActivity.class);
        assertEquals("327.00", text(submit, R.id.textViewTotalPrice));
        click(submit, R.id.textViewSave);
        // Saving without a title is refused with a toast and creates no bill; the title, tax
        // number and email are filled in before the second save.
        assertEquals("请填写发票抬头!", ShadowToast.getTextOfLatestToast());
        type(submit, R.id.editTextCountry, "示例科技有限公司");
        type(submit, R.id.editTextCountryNumber, "91440300MA5ABCDE1X");
        type(submit, R.id.editTextEmail, "bill@example.com");
        click(submit, R.id.textViewSave);

        Map<String, Object> bill = state().part(OrderRecords.class).bills.get(0);
        // The bill lists the later-placed cushion order before the lotion order, and the submit
        // screen ends with RESULT_OK.
        assertEquals(Arrays.asList(cushion, lotion), bill.get("orders"));
        assertEquals("327.00", bill.get("amount"));
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
    }

    /** An order of one goods, placed by the buyer and brought to the status by the shop's side. */
    private OrderBook.Order order(int status, String goodsId) {
        // Places one unit of the goods with a zero BigDecimal argument and fills a fixed address.
        // It pays above status 1 and ships above status 2 with waybill SF100 plus the id, then
        // overwrites the status. order(4, "11") is paid, shipped and set to 4; order(8, "1")
        // follows the same path and is set to 8.
        OrderBook book = state().part(OrderBook.class);
        OrderBook.Order order = book.place(user, Collections.singletonList(new OrderBook.Line(state().goods(goodsId), 1)),
                BigDecimal.ZERO);
        order.consignee = "张三";
        order.province = "广东省";
        order.city = "深圳市";
        order.district = "南山区";
        order.address = "科技园1号";
        if (status > 1) {
            book.paid(order);
        }
        if (status > 2) {
            book.ship(order, "顺丰速运", "SF100" + order.id);
        }
        order.status = status;
        return order;
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the intent that from started for the given activity class and starts that activity
        // with it.
        return start(type, started(from, type));
    }

    private OrderDetailActivity detail(OrderBook.Order order) {
        return start(OrderDetailActivity.class, new Intent().putExtra("string_bundle", String.valueOf(order.id)));
    }

    private void confirmDialog() {
        // The dialog's right button is the confirming one in the cancel and receipt flows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
    }

    /** Picks a row of the bottom choice popup that is showing. */
    private void choose(int position) {
        // Clicks the row at position in the latest dialog's recyclerView.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), position));
    }

    private CustomRefreshView tab(MyOrderActivity orders, int index) {
        // Tabs are matched by their int_bundle argument, not by their order in the fragment
        // manager. If no fragment matches, an AssertionError names the missing index.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("int_bundle") == index) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static List<OrderBean> rows(CustomRefreshView list) {
        // inner() yields the list's adapter as a MyOrderAdapter, and its getInfos gives the order
        // beans behind the rows.
        MyOrderAdapter rows = inner(list.getRecyclerView());
        return rows.getInfos();
    }
}
