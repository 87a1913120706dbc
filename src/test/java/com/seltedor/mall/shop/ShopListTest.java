/*
 * Robolectric tests of the home feed, the pre-order tab, the product list with its sorts and
 * filter drawer, advanced search and category pages, all run against the local shop server on port
 * 8765. Tests start a screen, act on its views, settle, and then compare goods ids read from the
 * list adapter or counts from the server state. The package-visible goods and ids helpers are
 * shared with GoodsDetailTest.
 */
package com.seltedor.mall.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.ProductListAdapter;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.ui.activity.CategoryListActivity;
import com.seltedor.mall.ui.activity.LoginActivity;
import com.seltedor.mall.ui.activity.MainActivity;
import com.seltedor.mall.ui.activity.ProductListActivity;
import com.seltedor.mall.ui.activity.SearchActivity;
import com.seltedor.mall.ui.activity.SearchCountryListActivity;
import com.seltedor.mall.ui.activity.ShopCarActivity;
import com.seltedor.mall.ui.fragment.HomeFragment;
import com.seltedor.mall.ui.fragment.KernelBlockProductFragment;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.server.ShopServer;
import com.seltedor.server.ShopState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page, the pre-order tab, product search with its sorts and filter drawer, advanced search
 * and the category pages, against the shop server's stand-in.
 */
public class ShopListTest extends AppTestCase {

    @Test
    public void homeShowsBannerAndFeedAndARegionReloadsTheFeed() {
        MainActivity main = start(MainActivity.class, null);
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        // Banner row, channel row, then the first page of goods.
        assertEquals(2 + 10, feed.getAdapter().getItemCount());
        ViewGroup banner = row(feed, 0).findViewById(R.id.ultraViewpager);
        // The banner's first child is its pager, whose page count matches the server's banners.
        assertEquals(state().banners.size(), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Tapping the first banner page opens a web page for goods 1.
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals("http://127.0.0.1:8765/h5/goods.php?id=1",
                started(main, AppWebViewActivity.class).getStringExtra("url"));

        click(row(home.findViewById(R.id.recyclerViewLeftCategory), 2)); // 韩国
        // Choosing a region reloads the feed with only that region's goods, two here after the
        // banner and channel rows.
        assertEquals(2 + 2, feed.getAdapter().getItemCount());
        assertTrue(text(row(feed, 2), R.id.textViewProductTitle).contains("青瓷"));
        ViewGroup chips = row(feed, 1).findViewById(R.id.linChannel);
        // The channel row's first chip is 推荐, before any category chips.
        assertEquals("推荐", ((TextView) chips.getChildAt(0)).getText().toString());
    }

    @Test
    public void aHomeCardAsksForALoginThenAddsToTheCart() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView feed = fragment(main, HomeFragment.class).getView().findViewById(R.id.recyclerView);
        // Signed out, the add button starts LoginActivity and adds nothing; after signIn the same
        // button adds one item and stores the count as "1".
        click(row(feed, 2).findViewById(R.id.textViewAddShopCar));
        started(main, LoginActivity.class);
        ShopState.User user = signIn("13800138000");
        click(row(feed, 2).findViewById(R.id.textViewAddShopCar));
        assertEquals(1, state().cartCount(user));
        assertEquals("1", SPUtil.getStringForDefault("shopCarCount"));
    }

    @Test
    public void theHomeFeedPagesAsItScrollsSwitchesToOneColumnAndRefreshes() {
        MainActivity main = start(MainActivity.class, null);
        HomeFragment fragment = fragment(main, HomeFragment.class);
        RecyclerView feed = fragment.getView().findViewById(R.id.recyclerView);
        row(feed, 0);
        // Scrolling near the end loads the next page, taking the feed from 10 goods to 13.
        feed.scrollBy(0, 3000);
        settle();
        assertEquals(2 + 13, feed.getAdapter().getItemCount());

        // In two columns a goods row is under 240 px wide; after the filter toggle one column
        // fills the full 480 px.
        assertTrue(row(feed, 2).getWidth() < 240);
        click(fragment.getView().findViewById(R.id.textViewFilter));
        assertEquals(480, row(feed, 2).getWidth());
        // A refresh goes back to the first page of 10 goods.
        fragment.onRefresh();
        settle();
        assertEquals(2 + 10, feed.getAdapter().getItemCount());
    }

