/*
 * Binds StreetBaiduActivity's title text and street layout container and routes the back button to
 * its onClick through a debouncing listener. unbind clears those fields and the listener and
 * throws if called twice.
 */
package com.SylaLia;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class StreetBaiduActivity_ViewBinding implements Unbinder {
  private StreetBaiduActivity target;

  private View viewBack;

  public StreetBaiduActivity_ViewBinding(StreetBaiduActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup must find its view in source, or binding fails with an exception naming the field
   * or method.
   */
  public StreetBaiduActivity_ViewBinding(final StreetBaiduActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_street_textview_title, "field 'tvTitle'", TextView.class);
    target.layoutStreet = Utils.findRequiredViewAsType(source, R.id.layout_street, "field 'layoutStreet'", RelativeLayout.class);
    viewBack = Utils.findRequiredView(source, R.id.activity_street_imageview_back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StreetBaiduActivity target = this.target;
    // Prevents a second unbind from running once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutStreet = null;

    // Dropping the listener releases its captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
