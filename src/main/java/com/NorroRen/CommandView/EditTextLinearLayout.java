package com.NorroRen.CommandView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.NorroRen.EditTextWithDeleteButton;
import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class EditTextLinearLayout extends HGBaseLinearLayout implements View.OnClickListener{
	private Activity mActivity;
	private View mView;
	private EditTextWithDeleteButton timeEt;
	private String strTime;
	private CommandModel mCommandModel;
	private String cmd = "";
	private Button bt;
	
	private TextView titleTv;
	private TextView tipsTv;
	
	private String title = "";
	private String tips = "";
	public EditTextLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}
	
	public EditTextLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}
	public EditTextLinearLayout(Context context, String cmd, String title, String tips) {
		super(context);
		this.cmd = cmd;
		this.title = title;
		this.tips = tips;
		mActivity = (Activity) context;
		init();
	}
	
	private void init(){
		LayoutInflater mInflater = (LayoutInflater) mActivity
				.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.upload_time_internal, this, true);
		timeEt = (EditTextWithDeleteButton) mView.findViewById(R.id.et);
		titleTv = (TextView) mView.findViewById(R.id.title_tv);
		tipsTv = (TextView) mView.findViewById(R.id.tips_tv);
		titleTv.setText(title);
		tipsTv.setText(tips);
		bt = (Button) mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v == bt){
			if(timeEt.getText().toString().trim().equals("")){
				Toast.makeText(mActivity, mActivity.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
			}else{
				strTime = timeEt.getText().toString();
				mCommandModel = new CommandModel();
				//APN
				if(cmd.equals("8103_0010")){
					mCommandModel.APN = strTime;
				}else if(cmd.equals("8103_0048")){//监控平台电话号码
					mCommandModel.MonitorPhone = strTime;
				}else if(cmd.equals("8103_0083")){
					mCommandModel.PlateNo = strTime;
				}else if(cmd.equals("8103_F001")){//电瓶低电压报警阈值
					mCommandModel.Voltage = strTime;
				}else if(cmd.equals("8103_0049")){//SOS报警电话
					mCommandModel.SOSNumber = strTime;
				}else if(cmd.equals("8103_0029")){//报警时间间隔
					mCommandModel.Interval = strTime;
				}else{
					mCommandModel.TimeStamp = strTime;
				}
				mCommandModel.CmdKey = cmd;
				HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
			}
		}
	}

}
