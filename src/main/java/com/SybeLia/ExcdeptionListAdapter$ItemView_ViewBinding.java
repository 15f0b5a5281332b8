/*
 * Attaches the five views of ExcdeptionListAdapter.ItemView by id and detaches them.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs the constructor.
 * unbind nulls the fields and works once.
 */
package com.SybeLia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class ExcdeptionListAdapter$ItemView_ViewBinding implements Unbinder {
  private ExcdeptionListAdapter.ItemView target;

  public ExcdeptionListAdapter$ItemView_ViewBinding(ExcdeptionListAdapter.ItemView target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view's type differs. A
    // layout without a matching view therefore fails at bind time, not later with a null field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.excdeption_item_iv, "field 'iv'", ImageView.class);
    target.Excdeption_Type = Utils.findRequiredViewAsType(source, R.id.excdeption_item_type_tv, "field 'Excdeption_Type'", TextView.class);
    target.Excdeption_DeviceName = Utils.findRequiredViewAsType(source, R.id.excdeption_item_devicename_tv, "field 'Excdeption_DeviceName'", TextView.class);
    target.Excdeption_Date = Utils.findRequiredViewAsType(source, R.id.excdeption_item_date_tv, "field 'Excdeption_Date'", TextView.class);
    target.Excdeption_Time = Utils.findRequiredViewAsType(source, R.id.excdeption_item_time_tv, "field 'Excdeption_Time'", TextView.class);
  }

  @Override
  public void unbind() {
    ExcdeptionListAdapter.ItemView target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.Excdeption_Type = null;
    target.Excdeption_DeviceName = null;
    target.Excdeption_Date = null;
    target.Excdeption_Time = null;
  }
}
