package com.seltedor.mall;

import android.os.Looper;

import com.seltedor.mall.utils.SPUtil;
import com.seltedor.server.ShopServer;
import com.seltedor.server.ShopState;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the shop server's stand-in answers on the address R.string.url names,
 * back in its seeded state for each test, and settle() runs the app until its requests are answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.get() != null ? ShopServer.get() : ShopServer.start(8765);
        server.reset();
        // Api runs each request on Schedulers.io(): counting those tasks tells when the app waits on none.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(command -> {
            IN_FLIGHT.incrementAndGet();
            POOL.execute(() -> {
                try {
                    command.run();
                } finally {
                    IN_FLIGHT.decrementAndGet();
                }
            });
        }));
    }

    @After
    public void resetSchedulers() {
        settle();
        RxJavaPlugins.reset();
    }

    protected ShopState state() {
        return server.state();
    }

    /** Runs the main looper until no request is in flight and nothing is left to do on the main thread. */
    protected void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = IN_FLIGHT.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app's requests did not finish");
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A member with a session, stored on the device the way a log-in stores it. */
    protected ShopState.User signIn(String phone) {
        ShopState.User user = state().userByPhone(phone);
        if (user == null) {
            user = state().signUp(phone);
        }
        ShopState.Session session = state().newSession(user);
        SPUtil.putStringForDefault("userId", String.valueOf(user.id));
        SPUtil.putStringForDefault("mt", session.mt);
        SPUtil.putStringForDefault("cookie", session.ecsId);
        SPUtil.putStringForDefault("route", session.route);
        SPUtil.putStringForDefault("userName", user.userName == null ? phone : user.userName);
        return user;
    }
}
