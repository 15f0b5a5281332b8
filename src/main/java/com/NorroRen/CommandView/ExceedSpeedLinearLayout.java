/*
 * A two-field panel that sends one command carrying both a time value and a speed value. init()
 * inflates the layout. A save click reads both boxes and sends only when both hold non-blank text.
 * It then builds a fresh CommandModel keyed "BP74" and passes it to the shared TCP proxy, with
 * this view as the callback that reports the result.
 */
package com.NorroRen.CommandView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.NorroRen.EditTextWithDeleteButton;
import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class ExceedSpeedLinearLayout extends HGBaseLinearLayout implements View.OnClickListener{
	private Activity mActivity;
	private View mView;
	private EditTextWithDeleteButton timeEt;
	private EditTextWithDeleteButton speedEt;
	
	private String strTime;
	private String strSpeed;
	private CommandModel mCommandModel;
	
	private Button bt;
	
	public ExceedSpeedLinearLayout(Context context) {
		super(context);
		// The cast requires an Activity context; any other Context type throws ClassCastException
		// here.
		mActivity = (Activity) context;
		init();
	}
	
	public ExceedSpeedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}
	
	public ExceedSpeedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}
	
	private void init(){
		LayoutInflater mInflater = (LayoutInflater) mActivity
				.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.exceed_speed, this, true);
		timeEt = mView.findViewById(R.id.time);
		speedEt = mView.findViewById(R.id.speed);
		
		
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v == bt){
			// Both values are read before the check, and surrounding spaces are kept and sent
			// unchanged.
			strTime = timeEt.getText().toString();
			strSpeed = speedEt.getText().toString();
			Log.i("jpl", "strTime:" + strTime);
			Log.i("jpl", "strSpeed:" + strSpeed);
			// One blank field is enough to block the send. For example, time "30" with an empty
			// speed shows the null_tips toast.
			if(strTime == null || strTime.trim().equals("") ||
					strSpeed == null || strSpeed.trim().equals("")){
				Toast.makeText(mActivity, mActivity.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
			}else{
				mCommandModel = new CommandModel();
				mCommandModel.CmdKey = "BP74";
				// The time box's text is stored in MCount.
				mCommandModel.MCount = strTime;
				mCommandModel.Speed = strSpeed;
				// The reply is handled by the inherited HGBaseLinearLayout callbacks.
				HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
			}
		}
	}

}
