/*
 * Unit tests of the Retrofit observers, fed bean answers and errors directly through onNext and
 * onError with no network involved. ScreenObserver appends its success and failure callbacks to
 * the told list, which the tests compare in order, while ShadowToast reports the latest toast, or
 * null when none was shown.
 */
package com.seltedor.mall.model;

import com.seltedor.mall.AppTestCase;
import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.model.retrofit.observer.IDataMsgObserver;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.model.retrofit.observer.IFDataObserver;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The observers every screen's requests end in: success, a refused answer, and a failed request. */
public class ObserversTest extends AppTestCase {

    /**
     * JUnit builds a new instance for each test, so the list starts empty every time.
     */
    private final List<String> told = new ArrayList<>();

    /**
     * Only the succeed flag and the message vary; the data is always "data", which onSuccess
     * reports as "success data".
     */
    private static BaseBean<String> answer(String succeed, String msg) {
        BaseBean<String> bean = new BaseBean<>();
        bean.succeed = succeed;
        bean.msg = msg;
        bean.data = "data";
        return bean;
    }

    private class ScreenObserver extends IDataObserver<BaseBean<String>> {
        ScreenObserver() {
            super(null);
        }

        @Override
        protected void onSuccess(BaseBean<String> bean) {
            told.add("success " + bean.getData());
        }

        @Override
        protected void onFailed(BaseBean<String> bean) {
            // The base onFailed runs first, and it is what toasts the server's message before the
            // failure is recorded.
            super.onFailed(bean);
            told.add("failed");
        }
    }

    @Test
    public void onlySucceedOneIsASuccessAndARefusalShowsTheServersMessage() {
        ScreenObserver observer = new ScreenObserver();
        // Only succeed "1" reaches onSuccess, and it shows no toast; succeed "0" reaches onFailed
        // and toasts the message.
        observer.onNext(answer("1", ""));
        assertNull(ShadowToast.getTextOfLatestToast());
        observer.onNext(answer("0", "库存不足"));
        assertEquals(Arrays.asList("success data", "failed"), told);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // With false, a refusal shows nothing, so the latest toast stays the earlier message.
        new IDataMsgObserver<BaseBean<String>>(null, false) {
        }.onNext(answer("0", "不显示"));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedConnectionShowsTheNetworkErrorAndOtherErrorsStaySilentOnScreens() {
        // A non-connection error shows no toast on a screen observer, while a ConnectException
        // shows the network error string.
        new ScreenObserver().onError(new IllegalStateException("parse"));
        assertNull(ShadowToast.getTextOfLatestToast());
        new ScreenObserver().onError(new ConnectException("refused"));
        assertEquals(KernelApplication.getAppString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // Fragments show any other error's own message.
        new IFDataObserver<BaseBean<String>>(null) {
        }.onError(new IllegalStateException("parse"));
        assertEquals("parse", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBaseObserverCompletesBeforeItDeliversOrFails() {
        BaseObserver<BaseBean<String>> observer = new BaseObserver<BaseBean<String>>(null) {
            @Override
            protected void callBackSuccess(BaseBean<String> bean) {
                told.add("success");
            }

            @Override
            protected void callBackComplete() {
                told.add("complete");
            }

            @Override
            protected void callBackFailed(Throwable e) {
                told.add("failed " + e.getMessage());
            }
        };
        // BaseObserver calls complete before each outcome and delivers the bean even with succeed
        // "0"; an error yields complete, then failed with the exception's message.
        observer.onNext(answer("0", ""));
        observer.onError(new ConnectException("refused"));
        assertEquals(Arrays.asList("complete", "success", "complete", "failed refused"), told);
    }
}
