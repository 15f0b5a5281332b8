/*
 * Finds the view with id bmapView in the activity's window and stores it in mMapView. unbind
 * clears that field and the target.
 */
package com.SylaLia.HHistoryPage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.meldatia.ixvino.R;

public class HistoryListMapActivity_ViewBinding implements Unbinder {
  private HistoryListMapActivity target;

  public HistoryListMapActivity_ViewBinding(HistoryListMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryListMapActivity_ViewBinding(HistoryListMapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    HistoryListMapActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
