/*
 * Draws one small circle per page of an attached ViewPager, filling the circle of the current page
 * and outlining the rest. setViewPager registers this view as the pager's page change listener, so
 * onPageSelected keeps mCurrentPage in step and redraws. All three page callbacks are forwarded to
 * an optional outside listener. onMeasure and onDraw both lay circles out with a centre-to-centre
 * step of four radii, so the measured width fits the drawn row.
 */
package com.melberix.stock.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页面指示器: 每页一个圆, 当前页实心
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    /**
     * Radius of 4dp converted to pixels, for example 8px at density 2.
     */
    private float mRadius;
    private Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * getResources().getDisplayMetrics().density;
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // Outline width is a quarter of the radius, for example 2px when the radius is 8px.
        mStrokePaint.setStrokeWidth(mRadius / 4);
        setFillColor(Color.WHITE);
    }

    public void setFillColor(int fillColor) {
        mFillPaint.setColor(fillColor);
        mStrokePaint.setColor(fillColor);
        invalidate();
    }

    /**
     * Returns 0 until a pager with an adapter is attached, which makes onDraw draw nothing.
     */
    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width is the circle diameters plus one diameter of gap between neighbours plus half
        // a radius of extra room. For example, with 3 pages and r = 8: 48 + 32 + 4 = 84px, plus
        // padding and 1.
        int width = (int) (count * 2 * mRadius + Math.max(0, count - 1) * mRadius * 2 + mRadius / 2)
                + getPaddingLeft() + getPaddingRight() + 1;
        // Height is one diameter plus half a radius, for example 16 + 4 = 20px when r = 8, plus
        // padding and 1.
        int height = (int) (2 * mRadius + mRadius / 2) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = mRadius * 4;
        // The x centre of the first circle, chosen so that the row is centred. For example, width
        // 100, no padding, 3 pages, r = 8: step 32, left = (100 - 64) / 2 = 18, so the centres are
        // at 18, 50 and 82.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count - 1) * step) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            canvas.drawCircle(cx, cy, mRadius, i == mCurrentPage ? mFillPaint : mStrokePaint);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // This replaces any page change listener already on the pager. Other code should register
        // through setOnPageChangeListener here, which has all three callbacks forwarded to it.
        mViewPager.setOnPageChangeListener(this);
        mCurrentPage = view.getCurrentItem();
        // The page count may have changed, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mListener = onPageChangeListener;
    }

    @Override
    public void setCurrentItem(int item) {
        // Requires setViewPager to have been called first, since mViewPager is dereferenced
        // directly.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The dot is updated as soon as a page is selected, before the outside listener hears of
        // it.
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
