// Stand-in for the FlycoDialog library (not served by any registry here), written from the app's callers:
// a message dialog on androidx's AlertDialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Dialog with an optional title, a message and up to three buttons, left to right in the order given to btnText;
 * each button calls the listener at the same place in setOnBtnClickL, which may be set after show().
 */
public class MaterialDialog extends AlertDialog {
    private static final int[] BUTTONS = {BUTTON_NEUTRAL, BUTTON_NEGATIVE, BUTTON_POSITIVE};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private boolean titleShow = true;
    private CharSequence title;

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog content(String content) {
        setMessage(content);
        return this;
    }

    public MaterialDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public MaterialDialog title(String title) {
        this.title = title;
        return this;
    }

    public MaterialDialog btnText(String... texts) {
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            // AlertDialog lays its buttons out neutral, negative, positive: the last texts take the last places
            setButton(BUTTONS[BUTTONS.length - texts.length + i], texts[i], new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    }
                }
            });
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void show() {
        setTitle(titleShow ? title : null);
        super.show();
    }
}
