/*
 * Robolectric tests of the goods detail screen and the web page screen, run against the local shop
 * server whose ShopState the tests seed and read. Detail tests open GoodsDetailActivity with a
 * goods id and check its banner, comments, cart, share popup and related goods; the web tests load
 * a page in AppWebViewActivity and call its jsbridge handlers directly with dispatch. Started
 * screens are launched by hand from the intents Robolectric records.
 */
package com.seltedor.mall.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.activity.AddressManagerActivity;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.ui.activity.GoodsDetailActivity;
import com.seltedor.mall.ui.activity.LinkGoodsListActivity;
import com.seltedor.mall.ui.activity.MainActivity;
import com.seltedor.mall.ui.activity.PhotoViewActivity;
import com.seltedor.mall.ui.fragment.DetailCommentFragment;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.server.ShopServer;
import com.seltedor.server.ShopState;
import com.zhihu.matisse.Matisse;

import okio.Okio;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods detail with its comments, add to cart, share and articles, related goods, and the web page with its bridge.
 */
public class GoodsDetailTest extends AppTestCase {

    @Test
    public void detailShowsTheGoodsAndItsCommentsAndAddsToTheCart() {
        ShopState.User user = signIn("13800138000");
        ShopState.Goods goods = state().goods("2");
        String img = "http://127.0.0.1:8765/img/goods/2_1.png";
        // The comment's image field joins two addresses with a bar, so the comment shows two
        // pictures and the second can be tapped.
        goods.comments.add(ShopServer.map("user_name", "小店长", "content", "很好用", "add_time", "2024-05-01",
                "comment_rank", "5", "img", img + "|" + img));
        // Zeroing the stored cart count makes the badge read 1 after one add.
        SPUtil.putStringForDefault("shopCarCount", "0");
        GoodsDetailActivity detail = detail("2");

        assertTrue(text(detail, R.id.textViewProductTitle).endsWith(goods.name));
        assertEquals("¥158.00", text(detail, R.id.textViewPriceTitle));
        // The banner view's first child is its pager; goods 2 has three banner pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.image_banner)).getChildAt(0)).getAdapter().getCount());
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        View comments = fragment(detail, DetailCommentFragment.class).getView();
        View comment = row(comments.findViewById(R.id.recyclerView), 0);
        assertEquals("很好用", text(comment, R.id.tv_content));
        row(comment.findViewById(R.id.recycler_images), 1).performClick();
        // Tapping the second picture opens the photo viewer at index 1, so it opens on that
        // picture, not the first.
        PhotoViewActivity photo = start(PhotoViewActivity.class, started(detail, PhotoViewActivity.class));
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.viewPager)).getCurrentItem());

        click(detail, R.id.tv_shop_car);
        assertEquals("1", text(detail, R.id.tvCount));
        // The add changes both the badge and the server's cart for the signed-in user.
        assertEquals(1, state().cartCount(user));
    }

    @Test
    public void relatedGoodsListTheOthersOfItsCategory() {
        GoodsDetailActivity detail = detail("1");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_other_product).getVisibility());
        detail.findViewById(R.id.tv_other_product).performClick();
        LinkGoodsListActivity linked = start(LinkGoodsListActivity.class, shadowOf(detail).getNextStartedActivity());
        // Goods 1's related list holds only goods 2, so the goods itself is left out of its own
        // category list.
        assertEquals(Arrays.asList("2"), ShopListTest.ids(ShopListTest.goods(linked)));
    }

    @Test
    public void detailSharesThroughThePopupAndOpensItsArticles() {
        signIn("13800138000");
        GoodsDetailActivity detail = detail("11");
        click(detail, R.id.imgShare);
        // Sharing to WeiXin toasts success and closes the popup, so its button is no longer in the
        // window.
        click(detail, R.id.textViewWeiXin);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertNull(detail.getWindow().getDecorView().findViewById(R.id.textViewWeiXin));

        detail.findViewById(R.id.tv_history).performClick();
        // The history link opens the article page for this goods id with type history.
        assertEquals("http://127.0.0.1:8765/h5/article.php?goods_id=11&type=history",
                started(detail, AppWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void theWebPageBridgeOpensUrlsAndNativePages() {
        signIn("13800138000");
        // MainActivity is started first because pageType 3 below finishes the web page and
        // switches Main's pager.
        MainActivity main = start(MainActivity.class, null);
        AppWebViewActivity web = Robolectric.buildActivity(AppWebViewActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1:8765/h5/region.php?id=1")).setup().get();
        BridgeWebView page = web.findViewById(R.id.mWebView);
        // dispatch takes a handler name, its JSON data and a callback id; login stores the given
        // user id in SPUtil.
        page.dispatch("login", "{\"user_id\":\"42\"}", "c1");
        settle();
        assertEquals("42", SPUtil.getStringForDefault("userId"));
        // openUrl starts another web screen with the given address as its url extra.
        page.dispatch("openUrl", "{\"url\":\"http://127.0.0.1:8765/h5/goods.php?id=2\"}", "c2");
        settle();
        assertEquals("http://127.0.0.1:8765/h5/goods.php?id=2", shadowOf(web).getNextStartedActivity().getStringExtra("url"));
        // pageType 6 opens address management, while pageType 3 finishes the web page and moves
        // Main to page 3.
        page.dispatch("goNativePage", "{\"pageType\":\"6\"}", "c3");
        settle();
        started(web, AddressManagerActivity.class);
        page.dispatch("goNativePage", "{\"pageType\":\"3\"}", "c4");
        settle();
        assertTrue(web.isFinishing());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.homeViewPager)).getCurrentItem());
    }

    @Test
    public void theWebPageLoadsItsUrlAndTakePicUploadsThePickedImage() throws Exception {
        String url = "http://127.0.0.1:8765/h5/region.php?id=1";
        AppWebViewActivity web = Robolectric.buildActivity(AppWebViewActivity.class, new Intent().putExtra("url", url))
                .setup().get();
        BridgeWebView page = web.findViewById(R.id.mWebView);
        // Setup alone loads the url extra into the web view.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The page title from the chrome client is copied to the screen's title view.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "日本馆");
        assertEquals("日本馆", text(web, R.id.textViewTitle));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // takePic with max 1 opens the Matisse picker; its answer is a path list holding one temp
        // file of four bytes, and settle lets the upload finish.
        page.dispatch("takePic", "{\"max\":1}", "cb1");
        Intent picker = shadowOf(web).getNextStartedActivity();
        File picked = File.createTempFile("picked", ".png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(picked.toPath(), bytes);
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(picked.getPath()))));
        settle();

        // The page's callback gets the uploaded file's address, and the server serves the file back there.
        String answer = shadowOf(page).getLastEvaluatedJavascript().replace("\\", "");
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._answer(\"cb1\""));
        // The first run of text starting with http up to a quote is the uploaded file's address.
        Matcher served = Pattern.compile("http[^\"]+").matcher(answer);
        assertTrue(served.find());
        // Downloading that address must return the same four bytes that were picked.
        assertArrayEquals(bytes, Okio.buffer(Okio.source(new URL(served.group()).openStream())).readByteArray());
    }

    private GoodsDetailActivity detail(String id) {
        return start(GoodsDetailActivity.class, new Intent().putExtra("string_bundle", id));
    }
}
