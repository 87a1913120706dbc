/*
 * Binds the views of the live-playing screen to fields of MineLivePlayingActivity and routes their
 * clicks to the activity's handler methods, using ButterKnife's lookup helpers. The constructor
 * finds each view by id under one root view, casts it to the field's type and stores it on the
 * activity. Ten of the views also get a debouncing click listener that calls one activity method,
 * and those ten are kept in this object's own fields. unbind reverses all of this: it clears the
 * activity's fields, detaches every listener and drops the stored views, and it may run only once
 * per binding.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.seltedor.mall.R;

public class MineLivePlayingActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private MineLivePlayingActivity target;

    /**
     * Each view that carries a click listener is kept here so unbind can detach it later;
     * imgReport is kept only here, because the activity has no field for it.
     */
    private View viewImgCloseProduct;
    private View viewRelProduct;
    private View viewImgViewShopCar;
    private View viewImgShareLiveLink;
    private View viewTextViewClose;
    private View viewTextViewAddComment;
    private View viewImgPayingOption;
    private View viewImageViewBackError;
    private View viewTextViewOptionBottom;
    private View viewImgReport;

    @UiThread
    public MineLivePlayingActivity_ViewBinding(MineLivePlayingActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set; if it is not, the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can call its methods; they capture this parameter
     * rather than the field, so they would still reach the activity after unbind clears the field,
     * which is why unbind also removes them.
     */
    @UiThread
    public MineLivePlayingActivity_ViewBinding(final MineLivePlayingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent under source, and throws again when the view is not of the given class. A layout
        // change that drops or retypes a view therefore fails here instead of leaving a null field
        // for later code to hit.
        target.recyclerViewChatList = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatList, "field 'recyclerViewChatList'", RecyclerView.class);
        target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.imgUserPic, "field 'imgUserPic'", ImageView.class);
        target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
        target.textViewRoomPeoples = Utils.findRequiredViewAsType(source, R.id.textViewRoomPeoples, "field 'textViewRoomPeoples'", TextView.class);
        target.textViewLiveCode = Utils.findRequiredViewAsType(source, R.id.textViewLiveCode, "field 'textViewLiveCode'", TextView.class);
        target.imgProductPic = Utils.findRequiredViewAsType(source, R.id.imgProductPic, "field 'imgProductPic'", ImageView.class);
        target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, then cast
        // for the field, kept for unbind and given its listener; the message names both uses so a
        // failure points at the field and the method.
        view = Utils.findRequiredView(source, R.id.imgCloseProduct, "field 'imgCloseProduct' and method 'clickCloseProduct'");
        target.imgCloseProduct = Utils.castView(view, R.id.imgCloseProduct, "field 'imgCloseProduct'", ImageView.class);
        viewImgCloseProduct = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the next frame, so a
        // fast double tap on the close-product image calls clickCloseProduct once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCloseProduct();
            }
        });
        // Here the whole product row is the click target, so a tap anywhere inside relProduct that
        // no child view consumes reaches clickProduct.
        view = Utils.findRequiredView(source, R.id.relProduct, "field 'relProduct' and method 'clickProduct'");
        target.relProduct = Utils.castView(view, R.id.relProduct, "field 'relProduct'", RelativeLayout.class);
        viewRelProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgViewShopCar, "field 'imgViewShopCar' and method 'clickRecommendProduct'");
        target.imgViewShopCar = Utils.castView(view, R.id.imgViewShopCar, "field 'imgViewShopCar'", ImageView.class);
        viewImgViewShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRecommendProduct();
            }
        });
        target.textViewCartCount = Utils.findRequiredViewAsType(source, R.id.textViewCartCount, "field 'textViewCartCount'", TextView.class);
        target.relBottomOption = Utils.findRequiredViewAsType(source, R.id.relBottomOption, "field 'relBottomOption'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imgShareLiveLink, "field 'imgShareLiveLink' and method 'clickShare'");
        target.imgShareLiveLink = Utils.castView(view, R.id.imgShareLiveLink, "field 'imgShareLiveLink'", ImageView.class);
        viewImgShareLiveLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewClose, "field 'textViewClose' and method 'clickCloseLiveing'");
        target.textViewClose = Utils.castView(view, R.id.textViewClose, "field 'textViewClose'", TextView.class);
        viewTextViewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCloseLiveing();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewAddComment, "field 'textViewAddComment' and method 'clickAddComment'");
        target.textViewAddComment = Utils.castView(view, R.id.textViewAddComment, "field 'textViewAddComment'", TextView.class);
        viewTextViewAddComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddComment();
            }
        });
        // The video view is a plain field with no listener; any playback setup on it belongs to
        // the activity.
        target.minePLVideoView = Utils.findRequiredViewAsType(source, R.id.minePLVideoView, "field 'minePLVideoView'", PLVideoView.class);
        view = Utils.findRequiredView(source, R.id.imgPayingOption, "field 'imgPayingOption' and method 'clickPaying'");
        target.imgPayingOption = Utils.castView(view, R.id.imgPayingOption, "field 'imgPayingOption'", ImageView.class);
        viewImgPayingOption = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPaying();
            }
        });
        target.relLivingError = Utils.findRequiredViewAsType(source, R.id.relLivingError, "field 'relLivingError'", RelativeLayout.class);
        target.imgPageBackground = Utils.findRequiredViewAsType(source, R.id.imgPageBackground, "field 'imgPageBackground'", ImageView.class);
        // imageViewBackError and textViewOptionBottom both call clickClosePage, so either view
        // leaves the page through the same handler.
        view = Utils.findRequiredView(source, R.id.imageViewBackError, "field 'imageViewBackError' and method 'clickClosePage'");
        target.imageViewBackError = Utils.castView(view, R.id.imageViewBackError, "field 'imageViewBackError'", ImageView.class);
        viewImageViewBackError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClosePage();
            }
        });
        target.textViewTitleError = Utils.findRequiredViewAsType(source, R.id.textViewTitleError, "field 'textViewTitleError'", TextView.class);
        target.imgUserPicError = Utils.findRequiredViewAsType(source, R.id.imgUserPicError, "field 'imgUserPicError'", ImageView.class);
        target.textViewUserNickName = Utils.findRequiredViewAsType(source, R.id.textViewUserNickName, "field 'textViewUserNickName'", TextView.class);
        target.textViewUserNumber = Utils.findRequiredViewAsType(source, R.id.textViewUserNumber, "field 'textViewUserNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textViewOptionBottom, "field 'textViewOptionBottom' and method 'clickClosePage'");
        target.textViewOptionBottom = Utils.castView(view, R.id.textViewOptionBottom, "field 'textViewOptionBottom'", TextView.class);
        viewTextViewOptionBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClosePage();
            }
        });
        target.relVideoLoading = Utils.findRequiredViewAsType(source, R.id.relVideoLoading, "field 'relVideoLoading'", RelativeLayout.class);
        target.relVideo = Utils.findRequiredViewAsType(source, R.id.relVideo, "field 'relVideo'", RelativeLayout.class);
        target.textViewUserErrorHint = Utils.findRequiredViewAsType(source, R.id.textViewUserErrorHint, "field 'textViewUserErrorHint'", TextView.class);
        target.progressBarVideo = Utils.findRequiredViewAsType(source, R.id.progressBarVideo, "field 'progressBarVideo'", ContentLoadingProgressBar.class);
        target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
        // imgReport is only a click target: the lookup still requires it to exist, but nothing is
        // written to the activity, and only viewImgReport keeps the reference.
        view = Utils.findRequiredView(source, R.id.imgReport, "method 'clickAddReport'");
        viewImgReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddReport();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before it is cleared, so the rest of the method still
        // works on the activity while any later call finds null and throws.
        MineLivePlayingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be collected even while the activity
        // object itself stays referenced; any activity code that reads these fields after unbind
        // gets null.
        target.recyclerViewChatList = null;
        target.imgUserPic = null;
        target.textViewUserName = null;
        target.textViewRoomPeoples = null;
        target.textViewLiveCode = null;
        target.imgProductPic = null;
        target.textViewProductTitle = null;
        target.imgCloseProduct = null;
        target.relProduct = null;
        target.imgViewShopCar = null;
        target.textViewCartCount = null;
        target.relBottomOption = null;
        target.imgShareLiveLink = null;
        target.textViewClose = null;
        target.textViewAddComment = null;
        target.minePLVideoView = null;
        target.imgPayingOption = null;
        target.relLivingError = null;
        target.imgPageBackground = null;
        target.imageViewBackError = null;
        target.textViewTitleError = null;
        target.imgUserPicError = null;
        target.textViewUserNickName = null;
        target.textViewUserNumber = null;
        target.textViewOptionBottom = null;
        target.relVideoLoading = null;
        target.relVideo = null;
        target.textViewUserErrorHint = null;
        target.progressBarVideo = null;
        target.textViewProductPrice = null;

        // Every stored view is non-null here, because the constructor either set all ten or threw
        // before the binding existed. Removing each listener ends the listener's hold on the
        // activity.
        viewImgCloseProduct.setOnClickListener(null);
        viewImgCloseProduct = null;
        viewRelProduct.setOnClickListener(null);
        viewRelProduct = null;
        viewImgViewShopCar.setOnClickListener(null);
        viewImgViewShopCar = null;
        viewImgShareLiveLink.setOnClickListener(null);
        viewImgShareLiveLink = null;
        viewTextViewClose.setOnClickListener(null);
        viewTextViewClose = null;
        viewTextViewAddComment.setOnClickListener(null);
        viewTextViewAddComment = null;
        viewImgPayingOption.setOnClickListener(null);
        viewImgPayingOption = null;
        viewImageViewBackError.setOnClickListener(null);
        viewImageViewBackError = null;
        viewTextViewOptionBottom.setOnClickListener(null);
        viewTextViewOptionBottom = null;
        viewImgReport.setOnClickListener(null);
        viewImgReport = null;
    }
}
