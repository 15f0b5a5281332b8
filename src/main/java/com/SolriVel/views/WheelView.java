package com.SolriVel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the items of a WheelAdapter. The current item sits in the middle between
 * two lines; dragging or flinging scrolls the items, and the wheel always settles on a whole item.
 * Tapping an item above or below the middle scrolls to it. Listeners hear each change of the
 * current item, the start and end of scrolling, and taps.
 */
public class WheelView extends View {
    /** Items shown at once: the current one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;
    /** Duration of the settle and tap scrolls, in ms. */
    private static final int SCROLL_DURATION = 250;
    /** Delay between the steps of a scroll, in ms (one frame). */
    private static final int FRAME_DELAY = 16;

    private WheelAdapter adapter;
    private int currentItem = 0;
    /** Pixels the items are moved down from their rest place; always less than one item. */
    private int scrollOffset = 0;
    private int itemHeight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    private GestureDetector gestureDetector;
    private Scroller scroller;
    private int lastScrollY;
    private boolean isScrolling;
    /** Moves a running scroll on by one step each message, until the scroller is done. */
    private final Handler animationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            step();
        }
    };

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        currentPaint.setTextSize(textSize * 1.1f);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(Color.BLACK);
        currentPaint.setFakeBoldText(true);
        linePaint.setColor(0xFF1E88E5);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        itemHeight = (int) (textSize * 2.2f);

        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                animationHandler.removeMessages(0);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                runScroll();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                int item = clamp(currentItem + rows);
                for (OnWheelClickedListener listener : clickingListeners) {
                    listener.onItemClicked(WheelView.this, item);
                }
                if (item != currentItem) {
                    startScrolling();
                    scrollBy(-(item - currentItem) * itemHeight - scrollOffset);
                }
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        scrollOffset = 0;
        setCurrentItem(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes item index the current one, kept within the adapter's items. */
    public void setCurrentItem(int index) {
        int item = clamp(index);
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Moves the items down by delta pixels (up if negative), changing the current item on the way.
     * Returns true if an end of the wheel stopped the move.
     */
    private boolean doScroll(int delta) {
        scrollOffset += delta;
        int rows = scrollOffset / itemHeight;
        int item = currentItem - rows;
        int count = itemsCount();
        boolean stopped = false;
        if (item <= 0 || count == 0) {
            item = 0;
            if (scrollOffset > 0 || count == 0) {
                stopped = scrollOffset > 0;
                scrollOffset = 0;
                rows = 0;
            }
        }
        if (count > 0 && item >= count - 1) {
            item = count - 1;
            if (scrollOffset < 0) {
                stopped = true;
                scrollOffset = 0;
                rows = 0;
            }
        }
        scrollOffset -= rows * itemHeight;
        setCurrentItem(item);
        return stopped;
    }

    /** Starts an animated scroll of distance pixels. */
    private void scrollBy(int distance) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        runScroll();
    }

    private void runScroll() {
        animationHandler.removeMessages(0);
        animationHandler.sendEmptyMessageDelayed(0, FRAME_DELAY);
        invalidate();
    }

    /** Settles on the nearest whole item, or ends scrolling if already there. */
    private void justify() {
        if (scrollOffset == 0) {
            finishScrolling();
            return;
        }
        int target = 0;
        if (Math.abs(scrollOffset) > itemHeight / 2) {
            target = scrollOffset > 0 ? itemHeight : -itemHeight;
        }
        scrollBy(target - scrollOffset);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return true;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /** One step of a running scroll; a settled wheel justifies itself on the nearest item. */
    private void step() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // A fling that reaches an end stops there.
            if (doScroll(y - lastScrollY)) {
                scroller.forceFinished(true);
            }
            lastScrollY = y;
        }
        if (scroller.isFinished()) {
            justify();
        } else {
            animationHandler.sendEmptyMessageDelayed(0, FRAME_DELAY);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int chars = adapter == null ? -1 : adapter.getMaximumLength();
        if (chars < 0) {
            chars = 4;
        }
        int width = (int) (currentPaint.measureText("0") * (chars + 2)) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);

        int count = itemsCount();
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            Paint paint = (i == 0 && Math.abs(scrollOffset) < itemHeight / 2) ? currentPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
