/*
 * Adds a pull-to-refresh header and a load-more footer to any ListView and drives them from its
 * touch events. Dragging down at the top grows the header, and dragging up at the bottom pads the
 * footer, both at a damped rate. On release, the header either starts a refresh or collapses, and
 * enough footer pull starts loading. mRefreshing and mLoading block a second start until the owner
 * calls stopRefresh or stopLoadMore. A tap on the footer also starts loading.
 */
package com.melberix.stock.component;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melberix.stock.R;

/**
 * XListView 与 XExpandableListView 共用的下拉刷新头部和加载更多底部
 */
class XListViewHelper implements View.OnClickListener {
    /**
     * Finger travel is divided by this, so a 90px drag changes the header by 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private ListView mListView;
    private XListView.IXListViewListener mListener;

    private View mHeaderContent;
    private TextView mHeaderHint;
    private View mHeaderProgress;
    /**
     * The header height needed to trigger a refresh, taken from the layout height of the header
     * content's first child.
     */
    private int mHeaderReadyHeight;
    /**
     * The current height of the header content in pixels, 0 when collapsed.
     */
    private int mHeaderHeight;

    private View mFooterView;
    private View mFooterContent;
    private TextView mFooterHint;
    private View mFooterProgress;
    /**
     * The extra bottom padding on the footer from pulling up, in pixels.
     */
    private int mFooterPull;

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * -1 marks that no y position has been seen for the current gesture.
     */
    private float mLastY = -1;

    XListViewHelper(ListView listView) {
        mListView = listView;
        LayoutInflater inflater = LayoutInflater.from(listView.getContext());
        View header = inflater.inflate(R.layout.xlistview_header, null);
        mHeaderContent = header.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderProgress = header.findViewById(R.id.xlistview_header_progressbar);
        mHeaderReadyHeight = ((ViewGroup) mHeaderContent).getChildAt(0).getLayoutParams().height;
        // The header is added as a non-selectable item with no data, so it takes list position 0.
        listView.addHeaderView(header, null, false);

        mFooterView = inflater.inflate(R.layout.xlistview_footer, null);
        mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgress = mFooterView.findViewById(R.id.xlistview_footer_progressbar);
        mFooterContent.setOnClickListener(this);
        listView.addFooterView(mFooterView, null, false);
    }

    void setXListViewListener(XListView.IXListViewListener listener) {
        mListener = listener;
    }

    void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Hiding the footer content removes it from view, but the footer view itself stays in the
        // list.
        mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    void startRefresh() {
        mRefreshing = true;
        // The header is shown opened at the ready height, whether the refresh came from code or
        // from a pull.
        setHeaderHeight(mHeaderReadyHeight);
        mHeaderHint.setText(R.string.xlistview_header_hint_loading);
        mHeaderProgress.setVisibility(View.VISIBLE);
        // Scrolls to the top so the open header is visible.
        mListView.setSelection(0);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    void stopRefresh() {
        mRefreshing = false;
        setHeaderHeight(0);
        mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        mHeaderProgress.setVisibility(View.GONE);
    }

    private void startLoadMore() {
        mLoading = true;
        mFooterHint.setText(R.string.xlistview_footer_hint_loading);
        mFooterProgress.setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    void stopLoadMore() {
        mLoading = false;
        mFooterHint.setText(R.string.xlistview_footer_hint_normal);
        mFooterProgress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing while a load is running or when loading is turned off.
        if (mEnablePullLoad && !mLoading) {
            startLoadMore();
        }
    }

    /** 在列表自己处理触摸事件之前调用 */
    void onTouchEvent(MotionEvent ev) {
        // Seeds the position if the gesture started before this helper saw an ACTION_DOWN.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, so the deltas are not affected by the list
                // scrolling under the finger.
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header moves only when the list is at its top, and only if the finger goes
                // down or the header is already open. Pushing back up therefore shrinks it.
                if (mEnablePullRefresh && !mRefreshing && mListView.getFirstVisiblePosition() == 0
                        && (mHeaderHeight > 0 || dy > 0)) {
                    setHeaderHeight(mHeaderHeight + (int) (dy / OFFSET_RADIO));
                    // The hint switches to "ready" only once the header is taller than the ready
                    // height.
                    mHeaderHint.setText(mHeaderHeight > mHeaderReadyHeight ? R.string.xlistview_header_hint_ready
                            : R.string.xlistview_header_hint_normal);
                    // Keeps the list pinned to the top while the header grows.
                    mListView.setSelection(0);
                } else if (mEnablePullLoad && !mLoading
                        && mListView.getLastVisiblePosition() == mListView.getCount() - 1
                        && (mFooterPull > 0 || dy < 0)) {
                    // Dragging up (dy < 0) increases the pull; for example, dy -36 adds 20px of
                    // padding.
                    setFooterPull(mFooterPull - (int) (dy / OFFSET_RADIO));
                }
                break;
            default:
                // Any other action, such as up or cancel, ends the gesture.
                mLastY = -1;
                if (!mRefreshing) {
                    // A release with the header past the ready height starts a refresh; otherwise
                    // the header collapses. Neither happens while a refresh is running.
                    if (mEnablePullRefresh && mHeaderHeight > mHeaderReadyHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // More than half the footer content's height of pull starts a load; the padding is
                // then cleared in either case.
                if (mFooterPull > mFooterContent.getHeight() / 2) {
                    startLoadMore();
                }
                setFooterPull(0);
                break;
        }
    }

    private void setHeaderHeight(int height) {
        // Negative heights from pushing up are clamped to 0.
        mHeaderHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        // Skips setting layout params when the height is unchanged, avoiding a relayout on every
        // move.
        if (lp.height == mHeaderHeight) {
            return;
        }
        lp.height = mHeaderHeight;
        mHeaderContent.setLayoutParams(lp);
    }

    private void setFooterPull(int pull) {
        mFooterPull = Math.max(0, pull);
        // Only the bottom padding is set, so any other padding on the footer is reset to 0.
        mFooterView.setPadding(0, 0, 0, mFooterPull);
    }
}
