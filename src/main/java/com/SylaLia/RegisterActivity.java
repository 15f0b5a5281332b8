/*
 * Lets a user register an account. Four text fields are checked in order, and if all are filled a
 * RegisterModel is sent through HGTcpProxy with this activity as the ITcpReadCallback. The reply
 * arrives in onTcpReadSuccess or onTcpReadFailed. Each moves to the UI thread, dismisses the
 * loading dialog and shows a toast. On success the entered name and password are stored and the
 * login screen is opened. The fields mStrUserName and mStrPwd carry the values from the click to
 * the reply, so the reply saves whatever the latest click stored.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalveTra.AppManager;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.model.RegisterModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements ITcpReadCallback
{
	@BindView(R.id.Register_Password)
	EditText userNameEt;
	@BindView(R.id.Register_ConfirmPassword)
	EditText userPwdEt;
	@BindView(R.id.phone_number_et)
	EditText groupEt;
	@BindView(R.id.check_code_et)
	EditText deviceSnEt;

	private String mStrGroup;
	private String mStrDeviceSn;
	private String mStrUserName;
	private String mStrPwd;
	private Context context;
	private Dialog progressDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.register_view);
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		// context must be set before getView runs, because the loading dialog is built from it.
		context = this;
		// Binding must follow setContentView so the four EditText ids can be found in the inflated
		// layout.
		ButterKnife.bind(this);
		getView();
	}

	@Override
	protected String getActivityTitle()
	{
		return getResources().getString(R.string.Register_RegisterBtn);
	}

	private void getView()
	{
		// The dialog is created once here and reused; both TCP callbacks dismiss it.
		progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{

			}
		});
	}

	//注册按钮监听事件
	@OnClick(R.id.Register_RegisterBtn)
	public void onRegisterButtonClick()
	{
		// Checks run in this order: group, device number, user name, password. The first empty one
		// shows its own toast and nothing is sent. Example: with the group filled and the device
		// number empty, the device-number toast appears even if the name and password are also
		// empty.
		mStrGroup = groupEt.getText().toString();
		mStrDeviceSn = deviceSnEt.getText().toString();
		mStrUserName = userNameEt.getText().toString();
		mStrPwd = userPwdEt.getText().toString();
		if("".equals(mStrGroup))
		{
			Toast.makeText(context, "请输入组名", Toast.LENGTH_SHORT).show();
		}else
		{
			if(mStrDeviceSn!=null&&!mStrDeviceSn.equals(""))
			{
				if("".equals(mStrUserName))
				{
					Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
				}else
				{
					if("".equals(mStrPwd))
					{
						Toast.makeText(context, "请输入用户密码", Toast.LENGTH_SHORT).show();
					}else
					{
						RegisterModel param = new RegisterModel();
						// The same group text fills both DevGroup and NewGroup.
						param.DevGroup = mStrGroup;
						param.DevPwd = "123456";
						param.NewGroup = mStrGroup;
						param.UserName = mStrUserName;
						param.DevSN = mStrDeviceSn;
						param.Pwd = mStrPwd;
						HGTcpProxy.getInstance().appRegister(param, this);
					}
				}
			}else
			{
				Toast.makeText(context, "请输入设备号", Toast.LENGTH_SHORT).show();
			}
		}
	}

	//注册返回结果
	@Override
	public void onTcpReadSuccess(final RBaseModel retModel)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				//注册返回信息，取消Loading
				progressDialog.dismiss();
				// Any errCode other than ERRCODE_OK counts as failure and only shows a toast;
				// nothing is stored.
				if (retModel.errCode == HGBC.ERRCODE.ERRCODE_OK)
				{
					Toast.makeText(context,R.string.Register_Success,Toast.LENGTH_SHORT).show();

					//注册成功后，记住密码（账号和密码）
					SharedPreferencesUtils.saveRememberPwdState(RegisterActivity.this,true);

					//插入登录平台的账号和密码
					HGUtils.saveCurLoginName(mStrUserName);
					HGUtils.saveCurLoginPwd(mStrPwd);

					//注册成功后，跳转到登录界面
					Intent registerIntent = new Intent(RegisterActivity.this,LoginActivity.class);
					// The login screen is started without calling finish on this activity.
					startActivity(registerIntent);

				} else
				{
					Toast.makeText(context, "注册失败!", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	@Override
	public void onTcpReadFailed()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				progressDialog.dismiss();
				Toast.makeText(context, context.getResources().getString(R.string.app_NetworkError), Toast.LENGTH_SHORT).show();
			}
		});
	}

	//验证手机号码格式
	public boolean isPhone(String phone)
	{
		// Matches exactly eleven ASCII digits and nothing else: "12345678901" passes, while ten
		// digits or a leading "+" fails.
		String regex = "^([0-9]{11})$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(phone);
		return matcher.matches();
	}

	/***
	 * 验证邮箱
	 */
	public boolean isEmail(String strEmail)
	{
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with the addActivity call in onCreate.
		AppManager.getAppManager().finishActivity(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onClickForRightIv()
	{

	}
}
