package com.GalneVio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of page titles over a ViewPager: one tab per page (the adapter's getPageTitle), the
 * selected one marked by its text colour and a line under it that follows the pager's scroll.
 * Tapping a tab shows its page. Paddings and the line's size are in pixels, the text size in sp.
 */
public abstract class BaseIndicator extends HorizontalScrollView implements Indicatorable, ViewPager.OnPageChangeListener {

    protected final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    private int mCurrentPosition;
    private float mPageOffset;

    private float mTextSize = 16;
    private ColorStateList mTextColor;
    private int mItemPaddingTop = 10;
    private int mItemPaddingBottom = 10;
    private boolean mIsAllInScreen = false;
    private int mUnderHeight;
    private final Paint mUnderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseIndicator(Context context) {
        this(context, null);
    }

    public BaseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mUnderHeight = (int) (3 * getResources().getDisplayMetrics().density);
        mUnderPaint.setColor(Color.WHITE);
        mTextColor = ColorStateList.valueOf(Color.BLACK);
    }

    public void setTextSize(float sp) {
        mTextSize = sp;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ((TextView) mTabLayout.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setTextColorResId(int resId) {
        mTextColor = ContextCompat.getColorStateList(getContext(), resId);
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ((TextView) mTabLayout.getChildAt(i)).setTextColor(mTextColor);
        }
    }

    public void setItemPaddingTop(int px) {
        mItemPaddingTop = px;
        updateTabPaddings();
    }

    public void setItemPaddingBottom(int px) {
        mItemPaddingBottom = px;
        updateTabPaddings();
    }

    public void setItemUnderHeight(int px) {
        mUnderHeight = px;
        invalidate();
    }

    public void setItemUnderColor(int color) {
        mUnderPaint.setColor(color);
        invalidate();
    }

    /** true: the tabs share the width equally; false: each is as wide as its title, scrolling if need be. */
    public void setIsAllInScreen(boolean allInScreen) {
        mIsAllInScreen = allInScreen;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            mTabLayout.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    @Override
    public BaseIndicator setViewPager(ViewPager view) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        mCurrentPosition = view.getCurrentItem();
        mPageOffset = 0;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            return;
        }
        mViewPager.setCurrentItem(item);
        mCurrentPosition = item;
        mPageOffset = 0;
        selectTab(item);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tab.setTextColor(mTextColor);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, tabParams());
        }
        updateTabPaddings();
        selectTab(mViewPager.getCurrentItem());
    }

    private LinearLayout.LayoutParams tabParams() {
        if (mIsAllInScreen) {
            return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
    }

    private void updateTabPaddings() {
        int side = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            mTabLayout.getChildAt(i).setPadding(side, mItemPaddingTop, side, mItemPaddingBottom);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            mTabLayout.getChildAt(i).setSelected(i == position);
        }
        final View tab = mTabLayout.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    /** Pixels cut off each side of the line under the given tab. */
    protected int getUnderlineInset(TextView tab) {
        return 0;
    }

    /** Pixels between the line and the strip's bottom. */
    protected int getUnderlineBottomOffset() {
        return 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TextView tab = (TextView) mTabLayout.getChildAt(mCurrentPosition);
        if (tab == null || mUnderHeight <= 0) {
            return;
        }
        float left = tab.getLeft() + getUnderlineInset(tab);
        float right = tab.getRight() - getUnderlineInset(tab);
        TextView next = (TextView) mTabLayout.getChildAt(mCurrentPosition + 1);
        if (next != null && mPageOffset > 0) {
            left += (next.getLeft() + getUnderlineInset(next) - left) * mPageOffset;
            right += (next.getRight() - getUnderlineInset(next) - right) * mPageOffset;
        }
        float bottom = getHeight() - getUnderlineBottomOffset();
        canvas.drawRect(left, bottom - mUnderHeight, right, bottom, mUnderPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mPageOffset == 0) {
            mCurrentPosition = position;
        }
        selectTab(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && mViewPager != null) {
            mCurrentPosition = mViewPager.getCurrentItem();
            mPageOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
