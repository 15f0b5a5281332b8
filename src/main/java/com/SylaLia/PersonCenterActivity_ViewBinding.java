/*
 * Connects PersonCenterActivity's fields and handler methods to its layout. The one-argument
 * constructor searches the activity's decor view, so the content view must already be set; the
 * two-argument form accepts any root. A required view missing from the root makes construction
 * throw IllegalStateException, with the quoted field and method names in the message. Clickable
 * views are kept in fields so that unbind can remove their listeners, and unbind may be called
 * only once.
 */
package com.SylaLia;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PersonCenterActivity target;

  /**
   * These view fields are held only so that unbind can detach the listeners attached in the
   * constructor.
   */
  private View fullScreenSwitchView;
  private View aboutLlytView;
  private View changePwdLlytView;
  private View notificationLlytView;
  private View trajectorySettingsLlytView;
  private View trackRefreshTimeLlytView;
  private View feedbackLlytView;
  private View zxLlytView;
  private View gpsInstallInfoView;
  private View monitorRefreshTimeLlytView;
  private View accountAllytView;
  private View exitLlytView;

  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // These three labels are only assigned and get no listener, so unbind just nulls them.
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.monitorTimeTv = Utils.findRequiredViewAsType(source, R.id.monitor_refresh_time_tv, "field 'monitorTimeTv'", TextView.class);
    target.trackTimeTv = Utils.findRequiredViewAsType(source, R.id.track_refresh_time_tv, "field 'trackTimeTv'", TextView.class);
    // The switch is both a bound field and a listener source, so the description string names both
    // for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.full_screen_switch, "field 'mSwitch' and method 'onCheckedChanged'");
    // castView checks that the found view is a Switch before the field is assigned.
    target.mSwitch = Utils.castView(view, R.id.full_screen_switch, "field 'mSwitch'", Switch.class);
    fullScreenSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards to the activity's public onCheckedChanged, which itself checks that the source
        // is mSwitch.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_llyt, "method 'onAboutLLClick'");
    aboutLlytView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows too quickly after
    // another, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutLLClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.changepwd_llyt, "method 'onChangePwdClick'");
    changePwdLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_llyt, "method 'onNotificationClick'");
    notificationLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trajectory_settings_llyt, "method 'onTrajectorySettingClick'");
    trajectorySettingsLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrajectorySettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.track_refresh_time_llyt, "method 'onTrackRefreshTimeClick'");
    trackRefreshTimeLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackRefreshTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_llyt, "method 'onFeedbackClick'");
    feedbackLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    // zx_llyt leads to onLogOffClick, which asks for confirmation before anything is cleared.
    view = Utils.findRequiredView(source, R.id.zx_llyt, "method 'onLogOffClick'");
    zxLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_install_info, "method 'onGPSInstallInfo'");
    gpsInstallInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGPSInstallInfo();
      }
    });
    // monitor_refresh_time_llyt, the device details row, calls onDeviceDetailsClick, which opens
    // DeviceDetailsActivity rather than a dialog.
    view = Utils.findRequiredView(source, R.id.monitor_refresh_time_llyt, "method 'onDeviceDetailsClick'");
    monitorRefreshTimeLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceDetailsClick();
      }
    });
    // onAccountClick has an empty body, so this listener does nothing visible.
    view = Utils.findRequiredView(source, R.id.account_allyt, "method 'onAccountClick'");
    accountAllytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
    // exit_llyt runs onExitClick straight away, with no confirmation dialog.
    view = Utils.findRequiredView(source, R.id.exit_llyt, "method 'onExitClick'");
    exitLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read as null.
    target.accountTv = null;
    target.monitorTimeTv = null;
    target.trackTimeTv = null;
    target.mSwitch = null;

    ((CompoundButton) fullScreenSwitchView).setOnCheckedChangeListener(null);
    // Each listener is removed before its stored view is dropped, so those views no longer call
    // into the activity.
    fullScreenSwitchView = null;
    aboutLlytView.setOnClickListener(null);
    aboutLlytView = null;
    changePwdLlytView.setOnClickListener(null);
    changePwdLlytView = null;
    notificationLlytView.setOnClickListener(null);
    notificationLlytView = null;
    trajectorySettingsLlytView.setOnClickListener(null);
    trajectorySettingsLlytView = null;
    trackRefreshTimeLlytView.setOnClickListener(null);
    trackRefreshTimeLlytView = null;
    feedbackLlytView.setOnClickListener(null);
    feedbackLlytView = null;
    zxLlytView.setOnClickListener(null);
    zxLlytView = null;
    gpsInstallInfoView.setOnClickListener(null);
    gpsInstallInfoView = null;
    monitorRefreshTimeLlytView.setOnClickListener(null);
    monitorRefreshTimeLlytView = null;
    accountAllytView.setOnClickListener(null);
    accountAllytView = null;
    exitLlytView.setOnClickListener(null);
    exitLlytView = null;
  }
}
