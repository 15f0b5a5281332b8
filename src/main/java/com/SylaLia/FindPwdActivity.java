/*
 * Password-recovery screen: the user name and email are read from two fields and checked in order
 * before a loading dialog is shown. onCreate sets the layout, registers the activity with
 * AppManager and calls getView, which builds the dialog and wires the button. isEmail holds the
 * email rule; isPhone and debug are helpers with their own pattern and flag.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.QuavaTia.FindPasswordModel;
import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;

import java.util.regex.Pattern;

public class FindPwdActivity extends BaseActivity {

    /**
     * Controls debug; because it is true, every debug call logs under TAG.
     */
    private boolean isDebug = true;
    private String TAG = "FindPwdActivity";

    private Context context;

    /**
     * 找回密码
     */
    private Button findPwdBt;

    private FindPasswordModel findPasswordModel;

    private Dialog progressDialog;

    /**
     * Read from the fields on each tap, so they hold the last values submitted.
     */
    private String mStrUserName;
    private String mStrEmail;
    /**
     * 用户名
     */
    private EditText userNameEt;
    /**
     * 邮箱
     */
    private EditText emailEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_find_pwd);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        context = this;
        getView();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

    }

    @Override
    protected void onClickForRightIv() {

    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.find_pwd_title);
    }

    private void getView() {
        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));
        // Cancelable, so the back key dismisses the dialog; the cancel listener adds nothing.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        emailEt = findViewById(R.id.email_et);
        userNameEt = findViewById(R.id.username_et);

        findPwdBt = findViewById(R.id.find_pwd_bt);
        findPwdBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mStrUserName = userNameEt.getText().toString();
                mStrEmail = emailEt.getText().toString();

                // Checks stop at the first failure: empty name, then empty email, then format.
                // Name "a" with email "a@b" gets the format toast. Only exact "" is rejected, so
                // spaces pass the empty checks.
                if ("".equals(mStrUserName)) {
                    Toast.makeText(context, context.getString(R.string.Register_UserName_Empty), Toast.LENGTH_SHORT).show();
                } else if ("".equals(mStrEmail)) {
                    Toast.makeText(context, context.getString(R.string.Register_Email_Empty), Toast.LENGTH_SHORT).show();
                } else if (!isEmail(mStrEmail)) {
                    Toast.makeText(context, context.getString(R.string.app_EmailError_Tips), Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.show();
                }

            }
        });
    }

    /***
     * 判断是否是手机号
     */
    public boolean isPhone(String strPhone) {
        // Accepts exactly eleven digits: "12345678901" matches, while "1234567890" and
        // "+12345678901" do not.
        String regex = "^([0-9]{11})$";
        return Pattern.compile(regex).matcher(strPhone).matches();
    }

    /***
     * 判断是否是Email
     */
    public boolean isEmail(String strEmail) {
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        return Pattern.compile(regex).matcher(strEmail).matches();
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
        // Removes this activity from the AppManager list it joined in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    /***
     * debug信息
     */
    private void debug(String debugStr) {
        if (isDebug)
            Log.i(TAG, debugStr);
    }

}
