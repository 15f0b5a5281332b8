/*
 * Fills an alarm row holder's four view fields from the row view, and clears them again on unbind.
 * The constructor runs on the UI thread before the holder is first bound, and unbind can succeed
 * only once per binding.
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

public class AlarmFormAdapter$Holder_ViewBinding implements Unbinder {
  private AlarmFormAdapter.Holder target;

  @UiThread
  public AlarmFormAdapter$Holder_ViewBinding(AlarmFormAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or names a view of another
    // type. A mismatch between layout and holder therefore fails when the row is created, not
    // later when it is bound.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.item_formalarm_layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_formalarm_textview_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_formalarm_textview_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_formalarm_textview_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmFormAdapter.Holder target = this.target;
    // Clearing target first is what makes a second unbind call find null here and throw, instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvAddress = null;
  }
}
