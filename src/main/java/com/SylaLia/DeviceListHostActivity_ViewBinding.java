/*
 * Binds DeviceListHostActivity's indicator, pager and title view to their layout views. It also
 * connects the title, back and right-icon views to onTitleLLClick, onBackLLClick and onRightClick
 * through debouncing listeners. The activity constructor uses the window's decor view as the
 * search root. unbind may run only once: it clears the fields and removes the three listeners, and
 * a second call throws.
 */
package com.SylaLia;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GalneVio.MIUITitleIndicator;
import com.meldatia.ixvino.R;

public class DeviceListHostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private DeviceListHostActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131296538;

  private View view2131296352;

  private View view2131296454;

  public DeviceListHostActivity_ViewBinding(DeviceListHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListHostActivity_ViewBinding(final DeviceListHostActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent or the view has the wrong
    // type.
    target.mMIUITitleIndicator = Utils.findRequiredViewAsType(source, R.id.miuititle_indicator, "field 'mMIUITitleIndicator'", MIUITitleIndicator.class);
    target.explore_pager = Utils.findRequiredViewAsType(source, R.id.explore_pager, "field 'explore_pager'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.devlist_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_llyt, "method 'onTitleLLClick'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleLLClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_llyt, "method 'onBackLLClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLLClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIv, "method 'onRightClick'");
    view2131296454 = view;
    // Debouncing keeps a quick double tap from calling onRightClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListHostActivity target = this.target;
    // Fails at once on a second call instead of touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMIUITitleIndicator = null;
    target.explore_pager = null;
    target.titleTv = null;

    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
