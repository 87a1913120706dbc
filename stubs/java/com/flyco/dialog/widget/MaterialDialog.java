// Stand-in for the FlycoDialog library (not served by any registry here), written from the app's callers:
// a message dialog on androidx's AlertDialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Dialog with a title when one is given, a message and two buttons, left to right in the order given to btnText;
 * each button calls the listener at the same place in setOnBtnClickL, which the callers set after show().
 */
public class MaterialDialog extends AlertDialog {
    private OnBtnClickL[] listeners;

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog content(String content) {
        setMessage(content);
        return this;
    }

    public MaterialDialog isTitleShow(boolean titleShow) {
        // The flag is ignored in this stub, unlike FlycoDialog, which hides the title when it is
        // false; here a title shows only after title().
        return this;
    }

    public MaterialDialog title(String title) {
        setTitle(title);
        return this;
    }

    public MaterialDialog btnText(String... texts) {
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            // AlertDialog puts its negative button left of the positive one
            setButton(i == 0 ? BUTTON_NEGATIVE : BUTTON_POSITIVE, texts[i], new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listeners[index].onBtnClick();
                }
            });
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }
}
