/*
 * A weekly schedule panel with a master switch, seven per-day switches and one time label whose
 * picked time is sent with key "HP78" on save. onClick builds a CommandModel by turning each
 * switch into 1 or 0, and opens a 24-hour TimePickerDialog when the label is tapped while the
 * master switch is on. The picked time is kept in mAlarmValueAll as four digits without a colon
 * and shown on the label as HH:mm.
 */
package com.NorroRen.CommandView;

import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

import java.util.Calendar;

public class WeekModeLayout extends HGBaseLinearLayout implements OnClickListener,OnCheckedChangeListener{
	private Button mAlarmSave;
	private TextView mAlarmTvAll;
	private Calendar mCalendar;//日历
	private Switch mSwitch1;
	private Switch mSwitch2;
	private Switch mSwitch3;
	private Switch mSwitch4;
	private Switch mSwitch5;
	private Switch mSwitch6;
	private Switch mSwitch7;
	private Switch mSwitchAll;//总开关
	private String mAlarmValueAll;
	private Context mContext;

	public WeekModeLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	private void init(){
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view =  mLayoutInflater.inflate(R.layout.cmd_modelweek, this, true);
		mAlarmSave = view.findViewById(R.id.alarmSave);
		mAlarmSave.setOnClickListener(this);
		mAlarmTvAll = view.findViewById(R.id.alarmValueTvAll);
		mAlarmTvAll.setOnClickListener(this);
		
		mSwitchAll = view.findViewById(R.id.alarmSwitchAll);
		mSwitch1 = view.findViewById(R.id.alarmSwitch1);
		mSwitch2 = view.findViewById(R.id.alarmSwitch2);
		mSwitch3 = view.findViewById(R.id.alarmSwitch3);
		mSwitch4 = view.findViewById(R.id.alarmSwitch4);
		mSwitch5 = view.findViewById(R.id.alarmSwitch5);
		mSwitch6 = view.findViewById(R.id.alarmSwitch6);
		mSwitch7 = view.findViewById(R.id.alarmSwitch7);
		
		// Four-digit HHmm value; it stays "0000" until a time is picked, so a save without picking
		// sends "0000".
		mAlarmValueAll = "0000";
	}
	
	@Override
	public void onClick(View v) {
		if(v == mAlarmSave){
			CommandModel mCommandModel = new CommandModel();
			// Each switch maps to an int flag, 1 when checked and 0 otherwise; open comes from the
			// master switch and Week1 to Week7 from the day switches in order.
			if (mSwitchAll.isChecked()) {
				mCommandModel.open = 1;
			}else{
				mCommandModel.open = 0;
			}
			if (mSwitch1.isChecked()) {
				mCommandModel.Week1 = 1;
			}else{
				mCommandModel.Week1 = 0;
			}
			if (mSwitch2.isChecked()) {
				mCommandModel.Week2 = 1;
			}else{
				mCommandModel.Week2 = 0;
			}
			
			if (mSwitch3.isChecked()) {
				mCommandModel.Week3 = 1;
			}else{
				mCommandModel.Week3 = 0;
			}
			
			
			if (mSwitch4.isChecked()) {
				mCommandModel.Week4 = 1;
			}else{
				mCommandModel.Week4 = 0;
			}
			
			if (mSwitch5.isChecked()) {
				mCommandModel.Week5 = 1;
			}else{
				mCommandModel.Week5 = 0;
			}
			if (mSwitch6.isChecked()) {
				mCommandModel.Week6 = 1;
			}else{
				mCommandModel.Week6 = 0;
			}
			if (mSwitch7.isChecked()) {
				mCommandModel.Week7 = 1;
			}else{
				mCommandModel.Week7 = 0;
			}
			
			mCommandModel.CmdKey = "HP78";
			mCommandModel.time = mAlarmValueAll;
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}else if(v == mAlarmTvAll&&mSwitchAll.isChecked()){
			mCalendar = Calendar.getInstance();
			// The dialog starts at the current hour and minute from a fresh Calendar, and the
			// final true selects 24-hour mode.
			new TimePickerDialog(mContext, new OnTimeSetListener() {	
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					// For example 7:05 becomes "0705" for the command and "07:05" on the label.
					mAlarmValueAll = String.format("%02d%02d", hourOfDay,minute);
					mAlarmTvAll.setText(String.format("%02d:%02d", hourOfDay,minute));
				}
			}, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();	
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView == mSwitchAll){
			// Makes the label tappable only while the master switch is checked.
			mAlarmTvAll.setClickable(isChecked);
		}
		
	}

}
