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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.Register_Password = Utils.findRequiredViewAsType(source, R.id.Register_Password, "field 'Register_Password'", EditText.class);
    target.Register_ConfirmPassword = Utils.findRequiredViewAsType(source, R.id.Register_ConfirmPassword, "field 'Register_ConfirmPassword'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneEt'", EditText.class);
    target.checkCodeEt = Utils.findRequiredViewAsType(source, R.id.check_code_et, "field 'checkCodeEt'", EditText.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Register_Password = null;
    target.Register_ConfirmPassword = null;
    target.phoneEt = null;
    target.checkCodeEt = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
