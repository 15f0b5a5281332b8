/*
 * Fills a command row holder's five text fields from the row view, and sets them back to null on
 * unbind. Binding happens once in the constructor on the UI thread; after that, unbind may be
 * called a single time.
 */
package com.SybeLia.Form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class CmdAdapter$Holder_ViewBinding implements Unbinder {
  private CmdAdapter.Holder target;

  @UiThread
  public CmdAdapter$Holder_ViewBinding(CmdAdapter.Holder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not a TextView, throws at holder
    // creation. This surfaces a layout and holder mismatch immediately rather than during binding.
    target.tvHandler = Utils.findRequiredViewAsType(source, R.id.item_formmileage_textview_handler, "field 'tvHandler'", TextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.item_formmileage_textview_send_date, "field 'tvSendDate'", TextView.class);
    target.tvSendContent = Utils.findRequiredViewAsType(source, R.id.item_formmileage_textview_send_content, "field 'tvSendContent'", TextView.class);
    target.tvResponseStatus = Utils.findRequiredViewAsType(source, R.id.item_formmileage_textview_response_status, "field 'tvResponseStatus'", TextView.class);
    target.tvResponseDate = Utils.findRequiredViewAsType(source, R.id.item_formmileage_textview_response_date, "field 'tvResponseDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmdAdapter.Holder target = this.target;
    // The target reference is nulled before the fields, so a repeated unbind sees null here and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHandler = null;
    target.tvSendDate = null;
    target.tvSendContent = null;
    target.tvResponseStatus = null;
    target.tvResponseDate = null;
  }
}
