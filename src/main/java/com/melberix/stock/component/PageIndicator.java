package com.melberix.stock.component;

import android.support.v4.view.ViewPager;

/**
 * Extends OnPageChangeListener so an indicator can itself be registered with the pager it shows.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	
	
    void setViewPager(ViewPager view);
	
    
    void setViewPager(ViewPager view, int initialPosition);
    
  
    public abstract void setOnPageChangeListener(
			ViewPager.OnPageChangeListener onPageChangeListener);

	/**
     * Set the current page of both the ViewPager and indicator.
     */
	
    void setCurrentItem(int item);
    
    void notifyDataSetChanged();
   
}
