/*
 * Wires the live-streaming screen: MineLiveStreamingActivity's view fields are filled from a root
 * view by id, and six of those views forward taps, through debouncing listeners, to activity
 * methods such as switching the camera or toggling face state. The six listener-carrying views are
 * remembered here so that unbind can detach them after nulling every activity field. A missing or
 * wrongly typed view makes construction throw, and a second unbind throws as well.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class MineLiveStreamingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MineLiveStreamingActivity target;

    /**
     * Only views with click handlers are stored here; plain fields such as relProduct and
     * relStreaming need no cleanup beyond being nulled on the activity.
     */
    private View viewImgCloseProduct;
    private View viewImgViewShopCar;
    private View viewImgCameraChange;
    private View viewImgShareLiveLink;
    private View viewTextViewClose;
    private View viewImgFaceChange;

    @UiThread
    public MineLiveStreamingActivity_ViewBinding(MineLiveStreamingActivity target) {
        // The decor view is the lookup root, so this form of the constructor must run after the
        // activity has set its content layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The final parameter is what the listeners call, independent of the field that unbind later
     * clears.
     */
    @UiThread
    public MineLiveStreamingActivity_ViewBinding(final MineLiveStreamingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class throws IllegalStateException naming the quoted
        // field, so layout drift shows up at bind time.
        target.recyclerViewChatList = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatList, "field 'recyclerViewChatList'", RecyclerView.class);
        target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.imgUserPic, "field 'imgUserPic'", ImageView.class);
        target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
        target.textViewRoomPeoples = Utils.findRequiredViewAsType(source, R.id.textViewRoomPeoples, "field 'textViewRoomPeoples'", TextView.class);
        target.textViewLiveCode = Utils.findRequiredViewAsType(source, R.id.textViewLiveCode, "field 'textViewLiveCode'", TextView.class);
        target.imgProductPic = Utils.findRequiredViewAsType(source, R.id.imgProductPic, "field 'imgProductPic'", ImageView.class);
        target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgCloseProduct, "field 'imgCloseProduct' and method 'clickCloseProduct'");
        target.imgCloseProduct = Utils.castView(view, R.id.imgCloseProduct, "field 'imgCloseProduct'", ImageView.class);
        viewImgCloseProduct = view;
        // Repeated taps before the next frame are dropped by the debouncing listener, so
        // clickCloseProduct fires once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCloseProduct();
            }
        });
        // relProduct is bound as a field only; on this screen tapping the product row has no bound
        // handler.
        target.relProduct = Utils.findRequiredViewAsType(source, R.id.relProduct, "field 'relProduct'", RelativeLayout.class);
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
        // The camera-switch image gets a listener like the others; the switch itself happens
        // inside clickCameraSwitch.
        view = Utils.findRequiredView(source, R.id.imgCameraChange, "field 'imgCameraChange' and method 'clickCameraSwitch'");
        target.imgCameraChange = Utils.castView(view, R.id.imgCameraChange, "field 'imgCameraChange'", ImageView.class);
        viewImgCameraChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCameraSwitch();
            }
        });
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
        // Each tap on imgFaceChange calls changeFaceState, which holds whatever state it switches.
        view = Utils.findRequiredView(source, R.id.imgFaceChange, "field 'imgFaceChange' and method 'changeFaceState'");
        target.imgFaceChange = Utils.castView(view, R.id.imgFaceChange, "field 'imgFaceChange'", ImageView.class);
        viewImgFaceChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeFaceState();
            }
        });
        target.relStreaming = Utils.findRequiredViewAsType(source, R.id.relStreaming, "field 'relStreaming'", RelativeLayout.class);
        target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local and then nulling it makes a repeated unbind fail fast
        // instead of clearing fields twice.
        MineLiveStreamingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields let the views be released while the activity object lives on; activity
        // code must not touch them after this point.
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
        target.imgCameraChange = null;
        target.relBottomOption = null;
        target.imgShareLiveLink = null;
        target.textViewClose = null;
        target.imgFaceChange = null;
        target.relStreaming = null;
        target.textViewProductPrice = null;

        // All six stored views were set in the constructor, so each can be detached without a null
        // check.
        viewImgCloseProduct.setOnClickListener(null);
        viewImgCloseProduct = null;
        viewImgViewShopCar.setOnClickListener(null);
        viewImgViewShopCar = null;
        viewImgCameraChange.setOnClickListener(null);
        viewImgCameraChange = null;
        viewImgShareLiveLink.setOnClickListener(null);
        viewImgShareLiveLink = null;
        viewTextViewClose.setOnClickListener(null);
        viewTextViewClose = null;
        viewImgFaceChange.setOnClickListener(null);
        viewImgFaceChange = null;
    }
}
