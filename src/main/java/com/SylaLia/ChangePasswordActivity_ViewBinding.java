/*
 * Wires ChangePasswordActivity's views for ButterKnife: the constructor looks up the three
 * EditText fields and the change-password button and routes button clicks to
 * onChangePwdButtonClick, and unbind undoes that.
 */
package com.SylaLia;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View changePwdButtonView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of the wrong type, naming the field in the
    // message.
    target.OldPassword_EditText = Utils.findRequiredViewAsType(source, R.id.OldPassword_EditText, "field 'OldPassword_EditText'", EditText.class);
    target.NewPassword_EditText = Utils.findRequiredViewAsType(source, R.id.NewPassword_EditText, "field 'NewPassword_EditText'", EditText.class);
    target.ConfirmPassword_EditText = Utils.findRequiredViewAsType(source, R.id.ConfirmPassword_EditText, "field 'ConfirmPassword_EditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ChangePassword_Button, "method 'onChangePwdButtonClick'");
    changePwdButtonView = view;
    // The debouncing listener drops clicks that come too soon after one already handled, so a
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePwdButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind fails because the first nulled target; removing the listener frees the
    // activity from the button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.OldPassword_EditText = null;
    target.NewPassword_EditText = null;
    target.ConfirmPassword_EditText = null;

    changePwdButtonView.setOnClickListener(null);
    changePwdButtonView = null;
  }
}
