/*
 * Lists the user's orders for invoicing, lets the user tick single orders or all of them, and
 * moves on to invoice submission with the ticked orders. initView builds the hints and adapter and
 * asks the presenter for the list. onPageListSuccess fills the adapter and calls
 * refreshTotalPrice, which each selection change handled in onClick also calls to keep the total,
 * the select-all box and the bottom bar in step. The next button asks the presenter for the price
 * of the ticked orders, and onInvoiceTotalPrice opens InvoiceSubmitActivity with it; a RESULT_OK
 * return reloads the list.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.UserInvoiceMangerAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.UserInvoiceManagerContract;
import com.seltedor.mall.model.bean.InvoiceItemBean;
import com.seltedor.mall.model.bean.InvoiceTotalPriceBean;
import com.seltedor.mall.model.bean.UserInvoiceListBean;
import com.seltedor.mall.presenter.UserInvoiceManagerPresenter;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.ToastUitls;

public class UserInvoiceManagerActivity extends BaseRxDisposableActivity<UserInvoiceManagerActivity, UserInvoiceManagerPresenter> implements UserInvoiceManagerContract.IUserInvoiceManager, View.OnClickListener {

    @BindView(R.id.textViewHint2)
    TextView textViewHint2;
    @BindView(R.id.lineBottom)
    View lineBottom;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;
    @BindView(R.id.textViewNext)
    TextView textViewNext;
    @BindView(R.id.textViewHint1)
    TextView textViewHint1;
    @BindView(R.id.checkBoxAll)
    CheckBox checkBoxAll;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;
    @BindView(R.id.relBottomSubmit)
    RelativeLayout relBottomSubmit;
    /**
     * Holds the order rows and their isChoice flags; the total, the chosen order ids and the
     * all-chosen state are all read back from it.
     */
    private UserInvoiceMangerAdapter userInvoiceMangerAdapter;
    private UserInvoiceListBean userInvoiceListBean;


    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.textViewNext)
    void clickNext() {
        // An exact "0.0" total from the adapter is taken to mean no order is ticked, so the user
        // is told to pick one and no request is sent.
        if (userInvoiceMangerAdapter.getTotalPrice().equals("0.0")) {
            ToastUitls.show("请选择订单!!");
            return;
        }
        // The presenter answers through onInvoiceTotalPrice with the amount for these order ids.
        mPresenter.getInvoiceTotalPrice(userInvoiceMangerAdapter
                .getChoiceOrderId());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_user_invoice_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("发票管理");
        checkBoxAll.setOnClickListener(this);
        // onClick casts every tag to int, so the select-all box needs an integer tag even though
        // its branch never uses the position.
        checkBoxAll.setTag(0);
        SpannableString hint1String = new SpannableString("* 仅支持已完成订单开发票,请先确认收货,方可开发票。");
        // Only the leading asterisk turns red; the leading-margin span then indents every line
        // after the first by 15dp, so wrapped text lines up past the asterisk.
        hint1String.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        LeadingMarginSpan.Standard marginSpan1 = new LeadingMarginSpan.Standard(0, PhoneUtil.dip2px(mContext, 15));
        hint1String.setSpan(marginSpan1, 0, hint1String.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString hint2String = new SpannableString("* 目前仅支持开具电子发票,提交发票申请后将会在7天内发送到您的邮箱,请您注意查收");
        hint2String.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same layout as the first hint, but with a 10dp indent for the wrapped lines.
        LeadingMarginSpan.Standard marginSpan2 = new LeadingMarginSpan.Standard(0, PhoneUtil.dip2px(mContext, 10));
        hint2String.setSpan(marginSpan2, 0, hint2String.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textViewHint1.setText(hint1String);
        textViewHint2.setText(hint2String);
        userInvoiceMangerAdapter = new UserInvoiceMangerAdapter(mContext);
        recyclerView.setAdapter(userInvoiceMangerAdapter);
        // Pull-to-refresh is off; the list reloads only from initView and after a successful
        // submission.
        recyclerView.setRefreshEnable(false);
        mPresenter.getPageListData();
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected UserInvoiceManagerPresenter createPresenter() {
        return new UserInvoiceManagerPresenter();
    }

    @Override
    public void onPageListSuccess(UserInvoiceListBean userInvoiceListBean) {
        recyclerView.complete();
        this.userInvoiceListBean = userInvoiceListBean;
        // Empties the adapter's current list before handing it the new one, so rows from an
        // earlier load do not linger.
        userInvoiceMangerAdapter.getList().clear();
        userInvoiceMangerAdapter.setList(userInvoiceListBean.list);
        if (userInvoiceMangerAdapter.getItemCount() == 0) {
            // Shows the empty placeholder; refreshTotalPrice below then hides the bottom bar for
            // the same zero count.
            recyclerView.setEmptyView(R.drawable.product_empty, "暂无订单");
        }
        recyclerView.onNoMore();
        userInvoiceMangerAdapter.notifyDataSetChanged();
        refreshTotalPrice();
    }

    @Override
    public void onClick(View v) {
        // The row branch uses the tag as a list index; for the select-all box it is the 0 set in
        // initView.
        int currentOptPostion = (int) v.getTag();
        switch (v.getId()) {
            case R.id.checkBoxProduct:
                ((InvoiceItemBean) userInvoiceMangerAdapter.getList().get(currentOptPostion)).isChoice = !((InvoiceItemBean) userInvoiceMangerAdapter.getList().get(currentOptPostion)).isChoice;
                userInvoiceMangerAdapter.notifyDataSetChanged();
                refreshTotalPrice();
                break;
            case R.id.checkBoxAll:
                // A CheckBox has already flipped its own state when onClick runs; this puts it
                // back, so the negated value passed on is the state the user asked for. Example:
                // the box is unchecked, the tap flips it to checked, this line unchecks it,
                // refreshAllCheck(true) ticks every row, and refreshTotalPrice then sets the box
                // from isAllChoice.
                checkBoxAll.setChecked(!checkBoxAll.isChecked());
                userInvoiceMangerAdapter.refreshAllCheck(!checkBoxAll.isChecked());
                refreshTotalPrice();
                break;
        }
    }

    @Override
    public void refreshTotalPrice() {
        // Rebuilds the label as ￥ followed by the adapter's total, e.g. ￥128.5.
        textViewTotalPrice.setText("");
        textViewTotalPrice.append("￥");
        textViewTotalPrice.append(userInvoiceMangerAdapter.getTotalPrice());
        // Keeps the select-all box in step with the rows after any single toggle or reload.
        checkBoxAll.setChecked(userInvoiceMangerAdapter.isAllChoice());
        // The selected state only styles the next button as active when something is chosen; a
        // non-selected view still gets clicks, which is why clickNext repeats the "0.0" check.
        if (userInvoiceMangerAdapter.getTotalPrice().equals("0.0")) {
            textViewNext.setSelected(false);
        } else {
            textViewNext.setSelected(true);
        }
        // INVISIBLE hides the bar but keeps its space in the layout while there are no orders.
        relBottomSubmit.setVisibility(userInvoiceMangerAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        lineBottom.setVisibility(userInvoiceMangerAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onInvoiceTotalPrice(InvoiceTotalPriceBean totalPriceBean) {
        Intent intent = new Intent();
        // Sends the amount returned by the presenter plus the same chosen order ids that were sent
        // in the request.
        intent.putExtra("totalPrice", totalPriceBean.order_amount);
        intent.putExtra("order", userInvoiceMangerAdapter.getChoiceOrderId());
        intent.setClass(this, InvoiceSubmitActivity.class);
        // The request code is not checked on return; onActivityResult reacts to any RESULT_OK.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A successful submission reloads the list so it matches the server's state after the
        // invoice request.
        if (resultCode == RESULT_OK) {
            mPresenter.getPageListData();
        }
    }


}
