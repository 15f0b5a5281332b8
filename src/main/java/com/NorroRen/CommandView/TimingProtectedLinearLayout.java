/*
 * A settings panel that reads a minute value from one text field and, when its save button is
 * tapped, sends it as a command with key "0045" through the shared HGTcpProxy instance. Each
 * constructor stores the context as an Activity and then calls init, which inflates the layout
 * into this view and wires the save button to onClick.
 */
package com.NorroRen.CommandView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.NorroRen.EditTextWithDeleteButton;
import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

/**
 * 设置最小定时保护时间
 * */
public class TimingProtectedLinearLayout extends HGBaseLinearLayout implements OnClickListener{
	private Activity mActivity;//上下文对象
	private CommandModel mCommandModel;
	private View mView;
	private EditTextWithDeleteButton timeEt;//取时间数据
	private String strTime;//取文本框的值
	private Button bt;
	
	public TimingProtectedLinearLayout(Context context) {
		super(context);
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException before init runs.
		mActivity = (Activity) context;
		init();
	}

	public TimingProtectedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}

	public TimingProtectedLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}
	
	private void init(){
		LayoutInflater mLayoutInflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated layout to this LinearLayout, so the returned view is
		// this container and the lookups below search inside it.
		mView = mLayoutInflater.inflate(R.layout.timing_protected, this, true);
		timeEt = mView.findViewById(R.id.et);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			if (!timeEt.getText().toString().trim().equals("")) {
				strTime = timeEt.getText().toString();
				if (strTime == null|| (strTime != null&& strTime.trim().equals(""))) {
					strTime = "00";
				}else {
					// Values below 10 get one leading zero, so "5" becomes "05" while "12" stays
					// "12".
					if (Integer.parseInt(strTime)< 10) {
						strTime = "0" + strTime;
					}
				}
				mCommandModel = new CommandModel();
				mCommandModel.CmdKey = "0045";
				mCommandModel.Minutes = strTime;
				HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
			}else {
				Toast.makeText(mActivity, mActivity.getString(R.string.null_tips),Toast.LENGTH_SHORT).show();
			}
		}
	}

}
