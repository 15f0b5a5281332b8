/*
 * Binds DeviceDetailsActivity's view fields and click handlers to the views of a layout. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each required view, stores it in the activity's fields, and connects
 * debouncing listeners to onModfiyNameClick and onConfirmButtonClick. unbind reverses this once:
 * it nulls the fields and detaches the listeners, and a second call throws.
 */
package com.SylaLia;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class DeviceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings were already cleared.
   */
  private DeviceDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131296356;

  private View view2131296544;

  public DeviceDetailsActivity_ViewBinding(DeviceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailsActivity_ViewBinding(final DeviceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so the layout must contain each of these ids.
    target.DeviceName_EditText = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'DeviceName_EditText'", TextView.class);
    target.Model_MyTextViw = Utils.findRequiredViewAsType(source, R.id.device_model_tv, "field 'Model_MyTextViw'", TextView.class);
    target.Imei_MyTextViw = Utils.findRequiredViewAsType(source, R.id.device_imei_tv, "field 'Imei_MyTextViw'", TextView.class);
    target.ICCID_TV = Utils.findRequiredViewAsType(source, R.id.device_iccid_tv, "field 'ICCID_TV'", TextView.class);
    target.Linkman_EditText = Utils.findRequiredViewAsType(source, R.id.Linkman_EditText, "field 'Linkman_EditText'", TextView.class);
    target.Phone_EditText = Utils.findRequiredViewAsType(source, R.id.Phone_EditText, "field 'Phone_EditText'", TextView.class);
    target.Devicedetails_CarNo = Utils.findRequiredViewAsType(source, R.id.device_car_no_tv, "field 'Devicedetails_CarNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_allyt, "method 'onModfiyNameClick'");
    view2131296356 = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap opens one rename dialog
    // or sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModfiyNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_bt, "method 'onConfirmButtonClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDetailsActivity target = this.target;
    // A second call fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DeviceName_EditText = null;
    target.Model_MyTextViw = null;
    target.Imei_MyTextViw = null;
    target.ICCID_TV = null;
    target.Linkman_EditText = null;
    target.Phone_EditText = null;
    target.Devicedetails_CarNo = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
