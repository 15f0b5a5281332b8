/*
 * Binds the six view fields of DeviceListForGroupExpandableListAdapter.ViewHolder to views in a
 * row, and clears them again. ButterKnife.bind, called from the holder's constructor, finds this
 * class by name and runs its constructor. unbind reverses the binding and may be called only once.
 */
package com.SybeLia;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class DeviceListForGroupExpandableListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the same holder. It is null after unbinding.
   */
  private DeviceListForGroupExpandableListAdapter.ViewHolder target;

  public DeviceListForGroupExpandableListAdapter$ViewHolder_ViewBinding(
      DeviceListForGroupExpandableListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has a
    // different type. The quoted field name goes into that message.
    target.fl_view = Utils.findRequiredViewAsType(source, R.id.fllyt, "field 'fl_view'", FrameLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv_icon'", ImageView.class);
    target.tv_Status = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv_Status'", TextView.class);
    target.tv_deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'tv_deviceName'", TextView.class);
    target.tv_offlineTime = Utils.findRequiredViewAsType(source, R.id.device_offline_time, "field 'tv_offlineTime'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DeviceListForGroupExpandableListAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.fl_view = null;
    target.iv_icon = null;
    target.tv_Status = null;
    target.tv_deviceName = null;
    target.tv_offlineTime = null;
    target.checkBox = null;
  }
}
