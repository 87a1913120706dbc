/*
 * The position is currentItem plus a pixel scrollingOffset, and row i is drawn at centerY + i *
 * itemHeight + scrollingOffset, so a positive offset shifts rows down toward earlier items. Drags
 * feed doScroll directly. Flings and snaps run through a Scroller, and computeScroll turns it into
 * doScroll deltas frame by frame. doScroll folds whole items of offset into currentItem through
 * setCurrentItem, which fires the changing listeners. When motion stops, justify animates the
 * leftover offset and finishScrolling tells the scrolling listeners.
 */
package com.seltedor.mall.ui.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems labels of its adapter around the current item, which
 * sits between two lines in the middle. Dragging and flinging scroll it; when it stops it snaps to
 * the nearest item. Changing listeners hear every change of the current item, scrolling listeners
 * the start and end of each user scroll. An empty wheel does not scroll.
 */
public class WheelView extends View {

    private static final int TEXT_COLOR = 0xFF999999;
    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFE5E5E5;
    /**
     * Length of the snap animation, in milliseconds.
     */
    private static final int SNAP_DURATION = 300;

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * Rows the measured height is split into; onDraw adds one extra row on each side.
     */
    private int visibleItems = 5;
    private boolean isCyclic;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * The preferred row height is 2.5 times the text size. For example, 16 sp text at density 2 is
     * 32 px, which gives 80 px rows.
     */
    private final int defaultItemHeight;
    private int itemHeight;

