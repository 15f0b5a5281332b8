/*
 * An on/off panel. Two check boxes act as a radio pair that sets an int state, and the save button
 * sends that state as the Flag of a "DP04" command through the shared TCP proxy. The state starts
 * at 1 and changes only when a box becomes checked. The inherited HGBaseLinearLayout callbacks
 * report the result.
 */
package com.NorroRen.CommandView;

import android.app.Activity;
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

public class GsensorLinearLayout extends HGBaseLinearLayout implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{
	private Activity mActivity;
	private View mView;
	private CheckBox openChk;
	private CheckBox closeChk;
	private Button bt; 
	private CommandModel mCommandModel;
	/**
	 * 1 after the open box is checked, 0 after the close box; String.valueOf turns it into "1" or
	 * "0" for Flag.
	 */
	private int state = 1;
	public GsensorLinearLayout(Context context) {
		super(context);
		mActivity = (Activity) context;
		init();
	}
	
	public GsensorLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}
	
	public GsensorLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}

	
	private void init(){
		LayoutInflater mInflater = (LayoutInflater) mActivity
				.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.gsensor, this, true);
		openChk = mView.findViewById(R.id.checkbox1);
		closeChk = mView.findViewById(R.id.checkbox2);
		// Listeners are attached only after both boxes are found, because each handler touches the
		// other box.
		closeChk.setOnCheckedChangeListener(this);
		openChk.setOnCheckedChangeListener(this);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v == bt){
			mCommandModel = new CommandModel();
			mCommandModel.CmdKey = "DP04";
			mCommandModel.Flag = String.valueOf(state);
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView == openChk){
			if(isChecked){
				//启用
				state = 1;
				// Clearing the other box keeps the pair exclusive. A resulting callback with
				// isChecked false changes nothing, so there is no loop. Unchecking a box by hand
				// leaves state as is, so with both boxes clear the last choice is still sent.
				closeChk.setChecked(false);
			}
		}else if(buttonView == closeChk){
			if(isChecked){
				//停用
				state = 0;
				openChk.setChecked(false);
			}
		}
	}

}
