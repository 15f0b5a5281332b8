/*
 * Fills a parking row holder's five view fields from the row view and sets them back to null on
 * unbind. The constructor runs on the UI thread before the holder is bound, and unbind can succeed
 * only once.
 */
package com.SybeLia.Form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class ParkingAdapter$Holder_ViewBinding implements Unbinder {
  private ParkingAdapter.Holder target;

  @UiThread
  public ParkingAdapter$Holder_ViewBinding(ParkingAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has a different
    // class, so mismatches fail at row creation.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.item_formparking_layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_formparking_textview_name, "field 'tvName'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.item_formparking_textview_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.item_formparking_textview_end, "field 'tvEnd'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_formparking_textview_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingAdapter.Holder target = this.target;
    // Because target is cleared before the fields, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.tvName = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvAddress = null;
  }
}
