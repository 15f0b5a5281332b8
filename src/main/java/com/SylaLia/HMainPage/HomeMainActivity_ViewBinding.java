/*
 * Wires HomeMainActivity's map, bottom bar, car number label and three check boxes to their views,
 * and routes clicks and check changes to the activity's handler methods. Each view that gets a
 * listener is also kept in a private field so that unbind can detach the listener before dropping
 * the view, after clearing the activity's fields. Clicks go through debouncing listeners, while
 * the three check boxes all forward to the single onCheckedChanged method, which must tell them
 * apart by the button it receives.
 */
package com.SylaLia.HMainPage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.NorroRen.HomeBottomLinearlayout;
import com.amap.api.maps.TextureMapView;
import com.meldatia.ixvino.R;

public class HomeMainActivity_ViewBinding implements Unbinder {
  private HomeMainActivity target;

  /**
   * Views kept only so unbind can detach their listeners; some, such as the car icon, have no
   * matching field on the activity.
   */
  private View carNumberView;
  private View personChkView;
  private View mapChkView;
  private View mapIndoorView;
  private View carIvView;
  private View navigationBtView;
  private View reflushDeviceBtView;
  private View fenceView;
  private View mapShareView;
  private View alarmMessageView;
  private View mapStreetView;

  /**
   * Looks views up in the window's decor view, so the activity's content must already be set, or
   * the required lookups throw.
   */
  public HomeMainActivity_ViewBinding(HomeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMainActivity_ViewBinding(final HomeMainActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: it is looked up once, cast into the activity
    // field where one exists, saved in its private field, then given its listener.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
    target.mHomeBottomLinearlayout = Utils.findRequiredViewAsType(source, R.id.homeBottomLinearlayout, "field 'mHomeBottomLinearlayout'", HomeBottomLinearlayout.class);
    // The description names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.car_number, "field 'carNumberTv' and method 'onCarNumberClick'");
    target.carNumberTv = Utils.castView(view, R.id.car_number, "field 'carNumberTv'", TextView.class);
    carNumberView = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap calls
    // onCarNumberClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarNumberClick();
      }
    });
    // The cast to CompoundButton is needed because findRequiredView returns a plain View;
    // personChk, mapChk and mapIndoor all send (buttonView, isChecked) to the same handler.
    view = Utils.findRequiredView(source, R.id.person_checkBox, "field 'personChk' and method 'onCheckedChanged'");
    target.personChk = Utils.castView(view, R.id.person_checkBox, "field 'personChk'", CheckBox.class);
    personChkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.maps_chk, "field 'mapChk' and method 'onCheckedChanged'");
    target.mapChk = Utils.castView(view, R.id.maps_chk, "field 'mapChk'", CheckBox.class);
    mapChkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.maps_IndoorMap, "field 'mapIndoor' and method 'onCheckedChanged'");
    target.mapIndoor = Utils.castView(view, R.id.maps_IndoorMap, "field 'mapIndoor'", CheckBox.class);
    mapIndoorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // From here on, views are found only to attach click handlers, so no activity field is
    // assigned and no cast is made.
    view = Utils.findRequiredView(source, R.id.car_iv, "method 'onCarIconClick'");
    carIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_bt, "method 'onNavigationButtonClick'");
    navigationBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigationButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reflush_device_bt, "method 'onReflushDeviceClick'");
    reflushDeviceBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReflushDeviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fence, "method 'onFenceButtonClick'");
    fenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFenceButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_share, "method 'onClickShare'");
    mapShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_message, "method 'onAlarmButtonClick'");
    alarmMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_street, "method 'onStreetClick'");
    mapStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStreetClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the activity's fields first, then removes every listener so no handler can reach the
    // activity afterwards; a second call throws.
    HomeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mHomeBottomLinearlayout = null;
    target.carNumberTv = null;
    target.personChk = null;
    target.mapChk = null;
    target.mapIndoor = null;

    // Each listener is detached before its view reference is dropped, since the reference is
    // needed for that call.
    carNumberView.setOnClickListener(null);
    carNumberView = null;
    ((CompoundButton) personChkView).setOnCheckedChangeListener(null);
    personChkView = null;
    ((CompoundButton) mapChkView).setOnCheckedChangeListener(null);
    mapChkView = null;
    ((CompoundButton) mapIndoorView).setOnCheckedChangeListener(null);
    mapIndoorView = null;
    carIvView.setOnClickListener(null);
    carIvView = null;
    navigationBtView.setOnClickListener(null);
    navigationBtView = null;
    reflushDeviceBtView.setOnClickListener(null);
    reflushDeviceBtView = null;
    fenceView.setOnClickListener(null);
    fenceView = null;
    mapShareView.setOnClickListener(null);
    mapShareView = null;
    alarmMessageView.setOnClickListener(null);
    alarmMessageView = null;
    mapStreetView.setOnClickListener(null);
    mapStreetView = null;
  }
}
