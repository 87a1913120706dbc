/*
 * Lets the user create a new shipping address or edit the one passed in the "addressItem" extra.
 * initData loads the region tree from the city_code.json asset and, in edit mode, prefills the
 * form, the title and a delete icon. The region picker dialog is built once on first use. Its
 * confirm callback stores the chosen province, city and area beans, which clickSubmitAddress then
 * prefers over the saved region. Saving and deleting both go through the presenter, and
 * onSaveAddressSuccess returns RESULT_OK to the caller and closes the screen.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kyleduo.switchbutton.SwitchButton;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.AddressEditContract;
import com.seltedor.mall.model.bean.AddressDataBean;
import com.seltedor.mall.model.bean.AddressItemBean;
import com.seltedor.mall.model.bean.UserAddressItemBean;
import com.seltedor.mall.presenter.AddressEditPresenter;
import com.seltedor.mall.ui.view.WheelCityDialog;
import com.seltedor.mall.utils.AssetsUtils;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class AddressEditActivity extends BaseRxDisposableActivity<AddressEditActivity, AddressEditPresenter>
        implements AddressEditContract.IAddressEdit {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewCity)
    TextView textViewCity;
    @BindView(R.id.editTextUserName)
    EditText editTextUserName;
    @BindView(R.id.editTextUserPhone)
    EditText editTextUserPhone;
    @BindView(R.id.relCityChoice)
    LinearLayout relCityChoice;
    @BindView(R.id.editTextUserAddressInfo)
    EditText editTextUserAddressInfo;
    @BindView(R.id.textViewSave)
    TextView textViewSave;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    /**
     * Non-null only in edit mode; it supplies the address id and the fallback region on save.
     */
    private UserAddressItemBean userAddressItemBean;
    private WheelCityDialog cityDialog;
    /**
     * Parsed region tree; the picker dialog indexes it as province, then city, then area.
     */
    private AddressDataBean countryAddressBean;
    /**
     * Set only by the picker's confirm callback, and always together, so provinceBean being null
     * means no region was picked on this screen.
     */
    private AddressItemBean provinceBean, cityBean, areaBean;

    @Override
    protected void initData() {
        userAddressItemBean = (UserAddressItemBean) getIntent().getSerializableExtra("addressItem");
        String countryJson = AssetsUtils.getStringFromAssert(mContext, "city_code.json");
        countryAddressBean = JSON.parseObject(countryJson, AddressDataBean.class);
        if (userAddressItemBean != null) {
            editTextUserName.setText(userAddressItemBean.consignee);
            editTextUserPhone.setText(userAddressItemBean.tel);
            // The saved region is shown space-separated, e.g. "P C D "; a region picked in the
            // dialog replaces this with the names run together.
            textViewCity.setText("");
            textViewCity.append(userAddressItemBean.province + " ");
            textViewCity.append(userAddressItemBean.city + " ");
            textViewCity.append(userAddressItemBean.district + " ");
            editTextUserAddressInfo.setText(userAddressItemBean.address);
            // The delete icon is revealed here, when an existing address is loaded, so clickDel
            // has an address_id to send.
            imgSearch.setVisibility(View.VISIBLE);
            imgSearch.setImageResource(R.drawable.del_icon);
            textViewTitle.setText("编辑地址");
        } else {
            textViewTitle.setText("新增地址");
        }
    }

    @OnClick(R.id.imgSearch)
    void clickDel() {
        mPresenter.delAddress(userAddressItemBean.address_id);
    }

    @OnClick(R.id.relCityChoice)
    void choiceCity() {
        showCityWheelDialog();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address_edit;
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.textViewSave)
    void clickSubmitAddress() {
        String userName = editTextUserName.getText().toString().trim();
        String userPhone = editTextUserPhone.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            ToastUitls.show("请填写收货人姓名!");
            return;
        }
        if (StringUtils.isEmpty(userPhone)) {
            ToastUitls.show("请填写收货人电话!");
            return;
        }
        // Only checks that some region text is shown, either prefilled in edit mode or set by the
        // picker.
        if (StringUtils.isEmpty(textViewCity.getText().toString().trim())) {
            ToastUitls.show("请选择省市区！");
            return;
        }
        // The default flag is sent as the string "1" or "0", taken from the switch's current
        // state.
        String isDefault = "0";
        if (switchButton.isChecked()) {
            isDefault = "1";
        }
        String addressInfo = editTextUserAddressInfo.getText().toString().trim();
        if (StringUtils.isEmpty(addressInfo)) {
            ToastUitls.show("请输入详细地址!");
            return;
        }
        String province = "";
        String city = "";
        String district = "";
        // Stays empty for a new address, which is how the save request is told apart from an
        // update.
        String address_id = "";
        if (userAddressItemBean != null) {
            address_id = userAddressItemBean.address_id;
        }
        // In edit mode the saved region is sent unless the user picked a new one in the wheel.
        if (provinceBean == null) {
            province = userAddressItemBean.province;
            city = userAddressItemBean.city;
            district = userAddressItemBean.district;
        } else {
            province = provinceBean.name;
            city = cityBean.name;
            district = areaBean.name;
        }
        mPresenter.saveAddress(address_id, userName, province, city, district, addressInfo, userPhone, isDefault);
    }


    @Override
    protected void initView() {
        // The switch always starts checked, and initData does not restore a saved default flag, so
        // every save sends "1" unless the user turns it off.
        switchButton.setChecked(true);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }


    @Override
    public void showCityWheelDialog() {
        // If the asset failed to parse, tapping the region row does nothing.
        if (countryAddressBean == null) {
            return;
        }
        // The dialog and its data are built once and reused, so the wheels keep their last
        // positions between openings.
        if (cityDialog == null) {
            cityDialog = new WheelCityDialog(mContext, R.style.my_dialog);
            // setShowThreeWheel(3) shows province, city and area wheels, matching the three
            // indices passed to onConfirm.
            cityDialog.setTitle("省市区选择").setShowThreeWheel(3).refreshData(countryAddressBean)
                    .setOnWheelChooseListener(new WheelCityDialog.OnWheelChooseListener() {
                        @Override
                        public void onConfirm(int position, int secondPosition, int threePosition) {
                            // All three beans are looked up from the same position indices into
                            // countryAddressBean. If an index were out of range, this first lookup
                            // would throw before any field changes.
                            areaBean = countryAddressBean.province.get(position).city.get(secondPosition).area.get(threePosition);
                            provinceBean = countryAddressBean.province.get(position);
                            cityBean = countryAddressBean.province.get(position).city.get(secondPosition);
                            String provinceName = provinceBean.name;
                            String cityName = cityBean.name;
                            String areaName = areaBean.name;
                            textViewCity.setText(provinceName + cityName + areaName);
                        }
                    });
        }
        // Guards against calling show() on a dialog that is already visible.
        if (!cityDialog.isShowing()) {
            cityDialog.show();
        }
    }

    @Override
    public void onSaveAddressSuccess() {
        // Called by the presenter after a save completes; the caller's onActivityResult then
        // reloads its list.
        ToastUitls.show("操作成功!");
        setResult(RESULT_OK);
        finish();
    }
}
