/*
 * Lets a logged-in user change their password. ButterKnife binds the three fields and the button,
 * and a click validates the input and sends a ChangePasswordRequestModel through the HGTcpProxy
 * singleton with this activity as callback. The reply comes back through onTcpReadSuccess or
 * onTcpReadFailed. On success the saved login data is reset and all activities are finished, so
 * the user is sent to LoginActivity to sign in with the new password.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.RalveTra.AppManager;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.ChangePasswordRequestModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

public class ChangePasswordActivity extends BaseActivity implements ITcpReadCallback
{

    private Context context;

    /**
     * Left package-private so the generated ChangePasswordActivity_ViewBinding can assign these
     * fields.
     */
    EditText OldPassword_EditText;

    EditText NewPassword_EditText;

    EditText ConfirmPassword_EditText;

    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        // The layout is set before the base class's onCreate runs, and the activity is registered
        // with AppManager so finishAllActivity can close it later.
        setContentView(R.layout.change_password_view);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        context = this;

        // Must follow setContentView, since the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        getView();
    }

    public void getView()
    {
        // Built once here and shared by both TCP callbacks; it can be cancelled with back, and
        // cancelling runs no extra logic.
        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));//创建加载框
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
            }
        });
    }

    public void onChangePwdButtonClick()
    {
        // Checks run in order old, new, confirm, then match, so only the first problem is toasted;
        // a field holding only spaces counts as empty.
        if ("".equals(OldPassword_EditText.getText().toString().trim()))
        {
            Toast.makeText(context, context.getResources().getString(R.string.ChangePassword_Tips_OldPasswordEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        else if ("".equals(NewPassword_EditText.getText().toString().trim()))
        {
            Toast.makeText(context, context.getResources().getString(R.string.ChangePassword_Tips_NewPasswordEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        else if ("".equals(ConfirmPassword_EditText.getText().toString().trim()))
        {
            Toast.makeText(context, context.getResources().getString(R.string.ChangePassword_Tips_ConfirmPasswordEmpty), Toast.LENGTH_SHORT).show();
            return;
        } else if (!NewPassword_EditText.getText().toString().trim().equals(ConfirmPassword_EditText.getText().toString().trim())) {
            Toast.makeText(context, context.getResources().getString(R.string.ChangePassword_Tips_ConfirmPasswordError), Toast.LENGTH_SHORT).show();
            return;
        }
        else {
            ChangePasswordRequestModel mChangePasswordRequestModel = new ChangePasswordRequestModel();
            // The request carries the untrimmed text, so leading or trailing spaces that passed
            // validation are still sent as part of the password.
            mChangePasswordRequestModel.Pwd = OldPassword_EditText.getText().toString();
            mChangePasswordRequestModel.newPwd = NewPassword_EditText.getText().toString();
            mChangePasswordRequestModel.Sid = HGUtils.getCurLoginSid();
            // The reply arrives later through this activity's ITcpReadCallback methods.
            HGTcpProxy.getInstance().appModfiyPwd(mChangePasswordRequestModel, ChangePasswordActivity.this);
        }
    }

    /**
     * tcp相关
     */
    @Override
    public void onTcpReadSuccess(final RBaseModel retModel)
    {
        // Switches to the main thread because the dialog, toasts and activity start must run
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                if (retModel.errCode == HGBC.ERRCODE.ERRCODE_OK)
                {
                        // Any errCode other than ERRCODE_OK is shown as a generic failure; on
                        // success the new password is saved before all activities, this one
                        // included, are finished.
                        HGUtils.saveCurLoginPwd(NewPassword_EditText.getText().toString());
                        //修改密码成功后退出重新登录
                        AppManager.getAppManager().finishAllActivity();
                        // Org id 0, empty device values and the login flag set false reset the
                        // stored session before LoginActivity is opened.
                        HGUtils.saveCurOrgId(0);
                        HGUtils.saveDeviceNumber("");
                        HGUtils.saveDeviceName("");
                        SharedPreferencesUtils.saveLoginSuccess(context, false);
                        Intent intent=new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    Toast.makeText(context, context.getResources().getString(R.string.ChangePassword_Tips_ChangePasswordSuccess), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(context, context.getResources().getString(R.string.ChangePassword_Tips_ChangePasswordFail), Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    @Override
    public void onTcpReadFailed()
    {
        // A transport failure only hides the dialog and shows the network error; the entered
        // values stay for another try.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(context, context.getResources().getString(R.string.app_NetworkError), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.PersonalCenter_ChangePassword);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the proxy so a late reply is not delivered to a destroyed activity,
        // then drops this activity from AppManager's list.
        HGTcpProxy.getInstance().removeReadCallback(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onClickForRightIv() {

    }
}
