/*
 * Sends command "BP02" with a Type chosen from two check boxes that work as a pair. init inflates
 * the layout, binds the boxes and registers this view as their listener and as the save button's
 * listener. Checking a box sets state and unchecks the other box. onClick copies state into Type
 * and passes the model to HGTcpProxy.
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

/**
 * 撤防设置
 *
 */
public class DisarmLinearLayout extends HGBaseLinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private CheckBox protectChk;
	private CheckBox noProtectChk;
	private Button bt;
	private Activity mActivity;
	private View mView;
	/**
	 * Defaults to 1, so save with no box touched sends Type "1".
	 */
	private int state = 1;//0:设防,1:撤防
	private CommandModel mCommandModel;

	public DisarmLinearLayout(Context context) {
		super(context);
		// The cast throws ClassCastException when the Context is not an Activity.
		mActivity = (Activity) context;
		init();
	}

	public DisarmLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}

	public DisarmLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.disarm, this, true);
		
		// The pairing is crossed from the field names: checkbox1 is noProtectChk, which sets state
		// 1, and checkbox2 is protectChk, which sets state 0.
		noProtectChk = mView.findViewById(R.id.checkbox1);
		protectChk = mView.findViewById(R.id.checkbox2);
		
		noProtectChk.setOnCheckedChangeListener(this);
		protectChk.setOnCheckedChangeListener(this);
		
		
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			mCommandModel = new CommandModel();
			mCommandModel.CmdKey = "BP02";
			mCommandModel.Type = String.valueOf(state);
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Only a box becoming checked changes state. The setChecked(false) on the other box
		// re-enters this method with isChecked false and leaves state alone.
		if (button == protectChk) {
			if (isChecked) {
				state = 0;
				noProtectChk.setChecked(false);
			}
		} else if (button == noProtectChk) {
			if (isChecked) {
				state = 1;
				protectChk.setChecked(false);
			}
		}
	}
}
