/*
 * An ExpandableListView with a pull-down refresh header and a tap or pull-up load-more footer. All
 * of that behaviour lives in XListViewHelper, which each constructor creates. The public methods
 * only forward to it. Each touch event goes to the helper before the list's own handling.
 */
package com.melberix.stock.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * 下拉刷新、加载更多的ExpandableListView, 刷新头部是列表的第0项
 */
public class XExpandableListView extends ExpandableListView {

    private XListViewHelper mHelper;

    public XExpandableListView(Context context) {
        super(context);
        // The helper adds the header and footer views itself, so the refresh header is the list's
        // first item.
        mHelper = new XListViewHelper(this);
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new XListViewHelper(this);
    }

    public XExpandableListView(Context context, AttributeSet attrs, int defStyle) {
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
        // The helper only tracks and resizes; the event still reaches the list, so normal
        // scrolling and clicks keep working.
        mHelper.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Extends XListView's interface so the helper, which takes that type, can accept it unchanged.
     */
    public interface IXListViewListener extends XListView.IXListViewListener {
    }
}
