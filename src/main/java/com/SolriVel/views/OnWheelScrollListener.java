package com.SolriVel.views;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() is called when wheel view start scrolling
 * <p>The onScrollingFinished() is called when wheel view ends scrolling
 */
public interface OnWheelScrollListener {
	 /**
     * Callback method to be invoked when scrolling started.
     */
	void onScrollingStarted(WheelView wheel);
	/**
     * Callback method to be invoked when scrolling ended.
     */
	void onScrollingFinished(WheelView wheel);
	
}
