/* Stand-in for XRefreshView (com.andview:refreshview, not served): a layout that holds one
 * content view (from the XML) with a header above it and a footer below it. Pulling the content
 * down past the header's height and letting go refreshes (onRefresh); pulling it up past the
 * footer's height loads more (onLoadMore). startRefresh shows the header and calls onRefresh once;
 * stopRefresh ends the refresh, keeps the header for the pinned time and hides it. */
package com.andview.refreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends ViewGroup {

    private View mContent;
    private View mHeader;
    private View mFooter;
    private IHeaderCallBack mHeaderCallBack;
    private IFooterCallBack mFooterCallBack;
    private XRefreshViewListener mListener;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mReleaseToLoadMore = true;
    private float mDampingRatio = 1.8f;
    /** Largest header travel in pixels; 0 or less: no limit. */
    private int mHeadMoveLargest = 0;
    private int mPinnedTime = 1000;

    /** Current shift of the content: above 0 the header shows, below 0 the footer. */
    private int mOffset;
    private boolean mRefreshing;

    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private float mPull;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int mPullDirection;
    private boolean mReady;
    private ValueAnimator mAnimator;
    private final Runnable mHideHeader = new Runnable() {
        @Override
        public void run() {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    if (!mRefreshing && mHeaderCallBack != null) {
                        mHeaderCallBack.onStateNormal();
                    }
                }
            });
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    public void setCustomHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        mHeaderCallBack = header instanceof IHeaderCallBack ? (IHeaderCallBack) header : null;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onStateNormal();
        }
    }

    public void setCustomFooterView(View footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        mFooterCallBack = footer instanceof IFooterCallBack ? (IFooterCallBack) footer : null;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mFooterCallBack != null) {
            mFooterCallBack.callWhenNotAutoLoadMore(this);
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /** false: loading starts as soon as the footer is pulled out, without waiting for release. */
    public void enableReleaseToLoadMore(boolean enable) {
        mReleaseToLoadMore = enable;
    }

    /** The pull moves the content by the finger's travel divided by this ratio. */
    public void setDampingRatio(float ratio) {
        if (ratio > 0) {
            mDampingRatio = ratio;
        }
    }

    public void setHeadMoveLargestDistence(int distance) {
        mHeadMoveLargest = distance;
    }

    /** Milliseconds the header stays after a refresh ended. */
    public void setPinnedTime(int time) {
        mPinnedTime = Math.max(0, time);
    }

    /** Shows the header and calls the listener's onRefresh, unless a refresh already runs. */
    public void startRefresh() {
        if (!mPullRefreshEnable || mRefreshing) {
            return;
        }
        beginRefresh(false);
    }

    /** Ends a running refresh; the header shows the result for the pinned time, then hides. */
    public void stopRefresh(boolean success) {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onStateFinish(success);
            if (success) {
                mHeaderCallBack.setRefreshTime(System.currentTimeMillis());
            }
        }
        removeCallbacks(mHideHeader);
        postDelayed(mHideHeader, mPinnedTime);
    }

    private void beginRefresh(boolean pulled) {
        mRefreshing = true;
        mReady = false;
        removeCallbacks(mHideHeader);
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onStateRefreshing();
        }
        int height = headerHeight();
        if (height > 0) {
            animateTo(height, null);
        } else {
            // Not measured yet: show the header once the layout has run.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshing && mPullDirection == 0) {
                        animateTo(headerHeight(), null);
                    }
                }
            });
        }
        if (mListener != null) {
            mListener.onRefresh(pulled);
        }
    }

    private void beginLoadMore() {
        if (mFooterCallBack != null) {
            mFooterCallBack.onStateRefreshing();
        }
        if (mListener != null) {
            mListener.onLoadMore(false);
        }
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getMeasuredHeight();
    }

    private boolean canPullDown() {
        return mPullRefreshEnable && !mRefreshing && mHeader != null
                && (mContent == null || !mContent.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return mPullLoadEnable && !mRefreshing && mFooter != null
                && (mContent == null || !mContent.canScrollVertically(1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (mPullDirection == 0) {
                    float dy = y - mDownY;
                    if (Math.abs(dy) > mTouchSlop) {
                        if (dy > 0 && canPullDown()) {
                            startPull(1, ev);
                        } else if (dy < 0 && canPullUp()) {
                            startPull(-1, ev);
                        }
                    }
                }
                if (mPullDirection != 0) {
                    pullBy((y - mLastY) / mDampingRatio);
                    mLastY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullDirection != 0) {
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startPull(int direction, MotionEvent ev) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        removeCallbacks(mHideHeader);
        mPullDirection = direction;
        mPull = mOffset;
        mLastY = ev.getY();
        mReady = false;
        if (direction > 0 && mHeaderCallBack != null) {
            mHeaderCallBack.onStateNormal();
        }
        // The content gets no more of this gesture.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void pullBy(float dy) {
        mPull += dy;
        if (mPullDirection > 0) {
            if (mPull < 0) mPull = 0;
            if (mHeadMoveLargest > 0 && mPull > mHeadMoveLargest) mPull = mHeadMoveLargest;
            moveTo((int) mPull);
            int height = headerHeight();
            double percent = height > 0 ? (double) mOffset / height : 0;
            if (mHeaderCallBack != null) {
                mHeaderCallBack.onHeaderMove(percent, 0, mOffset);
                if (!mReady && height > 0 && mOffset >= height) {
                    mReady = true;
                    mHeaderCallBack.onStateReady();
                } else if (mReady && mOffset < height) {
                    mReady = false;
                    mHeaderCallBack.onStateNormal();
                }
            }
            if (mListener != null) {
                mListener.onHeaderMove(percent, mOffset);
            }
        } else {
            if (mPull > 0) mPull = 0;
            int height = footerHeight();
            if (height > 0 && mPull < -2 * height) mPull = -2 * height;
            moveTo((int) mPull);
            if (!mReady && height > 0 && -mOffset >= height) {
                mReady = true;
                if (mReleaseToLoadMore) {
                    if (mFooterCallBack != null) mFooterCallBack.onReleaseToLoadMore();
                } else {
                    // Loads as soon as the footer is out; the rest of the gesture only moves it.
                    beginLoadMore();
                }
            } else if (mReady && -mOffset < height) {
                mReady = false;
                if (mReleaseToLoadMore && mFooterCallBack != null) mFooterCallBack.onStateReady();
            }
        }
    }

    private void release() {
        int direction = mPullDirection;
        mPullDirection = 0;
        if (mListener != null) {
            mListener.onRelease(direction);
        }
        if (direction > 0 && mReady) {
            beginRefresh(true);
        } else {
            if (direction < 0 && mReady && mReleaseToLoadMore) {
                beginLoadMore();
            }
            animateTo(0, null);
        }
        mReady = false;
    }

    private void animateTo(int target, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (target == mOffset) {
            if (end != null) end.run();
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) end.run();
            }
        });
        mAnimator.start();
    }

    private void moveTo(int offset) {
        int delta = offset - mOffset;
        if (delta == 0) {
            return;
        }
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                child.layout(0, mOffset - child.getMeasuredHeight(), width, mOffset);
            } else if (child == mFooter) {
                child.layout(0, mOffset + height, width, mOffset + height + child.getMeasuredHeight());
            } else {
                child.layout(0, mOffset, width, mOffset + height);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mHideHeader);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /** What the list's owner hears from the view. */
    public interface XRefreshViewListener {
        /** A refresh starts: pulled down by hand (true) or by startRefresh (false). */
        void onRefresh(boolean isPullDown);

        /** The footer was pulled out to load more. */
        void onLoadMore(boolean isSilence);

        /** The finger left after a pull: 1 down, -1 up. */
        void onRelease(float direction);

        /** The header moved: fraction of its height and the offset in pixels. */
        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    /** A listener that does nothing, for overriding what is needed. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
