/*
 * Connects RegisterActivity's four EditText fields and its register button to views found under a
 * root view, and undoes this in unbind. The button click goes through a DebouncingOnClickListener
 * to onRegisterButtonClick. The button view is kept in a field so its listener can be removed
 * later.
 */
package com.SylaLia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw; the quoted text names the
    // field in that error.
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.Register_Password, "field 'userNameEt'", EditText.class);
    target.userPwdEt = Utils.findRequiredViewAsType(source, R.id.Register_ConfirmPassword, "field 'userPwdEt'", EditText.class);
    target.groupEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'groupEt'", EditText.class);
    target.deviceSnEt = Utils.findRequiredViewAsType(source, R.id.check_code_et, "field 'deviceSnEt'", EditText.class);
    registerBtnView = Utils.findRequiredView(source, R.id.Register_RegisterBtn, "method 'onRegisterButtonClick'");
    registerBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEt = null;
    target.userPwdEt = null;
    target.groupEt = null;
    target.deviceSnEt = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
