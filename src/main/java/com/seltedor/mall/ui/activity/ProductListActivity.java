/*
 * Shows a paged product list that the user can sort, filter and search, and lets the user add
 * items to the shopping cart. Every query input lives in this activity's fields: sort, order,
 * category, region, price range, keywords and brand. The sort tabs, the filter drawer, the search
 * box and pull-to-refresh each reset currentPage to 1 and call mPresenter.getProductListData with
 * all of them. The presenter answers through onProductListSuccess, which replaces or extends the
 * adapter's list and advances the page. Cart actions first check for a stored userId and open
 * LoginActivity when there is none.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.ProductListAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.ProductListContract;
import com.seltedor.mall.model.bean.ProductFilterData;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.presenter.ProductListPresenter;
import com.seltedor.mall.ui.view.CustomDrawerPopupView;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class ProductListActivity extends BaseRxDisposableActivity<ProductListActivity, ProductListPresenter> implements ProductListContract.IProductList {

    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewFilterAll)
    TextView textViewFilterAll;
    @BindView(R.id.textViewFilterPeople)
    TextView textViewFilterPeople;
    @BindView(R.id.textViewFilterSale)
    TextView textViewFilterSale;
    @BindView(R.id.lineFilterPrice)
    LinearLayout lineFilterPrice;
    @BindView(R.id.textViewFilterPrice)
    TextView textViewFilterPrice;
    @BindView(R.id.textViewFilterMore)
    TextView textViewFilterMore;
    @BindView(R.id.relSearch)
    RelativeLayout relSearch;
    @BindView(R.id.editTextKeyWord)
    EditText editTextKeyWord;
    @BindView(R.id.textViewCartCount)
    TextView textViewCartCount;
    @BindView(R.id.imgViewShopCar)
    ImageView imgViewShopCar;

    /**
     * Owns the goods list that onProductListSuccess clears and appends to; it reports add-to-cart
     * taps back through the listener set in initView.
     */
    private ProductListAdapter productListAdapter;

    /**
     * Set from the size of the last page received; once it is false, onNoMore stops further
     * load-more requests.
     */
    private boolean isCanRefresh = false;
    /**
     * currentPage is the next page to request; it only advances after a page with valid products
     * arrives. targetPage comes from the intent, and the value 1 shows the search bar.
     */
    private int currentPage = 1, padding10, targetPage;
    /**
     * Query criteria sent with every list request; the drawer's dismiss callback overwrites
     * category, region and brand, and the search box sets keyword.
     */
    private String category, region, keyword1, keyword2, keyword, brand;
    //排序字段：默认商品id
    private String sort = "goods_id";
    //排序方式：默认desc降序,来区分其实asc升序
    private String order = "desc";
    private String price_min, price_max, title;
    /**
     * Arrow icons for the price tab, loaded in initView; setCompoundDrawables only draws drawables
     * whose bounds are already set, which is why each one gets setBounds.
     */
    private Drawable filterPriceDefault, filterPriceDesc, filterPriceAsc = null;
    private CustomDrawerPopupView drawerPopupView;
    /**
     * Stays null until onProductFilterSuccess delivers the options fetched in initView.
     */
    private ProductFilterData productFilterData;

    @Override
    protected void initData() {
        // Any string extra the caller leaves out stays null, and a missing targetPage defaults to
        // 0, which keeps the search bar hidden.
        category = getIntent().getStringExtra("category");
        region = getIntent().getStringExtra("region");
        keyword1 = getIntent().getStringExtra("keyword1");
        keyword2 = getIntent().getStringExtra("keyword2");
        price_min = getIntent().getStringExtra("price_min");
        price_max = getIntent().getStringExtra("price_max");
        title = getIntent().getStringExtra("title");
        targetPage = getIntent().getIntExtra("targetPage", 0);

        textViewFilterPrice.setCompoundDrawables(null, null, filterPriceDefault, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新购物车数量
        String shopCarCount = SPUtil.getStringForDefault("shopCarCount");
        textViewCartCount.setText(shopCarCount);
        textViewCartCount.setVisibility(StringUtils.isEmpty(shopCarCount) || shopCarCount.equals("0") ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_product_list;
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.textViewFilterAll)
    void clickFilterAll() {
        changeFilter(0);
    }

    @OnClick(R.id.textViewFilterPeople)
    void clickFilterPeople() {
        changeFilter(1);
    }

    @OnClick(R.id.textViewFilterSale)
    void clickFilterSale() {
        changeFilter(2);
    }

    @OnClick(R.id.lineFilterPrice)
    void clickFilterPrice() {
        changeFilter(3);
    }

    /**
     * 筛选更多
     */
    @OnClick(R.id.lineFilterMore)
    void clickFilterMore() {
        // Passes the latest filter options on each open; the value is null if getFilterData has
        // not answered yet.
        drawerPopupView.setProductFilterData(productFilterData);
        new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Copies the drawer's choices and reloads from page 1 on every dismiss,
                        // whether or not anything changed.
                        category = drawerPopupView.category;
                        region = drawerPopupView.region;
                        price_min = drawerPopupView.price_min;
                        price_max = drawerPopupView.price_max;
                        brand = drawerPopupView.brand;
                        currentPage = 1;
                        mPresenter.getProductListData(currentPage, sort, order, category, region, price_min, price_max, keyword1, keyword2, keyword, brand);
                    }

                    @Override
                    public boolean onBackPressed() {
                        return true;
                    }
                })
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(true)
                .asCustom(drawerPopupView)
                .show();
    }

    @OnClick(R.id.imgViewShopCar)
    void clickShopCar() {
        // With no stored userId, LoginActivity opens with request code 100, and onActivityResult
        // then continues to the cart.
        String userId = SPUtil.getStringForDefault("userId");
        if (StringUtils.isEmpty(userId)) {
            goActivityForResult(null, LoginActivity.class, 100);
        } else {
            goActivity(null, ShopCarActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful login started from the cart icon (code 100) opens the cart; every
        // other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            goActivity(null, ShopCarActivity.class);
        }
    }

    @Override
    protected void initView() {
        // Each icon's bounds come from its intrinsic size, except filterPriceDesc, which takes the
        // default icon's size.
        filterPriceDefault = getResources().getDrawable(R.drawable.filter_price_default);
        filterPriceDefault.setBounds(0, 0, filterPriceDefault.getIntrinsicWidth(), filterPriceDefault.getIntrinsicHeight());
        filterPriceDesc = getResources().getDrawable(R.drawable.filter_price_desc);
        filterPriceDesc.setBounds(0, 0, filterPriceDefault.getIntrinsicWidth(), filterPriceDefault.getIntrinsicHeight());
        filterPriceAsc = getResources().getDrawable(R.drawable.filter_price_des);
        filterPriceAsc.setBounds(0, 0, filterPriceAsc.getIntrinsicWidth(), filterPriceAsc.getIntrinsicHeight());

        title = StringUtils.isEmpty(title) ? "商品列表" : title;
        textViewTitle.setText(title);
        productListAdapter = new ProductListAdapter(mContext);
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        recyclerView.setAdapter(productListAdapter);
        // The search bar appears only when the caller passed targetPage 1.
        relSearch.setVisibility(targetPage == 1 ? View.VISIBLE : View.GONE);

        editTextKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Blank input shows a toast and
                // consumes the event; otherwise the trimmed text becomes keyword and the list
                // restarts at page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(editTextKeyWord);
                    if (StringUtils.isEmpty(editTextKeyWord.getText().toString().trim())) {
                        ToastUitls.show("请输入搜索关键字!");
                        return true;
                    }
                    keyword = editTextKeyWord.getText().toString().trim();
                    currentPage = 1;
                    mPresenter.getProductListData(currentPage, sort, order, category, region, price_min, price_max, keyword1, keyword2, keyword, brand);
                    return true;
                }
                return false;
            }
        });

        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                mPresenter.getProductListData(currentPage, sort, order, category, region, price_min, price_max, keyword1, keyword2, keyword, brand);
            }

            @Override
            public void onLoadMore() {
                // Uses currentPage as advanced by the last successful load, so this requests the
                // page after the ones already shown.
                mPresenter.getProductListData(currentPage, sort, order, category, region, price_min, price_max, keyword1, keyword2, keyword, brand);
            }
        });

        drawerPopupView = new CustomDrawerPopupView(mContext);

        // Must run after the drawables above are loaded, because it applies the default price
        // icon; it also selects the "all" tab and sends the first list request.
        changeFilter(0);

        //获取筛选项
        mPresenter.getFilterData();

        productListAdapter.setAddCarListener(new ProductListAdapter.IAddShopCarListener() {
            @Override
            public void onAddShopCar(ProductItemBean productItemBean) {
                // Null items are ignored, so addShopCar never receives null.
                if (productItemBean != null) {
                    addShopCar(productItemBean);
                }
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param productItemBean
     */
    private void addShopCar(ProductItemBean productItemBean) {
        // Not logged in: clears the logoutOption flag and opens login with code 200. Otherwise the
        // presenter adds the item by goods_id and goods_type and replies through
        // onAddShopCarSuccess or onAddShopCarFail.
        String userId = SPUtil.getStringForDefault("userId");
        if (StringUtils.isEmpty(userId)) {
            SPUtil.putBooleanForDefault("logoutOption", false);
            goActivityForResult(null, LoginActivity.class, 200);
        } else {
            mPresenter.addShopCar(productItemBean.goods_id, productItemBean.goods_type);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter();
    }

    @Override
    public void onProductListSuccess(ProductListBean productListBean) {
        // Ends the refresh or load-more indicator before the list changes.
        recyclerView.complete();

        // Page 1 means a new query, so the old items are dropped; later pages are appended.
        if (currentPage == 1) {
            productListAdapter.getGoodsList().clear();
        }
        if (productListBean.isValidProduct()) {
            // A full page means more may follow. For example, with pageSize 10, a page of 10 items
            // keeps load-more on, while a page of 7 items calls onNoMore.
            isCanRefresh = productListBean.list.size() >= productListBean.pageSize;
            currentPage++;
            productListAdapter.getGoodsList().addAll(productListBean.list);
        } else {
            isCanRefresh = false;
        }
        if (!isCanRefresh) {
            recyclerView.onNoMore();
        }
        productListAdapter.notifyDataSetChanged();
        // The empty view appears only when no items remain after the update, such as when page 1
        // comes back invalid.
        if (productListAdapter.getItemCount() == 0) {
            recyclerView.setEmptyView(R.drawable.product_empty, "无匹配商品");
        }
    }

    @Override
    public void onProductFilterSuccess(ProductFilterData productFilterData) {
        this.productFilterData = productFilterData;
    }

    @Override
    public void onFail() {

    }

    /**
     * Type 0 sorts by goods_id, 1 by click_count, 2 by sales_volume_base with order forced to
     * desc, and 3 by shop_price. Types 0 and 1 keep whatever order was last set. Any other type
     * leaves the tabs as they are and only reloads. Every call restarts at page 1.
     */
    @Override
    public void changeFilter(int type) {
        switch (type) {
            default:
                break;
            case 0:
                textViewFilterAll.setSelected(true);
                textViewFilterPeople.setSelected(false);
                textViewFilterSale.setSelected(false);
                lineFilterPrice.setSelected(false);
                sort = "goods_id";
                textViewFilterPrice.setCompoundDrawables(null, null, filterPriceDefault, null);
                break;
            case 1:
                textViewFilterAll.setSelected(false);
                textViewFilterPeople.setSelected(true);
                textViewFilterSale.setSelected(false);
                lineFilterPrice.setSelected(false);
                sort = "click_count";
                textViewFilterPrice.setCompoundDrawables(null, null, filterPriceDefault, null);
                break;
            case 2:
                textViewFilterAll.setSelected(false);
                textViewFilterPeople.setSelected(false);
                textViewFilterSale.setSelected(true);
                lineFilterPrice.setSelected(false);
                sort = "sales_volume_base";
                order = "desc";
                textViewFilterPrice.setCompoundDrawables(null, null, filterPriceDefault, null);
                break;
            case 3:
                // A tap on an already selected price tab flips the order, and a tap coming from
                // another tab starts at desc. Taps from "all" therefore give desc, then asc, then
                // desc.
                if (lineFilterPrice.isSelected()) {
                    order = order.equals("asc") ? "desc" : "asc";
                } else {
                    order = "desc";
                }
                textViewFilterAll.setSelected(false);
                textViewFilterPeople.setSelected(false);
                textViewFilterSale.setSelected(false);
                lineFilterPrice.setSelected(true);
                sort = "shop_price";

                // The arrow icon is picked from the order that was just set.
                if (order.equals("desc")) {
                    textViewFilterPrice.setCompoundDrawables(null, null, filterPriceAsc, null);
                } else {
                    textViewFilterPrice.setCompoundDrawables(null, null, filterPriceDesc, null);
                }
                break;
        }

        currentPage = 1;
        mPresenter.getProductListData(currentPage, sort, order, category, region, price_min, price_max, keyword1, keyword2, keyword, brand);
    }

    @Override
    public void onAddShopCarSuccess() {
        ToastUitls.show("加入购物车成功！");
        //更新购物车数量
        String shopCarCount = SPUtil.getStringForDefault("shopCarCount");
        // Adds one to the stored count: "3" shows 4, and an empty value shows 1. A stored value
        // that is not a number makes parseInt throw NumberFormatException. The stored preference
        // itself is not changed here.
        int count = (StringUtils.isEmpty(shopCarCount) ? 0 : Integer.parseInt(shopCarCount)) + 1;
        textViewCartCount.setText(count + "");
        textViewCartCount.setVisibility(StringUtils.isEmpty(shopCarCount) ? View.GONE : View.VISIBLE);
        // Posts an AddCarEvent on the bus so other subscribers can react to the addition.
        BusManager.getBus().post(new AddCarEvent());
    }

    @Override
    public void onAddShopCarFail() {
        ToastUitls.show("加入购物车失败 请稍后重试!");
    }
}