    @Test
    public void thePreOrderTabAndTheProductListAddToTheCartAndTheCartIconOpensTheCart() {
        ShopState.User user = signIn("13800138000");
        MainActivity main = start(MainActivity.class, null);
        View preOrder = fragment(main, KernelBlockProductFragment.class).getView();
        click(row(preOrder.findViewById(R.id.RecyclerView), 0).findViewById(R.id.textViewAddShopCar));
        assertEquals(1, state().cartCount(user));

        ProductListActivity list = productList(new Intent());
        click(row(list.findViewById(R.id.RecyclerView), 0).findViewById(R.id.textViewAddShopCar));
        // The pre-order tab and the product list add to the same server cart, so the second add
        // brings it to 2.
        assertEquals(2, state().cartCount(user));
        assertEquals("2", text(list, R.id.textViewCartCount));
        click(list, R.id.imgViewShopCar);
        started(list, ShopCarActivity.class);
    }

    @Test
    public void aRegionWithNoGoodsShowsNoChipsAndNoGoods() {
        // All goods of region 4 are removed before launch, so choosing that region leaves only the
        // banner and channel rows and an empty chip row.
        state().goods.removeIf(g -> g.region.id == 4);
        MainActivity main = start(MainActivity.class, null);
        View home = fragment(main, HomeFragment.class).getView();
        click(row(home.findViewById(R.id.recyclerViewLeftCategory), 4)); // 法国
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        assertEquals(2, feed.getAdapter().getItemCount());
        assertEquals(0, ((ViewGroup) row(feed, 1).findViewById(R.id.linChannel)).getChildCount());
    }

