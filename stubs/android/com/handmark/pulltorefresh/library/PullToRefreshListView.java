/* Stand-in for PullToRefresh (com.handmark.pulltorefresh.library, not served): a ListView that
 * refreshes on a pull. Like the library's, the list holds a header row (position 0, not an item of
 * the adapter) and a footer row, in which the pull and refresh texts show; so the positions that the
 * item listeners get count the header. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private Indicator mHeader;
    private Indicator mFooter;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        mHeader = new Indicator(context, "下拉刷新", "释放立即刷新", "正在刷新...");
        mFooter = new Indicator(context, "上拉加载更多", "释放加载更多", "正在加载...");
        listView.addHeaderView(mHeader.frame, null, false);
        listView.addFooterView(mFooter.frame, null, false);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        getRefreshableView().setOnItemLongClickListener(listener);
    }

    @Override
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeader.setSubLabel(label);
                mFooter.setSubLabel(label);
            }
        };
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // Position 0 is the header row; the first item is at 1.
        if (list.getFirstVisiblePosition() <= 1) {
            View first = list.getChildAt(0);
            return first != null && first.getTop() >= list.getPaddingTop();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // The last row is the footer; the last item is just before it.
        int lastItem = list.getCount() - 2;
        int lastVisible = list.getLastVisiblePosition();
        if (lastVisible >= lastItem) {
            View last = list.getChildAt(Math.min(lastVisible, lastItem) - list.getFirstVisiblePosition());
            return last != null && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
        }
        return false;
    }

    @Override
    protected void onPullProgress(Mode mode, boolean ready) {
        Indicator indicator = mode == Mode.PULL_FROM_END ? mFooter : mHeader;
        indicator.show(ready ? indicator.releaseText : indicator.pullText);
        revealIndicator(mode);
    }

    @Override
    protected void onRefreshing(Mode mode) {
        Indicator indicator = mode == Mode.PULL_FROM_END ? mFooter : mHeader;
        indicator.show(indicator.refreshingText);
        revealIndicator(mode);
    }

    @Override
    protected void onReset() {
        mHeader.hide();
        mFooter.hide();
    }

    private void revealIndicator(Mode mode) {
        ListView list = getRefreshableView();
        list.setSelection(mode == Mode.PULL_FROM_END ? list.getCount() - 1 : 0);
    }

    /** The text of one end: a row of the list that is empty while nothing is pulled. */
    private static final class Indicator {
        final FrameLayout frame;
        final String pullText, releaseText, refreshingText;
        private final LinearLayout content;
        private final TextView label;
        private final TextView subLabel;

        Indicator(Context context, String pullText, String releaseText, String refreshingText) {
            this.pullText = pullText;
            this.releaseText = releaseText;
            this.refreshingText = refreshingText;
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            frame = new FrameLayout(context);
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(0, pad, 0, pad);
            label = new TextView(context);
            label.setTextColor(Color.DKGRAY);
            label.setGravity(Gravity.CENTER);
            subLabel = new TextView(context);
            subLabel.setTextColor(Color.GRAY);
            subLabel.setGravity(Gravity.CENTER);
            subLabel.setVisibility(View.GONE);
            content.addView(label);
            content.addView(subLabel);
            content.setVisibility(View.GONE);
            frame.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        void show(String text) {
            label.setText(text);
            content.setVisibility(View.VISIBLE);
        }

        void hide() {
            content.setVisibility(View.GONE);
        }

        void setSubLabel(CharSequence text) {
            subLabel.setText(text);
            subLabel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
