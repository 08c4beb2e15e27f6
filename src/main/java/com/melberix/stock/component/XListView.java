/*
 * A ListView with a pull-down refresh header and a tap or pull-up load-more footer. All of that
 * behaviour lives in XListViewHelper, which each constructor creates. The other public methods
 * forward to it, and each touch event reaches the helper before the list's own handling.
 */
package com.melberix.stock.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 下拉刷新、加载更多的ListView, 刷新头部是列表的第0项
 */
public class XListView extends ListView {

    private XListViewHelper mHelper;

    public XListView(Context context) {
        super(context);
        // The helper adds the header as the first list item and the footer as the last, before any
        // adapter is set.
        mHelper = new XListViewHelper(this);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new XListViewHelper(this);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHelper = new XListViewHelper(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        mHelper.setPullRefreshEnable(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        mHelper.setPullLoadEnable(enable);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mHelper.setXListViewListener(listener);
    }

    public void startRefresh() {
        mHelper.startRefresh();
    }

    public void stopRefresh() {
        mHelper.stopRefresh();
    }

    public void stopLoadMore() {
        mHelper.stopLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mHelper.onTouchEvent(ev);
        // The return value of the helper is not used; the list always handles the event as well.
        return super.onTouchEvent(ev);
    }

    /**
     * Callback pair used by both list views; onRefresh runs from startRefresh and onLoadMore when
     * loading starts.
     */
    public interface IXListViewListener {
        public void onRefresh();

        public void onLoadMore();
    }
}
