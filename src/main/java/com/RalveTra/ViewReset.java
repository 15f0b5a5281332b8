/*
 * Rescales Android views laid out for a 360x640 dp screen to the real display. setParams(Context,
 * int) must run first, because it fills the static scale and density that every instance shares.
 * Until then scale is 0, so dp2px returns 0 and setViewsSize shrinks sizes to 0. setViewsSize
 * walks a view tree depth-first and multiplies layout sizes, margins, padding, text size and list
 * or grid spacing by scale. It multiplies the current values, so running it twice over the same
 * views applies the scale twice.
 */
package com.RalveTra;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewReset {
	public static final int SCALE_WIDTH = 0;
	public static final int SCALE_HEIGHT = 1;
	public static final int SCALE_BOTH = 2;
	
	/**
	 * Shared by all instances and computed once per process; 0 means not yet computed.
	 */
	private static float scale = 0f;
	private static float density;
	/**
	 * The Context must be an Activity because of the cast. Once scale is nonzero, later calls do
	 * nothing, so a different sign is ignored. A sign other than the three constants leaves scale
	 * at 0, and the next call tries again.
	 */
	public void setParams(Context mContext, int sign) {
		if (scale == 0) { // scale relative to a 360x640 dp reference screen
			Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			density = mContext.getResources().getDisplayMetrics().density;
			// Width in dp over 360: a 1080 px wide screen at density 3 gives 1080 / 360 / 3 = 1.0,
			// and a 1440 px wide one gives about 1.33.
			float scaleWidth = metrics.widthPixels / 360f / density;
			if (sign == SCALE_WIDTH) {
				scale = scaleWidth;
			} else if(sign == SCALE_HEIGHT) {
				scale = metrics.heightPixels / 640f / density;
			} else if(sign == SCALE_BOTH) {
				// SCALE_BOTH keeps the smaller of the width and height ratios, so the layout fits
				// both ways.
				if(scaleWidth >  metrics.heightPixels / 640f / density)
					scale =  metrics.heightPixels / 640f / density;
				else
					scale = scaleWidth;
			}
				
		}
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px
	 */
	public int dp2px(float dpValue) {
		// Converts reference dp to px for this screen: 10 dp at density 3 and scale 1.5 gives 45,
		// with any fraction truncated.
		return (int) (dpValue * density * scale);
	}

	/**
	 * 根据手机的分辨率从 px 的单位 转成为 dp
	 */
	public int px2dp(int pxValue) {
		// Inverse of dp2px, also truncated; the float overload below keeps the fraction.
		return (int) (pxValue / density / scale);
	}
	
	public float px2dp(float pxValue) {
		return pxValue / density / scale;
	} 
	public void setViewsSize(View v) {
		Object tag = v.getTag();
		// A view tagged with the string NO is skipped together with all its children, since the
		// return comes before the recursion.
		if (tag!=null && tag.equals("NO"))
			return;
		setParams(v);
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			int childCount = vg.getChildCount();
			if (childCount > 0) {
				for (int i = 0; i < childCount; i++) {
					View child = vg.getChildAt(i);
					setViewsSize(child);
				}
			}
		}
	}

	/**
	 * Width and height are scaled only when positive, so MATCH_PARENT and WRAP_CONTENT, which are
	 * negative, stay as they are; all results are truncated to int.
	 */
	private void setParams(View v) {
		if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
			if (params.width > 0)
				params.width = (int) (params.width * scale);
			if (params.height > 0)
				params.height = (int) (params.height * scale);
			params.leftMargin = (int) (params.leftMargin * scale);
			params.rightMargin = (int) (params.rightMargin * scale);
			params.topMargin = (int) (params.topMargin * scale);
			params.bottomMargin = (int) (params.bottomMargin * scale);
			v.setLayoutParams(params);
		} else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
			if (params.width > 0)
				params.width = (int) (params.width * scale);
			if (params.height > 0)
				params.height = (int) (params.height * scale);
			params.leftMargin = (int) (params.leftMargin * scale);
			params.rightMargin = (int) (params.rightMargin * scale);
			params.topMargin = (int) (params.topMargin * scale);
			params.bottomMargin = (int) (params.bottomMargin * scale);
			v.setLayoutParams(params);
		} else if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
			if (params.width > 0)
				params.width = (int) (params.width * scale);
			if (params.height > 0)
				params.height = (int) (params.height * scale);
			params.leftMargin = (int) (params.leftMargin * scale);
			params.rightMargin = (int) (params.rightMargin * scale);
			params.topMargin = (int) (params.topMargin * scale);
			params.bottomMargin = (int) (params.bottomMargin * scale);
			v.setLayoutParams(params);
			// Only in the FrameLayout branch is a TextView's maximum height scaled as well.
			if (v instanceof TextView) {
				TextView tx =(TextView)v; 
				tx.setMaxHeight((int)(tx.getMaxHeight() * scale));
			}
		} else if (v.getLayoutParams() instanceof AbsListView.LayoutParams) {
			// AbsListView.LayoutParams has no margins, so only width and height apply here.
			AbsListView.LayoutParams params = (AbsListView.LayoutParams) v.getLayoutParams();
			if (params.width > 0)
				params.width = (int) (params.width * scale);
			if (params.height > 0)
				params.height = (int) (params.height * scale);
			v.setLayoutParams(params);
		}
		// Padding is scaled for every view, whatever its layout params.
		int pT = (int) (v.getPaddingTop() * scale);
		int pB = (int) ( v.getPaddingBottom() * scale );
		v.setPadding((int)( v.getPaddingLeft() * scale),pT,(int)( v.getPaddingRight() * scale),pB);
		if (v instanceof TextView) {
			TextView tx = (TextView) v;
			// getTextSize is in pixels, so the size is set back with COMPLEX_UNIT_PX to avoid a
			// second density conversion.
			tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, tx.getTextSize() * scale);
			tx.setMaxWidth((int)(tx.getMaxWidth() * scale));
			tx.setMinHeight((int)(tx.getMinHeight() * scale));
		} else if (v instanceof ListView) {
			ListView lv = (ListView) v;
			lv.setDividerHeight((int) (lv.getDividerHeight() * scale));
			v.setScrollBarSize((int) (v.getScrollBarSize() * scale));
		} else if (v instanceof GridView) {

			GridView gv = (GridView) v;
			gv.setHorizontalSpacing((int) (gv.getHorizontalSpacing()*scale));
			gv.setVerticalSpacing((int) (gv.getVerticalSpacing()*scale));
		}
	}


}
