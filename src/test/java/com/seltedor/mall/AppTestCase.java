package com.seltedor.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.server.AddressApi;
import com.seltedor.server.ShopServer;
import com.seltedor.server.ShopState;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the shop server's stand-in answers on the address R.string.url names,
 * back in its seeded state for each test, and settle() runs the app until its requests are answered.
 * Also the steps the tests share: starting screens, clicks, rows, texts, and the member's data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Shared by all tests. Threads are made as needed, so no request waits in a queue behind
     * another.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    /**
     * Tasks handed to the io scheduler that have not finished yet.
     */
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // The server outlives a test class, so it is started once and then reused. Its port must
        // match the address in R.string.url, which KernelApplicationTest checks.
        server = ShopServer.get() != null ? ShopServer.get() : ShopServer.start(8765);
        // Each test starts from the seeded state, whatever earlier tests changed.
        server.reset();
        // Api runs each request on Schedulers.io(): counting those tasks tells when the app waits on none.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(command -> {
            // Counted before the task is handed over, so settle cannot see zero between scheduling
            // and running.
            IN_FLIGHT.incrementAndGet();
            POOL.execute(() -> {
                try {
                    command.run();
                } finally {
                    // A task that throws still counts down; otherwise settle would wait out its
                    // full timeout.
                    IN_FLIGHT.decrementAndGet();
                }
            });
        }));
    }

    @After
    public void resetSchedulers() {
        // Lets requests the test started finish on the counting scheduler before it goes, so they
        // cannot run into the next test.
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
        // Three quiet looks in a row, 15 ms apart, are needed. A callback run by idle() can start
        // a request, and a finished request can post to the main looper, so a single quiet look
        // can come too early.
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            // Any request in flight or any queued main-thread work starts the count again.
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
        // These are the keys a log-in stores; AccountTest reads userId, mt and cookie back to find
        // the session on the server.
        SPUtil.putStringForDefault("userId", String.valueOf(user.id));
        SPUtil.putStringForDefault("mt", session.mt);
        SPUtil.putStringForDefault("cookie", session.ecsId);
        SPUtil.putStringForDefault("route", session.route);
        // A member without a user name is shown by phone.
        SPUtil.putStringForDefault("userName", user.userName == null ? phone : user.userName);
        return user;
    }

    /** One piece of each goods in the user's cart. */
    protected void put(ShopState.User user, String... goodsIds) {
        for (String id : goodsIds) {
            state().addToCart(user, state().goods(id));
        }
    }

    /** An address of the user in Guangzhou, as one saved through the address screens. */
    protected void address(ShopState.User user, String consignee, boolean isDefault) {
        // The new address is added first and its fields are filled in afterwards.
        AddressApi.Address a = state().part(AddressApi.AddressBook.class).add(user);
        a.consignee = consignee;
        a.tel = "13900000000";
        a.province = "广东省";
        a.city = "广州市";
        a.district = "天河区";
        a.address = "体育西路1号";
        a.isDefault = isDefault;
    }

    /** Starts a screen as its caller does and lets it load. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, and settle then lets its
        // first requests answer.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The intent the activity started last, which must open the screen. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        // Takes the intent off the queue, so a second call sees the next one. With nothing started
        // this fails on null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of every shown TextView under view, one a line. */
    protected static String shown(View view) {
        // A view that is hidden, or sits under a hidden parent, adds no text. Texts come
        // depth-first in child order.
        StringBuilder texts = new StringBuilder(view instanceof TextView && view.isShown()
                ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The row view at a position, laid out as the screen would. */
    protected static View row(RecyclerView list, int position) {
        // Nothing lays the list out here, so it is measured and laid out at 480×800 to bind the
        // holder. The scroll first brings a far position into the window.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The list's own adapter, which CustomRefreshView wraps to add its footer row. */
    protected static <T extends RecyclerView.Adapter<?>> T inner(RecyclerView list) {
        // Reads the wrapper's field by name, so renaming mInnerAdapter in CustomRefreshView breaks
        // this.
        return ReflectionHelpers.getField(list.getAdapter(), "mInnerAdapter");
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A picture as the image picker hands it back. */
    protected static ArrayList<ImageItem> picture() throws IOException {
        ImageItem item = new ImageItem();
        // A real file at the path, so code that opens the picked picture finds something to read.
        item.path = Files.write(File.createTempFile("pic", ".png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'}).toString();
        return new ArrayList<>(Collections.singletonList(item));
    }

    /** Counts the requests the app starts from now on. */
    protected static AtomicInteger countRequests() {
        AtomicInteger requests = new AtomicInteger();
        // Wraps the counting handler from startServer, so requests still run on it and settle
        // still waits for them. resetSchedulers removes both.
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        RxJavaPlugins.setIoSchedulerHandler(s -> {
            requests.incrementAndGet();
            return io.apply(s);
        });
        return requests;
    }
}
