/* Stand-in for XRefreshView (com.andview:refreshview, not served): the footer callback that
 * XRefreshView drives while the list is pulled up to load more. */
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

public interface IFooterCallBack {

    /** Given the XRefreshView that the footer belongs to when it is set. */
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    /** Pulled up less than the footer's height. */
    void onStateReady();

    /** Loading more. */
    void onStateRefreshing();

    /** Pulled up past the footer's height: releasing loads more. */
    void onReleaseToLoadMore();

    /** The load ended. */
    void onStateFinish(boolean hideFooter);

    /** Nothing more to load. */
    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}
