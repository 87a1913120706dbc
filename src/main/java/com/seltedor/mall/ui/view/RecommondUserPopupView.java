/*
 * Center popup that takes its content from the RecommendUserInfo given at construction. onCreate
 * shows the avatar from data.other with a 30 dp rounded corner, the nickname, and the invite code
 * after a label. Both buttons share one onClick. The listener is optional and only needs to be set
 * before the tap.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.RecommendUserInfo;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.StringUtils;

/**
 * Asks the user to confirm the referrer found by an invite code: avatar, nickname and code. Confirm
 * calls the listener, then closes; cancel only closes.
 */
public class RecommondUserPopupView extends CenterPopupView implements View.OnClickListener {

    /**
     * Must not be null, because onCreate reads its fields directly.
     */
    private final RecommendUserInfo data;
    private OnConfirmListener onConfirmListener;

    public RecommondUserPopupView(@NonNull Context context, RecommendUserInfo data) {
        super(context);
        this.data = data;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.recommond_user_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imgAvatar = findViewById(R.id.img_avatar);
        TextView tvNickName = findViewById(R.id.tv_nick_name);
        TextView tvInviteCode = findViewById(R.id.tv_invite_code);
        // The avatar URL comes from the other field of the data object.
        ImageUtil.withRound(getContext(), data.other, imgAvatar, PhoneUtil.dip2px(getContext(), 30));
        tvNickName.setText(StringUtils.checkEmpty(data.nick_name));
        tvInviteCode.setText("邀请码：" + StringUtils.checkEmpty(data.invite_code));
        // Cancel and confirm both go to onClick, which tells them apart by view id.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button with a listener set calls onConfirm. Every click, including
        // cancel, then dismisses the popup.
        if (v.getId() == R.id.tv_confirm && onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
        dismiss();
    }
}
