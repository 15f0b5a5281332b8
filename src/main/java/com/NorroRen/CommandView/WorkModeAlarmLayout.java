/*
 * A four-slot alarm panel where each slot has a switch and a time label, and save sends all four
 * times with key "8103_F000_3". Tapping a label while its switch is on opens a 24-hour
 * TimePickerDialog seeded with the current time, and the chosen time is stored as a four-digit
 * HHmm string and shown as HH:mm. On save, onClick sends each slot's stored time when its switch
 * is on and an empty string when it is off, through HGTcpProxy.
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

public class WorkModeAlarmLayout extends HGBaseLinearLayout implements OnClickListener,OnCheckedChangeListener{
	private Button mAlarmSave;
	private TextView mAlarmTv1;
	private TextView mAlarmTv2;
	private TextView mAlarmTv3;
	private TextView mAlarmTv4;
	private Calendar mCalendar;//日历
	private Switch mSwitch1;
	private Switch mSwitch2;
	private Switch mSwitch3;
	private Switch mSwitch4;
	private String mAlarmValue1;
	private String mAlarmValue2;
	private String mAlarmValue3;
	private String mAlarmValue4;
	private Context mContext;
	/**
	 * Replaced with a new model on each save, so values from an earlier save never carry over.
	 */
	private CommandModel mCommandModel;

	public WorkModeAlarmLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	private void init(){
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view =  mLayoutInflater.inflate(R.layout.cmd_modelalarm, this, true);
		mAlarmSave = view.findViewById(R.id.alarmSave);
		mAlarmSave.setOnClickListener(this);
		mAlarmTv1 = view.findViewById(R.id.alarmValueTv1);
		mAlarmTv2 = view.findViewById(R.id.alarmValueTv2);
		mAlarmTv3 = view.findViewById(R.id.alarmValueTv3);
		mAlarmTv4 = view.findViewById(R.id.alarmValueTv4);
		mAlarmTv1.setOnClickListener(this);
		mAlarmTv2.setOnClickListener(this);
		mAlarmTv3.setOnClickListener(this);
		mAlarmTv4.setOnClickListener(this);
		
		mSwitch1 = view.findViewById(R.id.alarmSwitch1);
		mSwitch2 = view.findViewById(R.id.alarmSwitch2);
		mSwitch3 = view.findViewById(R.id.alarmSwitch3);
		mSwitch4 = view.findViewById(R.id.alarmSwitch4);
		
		// Every slot starts at "0000", so a switched-on slot saved without picking a time sends
		// "0000".
		mAlarmValue1 = "0000";
		mAlarmValue2 = "0000";
		mAlarmValue3 = "0000";
		mAlarmValue4 = "0000";
	}
	
	@Override
	public void onClick(View v) {
		if(v == mAlarmSave){
			mCommandModel = new CommandModel();
			// A slot's time goes out only if its switch is checked; a time stored in an off slot
			// is kept but sent as "", so switch 2 off with "0830" stored sends Time2 "".
			if (mSwitch1.isChecked()) {
				mCommandModel.Time1 = mAlarmValue1;
			}else {
				mCommandModel.Time1 = "";
			}
			if (mSwitch2.isChecked()) {
				mCommandModel.Time2 = mAlarmValue2;
			}else {
				mCommandModel.Time2 = "";
			}
			if (mSwitch3.isChecked()) {
				mCommandModel.Time3 = mAlarmValue3;
			}else {
				mCommandModel.Time3 = "";
			}
			if (mSwitch4.isChecked()) {
				mCommandModel.Time4 = mAlarmValue4;
			}else {
				mCommandModel.Time4 = "";
			}
			
			mCommandModel.CmdKey = "8103_F000_3";
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}else if(v == mAlarmTv1){
			if (mSwitch1.isChecked()) {
				mCalendar = Calendar.getInstance();
				// The picker opens at the current hour and minute and, with the final true, in
				// 24-hour mode.
				new TimePickerDialog(mContext, new OnTimeSetListener() {	
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						// Picking 21:30 stores "2130" and shows "21:30"; %02d pads single digits,
						// so 9:05 becomes "0905".
						mAlarmValue1 = String.format("%02d%02d", hourOfDay,minute);
						mAlarmTv1.setText(String.format("%02d:%02d", hourOfDay,minute));
					}
				}, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();	
			}
		}else if(v == mAlarmTv2){
			if (mSwitch2.isChecked()) {
				mCalendar = Calendar.getInstance();
				new TimePickerDialog(mContext, new OnTimeSetListener() {	
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						mAlarmValue2 = String.format("%02d%02d", hourOfDay,minute);
						mAlarmTv2.setText(String.format("%02d:%02d", hourOfDay,minute));
					}
				}, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();	
			}
		}else if(v == mAlarmTv3){
			if (mSwitch3.isChecked()) {
				mCalendar = Calendar.getInstance();
				new TimePickerDialog(mContext, new OnTimeSetListener() {	
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						mAlarmValue3 = String.format("%02d%02d", hourOfDay,minute);
						mAlarmTv3.setText(String.format("%02d:%02d", hourOfDay,minute));
					}
				}, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();	
			}
		}else if(v == mAlarmTv4&&mSwitch4.isChecked()){
			mCalendar = Calendar.getInstance();
			new TimePickerDialog(mContext, new OnTimeSetListener() {	
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					mAlarmValue4 = String.format("%02d%02d", hourOfDay,minute);
					mAlarmTv4.setText(String.format("%02d:%02d", hourOfDay,minute));
				}
			}, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();	
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each switch sets its own label's clickability; any button other than the first three
		// switches lands in the final else and changes label 4.
		if(buttonView == mSwitch1){
			mAlarmTv1.setClickable(isChecked);
		}else if(buttonView == mSwitch2){
			mAlarmTv2.setClickable(isChecked);
		}else if(buttonView == mSwitch3){
			mAlarmTv3.setClickable(isChecked);
		}else {
			mAlarmTv4.setClickable(isChecked);
		}
		
	}

}
