/* Stand-in for XRefreshView (com.andview:refreshview, not served): the header callback that
 * XRefreshView drives while the list is pulled down and refreshed. */
package com.andview.refreshview.callback;

public interface IHeaderCallBack {

    /** Pulled less than the header's height. */
    void onStateNormal();

    /** Pulled past the header's height: releasing refreshes. */
    void onStateReady();

    /** A refresh runs. */
    void onStateRefreshing();

    /** The refresh ended, well or not. */
    void onStateFinish(boolean success);

    /** While pulled: fraction of the header's height, and the offsets in pixels. */
    void onHeaderMove(double headerMovePercent, int offsetX, int offsetY);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
