/*
 * Connects a HomeActivity to its layout. The constructor finds fourteen required views by resource
 * ID and stores them in the activity's fields. It then finds nine clickable views, keeps each in
 * its own field and attaches a debounced click listener. Five of these clicks go to onViewClicked
 * and four go to onFormClicked. unbind reverses all of this: it nulls each assigned activity field
 * and detaches and drops every listener, and it may run only once per binding.
 */
package com.SylaLia;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.NorroRen.HomeBottomLinearlayout;
import com.meldatia.ixvino.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeActivity target;

  /**
   * Each view field below holds one clickable view, so unbind can later remove its listener.
   */
  private View view2131624388;

  private View view2131624389;

  private View view2131624391;

  private View view2131624393;

  private View view2131624395;

  private View view2131624397;

  private View view2131624399;

  private View view2131624401;

  private View view2131624403;

  /**
   * Binds against the window's decor view, so every ID is searched across the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the ID is absent from source or the view has the wrong type.
   * The quoted text names the field or method in that error.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_title, "field 'tvTitle'", TextView.class);
    target.tvTotalAll = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_total_all, "field 'tvTotalAll'", TextView.class);
    target.tvTotalValid = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_total_valid, "field 'tvTotalValid'", TextView.class);
    target.tvTotalOnline = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_total_online, "field 'tvTotalOnline'", TextView.class);
    target.tvTotalOffline = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_total_offline, "field 'tvTotalOffline'", TextView.class);
    target.tvRemindUninstall = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_remind_uninstall, "field 'tvRemindUninstall'", TextView.class);
    target.tvRemindElectricNot = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_remind_electric_not, "field 'tvRemindElectricNot'", TextView.class);
    target.tvRemindPenIn = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_remind_pen_in, "field 'tvRemindPenIn'", TextView.class);
    target.tvRemindPenOut = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_remind_pen_out, "field 'tvRemindPenOut'", TextView.class);
    target.tvRemindSunshine = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_remind_sunshine, "field 'tvRemindSunshine'", TextView.class);
    target.tvRemindOffline = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_remind_offline, "field 'tvRemindOffline'", TextView.class);
    target.tvRemindPoweroff = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_remind_poweroff, "field 'tvRemindPoweroff'", TextView.class);
    target.tvRemindPark = Utils.findRequiredViewAsType(source, R.id.activity_homepage_textview_remind_park, "field 'tvRemindPark'", TextView.class);
    target.mHomeBottomLinearlayout = Utils.findRequiredViewAsType(source, R.id.homeBottomLinearlayout, "field 'mHomeBottomLinearlayout'", HomeBottomLinearlayout.class);
    // The same local is reused for each clickable view. Storing it in a field right away is what
    // lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.activity_homepage_imageview_back, "method 'onViewClicked'");
    view2131624388 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, which is the only thing that tells these five
        // calls apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_homepage_layout_vehicle_all, "method 'onViewClicked'");
    view2131624389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_homepage_layout_vehicle_invalid, "method 'onViewClicked'");
    view2131624391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_homepage_layout_vehicle_online, "method 'onViewClicked'");
    view2131624393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_homepage_layout_vehicle_offline, "method 'onViewClicked'");
    view2131624395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four form tiles from here on go to onFormClicked instead, again with the clicked view as
    // the argument.
    view = Utils.findRequiredView(source, R.id.activity_homepage_layout_form_park, "method 'onFormClicked'");
    view2131624397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_homepage_layout_form_alarm, "method 'onFormClicked'");
    view2131624399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_homepage_layout_form_mileage, "method 'onFormClicked'");
    view2131624401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_homepage_layout_form_cmd, "method 'onFormClicked'");
    view2131624403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second call hits the null check and throws instead of
    // nulling fields twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer refer to views after unbinding.
    target.tvTitle = null;
    target.tvTotalAll = null;
    target.tvTotalValid = null;
    target.tvTotalOnline = null;
    target.tvTotalOffline = null;
    target.tvRemindUninstall = null;
    target.tvRemindElectricNot = null;
    target.tvRemindPenIn = null;
    target.tvRemindPenOut = null;
    target.tvRemindSunshine = null;
    target.tvRemindOffline = null;
    target.tvRemindPoweroff = null;
    target.tvRemindPark = null;
    target.mHomeBottomLinearlayout = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
    view2131624389.setOnClickListener(null);
    view2131624389 = null;
    view2131624391.setOnClickListener(null);
    view2131624391 = null;
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
    view2131624395.setOnClickListener(null);
    view2131624395 = null;
    view2131624397.setOnClickListener(null);
    view2131624397 = null;
    view2131624399.setOnClickListener(null);
    view2131624399 = null;
    view2131624401.setOnClickListener(null);
    view2131624401 = null;
    view2131624403.setOnClickListener(null);
    view2131624403 = null;
  }
}
