/*
 * Sends command "2716" with a Flag chosen through an on/off pair of check boxes. All three
 * constructors store the Context and call init. init inflates the layout and registers this view
 * on both boxes and on the save button. Checking one box updates state and clears the other box.
 * Pressing save copies state into Flag and passes the model to HGTcpProxy.
 */
package com.NorroRen.CommandView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class AutonProtectSwitchLinearLayout extends HGBaseLinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private CheckBox closeChk;
	private CheckBox openChk;
	private Button bt;
	private Context mContext;
	/**
	 * Defaults to 1 (on); checking closeChk sets it to 0.
	 */
	private int state = 1;//1:开启自动设防
	private CommandModel mCommandModel;

	public AutonProtectSwitchLinearLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public AutonProtectSwitchLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public AutonProtectSwitchLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				R.layout.cmd_auto_protect, this,
				true);
		closeChk = view.findViewById(R.id.checkbox2);
		openChk = view.findViewById(R.id.checkbox1);
		
		closeChk.setOnCheckedChangeListener(this);
		openChk.setOnCheckedChangeListener(this);
		
		
		bt = view.findViewById(R.id.save);
		bt.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			mCommandModel = new CommandModel();
			mCommandModel.CmdKey = "2716";
			// For example, after closeChk is checked, Flag is "0".
			mCommandModel.Flag = String.valueOf(state);
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}
	}


	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Only the checked=true event of either box changes state, so the unchecking this branch
		// causes does not undo the value just set.
		if (button == openChk) {
			if (isChecked) {
				state = 1;
				closeChk.setChecked(false);
			}
		} else if (button == closeChk) {
			if (isChecked) {
				state = 0;
				openChk.setChecked(false);
			}
		}
	}
}
