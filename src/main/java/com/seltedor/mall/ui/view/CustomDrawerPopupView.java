/*
 * Shows a side drawer of filter chips for region, brand and category, plus a minimum and maximum
 * price, and turns the choices into filter values on confirm. setProductFilterData must be called
 * before the popup is created, because onCreate calls initData, which reads productFilterData
 * without a null check. initData builds one chip per bean and mirrors each chip's selected state
 * in that bean's isSelect flag, so reopening with the same ProductFilterData restores earlier
 * picks. Reset clears the chips and both price fields. Confirm validates the prices, fills the
 * public result fields from the isSelect flags and then dismisses the drawer.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.core.DrawerPopupView;
import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.FilterItemBean;
import com.seltedor.mall.model.bean.ProductFilterData;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.util.List;

public class CustomDrawerPopupView extends DrawerPopupView implements View.OnClickListener {
    private TextView textViewReset, textViewSure;
    private NestedScrollView scrollView;
    private EditText editTextMinPrice, editTextMaxPrice;
    private FlexboxLayout flexCountry, flexBrand, flexCategory;
    /**
     * Shared with the caller: chip taps write isSelect straight into its lists, so selections stay
     * on the caller's object even when the drawer is closed without confirming.
     */
    private ProductFilterData productFilterData;
    private Context context;
    /**
     * Set only when the confirm button passes validation. They are left unchanged when the
     * max-price check fails.
     */
    public String brand, region, price_min, price_max, category;
    public CustomDrawerPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_drawer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        scrollView = findViewById(R.id.scrollView);
        textViewReset = findViewById(R.id.textViewReset);
        textViewSure = findViewById(R.id.textViewSure);
        editTextMinPrice = findViewById(R.id.editTextMinPrice);
        editTextMaxPrice = findViewById(R.id.editTextMaxPrice);
        textViewReset.setOnClickListener(this);
        textViewSure.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        // Sets the scroll area to 90% of the screen width, so a 1080 px wide screen gives
        // (int)(1080 * 0.90) = 972 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        scrollView.setLayoutParams(layoutParams);
        flexCountry = findViewById(R.id.flexCountry);
        flexBrand = findViewById(R.id.flexBrand);
        flexCategory = findViewById(R.id.flexCategory);
        // initData runs last because it fills the flex layouts looked up just above.
        initData();
    }

    public void  setProductFilterData(ProductFilterData productFilterData){
        this.productFilterData = productFilterData;
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomDrawerPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomDrawerPopupView onDismiss");
    }

    private void initData() {
        // A null or empty list leaves the layout's existing children in place. Otherwise the old
        // chips are removed first, so a rebuild does not duplicate them.
        if (null != productFilterData.regionSelect && productFilterData.regionSelect.size() > 0) {
            flexCountry.removeAllViews();
            int countrySize = productFilterData.regionSelect.size();
            TextView textView;
            for (int i = 0; i < countrySize; i++) {
                textView = new TextView(context);
                textView.setText(productFilterData.regionSelect.get(i).cat_name);
                textView.setGravity(Gravity.CENTER);
                // The tag holds the chip's index into regionSelect. The click handler uses it to
                // find its bean, and setCountryAllSelected relies on child index matching list
                // index.
                textView.setTag(i);
                textView.setMinHeight((int) context.getResources().getDimension(R.dimen.flag_min_height));
                textView.setMinWidth((int) context.getResources().getDimension(R.dimen.flag_min_width));
                textView.setPadding(PhoneUtil.dip2px(context, 5), 0, PhoneUtil.dip2px(context, 5), 0);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.filter_item_selector);
                // Each chip restores its earlier selection from the isSelect flag of its bean.
                textView.setSelected(productFilterData.regionSelect.get(i).isSelect);
                textView.setTextColor(getResources().getColor(R.color.filter_pop_item_text));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        v.setSelected(!v.isSelected());
                        productFilterData.regionSelect.get(position).isSelect = v.isSelected();
                        // Index 0 is exclusive with the rest. Selecting it clears indexes 1
                        // onward, while any other tap, or deselecting index 0, clears index 0.
                        // With chips [0, A, B] and A selected, tapping 0 leaves only 0 selected;
                        // tapping B next selects B and clears 0.
                        if (position == 0 && v.isSelected()) {
                            setCountryAllSelected(false);
                        }else {
                            productFilterData.regionSelect.get(0).isSelect = false;
                            flexCountry.getChildAt(0).setSelected(false);
                        }
                    }
                });
                flexCountry.addView(textView);
                // The layout params exist only after addView, and the margins are set only when
                // the parent supplies FlexboxLayout params; 10 dp on the right and bottom spaces
                // the chips apart.
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                if (params instanceof FlexboxLayout.LayoutParams) {
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) params;
                    layoutParams.rightMargin = PhoneUtil.dip2px(context, 10);
                    layoutParams.bottomMargin = PhoneUtil.dip2px(context, 10);
                }

            }
        }
        // Brand chips follow the same pattern as region chips, using brand_name and brandSelect
        // with the same index-0 rule.
        if (null != productFilterData.brandSelect && productFilterData.brandSelect.size() > 0) {
            flexBrand.removeAllViews();
            int brandSize = productFilterData.brandSelect.size();
            TextView textView;
            for (int i = 0; i < brandSize; i++) {
                textView = new TextView(context);
                textView.setText(productFilterData.brandSelect.get(i).brand_name);
                textView.setSelected(productFilterData.brandSelect.get(i).isSelect);
                textView.setGravity(Gravity.CENTER);
                textView.setTag(i);
                textView.setMinHeight((int) context.getResources().getDimension(R.dimen.flag_min_height));
                textView.setMinWidth((int) context.getResources().getDimension(R.dimen.flag_min_width));
                textView.setPadding(PhoneUtil.dip2px(context, 5), 0, PhoneUtil.dip2px(context, 5), 0);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.filter_item_selector);
                textView.setTextColor(getResources().getColor(R.color.filter_pop_item_text));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        v.setSelected(!v.isSelected());
                        productFilterData.brandSelect.get(position).isSelect = v.isSelected();
                        if (position == 0 && v.isSelected()) {
                            setBrandAllSelected(false);
                        }else {
                            productFilterData.brandSelect.get(0).isSelect = false;
                            flexBrand.getChildAt(0).setSelected(false);
                        }
                    }
                });
                flexBrand.addView(textView);
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                if (params instanceof FlexboxLayout.LayoutParams) {
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) params;
                    layoutParams.rightMargin = PhoneUtil.dip2px(context, 10);
                    layoutParams.bottomMargin = PhoneUtil.dip2px(context, 10);
                }

            }
        }
        // Category chips repeat the pattern with cat_name and categorySelect.
        if (null != productFilterData.categorySelect && productFilterData.categorySelect.size() > 0) {
            flexCategory.removeAllViews();
            int brandSize = productFilterData.categorySelect.size();
            TextView textView;
            for (int i = 0; i < brandSize; i++) {
                textView = new TextView(context);
                textView.setText(productFilterData.categorySelect.get(i).cat_name);
                textView.setSelected(productFilterData.categorySelect.get(i).isSelect);
                textView.setGravity(Gravity.CENTER);
                textView.setTag(i);
                textView.setMinHeight((int) context.getResources().getDimension(R.dimen.flag_min_height));
                textView.setMinWidth((int) context.getResources().getDimension(R.dimen.flag_min_width));
                textView.setPadding(PhoneUtil.dip2px(context, 5), 0, PhoneUtil.dip2px(context, 5), 0);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.filter_item_selector);
                textView.setTextColor(getResources().getColor(R.color.filter_pop_item_text));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        v.setSelected(!v.isSelected());
                        productFilterData.categorySelect.get(position).isSelect = v.isSelected();
                        if (position == 0 && v.isSelected()) {
                            setCategoryAllSelected(false);
                        }else {
                            productFilterData.categorySelect.get(0).isSelect = false;
                            flexCategory.getChildAt(0).setSelected(false);
                        }
                    }
                });
                flexCategory.addView(textView);
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                if (params instanceof FlexboxLayout.LayoutParams) {
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) params;
                    layoutParams.rightMargin = PhoneUtil.dip2px(context, 10);
                    layoutParams.bottomMargin = PhoneUtil.dip2px(context, 10);
                }

            }
        }

    }

    /**
     * Clears chips and their beans from index 0 when isAllDefault is true, or from index 1 when it
     * is false, so the first chip keeps its state. The loop bound comes from the child count, so
     * it assumes one bean per chip, which is how initData builds them.
     */
    private void setCountryAllSelected(boolean isAllDefault) {
        int childSize = flexCountry.getChildCount();
        int  start = isAllDefault?0:1;
        for (int i = start; i < childSize;i++){
            productFilterData.regionSelect.get(i).isSelect = false;
            flexCountry.getChildAt(i).setSelected(false);
        }
        // Redraws the chips so the selector background shows the cleared state.
        flexCountry.invalidate();
        flexCountry.requestLayout();
    }

    /**
     * Same clearing rule as setCountryAllSelected, applied to brand chips and brandSelect.
     */
    private void setBrandAllSelected(boolean isAllDefault) {
        int childSize = flexBrand.getChildCount();
        int start= isAllDefault?0:1;
        for (int i = start; i < childSize;i++){
            productFilterData.brandSelect.get(i).isSelect = false;
            flexBrand.getChildAt(i).setSelected(false);
        }
        flexBrand.invalidate();
        flexBrand.requestLayout();
    }

    /**
     * Same clearing rule again, for category chips and categorySelect.
     */
    private void setCategoryAllSelected(boolean isAllDefault) {
        int childSize = flexCategory.getChildCount();
        int start= isAllDefault?0:1;
        for (int i = start; i < childSize;i++){
            productFilterData.categorySelect.get(i).isSelect = false;
            flexCategory.getChildAt(i).setSelected(false);
        }
        flexCategory.invalidate();
        flexCategory.requestLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textViewReset:
                // Reset passes true, so every chip including index 0 ends up unselected. The
                // result fields are left as they were until the next confirm.
                setCountryAllSelected(true);
                setBrandAllSelected(true);
                setCategoryAllSelected(true);
                editTextMaxPrice.setText("");
                editTextMinPrice.setText("");
                break;
            case R.id.textViewSure:
                // Both prices are trimmed before the empty check and before parsing.
                String minPrice=StringUtils.checkEmpty(editTextMinPrice.getText().toString().trim());
                String maxPrice=StringUtils.checkEmpty(editTextMaxPrice.getText().toString().trim());
                // The range check runs only when both prices are filled in. With one side empty
                // the values are stored without parsing.
                if(!StringUtils.isEmpty(minPrice)&&!StringUtils.isEmpty(maxPrice)){
                    // Both fields passed the empty check before parsing. Non-numeric text keeps
                    // the drawer open, so no ids are stored.
                    float minPirce, maxPirce;
                    try {
                        minPirce=Float.parseFloat(minPrice);
                        maxPirce=Float.parseFloat(maxPrice);
                    } catch (NumberFormatException e) {
                        ToastUitls.show("价格格式不正确!");
                        return;
                    }
                    // For example, a minimum of 50 and a maximum of 20 fail here: the maximum
                    // field is cleared and the drawer stays open.
                    if(maxPirce<minPirce){
                        ToastUitls.show("最高价不能小于最低价!");
                        editTextMaxPrice.setText("");
                        return;
                    }
                }
                // Reached when validation passes or is skipped. Brand ids come from brand_id, and
                // region and category ids come from cat_id.
                price_min = minPrice;
                price_max = maxPrice;
                brand = getChoiceId(productFilterData.brandSelect, true);
                region = getChoiceId(productFilterData.regionSelect, false);
                category = getChoiceId(productFilterData.categorySelect, false);
                // The results are stored before the dismiss animation starts, so they are already
                // set when the drawer closes.
                doDismissAnimation();
                break;
        }
    }

    /**
     * Joins the ids of the selected beans with commas and drops the trailing comma. A null list,
     * or one with no selection, returns an empty string. With selected ids 3 and 7 the builder
     * holds "3,7,", lastIndexOf finds index 3, and the result is "3,7".
     */
    public String getChoiceId(List<FilterItemBean> list, boolean isBrand) {
        StringBuilder productId = new StringBuilder();
        if (list == null) {
            return "";
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).isSelect) {
                if (isBrand) {
                    productId.append(list.get(i).brand_id);
                    productId.append(",");
                } else {
                    productId.append(list.get(i).cat_id);
                    productId.append(",");
                }
            }
        }
        int lastDoPosition = productId.lastIndexOf(",");
        return StringUtils.isEmpty(productId.toString()) ? "" : productId.toString().substring(0, lastDoPosition);
    }
}
