/*
 * Item decoration that reserves room for a divider in getItemOffsets and paints it in onDraw. Both
 * use the same last-item check, so the space left and the line drawn match. Orientation picks the
 * bottom or the right edge of each item, and the colour is resolved once into a shared fill paint.
 */
package com.seltedor.mall.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid divider lines between list items. HORIZONTAL draws horizontal lines under the rows,
 * VERTICAL draws vertical lines right of the items. The size is in px; the colour is a colour
 * resource. Nothing is drawn after the last item unless setHaveBottomDivider(true).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean haveBottomDivider;

    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColorRes) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(ContextCompat.getColor(context, dividerColorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setHaveBottomDivider(boolean haveBottomDivider) {
        this.haveBottomDivider = haveBottomDivider;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        // The last adapter position is the item count minus one: with 10 items, position 9 gets no
        // divider unless haveBottomDivider is set.
        return haveBottomDivider || parent.getChildAdapterPosition(child) != state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            // The last item gets no extra space, matching the skip in onDraw.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayout.HORIZONTAL) {
            // Only the bottom grows, leaving a dividerSize gap for a horizontal line under the
            // row.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so only the dividers of laid-out items are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayout.HORIZONTAL) {
                // The line starts past the bottom margin and follows translationY, so it moves
                // with a row that is animating.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                canvas.drawRect(child.getLeft(), top, child.getRight(), top + dividerSize, paint);
            } else {
                // Vertical lines follow the same rule: they start after the right margin and shift
                // by translationX.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                canvas.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            }
        }
    }
}
