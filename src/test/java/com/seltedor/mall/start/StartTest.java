/*
 * Drives the app's start-up screens and Main's tabs with Robolectric, against the shop server
 * state reached through state(). Each test begins as a fresh install because the @Before method
 * drops AppConfig's cached instance. Within one test, stored choices carry over, which is how the
 * second splash launch proves the consent was remembered. Timed behaviour is checked by advancing
 * the paused main looper with runFor, so several-second countdowns finish at once.
 */
package com.seltedor.mall.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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
        // getDeclaredField with setAccessible lets the test write the field whatever its
        // visibility, and set(null, null) works because the field is static.
        java.lang.reflect.Field instance = AppConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void firstRunAgreesAndShowsTheGuideThenMainAndTheNextRunGoesStraightToMain() {
        Activity splash = start(SplashActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(shown(consent.getWindow().getDecorView()).contains("《隐私政策》"));
        click(consent.findViewById(R.id.dialogRightBtn));
        // The Guide is launched with what started returned for the splash's request, so it sees
        // what the splash sent.
        Activity guide = start(GuideActivity.class, started(splash, GuideActivity.class));
        assertTrue(splash.isFinishing());
        // 7000 ms is well past the three-second countdown, so the Guide must have opened Main by
        // itself and be finishing.
        runFor(7000);
        started(guide, MainActivity.class);
        assertTrue(guide.isFinishing());

        // AppConfig is not reset inside a test, so this second launch must skip both the dialog
        // and the Guide.
        started(start(SplashActivity.class, null), MainActivity.class);
    }

    @Test
    public void refusingTheTermsClosesTheApp() {
        Activity splash = start(SplashActivity.class, null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftBtn));
        assertTrue(splash.isFinishing());
        // Refusal only finishes the splash; no other screen may be started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theGuideCountsDownAndSkipsOnlyOnceTheCountIsOverAndOpensMainOnce() {
        Activity guide = start(GuideActivity.class, null);
        TextView time = guide.findViewById(R.id.textViewTime);
        assertEquals("3秒", time.getText().toString());
        // A click while the count runs must do nothing, which the null check one second later
        // confirms.
        time.performClick();
        runFor(1000);
        assertEquals("2秒", time.getText().toString());
        assertNull(shadowOf(guide).getNextStartedActivity());
        // 1000 + 3500 = 4500 ms, past three seconds, so the label has switched to its skip text
        // and a click now opens Main.
        runFor(3500);
        assertEquals("跳过", time.getText().toString());
        click(time);
        started(guide, MainActivity.class);
        // Two more seconds must not open Main again, so the countdown may not fire after the
        // click.
        runFor(2000);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheServedGoodsAndTabOneThePreOrderCategory() {
        Activity main = start(MainActivity.class, null);
        String home = page(main, 0);
        assertTrue(home, home.contains("日本晴王葡萄 1串") && home.contains("￥158.00"));
        click(main, R.id.categoryTab);
        assertEquals(1, pager(main).getCurrentItem());
        String preOrder = page(main, 1);
        assertTrue(preOrder, preOrder.contains("澳洲鲜活龙虾 2只") && preOrder.contains("￥388.00")
                && preOrder.contains("新西兰阳光金果 12枚") && !preOrder.contains("樱雪抹茶曲奇礼盒"));
    }

    @Test
    public void cartAndMineTabsAskForALoginAndTheCartBadgeCountsThePieces() {
        Activity main = start(MainActivity.class, null);
        // With nobody signed in, both tabs start LoginActivity for result with request code 1000,
        // and the pager stays on page 0.
        for (int tab : new int[]{R.id.shopCarTab, R.id.mineTab}) {
            click(main, tab);
            ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(1000, login.requestCode);
            assertEquals(0, pager(main).getCurrentItem());
        }
        ShopState.User user = signIn("13900000002");
        put(user, "5", "5");
        // Main is started again so it reads the signed-in user's cart; replaceAll keeps only the
        // digits of the tab's text.
        main = start(MainActivity.class, null);
        assertEquals("2", shown(main.findViewById(R.id.shopCarTab)).replaceAll("\\D", ""));
    }

    @Test
    public void theVersionCheckOffersOnlyANewerBuild() {
        // The test expects version code 1 not to count as newer than the running build, so no
        // update text shows, while code 2 does.
        state().latest = new ShopState.Version(1, "v1.0.0", "http://127.0.0.1:8765/app.apk", "修复已知问题", "1");
        assertFalse(shown(start(MainActivity.class, null)).contains("修复已知问题"));
        state().latest = new ShopState.Version(2, "v1.0.1", "http://127.0.0.1:8765/app.apk", "修复已知问题", "1");
        Activity main = start(MainActivity.class, null);
        assertTrue(shown(main).contains("修复已知问题"));
        click(main, R.id.tv_confirm);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8765/app.apk", browser.getDataString());
    }

    /** Runs the app's clock on by millis. */
    private void runFor(long millis) {
        // idleFor moves the main looper's clock forward and runs each task due within that span,
        // in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private static ViewPager pager(Activity main) {
        return main.findViewById(R.id.homeViewPager);
    }

    /** The text of Main's page i. */
    private static String page(Activity main, int i) {
        return shown(((HomePagerAdapter) pager(main).getAdapter()).getItem(i).getView());
    }
}
