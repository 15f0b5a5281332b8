/*
 * Attaches LoginActivity's email field, password field and remember-password checkbox from a given
 * root view, and forwards checkbox changes, register clicks and login clicks to the activity's
 * handlers; unbind later detaches all of it exactly once. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the activity's layout has been set. Each
 * view that carries a listener is also kept in a field, so unbind can clear that listener.
 */
package com.SylaLia;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231213;

  private View view2131231212;

  private View view2131230761;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws instead of returning null when the id is missing from
    // the root or the view has another type; the quoted text names the member in that error.
    target.Login_EMail = Utils.findRequiredViewAsType(source, R.id.Login_EMail, "field 'Login_EMail'", EditText.class);
    target.Login_Password = Utils.findRequiredViewAsType(source, R.id.Login_Password, "field 'Login_Password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.remember_pwd_chk, "field 'rememberPwdChk' and method 'onCheckedChanged'");
    target.rememberPwdChk = Utils.castView(view, R.id.remember_pwd_chk, "field 'rememberPwdChk'", CheckBox.class);
    view2131231213 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_Bt, "method 'onRegisterClick'");
    view2131231212 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onRegisterClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Login_LoginBtn, "method 'onLoginButtonClick'");
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Login_EMail = null;
    target.Login_Password = null;
    target.rememberPwdChk = null;

    ((CompoundButton) view2131231213).setOnCheckedChangeListener(null);
    view2131231213 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
  }
}
