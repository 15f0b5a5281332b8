/*
 * Looks up the fragment's three views in the inflated layout and stores them in its
 * package-visible fields. findRequiredViewAsType throws when a view is missing or has the wrong
 * type. unbind nulls those fields, and a second call throws because the target has already been
 * cleared.
 */
package com.QualeRo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AlarmMessageFragment_ViewBinding implements Unbinder {
  private AlarmMessageFragment target;

  public AlarmMessageFragment_ViewBinding(AlarmMessageFragment target, View source) {
    this.target = target;

    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.newpull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.contentEmptyLlyt = Utils.findRequiredViewAsType(source, R.id.content_empty_llyt, "field 'contentEmptyLlyt'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_empty_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the null check above.
    this.target = null;

    target.mPullRefreshListView = null;
    target.contentEmptyLlyt = null;
    target.contentTv = null;
  }
}
