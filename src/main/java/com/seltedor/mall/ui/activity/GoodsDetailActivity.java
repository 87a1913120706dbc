/*
 * Shows one product's detail page and lets the user buy it, add it to the cart, share it or open
 * related pages. initData reads the product id and live id from the launching intent and the user
 * id from preferences. initAction passes the product id to GoodsDetailPresenter, whose success
 * callback getGoodsDetailSuccess stores the response in dataBean and fills the banner, the two-tab
 * pager and the header views. The click handler and onActivityResult both read dataBean, so
 * buying, cart additions and sharing do nothing until a detail response has been stored. Actions
 * that need a user send a visitor with an empty user id to LoginActivity with a request code, and
 * onActivityResult resumes the matching action when login returns RESULT_OK.
 */
package com.seltedor.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseFragment;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.GoodsDetailContract;
import com.seltedor.mall.imageloader.BannerImageLoader;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CommentDataBean;
import com.seltedor.mall.model.bean.GoodsDetailDataBean;
import com.seltedor.mall.model.bean.ShareBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.model.rxbus.event.RefreshShopCarEvent;
import com.seltedor.mall.presenter.GoodsDetailPresenter;
import com.seltedor.mall.ui.fragment.DetailCommentFragment;
import com.seltedor.mall.ui.fragment.DetailShowFragment;
import com.seltedor.mall.ui.view.HomeViewPager;
import com.seltedor.mall.ui.view.SharePopupView;
import com.seltedor.mall.utils.ActivityUtils;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of GoodsDetailContract: the presenter reports back through
 * getGoodsDetailSuccess, getGoodDetailFailed, addShopCarSuccess and addShopCarFailed.
 */
public class GoodsDetailActivity extends BaseRxDisposableActivity<GoodsDetailActivity, GoodsDetailPresenter> implements GoodsDetailContract.IGoodsDetail {

