/*
 * Shows a paged product list in a CustomRefreshView and lets each row add its product to the cart.
 * The bundle's "int_bundle" picks the mode: 1 lists goods linked to the "string_bundle" id through
 * getLinkGoods, and any other value lists category 153 through getProductListData with the sort
 * and filter fields. initAction starts the first load as a refresh. The presenter reports back
 * through onProductListSuccess and onProductListFailed, which update the adapter, currentPage and
 * the no-more, empty or error state. Adding to the cart needs a stored userId; without one, login
 * opens.
 */
package com.seltedor.mall.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.ProductListAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.KernelBlockContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductFilterData;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.presenter.KernelBlockProductPresenter;
import com.seltedor.mall.ui.activity.LoginActivity;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.view.CustomDrawerPopupView;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class KernelBlockProductFragment extends BaseRxDisposableFragment<KernelBlockProductFragment, KernelBlockProductPresenter>
        implements KernelBlockContract.IKernelBlock {

    private int padding10;
    private ProductFilterData productFilterData;
    private ProductListAdapter adapter;
    private String price_min, price_max, keyword1, keyword2, keyword, brand, region;
    private CustomDrawerPopupView drawerPopupView;

    private Drawable filterPriceAsc, filterPriceDesc, filterPriceDefault;
    /**
     * 以下五个传值自控制
     */
    private boolean isCanRefresh = false;
    /**
     * The last page that loaded successfully. Load-more requests currentPage + 1 and only a
     * successful non-empty page advances it, so after pages 1 and 2 it is 2 and the next request
     * asks for 3.
     */
    private int currentPage = 1;
    /**
     * Together with order, this sorts by goods_id in descending order.
     */
    private String sort = "goods_id";//排序1
    private String order = "desc";  //排序2
    private String category = "153";   //当前的分类id 一直保持在顶级id 也就是153 不会变换

    /**
     * 1 means linked-goods mode; initView and initAction read it, and only initData sets it.
     */
    private int targetPage = 0;

    private String goodsId = "";
    private String title;
    //=========================控件区============================
    @BindView(R.id.textViewFilterAll)
    TextView textViewFilterAll;
    @BindView(R.id.textViewFilterSale)
    TextView textViewFilterSale;
    @BindView(R.id.textViewFilterPeople)
    TextView textViewFilterPeople;
    @BindView(R.id.textViewFilterMore)
    TextView textViewFilterMore;
    @BindView(R.id.textViewFilterPrice)
    TextView textViewFilterPrice;
    @BindView(R.id.titleView)
    BackTileView titleView;

    @BindView(R.id.lineFilterPrice)
    LinearLayout lineFilterPrice;

    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        textViewFilterPrice.setCompoundDrawables(null,null,filterPriceDefault,null);
        if (null != bundle) {
            // A missing key leaves mode 0, the category list; a missing string_bundle gives a null
            // goodsId.
            targetPage = bundle.getInt("int_bundle", 0);
            goodsId = bundle.getString("string_bundle");
        }
    }

    /**
     * A null bundle leaves the fragment without arguments.
     */
    public static KernelBlockProductFragment newInstance(Bundle bundle) {
        KernelBlockProductFragment fragment = new KernelBlockProductFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_kernel_block_produck;
    }

    @Override
    protected void initView() {

        if (targetPage == 1) {  //相关商品
            titleView.setShowBack(true);
            // A non-empty title is kept; otherwise each mode uses its default heading.
            title = StringUtils.isEmpty(title) ? "关联产品" : title;
            titleView.setTitleText(title);
        } else {
            titleView.setShowBack(false);
            title = StringUtils.isEmpty(title) ? "时令预购" : title;
            titleView.setTitleText(title);
        }

        adapter = new ProductListAdapter(mContext);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initAction() {
        //recyclerView下拉时,点击时
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Linked mode passes no page number, only whether this is a refresh, so its paging
                // stays with the presenter.
                if (targetPage == 1) {
                    mPresenter.getLinkGoods(goodsId, true);
                } else {
                    mPresenter.getProductListData(
                            1, sort, order, category,
                            region,
                            price_min, price_max, keyword1, keyword2, keyword, brand,
                            true);
                }

            }

            @Override
            public void onLoadMore() {

                if (targetPage == 1) {
                    mPresenter.getLinkGoods(goodsId, false);
                } else {
                    // currentPage is not advanced here, so a failed load-more asks for the same
                    // page again next time.
                    mPresenter.getProductListData(
                            currentPage + 1, sort, order, category,
                            region,
                            price_min, price_max, keyword1, keyword2, keyword, brand,
                            false);
                }
            }
        });

        //item的添加购物车按钮的监听
        adapter.setAddCarListener(new ProductListAdapter.IAddShopCarListener() {
            @Override
            public void onAddShopCar(ProductItemBean productItemBean) {
                if (productItemBean != null) {
                    addShopCar(productItemBean);
                }
            }
        });
        // The first load is sent as a refresh, so its result replaces the adapter's rows; the
        // loading view stays until a callback calls complete().
        if (targetPage == 1) {
            mPresenter.getLinkGoods(goodsId, true);
        } else {
            mPresenter.getProductListData(
                    1, sort, order, category,
                    region,
                    price_min, price_max, keyword1, keyword2, keyword, brand,
                    true);
        }
        recyclerView.setLoadingView();

    }


    private void addShopCar(ProductItemBean productItemBean) {
        String userId=SPUtil.getStringForDefault("userId");
        // Without a stored id, logoutOption is set to false and login opens with request code 200
        // instead of calling the cart API.
        if(StringUtils.isEmpty(userId)){
            SPUtil.putBooleanForDefault("logoutOption",false);
            goActivityForResult(null, LoginActivity.class, 200);
        }else{
            mPresenter.addShopCar(productItemBean.goods_id,productItemBean.goods_type);
        }

    }

    @Override
    protected KernelBlockProductPresenter createPresenter() {
        return new KernelBlockProductPresenter();
    }


    @Override
    public void onProductListSuccess(BaseBean<ProductListBean> baseBean, boolean isRefresh) {
        // Ends the refresh or load-more indicator before any branch runs.
        recyclerView.complete();
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            ProductListBean dataBean = baseBean.getData();
            if (dataBean.list != null && dataBean.list.size() > 0) {        //数据不为空
                if (isRefresh) {
                    //刷新后
                    adapter.refreshData(dataBean.list);
                    currentPage = 1;
                } else {
                    //更多时
                    adapter.addMoreData(dataBean.list);
                    currentPage++;
                }
                int adapterCount = adapter.getItemCount();
                // Stops paging once the rows shown reach the server total; for example, with total
                // 25 and pages of 10, 10 and 5, the count reaches 25 after the third page.
                if (adapterCount >= dataBean.total) {
                    recyclerView.onNoMore();
                }
            } else {        //条目为空
                // An empty load-more page changes nothing: rows, currentPage and the footer state
                // stay as they are.
                if (isRefresh) {
                    adapter.refreshData(null);
                    recyclerView.setEmptyView(R.drawable.product_empty, "无匹配商品");
                }
            }
        } else {
            // A rejected refresh shows the empty view without clearing the adapter; a rejected
            // load-more shows the server message, if there is one.
            if (isRefresh) {
                recyclerView.setEmptyView(R.drawable.product_empty, "无匹配商品");
            } else {
                if(!TextUtils.isEmpty(baseBean.msg)) {
                    AlertUtils.showMessage(baseBean.msg);
                }
            }
        }

    }

    @Override
    public void onProductListFailed(boolean isRefresh) {
        HLogUtil.e("getOrderDataFailed");
        recyclerView.complete();
        // On a refresh failure the rows are cleared behind the error view; on a load-more failure
        // the rows stay and only the footer shows the error.
        if (isRefresh) {
            adapter.refreshData(null);
            recyclerView.setErrorView();
        } else {
            recyclerView.onError();
        }
    }

    @Override
    public void onAddShopCarSuccess  () {
        ToastUitls.show("加入购物车成功！");
        String shopCarCount=SPUtil.getStringForDefault("shopCarCount");
        // An empty stored count counts as 0. The incremented value is not stored. The event alone
        // tells listeners to update.
        int i=(StringUtils.isEmpty(shopCarCount) ? 0 : Integer.parseInt(shopCarCount))+1;
        BusManager.getBus().post(new AddCarEvent());
    }

    @Override
    public void onAddShopCarFail  () {
        // Only tells the user; the cart count and the event bus are left untouched.
        ToastUitls.show("加入购物车失败 请稍后重试!");
    }
}
