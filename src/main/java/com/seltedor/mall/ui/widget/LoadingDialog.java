/*
 * Shows a centred loading indicator. getDialog builds a dialog with the custom_progress style and
 * inflates loading_progress. It starts the frame animation on the spinner image, applies the
 * cancel settings and a light dim, then shows the dialog and returns it so the caller can dismiss
 * it later.
 */
package com.seltedor.mall.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltedor.mall.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Needs the content view that getDialog sets; on a dialog made only through a constructor,
     * findViewById returns null here. A null or empty message leaves the current text and
     * visibility as they are.
     */
    public void setMessage(CharSequence message) {
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    public static LoadingDialog getDialog(Context context, CharSequence message, boolean cancelable,
                                         DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.custom_progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.loading_progress);
        // With no message, the text view is removed from the layout so that only the spinner
        // shows.
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = dialog.findViewById(R.id.message);
            txt.setText(message);
        }
        ImageView img = dialog.findViewById(R.id.spinnerImageView);
        // The spinner's background has to be an AnimationDrawable in the layout; any other
        // drawable makes this cast throw.
        AnimationDrawable spinner = (AnimationDrawable) img
                .getBackground();
        spinner.start();
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // A dim of 0.2 darkens the screen behind only lightly.
        lp.dimAmount =0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
