/*
 * ButterKnife binding for GeoFenceListActivity: the constructor finds the pull-to-refresh list and
 * the empty-content layout in the given root view and writes them into the activity's
 * package-private fields, and unbind clears both.
 */
package com.SylaLia;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GeoFenceListActivity_ViewBinding implements Unbinder {
  private GeoFenceListActivity target;

  public GeoFenceListActivity_ViewBinding(GeoFenceListActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public GeoFenceListActivity_ViewBinding(GeoFenceListActivity target, View source) {
    this.target = target;

    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.contentEmptyLlyt = Utils.findRequiredViewAsType(source, R.id.content_empty_llyt, "field 'contentEmptyLlyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GeoFenceListActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.contentEmptyLlyt = null;
  }
}
