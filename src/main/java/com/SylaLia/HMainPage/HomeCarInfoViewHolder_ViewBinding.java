/*
 * Connects HomeCarInfoViewHolder's annotated fields to the views inside a given layout and later
 * clears them. The constructor looks up every view by id, checking its type, and keeps the holder
 * so that unbind can null each field; unbind may run only once.
 */
package com.SylaLia.HMainPage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class HomeCarInfoViewHolder_ViewBinding implements Unbinder {
  private HomeCarInfoViewHolder target;

  public HomeCarInfoViewHolder_ViewBinding(HomeCarInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted description, if the id is absent from
    // source or the view is not of the requested class, so the layout must hold all fourteen
    // views.
    target.removeRllyt = Utils.findRequiredViewAsType(source, R.id.remove_rllyt, "field 'removeRllyt'", RelativeLayout.class);
    target.accRllyt = Utils.findRequiredViewAsType(source, R.id.acc_rllyt, "field 'accRllyt'", RelativeLayout.class);
    target.speedRllyt = Utils.findRequiredViewAsType(source, R.id.speed_rllyt, "field 'speedRllyt'", RelativeLayout.class);
    target.Tracking_DeviceName = Utils.findRequiredViewAsType(source, R.id.Tracking_DeviceName, "field 'Tracking_DeviceName'", TextView.class);
    target.removeStateTv = Utils.findRequiredViewAsType(source, R.id.remove, "field 'removeStateTv'", TextView.class);
    target.Tracking_AccTitle = Utils.findRequiredViewAsType(source, R.id.Tracking_AccTitle, "field 'Tracking_AccTitle'", TextView.class);
    target.Tracking_Acc = Utils.findRequiredViewAsType(source, R.id.Tracking_Acc, "field 'Tracking_Acc'", TextView.class);
    target.Tracking_Status = Utils.findRequiredViewAsType(source, R.id.Tracking_Status, "field 'Tracking_Status'", TextView.class);
    target.Tracking_Speed = Utils.findRequiredViewAsType(source, R.id.Tracking_Speed, "field 'Tracking_Speed'", TextView.class);
    target.Tracking_LocationType = Utils.findRequiredViewAsType(source, R.id.Tracking_LocationType, "field 'Tracking_LocationType'", TextView.class);
    target.Tracking_CarRanging = Utils.findRequiredViewAsType(source, R.id.Tracking_CarRanging, "field 'Tracking_CarRanging'", TextView.class);
    target.Tracking_LocaiontTime = Utils.findRequiredViewAsType(source, R.id.Tracking_LocaiontTime, "field 'Tracking_LocaiontTime'", TextView.class);
    target.Tracking_CommunicationTime = Utils.findRequiredViewAsType(source, R.id.Tracking_CommunicationTime, "field 'Tracking_CommunicationTime'", TextView.class);
    target.currentLocalTv = Utils.findRequiredViewAsType(source, R.id.current_local, "field 'currentLocalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCarInfoViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views; the holder's update methods
    // must not be called after this.
    target.removeRllyt = null;
    target.accRllyt = null;
    target.speedRllyt = null;
    target.Tracking_DeviceName = null;
    target.removeStateTv = null;
    target.Tracking_AccTitle = null;
    target.Tracking_Acc = null;
    target.Tracking_Status = null;
    target.Tracking_Speed = null;
    target.Tracking_LocationType = null;
    target.Tracking_CarRanging = null;
    target.Tracking_LocaiontTime = null;
    target.Tracking_CommunicationTime = null;
    target.currentLocalTv = null;
  }
}
