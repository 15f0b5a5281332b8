/*
 * Looks up every view that OrderAddActivity uses within a given root, stores each in the
 * activity's matching field, and routes clicks on the date field, the commit button and the back
 * image to onViewClicked; unbind reverses this once. The one-argument constructor takes the
 * window's decor view as the root, so the layout must already be set. Each quoted text names the
 * member that is reported if its id is missing or its view has the wrong type. The three clickable
 * views are also held in fields, so unbind can remove their listeners before dropping them.
 */
package com.SylaLia;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.NorroRen.FixedRecyclerView;
import com.meldatia.ixvino.R;

public class OrderAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the bindings are live.
   */
  private OrderAddActivity target;

  /**
   * This field and the next two keep the clickable views (date, then commit, then back) for unbind
   * to detach.
   */
  private View view2131230880;

  private View view2131230873;

  private View view2131230831;

  public OrderAddActivity_ViewBinding(OrderAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAddActivity_ViewBinding(final OrderAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null when the id is missing or the view
    // is not of the given class, so every field holds a view after construction.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_textview_orderno, "field 'tvOrderNo'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_textview_imei, "field 'tvImei'", TextView.class);
    target.etLoanman = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_loanman, "field 'etLoanman'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_phone, "field 'etPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_idcard, "field 'etIdcard'", EditText.class);
    target.etBusinessno = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_businessno, "field 'etBusinessno'", EditText.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_vin, "field 'etVin'", EditText.class);
    target.etEngineno = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_engineno, "field 'etEngineno'", EditText.class);
    target.etPlateno = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_plateno, "field 'etPlateno'", EditText.class);
    target.etVehiclemodule = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_vehiclemodule, "field 'etVehiclemodule'", EditText.class);
    target.etInsured = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_insured, "field 'etInsured'", EditText.class);
    target.etOriginal = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_original, "field 'etOriginal'", EditText.class);
    target.etMotorsName = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_motors_name, "field 'etMotorsName'", EditText.class);
    target.etMotorsPeople = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_motors_people, "field 'etMotorsPeople'", EditText.class);
    target.etMotorsPhone = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_motors_phone, "field 'etMotorsPhone'", EditText.class);
    target.etMotorsInstall = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_motors_install, "field 'etMotorsInstall'", EditText.class);
    // findRequiredView followed by castView is used here because this view is needed both as a
    // field and as the owner of a listener.
    view = Utils.findRequiredView(source, R.id.activity_orderdetail_textview_motors_date, "field 'tvMotorsDate' and method 'onViewClicked'");
    target.tvMotorsDate = Utils.castView(view, R.id.activity_orderdetail_textview_motors_date, "field 'tvMotorsDate'", TextView.class);
    view2131230880 = view;
    // DebouncingOnClickListener skips a click that comes too soon after another, so a double tap
    // does not enter the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMotorsAddress = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_edittext_motors_address, "field 'etMotorsAddress'", EditText.class);
    target.tvInstallStatus = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_textview_install_status, "field 'tvInstallStatus'", TextView.class);
    target.layoutInstallUser = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_layout_install_user, "field 'layoutInstallUser'", LinearLayout.class);
    target.tvInstallName = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_textview_install_name, "field 'tvInstallName'", TextView.class);
    target.tvInstallDate = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_textview_install_date, "field 'tvInstallDate'", TextView.class);
    target.tvInstallPhone = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_textview_install_phone, "field 'tvInstallPhone'", TextView.class);
    target.layoutInstallMark = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_layout_install_mark, "field 'layoutInstallMark'", LinearLayout.class);
    target.tvInstallMark = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_textview_install_mark, "field 'tvInstallMark'", TextView.class);
    target.layoutInstallPhoto = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_layout_install_photo, "field 'layoutInstallPhoto'", LinearLayout.class);
    target.rvInstallPhoto = Utils.findRequiredViewAsType(source, R.id.activity_orderdetail_recyclerview_install_photo, "field 'rvInstallPhoto'", FixedRecyclerView.class);
    // The commit view gets both a field, which lets the activity enable or disable it, and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_orderdetail_textview_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.activity_orderdetail_textview_commit, "field 'tvCommit'", TextView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field; it is looked up only to attach the click listener that passes
    // it to onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_homepage_imageview_back, "method 'onViewClicked'");
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAddActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views.
    target.tvOrderNo = null;
    target.tvImei = null;
    target.etLoanman = null;
    target.etPhone = null;
    target.etIdcard = null;
    target.etBusinessno = null;
    target.etVin = null;
    target.etEngineno = null;
    target.etPlateno = null;
    target.etVehiclemodule = null;
    target.etInsured = null;
    target.etOriginal = null;
    target.etMotorsName = null;
    target.etMotorsPeople = null;
    target.etMotorsPhone = null;
    target.etMotorsInstall = null;
    target.tvMotorsDate = null;
    target.etMotorsAddress = null;
    target.tvInstallStatus = null;
    target.layoutInstallUser = null;
    target.tvInstallName = null;
    target.tvInstallDate = null;
    target.tvInstallPhone = null;
    target.layoutInstallMark = null;
    target.tvInstallMark = null;
    target.layoutInstallPhoto = null;
    target.rvInstallPhoto = null;
    target.tvCommit = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // old activity.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
