/*
 * Shows a bottom sheet with a comment box that submits on the keyboard's send action. Non-empty
 * trimmed text is saved in commentInfo, then the confirm listener is called and the sheet is
 * dismissed, so the listener can read the text through getCommentInfo.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltedor.mall.R;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class LiveAddCommentPop extends BottomPopupView {
    private OnConfirmListener onConfirmListener;
    private EditText editTextComment;
    private String commentInfo;
    public LiveAddCommentPop(@NonNull Context context) {
        super(context);
    }
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.live_add_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editTextComment = findViewById(R.id.editTextComment);
        // Turning off horizontal scrolling and allowing unlimited lines lets long comments wrap
        // onto new lines.
        editTextComment.setHorizontallyScrolling(false);
        editTextComment.setMaxLines(Integer.MAX_VALUE);
        editTextComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId ==EditorInfo.IME_ACTION_SEND){
                    // Blank input shows a toast and returns true, which consumes the action so the
                    // sheet stays open.
                    if (StringUtils.isEmpty(editTextComment.getText().toString().trim())){
                        ToastUitls.show("请输入内容");
                        return true;
                    }
                    commentInfo=editTextComment.getText().toString().trim();
                    if(null!=onConfirmListener){
                        onConfirmListener.onConfirm();
                    }
                    dismiss();
                    return true;
                }
                // Other editor actions are not consumed and fall through to default handling.
                return false;
            }
        });


    }

    public String getCommentInfo() {
        return commentInfo;
    }

    /**
     * Writes into editTextComment, which is looked up in onCreate, so call this only after the
     * popup is created.
     */
    public void setCommentInfo(String commentInfo) {
        this.commentInfo = commentInfo;
        editTextComment.setText(commentInfo);
    }
}