    /**
     * Request codes passed to LoginActivity; each login-gated action in viewClick uses its own
     * code so onActivityResult can tell which action to resume after login.
     */
    public static final int ADD_SHOP_CAR_LOGIN_REQUEST_CODE = 275;
    public static final int BUY_LOGIN_REQUEST_CODE = 273;
    public static final int GO_SHARE_LOGIN_REQUEST_CODE = 276;
    public static final int GO_SHOP_CAR_LOGIN_REQUEST_CODE = 274;
    public static final int NOTHING_REQUEST_CODE = 277;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.image_banner)
    Banner banner;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewPager)
    HomeViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.textViewProductTitle)
    TextView textViewProductTitle;
    @BindView(R.id.textViewProductSlogan)
    TextView textViewProductSlogan;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.imgViewFlag)
    ImageView imgViewFlag;
    @BindView(R.id.textViewCountry)
    TextView textViewCountry;
    @BindView(R.id.relFlag)
    RelativeLayout relFlag;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_country_flag)
    ImageView iv_country_flag;
    @BindView(R.id.tv_shop_car_tag)
    TextView tvShopCarTag;
    @BindView(R.id.textViewPriceTitle)
    TextView textViewPriceTitle;
    @BindView(R.id.iv_back_scroll)
    ImageView iv_back_scroll;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_pre_sale_time)
    TextView tv_pre_sale_time;
    @BindView(R.id.tv_sale_time)
    TextView tv_sale_time;
    @BindView(R.id.tv_earnings_to_share)
    TextView tv_earnings_to_share;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_nutritive_value)
    TextView tv_nutritive_value;
    @BindView(R.id.tv_other_product)
    TextView tv_other_product;
    @BindView(R.id.tv_shop_car)
    TextView tv_shop_car;
    @BindView(R.id.relHeaderBack)
    RelativeLayout relHeaderBack;



    /**
     * Product id sent to the presenter; it starts empty and is replaced by the intent's
     * string_bundle extra, which Bundle.getString returns as null when that extra is absent.
     */
    private String productId="";
    /**
     * Tab titles; their length also sets the pager's page count and off-screen limit, with
     * position 0 mapped to the description page and position 1 to the comments page.
     */
    private String[] titleNames = new String[]{"详情", "评价"};
    /**
     * Flattened, non-blank picture URLs from the detail response; both the banner and the
     * full-screen viewer read this list.
     */
    private List<String> images;
    /**
     * Last successful detail response; it is null until one arrives, and each click path that
     * reads it checks for null first.
     */
    private GoodsDetailDataBean dataBean;
    private FragmentPagerAdapter adapter;
    private CommentDataBean commentData;
    /**
     * HTML handed to the description fragment; it is set from goods_desc before the pager is
     * built.
     */
    private String goodsDesc = "";

    /**
     * Optional live id from the intent, forwarded with purchases and cart additions.
     */
    private String liveId;
    /**
     * Stored login id, where an empty value means no user is logged in.
     */
    private String userId = "";

    @Override
    protected void initData() {
        images = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("string_bundle");
            liveId = bundle.getString("live_id");
        }
        // Read here and again on every tap in viewClick, so a login that finishes after this
        // screen opens is seen on the next tap.
        userId= SPUtil.getStringForDefault("userId");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        // The white scrim shows behind the toolbar once the header has collapsed.
        toolbarLayout.setContentScrimResource(R.color.white);
        appBar .addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,int verticalOffset) {
                // verticalOffset is zero when the header is fully expanded and negative while it
                // collapses, so its absolute value over the total scroll range gives a 0 to 1
                // collapse fraction. For example, 450 of 600 px gives 0.75: the back icon turns
                // black and the title is drawn at 0.75 alpha. Below 0.5 the title stays hidden and
                // the icon keeps its background version.
                float offset =Math.abs(verticalOffset);
                float total = appBarLayout.getTotalScrollRange();
                float scale = offset/total;
                if (scale<0.5){
                    iv_back_scroll.setImageResource(R.drawable.icon_back_background);
                    textViewTitle.setAlpha(0);
                }else {
                    iv_back_scroll.setImageResource(R.drawable.icon_back_black);
                    textViewTitle.setAlpha(scale);
                }
            }

        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is read from preferences on every resume, so returning from another
        // screen shows the stored value; an empty or "0" value hides the badge.
        String cartNumber = SPUtil.getStringForDefault("shopCarCount");
        tvCount.setText(cartNumber);
        if (StringUtils.isEmpty(cartNumber) || cartNumber.equals("0")) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 为轮播图设置数据
     */
    private void initBanner() {
        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(1500);

        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // Tapping a slide opens a full-screen viewer at the tapped position over a copy of images
        // loaded through ImageLoader below; the copy is needed because the viewer takes a List of
        // Object, and the source-view listener does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                List<Object> mData = new ArrayList<>();
                mData.addAll(images);
                new XPopup.Builder(mContext)
                        .asImageViewer(null, position, mData, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                            }
                        }, new ImageLoader())
                        .show();
            }
        });


        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }




    /**
     * viewPager
     */
    private void initViewPager() {
        // getItem builds each fragment from goodsDesc and commentData as they stand when the
        // fragment is created, so both fields must be set before initViewPager runs.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment;
                // Position 0 gets the HTML description under string_bundle; any other position
                // gets the serialized comment data under object_bundle.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("string_bundle", goodsDesc);
                    fragment = DetailShowFragment.getInstance(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("object_bundle", commentData);
                    fragment = DetailCommentFragment.getInstance(bundle);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return titleNames.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleNames[position];
            }
        };

        viewPager.setAdapter(adapter);
        // The tab strip is bound after the adapter is set and takes its titles from getPageTitle.
        tabLayout.setViewPager(viewPager);
        viewPager.setNotTouchScroll(false);
        // The limit equals the page count, so both pages stay alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(titleNames.length);
    }

    @Override
    protected void initAction() {

        // Starts the detail request, whose result arrives in getGoodsDetailSuccess or
        // getGoodDetailFailed; onActivityResult calls this again after a login started from the
        // share button.
        mPresenter.getGoodsDetail(productId);
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

 

    @OnClick({R.id.tv_buy, R.id.tv_shop_car, R.id.iv_back_scroll,
            R.id.imgShare, R.id.relShopCarCount, R.id.tv_history, R.id.tv_nutritive_value, R.id.tv_other_product})
    public void viewClick(View v) {

        userId = SPUtil.getStringForDefault("userId");
        switch (v.getId()) {
            case R.id.imgShare:
                if (StringUtils.isEmpty(userId)) {
                    goActivityForResult(null, LoginActivity.class, GO_SHARE_LOGIN_REQUEST_CODE);
                } else {
                    openShareDialog();
                }
                break;
            // A logged-in user goes straight to the cart; otherwise login comes first and
            // onActivityResult opens the cart.
            case R.id.relShopCarCount:
                if (StringUtils.isEmpty(userId)) {
                    goActivityForResult(null, LoginActivity.class, GO_SHOP_CAR_LOGIN_REQUEST_CODE);
                } else {
                    goActivity(null, ShopCarActivity.class);
                }
                break;
            case R.id.iv_back_scroll:
                ActivityUtils.finishActivity(GoodsDetailActivity.this);
                break;
            case R.id.tv_buy:
                if (StringUtils.isEmpty(userId)) {
                    goActivityForResult(null, LoginActivity.class, BUY_LOGIN_REQUEST_CODE);
                } else if (dataBean != null) {
                    Intent intent = new Intent();
                    // dataBean must be loaded, so a tap before the detail response arrives does
                    // nothing. The "2" cart type is the same value used after
                    // login.
                    intent.putExtra("productId", dataBean.goods_id);
                    intent.putExtra("cart_type", "2");
                    intent.putExtra("liveId", liveId);
                    intent.setClass(this, OrderConfirmActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_shop_car:
                if (StringUtils.isEmpty(userId)) {
                    goActivityForResult(null, LoginActivity.class, ADD_SHOP_CAR_LOGIN_REQUEST_CODE);
                } else if (dataBean != null) {
                    // The result of the cart addition comes back through addShopCarSuccess or
                    // addShopCarFailed.
                    mPresenter.addShopCar(dataBean.goods_id, dataBean.goods_type,liveId);
                }
                break;
            // Each article button opens the web view only when its URL is non-empty;
            // getGoodsDetailSuccess also hides the button when that URL is empty.
            case R.id.tv_history:
                if(dataBean!=null){
                    if(!TextUtils.isEmpty(dataBean.history_article_url)){
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url",dataBean.history_article_url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        startActivity(mIntent);
                    }
                }
                break;
            case R.id.tv_nutritive_value:
                if(dataBean!=null){
                    if(!TextUtils.isEmpty(dataBean.worth_article_url)){
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url",dataBean.worth_article_url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        startActivity(mIntent);
                    }
                }

                break;
            case R.id.tv_other_product:
                if(dataBean!=null){
                    if(!TextUtils.isEmpty(dataBean.goods_id)){

                        Bundle bundle = new Bundle();
                        // int_bundle 1 and the product id under string_bundle are the extras
                        // passed to LinkGoodsListActivity.
                        bundle.putInt("int_bundle", 1);
                        bundle.putString("string_bundle", dataBean.goods_id);

                        goActivity(bundle, LinkGoodsListActivity.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login resumes an action; a cancelled login leaves the screen as it
        // was.
        if (resultCode == RESULT_OK) {

       
            switch (requestCode) {
                case BUY_LOGIN_REQUEST_CODE:
                    if (dataBean == null) {
                        break;
                    }
                    // This mirrors the buy branch in viewClick.
                    Intent intent = new Intent();
                    intent.putExtra("productId", dataBean.goods_id);
                    intent.putExtra("cart_type", "2");
                    intent.putExtra("liveId", liveId);
                    intent.setClass(this, OrderConfirmActivity.class);
                    startActivity(intent);
                    break;
                // Opening the cart needs no product data, so this case has no null check.
                case GO_SHOP_CAR_LOGIN_REQUEST_CODE:
                    goActivity(null, ShopCarActivity.class);
                    break;
                case ADD_SHOP_CAR_LOGIN_REQUEST_CODE:
                    if (dataBean != null) {
                        mPresenter.addShopCar(dataBean.goods_id, dataBean.goods_type,liveId);
                    }
                    break;
                // After a login started from the share button, the detail is requested again
                // through initAction.
                case GO_SHARE_LOGIN_REQUEST_CODE:
                    initAction();
                    break;
                default:
                    break;
            }
        }
    }


    public void openShareDialog() {
        if (dataBean == null) {
            return;
        }
        // The share card carries the product name as description, a fixed title, the first picture
        // when there is one, and the share URL.
        ShareBean mShareBean = new ShareBean();
        mShareBean.des=dataBean.goods_name;
        mShareBean.title="好物集市";
        // This reads the first URL of the first picture group when that group exists and is
        // not empty. dataBean must already be loaded.
        if (dataBean.goods_pic != null && !dataBean.goods_pic.isEmpty()
                && dataBean.goods_pic.get(0) != null && !dataBean.goods_pic.get(0).isEmpty()) {
            mShareBean.imgUrl=dataBean.goods_pic.get(0).get(0);
        }
        mShareBean.link=dataBean.share_url;
        new XPopup.Builder(mContext)
                .asCustom(new SharePopupView(this,mShareBean))
                .show();
    }



    @Override
    protected boolean canSlideClose() {
        return false;
    }

    @Override
    public void getGoodsDetailSuccess(BaseBean<GoodsDetailDataBean> baseBean) {

        // Nothing changes unless the response reports success and carries data, so an unsuccessful
        // reply keeps the previous dataBean and views.
        if (baseBean.isSuccess()) {
            if (baseBean.getData() != null) {
                dataBean = baseBean.getData();
                // Only the non-empty URLs from the nested picture lists are flattened into images,
                // so the banner and viewer never get blank entries. images is cleared first, so a
                // second successful response replaces the earlier list.
                images.clear();
                // For example, goods_pic [[a, ""], null, [b]] yields images [a, b], since null
                // groups and blank URLs are skipped. The banner is set up only when there is at
                // least one group.
                if (dataBean.goods_pic != null && dataBean.goods_pic.size() > 0) {
                    int nSize = dataBean.goods_pic.size();
                    for (int i = 0; i < nSize; i++) {
                        if (dataBean.goods_pic.get(i) != null) {
                            List<String> aList = dataBean.goods_pic.get(i);
                            int nSubSize = aList.size();
                            for (int j = 0; j < nSubSize; j++) {
                                if (!TextUtils.isEmpty(aList.get(j))) {
                                    images.add(aList.get(j));
                                }
                            }
                        }
                    }
                    initBanner();
                }
                // Wrapping goods_desc in an html and body pair gives the description fragment a
                // complete document to render.
                goodsDesc = "<html><body>" + dataBean.goods_desc + "</body></html>";


                // Comments come from the same response and are wrapped in a CommentDataBean so the
                // fragment can receive them as one Serializable.
                commentData = new CommentDataBean();
                commentData.setList(dataBean.comment);

                // Built only after goodsDesc and commentData are set, because the adapter reads
                // both when it creates fragments.
                initViewPager();

                // The flag image beside the title shows only when a flag URL exists.
                if (TextUtils.isEmpty(dataBean.flag)) {
                    iv_country_flag.setVisibility(View.GONE);
                } else {
                    iv_country_flag.setVisibility(View.VISIBLE);
                    ImageUtil.with(mContext, dataBean.flag, iv_country_flag);
                }
                // The price is the yuan sign followed by shop_price as given, so 12.50 shows as
                // ¥12.50.
                textViewPriceTitle.setText("¥");
                textViewPriceTitle.append(dataBean.shop_price);
                textViewProductTitle.setText(dataBean.getProductTitle());
                textViewProductTitle.setMaxLines(10);


                // With no pre-sale start and no end date the date line is hidden and the buy
                // button shows its normal label. If either date exists, both are shown joined by a
                // dash and the button switches to its pre-order label.
                if(TextUtils.isEmpty(dataBean.presell_start_date)&&TextUtils.isEmpty(dataBean.presell_end_date)){
                    tv_pre_sale_time.setVisibility(View.GONE);
                    tvBuy.setText("立即购买");

                }else {
                    tv_pre_sale_time.setText("预售日期："+dataBean.presell_start_date+" - "+dataBean.presell_end_date);
                    tv_pre_sale_time.setVisibility(View.VISIBLE);
                    tvBuy.setText("立即预定");

                }
                // The shipping-date line follows the same rule and is hidden only when both of its
                // dates are empty.
                if(TextUtils.isEmpty(dataBean.sale_start_date)&&TextUtils.isEmpty(dataBean.sale_end_date)){
                    tv_sale_time.setVisibility(View.GONE);
                }else {
                    tv_sale_time.setText("发货日期："+dataBean.sale_start_date+" - "+dataBean.sale_end_date);
                    tv_sale_time.setVisibility(View.VISIBLE);
                }
                // This second flag view loads the same flag URL, but it is shown or hidden
                // together with the country text, depending on whether country is empty.
                ImageUtil.with(mContext, dataBean.flag, imgViewFlag);
                textViewCountry.setText(dataBean.country);

                if (StringUtils.isEmpty(dataBean.country)) {
                    textViewCountry.setVisibility(View.GONE);
                    imgViewFlag.setVisibility(View.GONE);
                } else {
                    textViewCountry.setVisibility(View.VISIBLE);
                    imgViewFlag.setVisibility(View.VISIBLE);
                }
                // An empty value, or zero written as 0, 0.0 or 0.00, clears the share-earnings
                // text; any other value shows percentage_name, a space, ¥ and the amount, so 3.20
                // ends in ¥3.20.
                if(StringUtils.isEmpty(dataBean.percentage)||"0.00".equals(dataBean.percentage)||"0.0".equals(dataBean.percentage)||"0".equals(dataBean.percentage)){
                    tv_earnings_to_share.setText("");
                }else {
                    if(!TextUtils.isEmpty(dataBean.percentage)){
                        tv_earnings_to_share.setText(dataBean.percentage_name+" ¥"+dataBean.percentage);
                    }

                }

                if(!TextUtils.isEmpty(dataBean.history_article_url)){
                    tv_history.setVisibility(View.VISIBLE);
                }else {
                    tv_history.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(dataBean.worth_article_url)){
                    tv_nutritive_value.setVisibility(View.VISIBLE);
                }else {
                    tv_nutritive_value.setVisibility(View.GONE);
                }

                // An is_link_goods value above zero shows the button that opens
                // LinkGoodsListActivity.
                if(dataBean.is_link_goods>0){
                    tv_other_product.setVisibility(View.VISIBLE);
                }else {
                    tv_other_product.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void getGoodDetailFailed() {

    }


    @Override
    public void addShopCarSuccess(BaseBean baseBean) {
        // On success other screens are notified through two bus events; when the server refuses,
        // its message is shown only if it is non-empty.
        if (baseBean.isSuccess()) {
            ToastUitls.show("加入购物车成功!");
            BusManager.getBus().post(new AddCarEvent());
            BusManager.getBus().post(new RefreshShopCarEvent());
            //更新购物车数量
            String cartNumber = SPUtil.getStringForDefault("shopCarCount");
            // An empty stored count counts as 0, so "3" gives 4 shown. The new value is displayed
            // but not written back, so onResume shows the stored value again.
            int count = (StringUtils.isEmpty(cartNumber) ? 0 : Integer.parseInt(cartNumber)) + 1;
            tvCount.setText(count + "");
            tvCount.setVisibility(StringUtils.isEmpty(cartNumber) ? View.GONE : View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(baseBean.msg)) {
                AlertUtils.showMessage(baseBean.msg);
            }
        }
    }

    @Override
    public void addShopCarFailed() {
        // Clears the selected state of the cart tag and shows a fixed network-error message.
        tvShopCarTag.setSelected(false);
        AlertUtils.showMessage("网络出错，加入购物车失败");
    }






    /**
     * Image loader for the XPopup viewer: loadImage shows each picture with Glide and falls back
     * to a default large image on error, while getImageFile fetches the picture at its original
     * size.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            Glide.with(mContext).load(uri).error(R.drawable.bg_default_big_img).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // get() waits until the download finishes, so this blocks the calling thread; any
                // failure is printed and null is returned.
                file = Glide.with(context).load(uri).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }

}
