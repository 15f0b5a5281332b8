/*
 * Binds HistoryActivity's annotated view fields by finding each view by id in the layout and
 * storing it in the matching field; unbind then sets every field back to null. It must run after
 * the content view is set, because lookups search the views already inflated.
 */
package com.SylaLia.HHistoryPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.meldatia.ixvino.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.Play_CheckBox = Utils.findRequiredViewAsType(source, R.id.Play_CheckBox, "field 'Play_CheckBox'", CheckBox.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
    target.History_DeviceName = Utils.findRequiredViewAsType(source, R.id.History_DeviceName, "field 'History_DeviceName'", TextView.class);
    target.History_Time = Utils.findRequiredViewAsType(source, R.id.History_Time, "field 'History_Time'", TextView.class);
    target.History_Soeed = Utils.findRequiredViewAsType(source, R.id.History_Soeed, "field 'History_Soeed'", TextView.class);
    target.History_Direction = Utils.findRequiredViewAsType(source, R.id.History_Direction, "field 'History_Direction'", TextView.class);
    target.speedFllyt = Utils.findRequiredViewAsType(source, R.id.speed_fllyt, "field 'speedFllyt'", FrameLayout.class);
    target.dateIv = Utils.findRequiredViewAsType(source, R.id.date_iv, "field 'dateIv'", ImageView.class);
    target.dateFllyt = Utils.findRequiredViewAsType(source, R.id.date_fllyt, "field 'dateFllyt'", FrameLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.speedIv = Utils.findRequiredViewAsType(source, R.id.speed_iv, "field 'speedIv'", ImageView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Play_CheckBox = null;
    target.mMapView = null;
    target.History_DeviceName = null;
    target.History_Time = null;
    target.History_Soeed = null;
    target.History_Direction = null;
    target.speedFllyt = null;
    target.dateIv = null;
    target.dateFllyt = null;
    target.dateTv = null;
    target.speedIv = null;
    target.speedTv = null;
  }
}
