/*
 * Wheel view that can sit inside a ScrollView without the two fighting over drags. While scrolling
 * is enabled, each touch asks the container given to setContainer not to intercept, so the wheel
 * keeps the gesture. When disabled, the wheel ignores touches and lets the container intercept
 * again.
 */
package com.melberix.stock.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滚轮控件, 解决和父容器的滚动事件冲突
 */
public class ScrollWheelView extends WheelView {
    /** 可否滚动 */
    private boolean mEnableScroll = true;

    /** 父容器ScrollView */
    private ScrollView mScrollViewContainer;

    public ScrollWheelView(Context context) {
        super(context);
    }

    public ScrollWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, false is returned without calling the wheel's handler, so the event goes
        // back up to the parent.
        boolean handled = false;
        if (mEnableScroll) {
            if (mScrollViewContainer != null) {
                mScrollViewContainer.requestDisallowInterceptTouchEvent(true);
            }
            handled = super.onTouchEvent(event);
        } else {
            if (mScrollViewContainer != null) {
                mScrollViewContainer.requestDisallowInterceptTouchEvent(false);
            }
        }
        return handled;
    }

    /**
     * 禁止滚动, 触摸事件交还父容器
     */
    public void disableScroll() {
        mEnableScroll = false;
    }

    /**
     * 允许滚动
     */
    public void enableScroll() {
        mEnableScroll = true;
    }

    /**
     * 在嵌套布局容器中应该设置这个参数
     * @param scrollView 父容器ScrollView
     */
    public void setContainer(ScrollView scrollView) {
        // Without a container, only the enable flag has effect and no parent interception is
        // changed.
        mScrollViewContainer = scrollView;
    }

}
