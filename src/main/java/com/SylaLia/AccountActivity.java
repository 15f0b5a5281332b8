/*
 * Shows the logged-in name and editable contact fields, and prepares the request models for
 * reading and changing account info. onCreate sets context, then calls initView, which needs that
 * context. It then fills SetUserInfoModel with the session id and a user id chosen by login type,
 * fills ModiftyUserInfoModel with the session id, user name and first id, and shows the loading
 * dialog. The confirm button copies phone, email and address into ModiftyUserInfoModel; setView
 * copies userInfoModel into the fields.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.QuavaTia.ModiftyUserInfoModel;
import com.QuavaTia.SetUserInfoModel;
import com.QuavaTia.UserInfoModel;
import com.RalveTra.AppManager;
import com.RalveTra.Constant;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;

public class AccountActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private Button confirmBt;
    private Dialog progressDialog;
    private UserInfoModel userInfoModel;
    private SetUserInfoModel setUserInfoModel;
    private ModiftyUserInfoModel mModiftyUserInfoModel;


    private TextView loginNameTv;
    private EditText contactsEt;
    private EditText phoneEt;
    private EditText emailEt;
    private EditText addressEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account);

        super.onCreate(savedInstanceState);
        // context must be set before initView, which passes it to createLoadingDialog and uses it
        // for resources.
        context = this;
        AppManager.getAppManager().addActivity(this);
        initView();
        userInfoModel = new UserInfoModel();
        setUserInfoModel = new SetUserInfoModel();
        mModiftyUserInfoModel = new ModiftyUserInfoModel();


        setUserInfoModel.Token = HGUtils.getCurLoginSid();
        // User login takes getFirstID and device login takes getImeiUserId. Any other login type
        // leaves UserId unset.
        if (SharedPreferencesUtils.getLoginType(context) == Constant.LoginType_User) {
            setUserInfoModel.UserId = SharedPreferencesUtils.getFirstID(context);
        } else if (SharedPreferencesUtils.getLoginType(context) == Constant.LoginType_Device) {
            setUserInfoModel.UserId = SharedPreferencesUtils.getImeiUserId(context);
        }

        mModiftyUserInfoModel.Token = HGUtils.getCurLoginSid();
        mModiftyUserInfoModel.Username = SharedPreferencesUtils.getUserName(context);
        // Unlike the model above, this UserId always comes from getFirstID, whatever the login
        // type.
        mModiftyUserInfoModel.UserId = SharedPreferencesUtils.getFirstID(context);

        progressDialog.show();
    }


    private void initView() {
        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));
        // Cancelable, so the back key closes the dialog; the cancel listener adds no extra step.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        loginNameTv = findViewById(R.id.login_name_tv);
        contactsEt = findViewById(R.id.contacts_et);
        phoneEt = findViewById(R.id.Phone_et);
        emailEt = findViewById(R.id.email_et);
        addressEt = findViewById(R.id.address_et);
        confirmBt = findViewById(R.id.confirm_bt);
        confirmBt.setOnClickListener(this);
        loginNameTv.setText(HGUtils.getCurLoginName());
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.my_account_info);
    }

    @Override
    protected void onClickForRightIv() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Compares by reference with the button bound in initView. The contacts field is not
        // copied into the model.
        if (v == confirmBt) {
            mModiftyUserInfoModel.CellPhone = phoneEt.getText().toString();
            mModiftyUserInfoModel.Email = emailEt.getText().toString();
            mModiftyUserInfoModel.Address = addressEt.getText().toString();
        }
    }

    /**
     * Clears contacts, which no model holds, and fills email, phone and address from their own
     * fields of userInfoModel, with the phone cursor placed at the end. CellPhone must be non-null
     * or length() throws.
     */
    public void setView() {
        contactsEt.setText("");
        emailEt.setText(userInfoModel.Email);
        phoneEt.setText(userInfoModel.CellPhone);
        phoneEt.setSelection(userInfoModel.CellPhone.length());
        addressEt.setText(userInfoModel.Address);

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
        progressDialog.dismiss();
        // Removes this activity from the AppManager list it joined in onCreate.
        AppManager.getAppManager().finishActivity(this);

    }
}
