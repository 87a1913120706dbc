/*
 * Collects invoice details for an order and hands them to the presenter. The order id and total
 * price come from intent extras. Two check boxes act as a radio pair that switches invType, and
 * changeInvoiceType keeps the type, the title hint and the number row's visibility in step. The
 * save click checks the title, then the number (type "2" only), then the email, and stops at the
 * first failure with a toast. When all pass it calls submitInvoiceData, and onSubmitSuccess
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.InvoiceSubmitContract;
import com.seltedor.mall.presenter.InvoiceSubmitPresenter;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class InvoiceSubmitActivity extends BaseRxDisposableActivity<InvoiceSubmitActivity, InvoiceSubmitPresenter> implements InvoiceSubmitContract.IInvoiceSubmit, View.OnClickListener {


    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewSave)
    TextView textViewSave;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;

    /**
     * Order identifier read from the "order" extra and passed unchanged to submitInvoiceData; it
     * is null when the extra is absent.
     */
    private String order;
    @BindView(R.id.checkBoxPerson)
    CheckBox checkBoxPerson;
    @BindView(R.id.checkBoxCountry)
    CheckBox checkBoxCountry;
    @BindView(R.id.editTextCountry)
    EditText editTextCountry;
    @BindView(R.id.editTextCountryNumber)
    EditText editTextCountryNumber;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    /**
     * Only changeInvoiceType writes this, and initView calls it, so the value is "1" or "2" by the
     * time clickSubmit calls equals on it.
     */
    private String invType;//1个人  2企业
    /**
     * email, invPayee and invContent hold the last values read by clickSubmit and are overwritten
     * on each save click, even one that later fails validation.
     */
    private String email;
    private String invPayee;
    private String invContent;
    @BindView(R.id.lineCountryNumber)
    View lineCountryNumber;
    @BindView(R.id.linCountryNumber)
    LinearLayout linCountryNumber;
    /**
     * Total price string from the intent, shown as-is in textViewTotalPrice and also sent with the
     * submission.
     */
    private String totalPrice;
    @Override
    protected void initData() {
        totalPrice = getIntent().getStringExtra("totalPrice");
        order = getIntent().getStringExtra("order");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_invoice_submit;
    }

    @OnClick(R.id.textViewSave)
    void clickSubmit() {
        // The input is trimmed, so a title of only spaces counts as empty and is rejected.
        invPayee = editTextCountry.getText().toString().trim();
        if (StringUtils.isEmpty(invPayee)){
            ToastUitls.show("请填写发票抬头!");
            return;
        }

        invContent = editTextCountryNumber.getText().toString().trim();
        // The number is required only for type "2". For example, type "1" with a blank number
        // passes this check and goes on to the email test, and the empty value is still sent.
        if (invType.equals("2") && StringUtils.isEmpty(invContent) ){
            ToastUitls.show("请填税号!");
            return;
        }
        email = editTextEmail.getText().toString().trim();
        // Nothing reaches the presenter unless all three checks pass.
        if (!StringUtils.isEmail(email)){
            ToastUitls.show("请填有效邮箱地址!");
            return;
        }
        mPresenter.submitInvoiceData(order,invType, invPayee, invContent, totalPrice, email);
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }
    @Override
    protected void initView() {
        textViewTitle.setText("填写发票信息");
        switchButton.setChecked(true);
        // The check boxes are routed to this class's onClick rather than through a binding
        // annotation, which is why the activity implements View.OnClickListener.
        checkBoxPerson.setOnClickListener(this);
        checkBoxCountry.setOnClickListener(this);
        changeInvoiceType(true);//默认企业
        // Shows whatever totalPrice holds at this point, which is the value initData read from the
        // intent.
        textViewTotalPrice.setText(totalPrice);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected InvoiceSubmitPresenter createPresenter() {
        return new InvoiceSubmitPresenter();
    }

    @Override
    public void onClick(View v) {
        // Both boxes are set explicitly, so tapping an already checked box leaves it checked
        // instead of unchecking both; exactly one box is checked after each click.
        switch (v.getId()) {
            case R.id.checkBoxPerson:
                checkBoxCountry.setChecked(false);
                checkBoxPerson.setChecked(true);
                changeInvoiceType(false);
                break;
            case R.id.checkBoxCountry:
                checkBoxCountry.setChecked(true);
                checkBoxPerson.setChecked(false);
                changeInvoiceType(true);
                break;
        }
    }

    /**
     * true gives "2" and shows the number row and its divider; false gives "1" and hides both with
     * GONE, so they take no space in the layout.
     */
    private void changeInvoiceType(boolean isCountry) {
        if (isCountry) {
            invType = "2";
            editTextCountry.setHint("请填写发票抬头(公司名称)");
            linCountryNumber.setVisibility(View.VISIBLE);
            lineCountryNumber.setVisibility(View.VISIBLE);
        } else {
            invType = "1";
            editTextCountry.setHint("请填写发票抬头(名称)");
            linCountryNumber.setVisibility(View.GONE);
            lineCountryNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUitls.show("提交成功!");
        // RESULT_OK tells the caller that the invoice was accepted before this screen finishes.
        setResult(RESULT_OK);
        finish();
    }
}
