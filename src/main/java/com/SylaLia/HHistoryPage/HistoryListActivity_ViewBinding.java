/*
 * Finds the view with id recycler_view in the activity's window and stores it in
 * historyRecyclerView. unbind clears both that field and the stored target.
 */
package com.SylaLia.HHistoryPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
  private HistoryListActivity target;

  public HistoryListActivity_ViewBinding(HistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
    this.target = target;

    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecyclerView = null;
  }
}
