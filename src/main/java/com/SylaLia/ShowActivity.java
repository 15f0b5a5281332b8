/*
 * Acts as an entry screen that routes on first window focus. With a remembered password and a
 * recorded successful login it opens HomeMainActivity. Otherwise it resets the stored organisation
 * id, device number and device name and opens LoginActivity. It finishes itself in every branch.
 */
package com.SylaLia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.SylaLia.HMainPage.HomeMainActivity;
import com.RalveTra.AppManager;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.ixvino.utils.HGUtils;

public class ShowActivity extends Activity
{

	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
		{
			// context doubles as a run-once flag, so later focus changes do nothing.
			if (context == null)
			{
				context = ShowActivity.this;
				//判断是否保存了记住密码的状态
				if (SharedPreferencesUtils.getRememberPwdState(this))
				{
					//用户有记住密码
					if(SharedPreferencesUtils.getLoginSuccess(context))
					{
						//此前已经记住密码，并且登录成功～直接跳转首页
						ToolsClass.startNewAcyivity(context, HomeMainActivity.class);
						finish();
					}else{
						// The stored device selection is reset before login, so the next session
						// starts with id 0 and empty device fields.
						HGUtils.saveCurOrgId(0);
						HGUtils.saveDeviceNumber("");
						HGUtils.saveDeviceName("");
						startActivity(new Intent(this, LoginActivity.class));
						finish();
					}

				}else{
					//用户没有记住密码，则直接跳转登录页面登录
					HGUtils.saveCurOrgId(0);
					HGUtils.saveDeviceNumber("");
					HGUtils.saveDeviceName("");
					startActivity(new Intent(this, LoginActivity.class));
					finish();
				}
			}
		}
	}
}
