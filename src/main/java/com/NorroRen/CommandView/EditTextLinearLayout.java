/*
 * A single-field settings panel. It inflates a layout with one text box, a title, a tips line and
 * a save button. On save it puts the typed text into the CommandModel field that the command key
 * selects, then sends the model through the shared TCP proxy. The reply arrives at the inherited
 * HGBaseLinearLayout callbacks, which show the toasts. Only the four-argument constructor sets
 * cmd, title and tips; the XML constructors leave them empty, so those instances show blank labels
 * and send an empty key with the text in TimeStamp.
 */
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
	private EditTextWithDeleteButton valueEt;
	private String strValue;
	private CommandModel mCommandModel;
	private String cmd = "";
	private Button bt;
	
	private TextView titleTv;
	private TextView tipsTv;
	
	private String title = "";
	private String tips = "";
	public EditTextLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast requires an Activity context; any other Context type throws ClassCastException
		// here.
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
		// These must be set before init(), which copies title and tips into the text views only
		// once; later changes do not update the labels.
		this.cmd = cmd;
		this.title = title;
		this.tips = tips;
		mActivity = (Activity) context;
		init();
	}
	
	private void init(){
		LayoutInflater mInflater = (LayoutInflater) mActivity
				.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns this view itself, so the lookups below search
		// this layout's children.
		mView = mInflater.inflate(R.layout.upload_time_internal, this, true);
		valueEt = mView.findViewById(R.id.et);
		titleTv = mView.findViewById(R.id.title_tv);
		tipsTv = mView.findViewById(R.id.tips_tv);
		titleTv.setText(title);
		tipsTv.setText(tips);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v == bt){
			// Text made only of spaces counts as empty and sends nothing; otherwise the untrimmed
			// text is sent as typed.
			if(valueEt.getText().toString().trim().equals("")){
				Toast.makeText(mActivity, mActivity.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
			}else{
				strValue = valueEt.getText().toString();
				mCommandModel = new CommandModel();
				//APN
				if(cmd.equals("8103_0010")){
					mCommandModel.APN = strValue;
				}else if(cmd.equals("8103_0048")){//监控平台电话号码
					mCommandModel.MonitorPhone = strValue;
				}else if(cmd.equals("8103_0083")){
					mCommandModel.PlateNo = strValue;
				}else if(cmd.equals("8103_F001")){//电瓶低电压报警阈值
					mCommandModel.Voltage = strValue;
				}else if(cmd.equals("8103_0049")){//SOS报警电话
					mCommandModel.SOSNumber = strValue;
				}else if(cmd.equals("8103_0029")){//报警时间间隔
					mCommandModel.Interval = strValue;
				}else{
					mCommandModel.TimeStamp = strValue;
				}
				mCommandModel.CmdKey = cmd;
				// Passing this makes the view the read callback, so the result toast comes from
				// HGBaseLinearLayout.
				HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
			}
		}
	}

}
