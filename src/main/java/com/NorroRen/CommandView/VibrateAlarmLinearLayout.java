/*
 * A two-checkbox on/off panel that tracks the chosen state and sends it with the given command key
 * when save is tapped. onCheckedChanged keeps the two boxes mutually exclusive and updates state;
 * onClick writes state to Flag for key "8103_F003" and to IsEnabled for every other key, then
 * sends the model through HGTcpProxy.
 */
package com.NorroRen.CommandView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

/**
 *   报警开关设置
 * */
public class VibrateAlarmLinearLayout extends HGBaseLinearLayout implements OnClickListener,OnCheckedChangeListener{
	private Context mContext;
	private CommandModel mCommandModel;
	private CheckBox closeChk;//关
	private CheckBox openChk;//开
	private Button bt;
	/**
	 * Defaults to 1, so a save before either box is checked sends "1".
	 */
	private int state = 1;//1开0关
	private String cmd = "";

	public VibrateAlarmLinearLayout(Context context,AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public VibrateAlarmLinearLayout(Context context,AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	
	public VibrateAlarmLinearLayout(Context context, String cmd) {
		super(context);
		mContext = context;
		this.cmd = cmd;
		init();
	}
	
	private void init(){
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = mLayoutInflater.inflate(R.layout.vibrate_alarm, this, true);
		closeChk = mView.findViewById(R.id.checkbox2);
		openChk = mView.findViewById(R.id.checkbox1);
		closeChk.setOnCheckedChangeListener(this);
		openChk.setOnCheckedChangeListener(this);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			mCommandModel = new CommandModel();
			mCommandModel.CmdKey = cmd;
			if (cmd.equals("8103_F003")) {
				mCommandModel.Flag = String.valueOf(state);
			}else {
				mCommandModel.IsEnabled = String.valueOf(state);
			}
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a box becoming checked changes state; unchecking the other box from here fires this
		// method again with isChecked false, which does nothing, so the calls do not loop.
		if (buttonView == openChk) {
			if(isChecked){
				state = 1;
				closeChk.setChecked(false);
			}
		}else if(buttonView == closeChk){
			if(isChecked){
				state = 0;
				openChk.setChecked(false);
			}
		}
	}
	
}
