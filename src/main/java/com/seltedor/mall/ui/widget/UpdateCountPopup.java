/*
 * A centered popup for editing a purchase quantity: the minus and plus buttons step the number, or
 * the user types it, and then confirms or cancels. The constructor keeps the starting text, and
 * onCreate binds the views, fills the field and installs a three-character length filter plus
 * EditNumber3Filter. Each click re-reads the field and either steps the value within 1..999,
 * dismisses, or checks that the value is at least 1 before notifying the listener. The listener
 * receives no value, so callers read getBuyCount from inside onConfirm.
 */
package com.seltedor.mall.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltedor.mall.R;
import com.seltedor.mall.utils.EditNumber3Filter;
import com.seltedor.mall.utils.FilterUtils;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class UpdateCountPopup extends CenterPopupView implements View.OnClickListener {

    private TextView textViewDel;
    private TextView textViewAdd;
    private EditText editTextCount;
    private TextView tv_cancel;
    private TextView tv_confirm;
    /**
     * Must be non-null, because onCreate calls length() on it to place the cursor.
     */
    private String defaultCount;
    private OnConfirmListener onConfirmListener;

    /**
     * Optional; while it is null, a valid confirm only dismisses the popup.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public UpdateCountPopup(@NonNull Context context,String defaultCount) {
        super(context);
        this.defaultCount=defaultCount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shopcar_count_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        textViewDel = findViewById(R.id.textViewDel);
        textViewAdd = findViewById(R.id.textViewAdd);
        editTextCount = findViewById(R.id.editTextCount);

        editTextCount.setText(defaultCount);
        // Puts the cursor after the default text, so typing appends to it.
        editTextCount.setSelection(defaultCount.length());

        textViewDel.setOnClickListener(this);
        textViewAdd.setOnClickListener(this);

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        editTextCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The three-character cap keeps typed values within the same 999 ceiling that the plus
        // button enforces.
        FilterUtils.setFilter(editTextCount,new InputFilter[] {new InputFilter.LengthFilter(3),new EditNumber3Filter()});
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }
    /**
     * Returns the trimmed field text, which can be empty; it is meant to be read when the
     * onConfirm callback fires.
     */
    public String getBuyCount(){
        return editTextCount.getEditableText().toString().trim();
    }
    @Override
    public void onClick(View v) {
        // An empty field counts as 0, so minus on an empty field shows the minimum toast, and plus
        // turns it into 1.
        int currentCount =0;
        if (!StringUtils.isEmpty(editTextCount.getEditableText().toString().trim())) {
            currentCount = Integer.parseInt(editTextCount.getEditableText().toString().trim());
        }
        switch (v.getId()) {
            case R.id.textViewAdd:
                // For example, 998 becomes 999, but at 999 only the maximum toast is shown and the
                // field is left unchanged.
                if(currentCount<999){
                    currentCount ++;
                    editTextCount.setText(String.valueOf(currentCount));
                    editTextCount.setSelection(String.valueOf(currentCount).length());
                }else{
                    ToastUitls.show("最大可购买999件");
                }

                break;
            case R.id.textViewDel:
                // The value never drops below 1: at 1 (or 0 from an empty field) the toast is
                // shown instead.
                if(currentCount>1){
                    currentCount --;
                    editTextCount.setText(String.valueOf(currentCount));
                    editTextCount.setSelection(String.valueOf(currentCount).length());
                }else{
                    ToastUitls.show("最少购买一件!");
                }

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Unlike getBuyCount, this text is not trimmed before it is checked and parsed.
                String tempCount = editTextCount.getEditableText().toString();
                if (StringUtils.isEmpty(tempCount)) {
                    editTextCount.setText("1");
                    editTextCount.setSelection(1);
                    ToastUitls.show("最少购买一件!");
                    return;
                }
                int count = Integer.parseInt(tempCount);
                // A typed value such as "0" or "000" parses to 0, so the field is reset to "1" and
                // the popup stays open.
                if (count < 1) {
                    editTextCount.setText("1");
                    editTextCount.setSelection(1);
                    ToastUitls.show("最少购买一件!");
                    return;
                }
                // The listener runs before dismiss, so it can still read the field through
                // getBuyCount.
                if(onConfirmListener!=null){
                    onConfirmListener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
