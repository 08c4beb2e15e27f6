/*
 * Callback pair for a WheelView, told when scrolling starts and again when it finishes.
 */
package com.melberix.stock.interfaces;

import com.melberix.stock.component.WheelView;

public interface OnWheelScrollListener {

    public void onScrollingStarted(WheelView wheel);

    public void onScrollingFinished(WheelView wheel);
}
