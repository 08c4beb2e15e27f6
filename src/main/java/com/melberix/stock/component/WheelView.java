/*
 * A vertical picker that draws the adapter's items around a highlighted centre row and changes the
 * current item by drag or fling. Touch moves, and the scroller's later frames, all feed pixel
 * deltas into scrollBy. scrollBy accumulates them in mOffset and moves mCurrentItem one step each
 * time the offset passes half an item height. setCurrentItem wraps or clamps the index, notifies
 * the change listeners and clears the offset, so scrollBy saves and restores the offset around
 * that call. When a fling ends off-centre, computeScroll starts a short scroll that settles the
 * offset back to zero.
 */
package com.melberix.stock.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.melberix.stock.adapter.WheelAdapter;
import com.melberix.stock.interfaces.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件: 以当前项为中心绘制适配器的各项, 拖动或快速滑动切换当前项
 */
public class WheelView extends View {

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    /**
     * The number of rows the measured height is sized for; onDraw also paints one extra row above
     * and one below.
     */
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();

    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint = new Paint();
    /**
     * Row height in pixels, 2.2 times the text size.
     */
    private int mItemHeight;
    /** 当前项相对中心的偏移(像素) */
    private int mOffset;

    private Scroller mScroller;
    /**
     * The last scroller y already applied. Both fling and startScroll start at 0, so it is reset
     * to 0 before each one and deltas are taken against it.
     */
    private int mLastScrollY;
    private VelocityTracker mVelocityTracker;
    /**
     * The raw y of the previous touch event, used to turn ACTION_MOVE positions into drag deltas.
     */
    private float mLastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        // The text size is 18sp in pixels, so textSize / 18 is one sp; the divider line is that
        // thick, and never under 1px.
        mLinePaint.setStrokeWidth(Math.max(1, textSize / 18));
        mItemHeight = (int) (textSize * 2.2f);
        mScroller = new Scroller(context);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Only the offset is reset; mCurrentItem keeps its old value even if the new adapter has
        // fewer items.
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            // Wraps into range even for negative input: with count 10, -1 becomes ((-1 % 10) + 10)
            // % 10 = 9, and 12 becomes 2.
            index = ((index % count) + count) % count;
        } else {
            // Without cycling, the index is clamped to [0, count - 1], so -3 becomes 0.
            index = Math.max(0, Math.min(index, count - 1));
        }
        mOffset = 0;
        // Listeners fire only on a real change, with the old and new index; setting the same item
        // only clears the offset.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        mCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < getCount(); i++) {
            String text = mAdapter.getItem(i);
            if (text != null) {
                maxWidth = Math.max(maxWidth, mTextPaint.measureText(text));
            }
        }
        // The widest item text plus one row height of side room.
        int width = (int) maxWidth + mItemHeight + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The top of the centre row; the two lines drawn below frame the selected row.
        float top = centerY - mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);

        // This shift centres the text vertically on y, since ascent is negative and descent
        // positive.
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        // With 5 visible items, half is 3, so rows -3 to 3 are drawn. This lets a partly
        // scrolled-in row show at the edges.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = mAdapter.getItem(index);
            if (text == null) {
                continue;
            }
            // A positive mOffset pushes all rows down, which is what dragging down produces.
            float y = centerY + i * mItemHeight + mOffset;
            // Distance from the centre as a fraction of half + 0.5 rows, capped at 1. With 5
            // visible items and no offset, row 2 gives 2 / 3.5 ≈ 0.57, so its alpha is 255 × (1 −
            // 0.46) ≈ 138.
            float distance = Math.min(1f, Math.abs(y - centerY) / (mItemHeight * (half + 0.5f)));
            // The current item is styled as selected whatever the offset, even mid-drag.
            if (i == 0) {
                mTextPaint.setColor(0xFF222222);
                mTextPaint.setFakeBoldText(true);
            } else {
                int alpha = (int) (255 * (1 - distance * 0.8f));
                mTextPaint.setColor(Color.argb(alpha, 0x88, 0x88, 0x88));
                mTextPaint.setFakeBoldText(false);
            }
            canvas.drawText(text, centerX, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even with no items, so nothing beneath receives them.
        if (getCount() == 0) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle still running.
                mScroller.forceFinished(true);
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (event.getY() - mLastTouchY));
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, the unit compared with the system minimum fling
                // velocity.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mLastScrollY = 0;
                // A fast release flings; otherwise the wheel scrolls by -mOffset to settle on the
                // nearest row.
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    // The bounds are huge so the scroller itself never stops the fling; in
                    // non-cyclic mode scrollBy ends it at the first or last item.
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                } else {
                    mScroller.startScroll(0, 0, 0, -mOffset);
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // The scroller reports an absolute y, so only the change since the last frame is
            // applied.
            scrollBy(y - mLastScrollY);
            mLastScrollY = y;
            // A fling usually stops between rows, so a second scroll removes the leftover offset.
            if (mScroller.isFinished() && mOffset != 0) {
                mLastScrollY = 0;
                mScroller.startScroll(0, 0, 0, -mOffset);
            }
            invalidate();
        }
    }

    /** 按像素滚动, 越过半项时切换当前项 */
    private void scrollBy(int dy) {
        int count = getCount();
        // Example with mItemHeight 40: offset 0 and dy 70 give 70, then 30 (steps -1), then -10
        // (steps -2). So dragging down moves the current item two earlier.
        mOffset += dy;
        int steps = 0;
        while (mOffset > mItemHeight / 2) {
            mOffset -= mItemHeight;
            steps--;
        }
        while (mOffset < -mItemHeight / 2) {
            mOffset += mItemHeight;
            steps++;
        }
        int index = mCurrentItem + steps;
        if (!mCyclic) {
            // Without cycling, the view cannot move past the first item or show a gap above it.
            // The index and offset are pinned and any running fling is stopped.
            if (index <= 0 && mOffset > 0 || index < 0) {
                index = 0;
                mOffset = 0;
                mScroller.forceFinished(true);
            } else if (index >= count - 1 && mOffset < 0 || index > count - 1) {
                index = count - 1;
                mOffset = 0;
                mScroller.forceFinished(true);
            }
        }
        // setCurrentItem zeroes mOffset, so the remainder within the row is kept and put back
        // after it.
        int offset = mOffset;
        setCurrentItem(index);
        mOffset = offset;
        invalidate();
    }
}
