/* Stand-in for PullToRefresh (com.handmark.pulltorefresh.library, not served): the labels of the
 * pull indicators, as far as the app sets them. */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** Shown under the indicator's text, e.g. the time of the last refresh. */
    void setLastUpdatedLabel(CharSequence label);
}