    @Test
    public void homeOfflineShowsTheErrorViewAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored before the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the home fragment shows its error view, not a request's result.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = start(MainActivity.class, null);
        View home = fragment(main, HomeFragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewError).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(network);
        click(home.findViewById(R.id.viewError));
        assertEquals(View.GONE, home.findViewById(R.id.viewError).getVisibility());
        assertEquals(2 + 10, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aServerFailureShowsThePreOrderErrorViewAndRetryLoadsIt() throws Exception {
        // Stopping the server makes the start-up requests fail; it is restarted in finally, even
        // if start throws, so the retry and later tests have a server.
        server.stop();
        MainActivity main;
        try {
            main = start(MainActivity.class, null);
        } finally {
            server = ShopServer.start(8765);
        }
        View preOrder = fragment(main, KernelBlockProductFragment.class).getView();
        click(preOrder.findViewById(R.id.module_base_id_fail_retry));
        // The retry reloads the pre-order goods in the order 13, 12, 11.
        assertEquals(Arrays.asList("13", "12", "11"), ids(goods(preOrder)));
    }

    @Test
    public void keywordSearchThenSortByRisingPrice() {
        ProductListActivity list = productList(new Intent().putExtra("targetPage", 1));
        EditText keyword = list.findViewById(R.id.editTextKeyWord);
        keyword.setText("澳大利亚");
        // The keyword is submitted through the keyboard's search action, as a user would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Arrays.asList("12", "7", "6"), ids(goods(list)));

        click(list, R.id.lineFilterPrice);
        // It takes two taps on the price header to reach the rising order 6, 7, 12.
        click(list, R.id.lineFilterPrice);
        assertEquals(Arrays.asList("6", "7", "12"), ids(goods(list)));
    }

    @Test
    public void theFilterDrawerNarrowsTheListByRegionAndPrice() {
        ProductListActivity list = productList(new Intent());
        click(list, R.id.lineFilterMore);
        ViewGroup regions = list.findViewById(R.id.flexCountry);
        click(regions.getChildAt(1)); // 日本
        type(list, R.id.editTextMinPrice, "100");
        click(list, R.id.textViewSure);

        // Japan plus a minimum price of 100 leaves goods 13, 2 and 1.
        assertEquals(Arrays.asList("13", "2", "1"), ids(goods(list)));
    }

    @Test
    public void aPriceThatIsNoNumberIsRefusedByTheDrawerAndTheSearch() {
        ProductListActivity list = productList(new Intent());
        List<String> shown = ids(goods(list));
        click(list, R.id.lineFilterMore);
        // A lone dot in both price fields is refused by the drawer with a toast, and the list
        // keeps what it showed before.
        type(list, R.id.editTextMinPrice, ".");
        type(list, R.id.editTextMaxPrice, ".");
        click(list, R.id.textViewSure);
        assertEquals("价格格式不正确!", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ids(goods(list)));

        SearchActivity search = start(SearchActivity.class, null);
        type(search, R.id.editTextLowPrice, ".");
        type(search, R.id.editTextHighPrice, ".");
        // Advanced search refuses the same input with the same toast and starts no list screen.
        click(search, R.id.textViewSubmitSearch);
        assertEquals("价格格式不正确!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        ProductListActivity list = productList(new Intent());
        RecyclerView rows = list.findViewById(R.id.RecyclerView);
        // Scrolling to row 10 loads the second page, bringing the list to all 13 goods.
        rows.scrollToPosition(10);
        settle();
        assertEquals(13, goods(list).size());
        // Requests are counted from here on, so the scroll below must send none once the last page
        // is loaded.
        AtomicInteger requests = countRequests();
        rows.scrollBy(0, 1000);
        settle();
        assertEquals(0, requests.get());
        assertEquals(13, goods(list).size());
    }

    @Test
    public void advancedSearchListsTheGoodsOfItsCategoryCountriesPriceAndKeyword() {
        SearchActivity search = start(SearchActivity.class, null);
        click(search, R.id.relCategory);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewSave)); // 美妆个护 / 护肤
        click(search, R.id.relChoiceCountry);
        Intent toCountries = shadowOf(search).getNextStartedActivity();
        SearchCountryListActivity countries = start(SearchCountryListActivity.class, toCountries);
        RecyclerView rows = countries.findViewById(R.id.recyclerViewRightCategory);
        click(row(rows, 0)); // 日本
        click(row(rows, 1)); // 韩国
        click(countries, R.id.textViewRight);
        // The country screen's result is handed back to the search screen by hand, which then
        // shows the chosen countries joined by a comma.
        shadowOf(search).receiveResult(toCountries, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("日本,韩国", text(search, R.id.textViewCountryValue));
        type(search, R.id.editTextLowPrice, "100");
        type(search, R.id.editTextKeyWord, "防晒");
        click(search, R.id.textViewSubmitSearch);

        // The started list screen gets the category, countries, minimum price and keyword, and
        // only goods 2 matches all of them.
        ProductListActivity list = productList(shadowOf(search).getNextStartedActivity());
        assertEquals(Arrays.asList("2"), ids(goods(list)));
    }

    @Test
    public void aSubCategoryAndAPickOpenTheirPages() {
        CategoryListActivity categories = start(CategoryListActivity.class, new Intent().putExtra("categoryId", "1"));
        RecyclerView right = categories.findViewById(R.id.recyclerViewRightCategory);
        click(row(right, 1)); // 彩妆
        // A sub-category row opens its category page in the web screen.
        assertEquals("http://127.0.0.1:8765/h5/category.php?id=12",
                started(categories, AppWebViewActivity.class).getStringExtra("url"));

        // Picking the left row 0 switches the right list, whose first row then opens a region
        // page.
        click(row(categories.findViewById(R.id.recyclerViewLeftCategory), 0)); // 精选
        click(row(right, 0));
        assertEquals("http://127.0.0.1:8765/h5/region.php?id=1",
                started(categories, AppWebViewActivity.class).getStringExtra("url"));
    }

    private ProductListActivity productList(Intent intent) {
        return start(ProductListActivity.class, intent);
    }

    static List<ProductItemBean> goods(Activity activity) {
        return goods(activity.getWindow().getDecorView());
    }

    private static List<ProductItemBean> goods(View root) {
        // Goods are read from the ProductListAdapter's list, not from laid-out rows, so off-screen
        // goods count too.
        ProductListAdapter rows = inner(root.findViewById(R.id.RecyclerView));
        return rows.getGoodsList();
    }

    static List<String> ids(List<ProductItemBean> goods) {
        // The ids keep the list's order, so the assertions check order as well as membership.
        List<String> ids = new ArrayList<>();
        for (ProductItemBean g : goods) {
            ids.add(g.goods_id);
        }
        return ids;
    }
}
