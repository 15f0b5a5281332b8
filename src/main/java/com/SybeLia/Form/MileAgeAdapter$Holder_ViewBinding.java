/*
 * Fills a mileage row holder's three view fields from the row view and releases them in unbind.
 * The constructor must run on the UI thread, and unbind throws if called twice.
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

public class MileAgeAdapter$Holder_ViewBinding implements Unbinder {
  private MileAgeAdapter.Holder target;

  @UiThread
  public MileAgeAdapter$Holder_ViewBinding(MileAgeAdapter.Holder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, at row creation.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.item_formmileage_layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_formmileage_textview_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_formmileage_textview_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileAgeAdapter.Holder target = this.target;
    // target is nulled first, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
