/*
 * Shows the login screen, fills it from saved credentials and sends a login through the TCP proxy,
 * with this activity as the result callback. A login tap checks that both fields are filled, saves
 * them, shows a loading dialog and calls appLogin. The reply arrives in onTcpReadSuccess or
 * onTcpReadFailed, which switch to the UI thread and dismiss the dialog. On success it stores the
 * group ID, marks login success and opens the home screen; otherwise it marks failure and shows a
 * toast. The remember-password state decides whether the saved password is restored on start.
 */
package com.SylaLia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.SylaLia.HMainPage.HomeMainActivity;
import com.CalriNex.UserPrivacyDialog;
import com.RalveTra.AppManager;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import java.util.HashMap;

public class LoginActivity extends Activity implements ITcpReadCallback {
    private String TAG;

    EditText Login_EMail;
    EditText Login_Password;
    CheckBox rememberPwdChk;

    /**
     * Set to this activity in onCreate and used for toasts, dialogs and preference calls.
     */
    private  Context     context   = null;
    /**
     * Replaced on each login attempt, and both result callbacks dismiss whichever instance is
     * current.
     */
    private  Dialog      progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_view);

        // Registered here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        context = LoginActivity.this;
        // Wires the annotated click and checked-change methods below to views in the layout just
        // set, so it must follow setContentView.
        ButterKnife.bind(this);
        // getView runs before LoadLoginInformation, and both read the remember state; the second
        // uses it to decide whether to restore the password.
        getView();
        LoadLoginInformation();

        Login_EMail.setHint("账号");
    }

    @OnClick(R.id.register_Bt)
    public void onRegisterClick() {
        ToolsClass.startNewAcyivity(context, RegisterActivity.class);
    }

    @OnClick(R.id.Login_LoginBtn)
    public void onLoginButtonClick() {
         // The text is trimmed before the check, so whitespace-only input counts as empty.
         if("".equals(Login_EMail.getText().toString().trim())) {
             Toast.makeText(context, R.string.Login_Account_Empty, Toast.LENGTH_SHORT).show();
         }
         else if("".equals(Login_Password.getText().toString().trim())) {
             Toast.makeText(context, R.string.Login_Password_Empty, Toast.LENGTH_SHORT).show();
         }
         else {
             String account = Login_EMail.getText().toString().trim();
             String password = Login_Password.getText().toString().trim();
             // Saved before any reply arrives, so the next LoadLoginInformation shows this name
             // even if the login fails; the password is shown only when remember is on.
             HGUtils.saveCurLoginName(account);
             HGUtils.saveCurLoginPwd(password);
             progressDialog = new ToolsClass().createLoadingDialog(context,context.getResources().getString(R.string.Login_Loding));
             progressDialog.show();
             // Passing this makes the activity the receiver of the reply, and onDestroy removes it
             // again.
             HGTcpProxy.getInstance().appLogin(account,password, this);
         }
    }

    @OnCheckedChanged({R.id.remember_pwd_chk})
    public void onCheckedChanged(CompoundButton button,boolean checked){
        // The identity check ties the saved flag to this one checkbox.
        if(button == rememberPwdChk) {
            if (checked) {
                SharedPreferencesUtils.saveRememberPwdState(this, true);
            } else {
                SharedPreferencesUtils.saveRememberPwdState(this, false);
            }
        }
    }

    private void getView() {
        if (SharedPreferencesUtils.getRememberPwdState(this)) {
            //如果保存了密码
            rememberPwdChk.setChecked(true);
        } else {
            rememberPwdChk.setChecked(false);
        }
        progressDialog = new ToolsClass().createLoadingDialog(context,context.getResources().getString(R.string.Login_Loding));
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // The privacy dialog appears only while the stored first ID is -1.
        if(SharedPreferencesUtils.getFirstID(this)==-1) {
            new UserPrivacyDialog(this).show();
        }

    }


    public void LoadLoginInformation(){
        Login_EMail.setText(HGUtils.getCurLoginName());
        // Puts the cursor after the restored name, but only when the name is not blank.
        if(!(HGUtils.getCurLoginName().trim().equals("")))
            Login_EMail.setSelection(HGUtils.getCurLoginName().length());
        if (SharedPreferencesUtils.getRememberPwdState(this)) {
            Login_Password.setText(HGUtils.getCurLoginPwd());
        }
        else {
            // With remember off, the field is cleared rather than left as it was.
            Login_Password.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override//销毁
    public void onDestroy() {
		super.onDestroy();
        // Unregisters from the proxy so a late reply is not delivered to a destroyed activity.
        HGTcpProxy.getInstance().removeReadCallback(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onTcpReadSuccess(final RBaseModel retModel) {
        // Logs the thread name because the reply may arrive off the main thread.
        Log.e("qob", "onTcpReadSuccess " + retModel.data+"Login Thread "+Thread.currentThread().getName());
        // Dialog and toast calls must run on the UI thread, hence the switch.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                HashMap data = retModel.data;
                if(retModel.errCode == HGBC.ERRCODE.ERRCODE_OK ) {
                    Object groupId = data.get("group_id");
                    if (groupId != null) {
                        // The ID can arrive in decimal form, so it is parsed as a double and
                        // truncated: "42.0" becomes 42 and is saved as "42". If group_id is
                        // absent, the previously stored ID is left as it was.
                        HGUtils.saveAccountGroupId(String.valueOf((long)Double.parseDouble(groupId.toString())));//保存id
                    }
                    SharedPreferencesUtils.saveLoginSuccess(context, true);
                    ToolsClass.startNewAcyivity(context, HomeMainActivity.class);
                    // Finishing removes the login screen from the back stack, so Back on the home
                    // screen does not return here.
                    LoginActivity.this.finish();//登录成功
                }
                else {
                    SharedPreferencesUtils.saveLoginSuccess(context, false);
                    Toast.makeText(context, context.getResources().getString(R.string.Login_Failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onTcpReadFailed() {
        Log.e("qob", "onTcpReadFailed ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();//登陆失败
                SharedPreferencesUtils.saveLoginSuccess(context, false);
                Toast.makeText(context, context.getResources().getString(R.string.Login_Failure), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
