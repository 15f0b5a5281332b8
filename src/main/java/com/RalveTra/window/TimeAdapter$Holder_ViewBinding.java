/*
 * Fills a TimeAdapter.Holder's tvName from the tv_name view of its item view, and unbind sets it
 * back to null.
 */
package com.RalveTra.window;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class TimeAdapter$Holder_ViewBinding implements Unbinder {
  private TimeAdapter.Holder target;

  public TimeAdapter$Holder_ViewBinding(TimeAdapter.Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeAdapter.Holder target = this.target;
    // Nulling target before clearing the field makes a second unbind throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
