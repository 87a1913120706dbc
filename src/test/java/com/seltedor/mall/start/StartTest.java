package com.seltedor.mall.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.HomePagerAdapter;
import com.seltedor.mall.ui.activity.GuideActivity;
import com.seltedor.mall.ui.activity.LoginActivity;
import com.seltedor.mall.ui.activity.MainActivity;
import com.seltedor.mall.ui.activity.SplashActivity;
import com.seltedor.mall.utils.AppConfig;
import com.seltedor.server.ShopState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    /** AppConfig keeps the preferences of the first test's application: each test is a new install. */
    @Before
    public void newInstall() throws Exception {
        java.lang.reflect.Field instance = AppConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void firstRunAgreesAndShowsTheGuideThenMainAndTheNextRunGoesStraightToMain() {
        Activity splash = launch(SplashActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(text(consent.getWindow().getDecorView()).contains("《隐私政策》"));
        consent.findViewById(R.id.dialogRightBtn).performClick();
        settle();
        Activity guide = launch(GuideActivity.class, started(GuideActivity.class));
        assertTrue(splash.isFinishing());
        runFor(7000);
        started(MainActivity.class);
        assertTrue(guide.isFinishing());

        launch(SplashActivity.class, null);
        started(MainActivity.class);
    }

    @Test
    public void refusingTheTermsClosesTheApp() {
        Activity splash = launch(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftBtn).performClick();
        settle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theGuideCountsDownAndSkipsOnlyOnceTheCountIsOverAndOpensMainOnce() {
        Activity guide = launch(GuideActivity.class, null);
        TextView time = guide.findViewById(R.id.textViewTime);
        assertEquals("3秒", time.getText().toString());
        time.performClick();
        runFor(1000);
        assertEquals("2秒", time.getText().toString());
        assertNull(shadowOf(guide).getNextStartedActivity());
        runFor(3500);
        assertEquals("跳过", time.getText().toString());
        time.performClick();
        settle();
        started(MainActivity.class);
        runFor(2000);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheServedGoodsAndTabOneThePreOrderCategory() {
        Activity main = launch(MainActivity.class, null);
        String home = page(main, 0);
        assertTrue(home, home.contains("日本晴王葡萄 1串") && home.contains("￥158.00"));
        main.findViewById(R.id.categoryTab).performClick();
        settle();
        assertEquals(1, pager(main).getCurrentItem());
        String preOrder = page(main, 1);
        assertTrue(preOrder, preOrder.contains("澳洲鲜活龙虾 2只") && preOrder.contains("￥388.00")
                && preOrder.contains("新西兰阳光金果 12枚") && !preOrder.contains("樱雪抹茶曲奇礼盒"));
    }

    @Test
    public void cartAndMineTabsAskForALoginAndTheCartBadgeCountsThePieces() {
        Activity main = launch(MainActivity.class, null);
        for (int tab : new int[]{R.id.shopCarTab, R.id.mineTab}) {
            main.findViewById(tab).performClick();
            settle();
            ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(1000, login.requestCode);
            assertEquals(0, pager(main).getCurrentItem());
        }
        ShopState.User user = signIn("13900000002");
        state().addToCart(user, state().goods("5"));
        state().addToCart(user, state().goods("5"));
        main = launch(MainActivity.class, null);
        assertEquals("2", text(main.findViewById(R.id.shopCarTab)).replaceAll("\\D", ""));
    }

    @Test
    public void theVersionCheckOffersOnlyANewerBuild() {
        state().latest = new ShopState.Version(1, "v1.0.0", "http://127.0.0.1:8765/app.apk", "修复已知问题", "1");
        assertFalse(text(launch(MainActivity.class, null).getWindow().getDecorView()).contains("修复已知问题"));
        state().latest = new ShopState.Version(2, "v1.0.1", "http://127.0.0.1:8765/app.apk", "修复已知问题", "1");
        Activity main = launch(MainActivity.class, null);
        assertTrue(text(main.getWindow().getDecorView()).contains("修复已知问题"));
        main.findViewById(R.id.tv_confirm).performClick();
        settle();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8765/app.apk", browser.getDataString());
    }

    private Activity launch(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the app's clock on by millis. */
    private void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ViewPager pager(Activity main) {
        return main.findViewById(R.id.homeViewPager);
    }

    /** The text of Main's page i. */
    private static String page(Activity main, int i) {
        return text(((HomePagerAdapter) pager(main).getAdapter()).getItem(i).getView());
    }

    /** The text of every shown TextView under view. */
    private static String text(View view) {
        StringBuilder text = new StringBuilder(view instanceof TextView && view.isShown()
                ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
