/*
 * Drives the account screens against the shop server's state. Each test makes the server issue
 * codes or hold members, types into the screens, and then checks both the server state and what
 * the app stored in its default preferences.
 */
package com.seltedor.mall.account;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.activity.BindUsePhoneActivity;
import com.seltedor.mall.ui.activity.BindUserActivity;
import com.seltedor.mall.ui.activity.LoginActivity;
import com.seltedor.mall.ui.activity.MainActivity;
import com.seltedor.mall.ui.activity.SetActivity;
import com.seltedor.mall.ui.view.ArrowLayoutView;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.server.ShopState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in by SMS code, WeChat and binding a phone, the invite code, settings and log out.
 */
public class AccountTest extends AppTestCase {

    /**
     * One phone number shared by every test; the server is reset before each test, so the tests do
     * not see each other's members.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void logInWithSmsCodeStoresSessionAndOpensTheCartTab() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.shopCarTab);
        // With no session stored, tapping the cart tab starts the login screen, and this intent is
        // later fed back to main as its result.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = start(LoginActivity.class, toLogin);
        sendCode(login, PHONE);
        // lastCode reads the code the server issued for this phone when the code button was
        // clicked.
        type(login, R.id.editTextPhoneCode, state().lastCode(PHONE));
        click(login, R.id.textViewSure);

        ShopState.User user = state().userByPhone(PHONE);
        // The userId, mt and cookie stored by login must name a live server session belonging to
        // the new member.
        assertSame(user, state().sessionUser(SPUtil.getStringForDefault("userId"), SPUtil.getStringForDefault("mt"),
                SPUtil.getStringForDefault("cookie")));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        // A first login asks for an invite code.
        started(login, BindUserActivity.class);

        // Reporting RESULT_OK for the login request makes main switch to page 2 of its pager, the
        // cart tab the user asked for.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        settle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.homeViewPager)).getCurrentItem());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStoresNoSession() {
        LoginActivity login = start(LoginActivity.class, null);
        sendCode(login, PHONE);
        // Picks a code that cannot equal the issued one: if the server issued "000000", "111111"
        // is typed instead.
        type(login, R.id.editTextPhoneCode, state().lastCode(PHONE).equals("000000") ? "111111" : "000000");
        click(login, R.id.textViewSure);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // An empty userId means login stored no session.
        assertEquals("", SPUtil.getStringForDefault("userId"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyOrInvalidPhoneOrEmptyCodeSendsNoRequest() {
        // Counting starts before the screen is built, so requests made while it loads are counted
        // too.
        AtomicInteger requests = countRequests();
        LoginActivity login = start(LoginActivity.class, null);
        // Empty phone, then empty code, then a seven-digit phone, then a valid phone with an empty
        // code; the screen must send no request in any of these cases.
        click(login, R.id.textViewPhoneCode);
        click(login, R.id.textViewSure);
        type(login, R.id.editTextPhone, "1380013");
        click(login, R.id.textViewPhoneCode);
        type(login, R.id.editTextPhone, PHONE);
        click(login, R.id.textViewSure);

        assertEquals(0, requests.get());
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindingAnInviteCodeNamesTheInviter() {
        // The inviter is a second member whose invite code is typed later.
        ShopState.User user = signIn(PHONE), inviter = state().signUp("13900139000");
        BindUserActivity bind = start(BindUserActivity.class, null);
        type(bind, R.id.editTextCode, "NOCODE");
        click(bind, R.id.textViewSure);
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        // An unknown code shows the server's message and opens no confirm dialog.
        assertNull(bind.findViewById(R.id.tv_confirm));

        type(bind, R.id.editTextCode, inviter.inviteCode);
        click(bind, R.id.textViewSure);
        // The invite is bound only after this confirm button is clicked.
        click(bind, R.id.tv_confirm);

        assertSame(inviter, user.inviter);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The result hands the inviter's nickname back under the key "userName".
        assertEquals(inviter.nickName, shadowOf(bind).getResultIntent().getStringExtra("userName"));
    }

    @Test
    public void logOutClearsTheSessionAndGoesBackToTheFirstTab() {
        ShopState.User user = signIn(PHONE);
        // Built through a controller so it can be paused and resumed around the settings and login
        // screens.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(main.get(), R.id.mineTab);
        main.pause();
        SetActivity set = start(SetActivity.class, null);
        assertEquals(user.userName, ((ArrowLayoutView) set.findViewById(R.id.arrUserAccount)).getValueText());
        click(set, R.id.textViewLogout);

        assertEquals("", SPUtil.getStringForDefault("userId"));
        assertEquals("", SPUtil.getStringForDefault("cookie"));
        // Log out starts the login screen; backing out of login starts main.
        LoginActivity login = start(LoginActivity.class, started(set, LoginActivity.class));
        click(login, R.id.imageViewBack);
        started(login, MainActivity.class);
        // Resuming main after log out shows the first tab, not the mine tab it was left on.
        main.resume();
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.homeViewPager)).getCurrentItem());
    }

    @Test
    public void weChatCannotSignInHereAndBindUsePhoneLinksAMemberAfterConfirming() {
        LoginActivity login = start(LoginActivity.class, null);
        // Tapping WeChat on the login screen only shows the failure message.
        click(login, R.id.textViewWeiXin);
        assertEquals("微信登录失败，请使用手机号登录", ShadowToast.getTextOfLatestToast());

        // The member exists before binding, so binding links to this member instead of signing up
        // a new one.
        ShopState.User member = state().signUp(PHONE);
        Intent extras = new Intent().putExtra("openId", "wx-openid").putExtra("nickName", "微信用户").putExtra("headimgurl", "");
        BindUsePhoneActivity bind = start(BindUsePhoneActivity.class, extras);
        sendCode(bind, PHONE);
        type(bind, R.id.editTextPhoneCode, state().lastCode(PHONE));
        click(bind, R.id.textViewSure);
        // Sending the code alone stores no session; the session is stored only after the confirm
        // dialog.
        assertEquals("", SPUtil.getStringForDefault("userId"));
        click(bind, R.id.tv_confirm);

        assertEquals(String.valueOf(member.id), SPUtil.getStringForDefault("userId"));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }

    private void sendCode(Activity activity, String phone) {
        type(activity, R.id.editTextPhone, phone);
        click(activity, R.id.textViewPhoneCode);
    }
}