    /**
     * How far the items are drawn below their rest place, always less than one item.
     */
    private int scrollingOffset;
    /**
     * Makes sure the scrolling listeners hear exactly one start and one finish for each scroll,
     * however many frames or gestures it spans.
     */
    private boolean isScrollingPerformed;
    /**
     * True while the Scroller runs a snap rather than a fling. When the Scroller ends,
     * computeScroll uses it to choose between finishing and snapping.
     */
    private boolean isJustifying;
    /**
     * The Scroller y from the previous frame; computeScroll hands the difference to doScroll.
     */
    private int lastScrollY;
    private Scroller scroller;
    private GestureDetector gestureDetector;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        defaultItemHeight = (int) (textPaint.getTextSize() * 2.5f);
        itemHeight = defaultItemHeight;
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling or snap, so a new touch catches the wheel exactly where
                // it is.
                scroller.forceFinished(true);
                isJustifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous y minus the current y, so it is negated: dragging the
                // finger down moves the rows down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Fling over the content position: y grows as later items move up.
                lastScrollY = currentItem * itemHeight - scrollingOffset;
                // A non-cyclic wheel is bounded by the positions of its first and last items. A
                // cyclic one gets bounds wide enough to act as none.
                int max = isCyclic ? Integer.MAX_VALUE / 2 : (adapter.getItemsCount() - 1) * itemHeight;
                int min = isCyclic ? -max : 0;
                startScrolling();
                // Velocity is halved and negated, so a downward fling lowers y, and computeScroll
                // turns that into positive deltas that move rows down. For example, at item 3 with
                // itemHeight 80 and offset 20, the fling starts from 220.
                scroller.fling(0, lastScrollY, 0, (int) -velocityY / 2, 0, 0, min, max);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        // setAdapter jumps to item 0 with no offset and does not notify the changing listeners. It
        // requests a layout because the width depends on the longest label.
        this.adapter = adapter;
        scroller.forceFinished(true);
        scrollingOffset = 0;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        // Only drawing and the fling bounds depend on the cyclic flag, so no relayout is
        // requested.
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects index (wrapped on a cyclic wheel); an index outside a non-cyclic wheel is ignored.
     */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            // This wraps negative values as well: with 5 items, -1 becomes 4 and 7 becomes 2.
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        // Clears any partial scroll; doScroll saves and restores the offset around its call here.
        scrollingOffset = 0;
        // Listeners fire only on a real change. Setting the same index just clears the offset.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
        // The width allows at least four widths of the digit 0. For example, labels of 2
        // characters still get room for 4.
        int width = (int) (textPaint.measureText("0") * Math.max(maxLength, 4)) + getPaddingLeft() + getPaddingRight();
        // The preferred height is defaultItemHeight × visibleItems plus padding, unless the parent
        // fixes or caps it.
        int height = resolveSize(defaultItemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // itemHeight follows the real height and is at least 1, which keeps doScroll's division
        // valid. For example, 400 px with no padding and 5 rows gives 80.
        itemHeight = Math.max(1, (height - getPaddingTop() - getPaddingBottom()) / visibleItems);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // The two lines sit one item apart around the centre and mark the selection band.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerX = getPaddingLeft() + textWidth / 2;
        // Shifts the baseline so each label's glyphs are centred on y. For example, ascent -30 and
        // descent 8 give +11.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
        // Draws one extra row beyond the visible half on each side. With 5 rows this gives i from
        // -3 to 3, so rows sliding in during a scroll are already drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                // On a non-cyclic wheel, slots past the first or last item stay blank.
                continue;
            }
            String text = adapter.getItem(index);
            float y = centerY + i * itemHeight + scrollingOffset;
            // A row within half an item of the centre gets the dark colour, so the highlight jumps
            // as a row crosses that threshold.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? CURRENT_TEXT_COLOR : TEXT_COLOR);
            // Labels wider than the padded width are cut with an ellipsis at the end.
            CharSequence shown = TextUtils.ellipsize(text, textPaint, textWidth, TextUtils.TruncateAt.END);
            canvas.drawText(shown, 0, shown.length(), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when the wheel is empty or disabled; it just does not scroll.
        if (adapter == null || adapter.getItemsCount() == 0 || !isEnabled()) {
            return true;
        }
        int action = event.getActionMasked();
        // If the detector did not take the release, as with a plain drag ending, the wheel snaps
        // now. A fling is handled, and its end is dealt with in computeScroll.
        if (!gestureDetector.onTouchEvent(event)
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Returns false once the Scroller has finished and already reported it, so nothing happens
        // outside an animation.
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        // For example, lastScrollY 220 and y 200 give doScroll(20), which moves the rows down 20
        // px.
        doScroll(lastScrollY - y);
        lastScrollY = y;
        if (!scroller.isFinished()) {
            invalidate();
        } else if (isJustifying) {
            isJustifying = false;
            finishScrolling();
        } else {
            justify();
        }
    }

    /**
     * Moves the items down by delta px, stepping the current item for each whole item passed; a
     * non-cyclic wheel stops at its first and last items.
     */
    private void doScroll(int delta) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so steps counts whole items in either direction.
        // For example, with itemHeight 80, offset 20 and delta 150, the offset becomes 170 and
        // steps becomes 2.
        int steps = scrollingOffset / itemHeight;
        int target = currentItem - steps;
        if (!isCyclic) {
            // Clamps the target on a non-cyclic wheel and recomputes steps as what really
            // happened. For example, current 1 with 3 steps gives target 0 and 1 step.
            target = Math.max(0, Math.min(count - 1, target));
            steps = currentItem - target;
        }
        scrollingOffset -= steps * itemHeight;
        // At the first item the rows may not drift further down, and at the last item not further
        // up; this is what stops the wheel at its ends.
        if (!isCyclic && ((target == 0 && scrollingOffset > 0) || (target == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
        // setCurrentItem zeroes scrollingOffset, so the leftover pixels are kept here and put back
        // afterwards.
        int offset = scrollingOffset;
        if (steps != 0) {
            // On a cyclic wheel the target may be out of range; setCurrentItem wraps it.
            setCurrentItem(target);
        }
        scrollingOffset = offset;
        invalidate();
    }

    /**
     * Snaps to the item nearest the middle, then ends the scroll.
     */
    private void justify() {
        // By default the snap moves back to the rest place; past half an item it moves to the
        // neighbour instead. For example, with itemHeight 80 and offset 50, move is 30. The offset
        // reaches 80, doScroll steps to the previous item, and the offset ends at 0.
        int move = -scrollingOffset;
        if (scrollingOffset > itemHeight / 2) {
            move = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            move = -itemHeight - scrollingOffset;
        }
        if (move == 0) {
            finishScrolling();
            return;
        }
        isJustifying = true;
        lastScrollY = 0;
        // The Scroller runs from 0 to -move, so computeScroll's deltas (lastScrollY - y) add up to
        // exactly move.
        scroller.startScroll(0, 0, 0, -move, SNAP_DURATION);
        invalidate();
    }

    private void startScrolling() {
        // A drag calls this on every move, and only the first call notifies the listeners.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        // The listeners hear the finish only if a start was reported, so a tap without any motion
        // stays silent.
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }
}
