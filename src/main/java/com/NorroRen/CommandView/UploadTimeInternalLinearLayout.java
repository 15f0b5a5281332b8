/*
 * A reusable settings panel whose command key, title and tips come from the three-string
 * constructor, while the attribute-based constructors leave them as empty strings. init inflates
 * the layout, shows the second work-time field only for "MODE_1", and wires the save button. On
 * save, onClick copies the entered time into the CommandModel field that matches the key and hands
 * the model to HGTcpProxy.
 */
package com.NorroRen.CommandView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.NorroRen.EditTextWithDeleteButton;
import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

/**
 * 上传间隔参数
 * */
public class UploadTimeInternalLinearLayout extends HGBaseLinearLayout implements OnClickListener{
	private Activity mActivity;//上下文对象
	private CommandModel mCommandModel;
	private View mView;
	private EditTextWithDeleteButton timeEt;//取时间数据
	private EditTextWithDeleteButton workTimeEt;//仅MODE_1指令使用
	private String strTime;//取文本框的值
	private String strWorkTime;
	/**
	 * Starts empty and is compared with equals in init and onClick, so it must not be null; the
	 * three-string constructor sets it before init runs.
	 */
	private String cmd = "";
	private TextView titleTv;//标题
	private TextView tipsTv;//提示
	private String title = "";
	private String tips = "";
	private LinearLayout mWorkTimeLL;
	
	private Button bt;
	
	public UploadTimeInternalLinearLayout(Context context,AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}

	public UploadTimeInternalLinearLayout(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}
	
	public UploadTimeInternalLinearLayout(Context context, String cmd, String title, String tips) {
		super(context);
		mActivity = (Activity) context;
		this.cmd = cmd;
		this.title = title;
		this.tips = tips;
		init();
	}
	
	private void init(){
		LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = mLayoutInflater.inflate(R.layout.upload_time_internal, this, true);
		timeEt = mView.findViewById(R.id.et);
		workTimeEt = mView.findViewById(R.id.et_workTime);
		mWorkTimeLL = mView.findViewById(R.id.ll_workTime);
		// Only "MODE_1" uses both fields, so the work-time row is hidden for every other key and
		// its hints are set only in this branch.
		if (cmd.equals("MODE_1")) {
			mWorkTimeLL.setVisibility(View.VISIBLE);
			timeEt.setHint("上传时间间隔(s)");
			workTimeEt.setHint("持续工作时间");
		} else {
			mWorkTimeLL.setVisibility(View.GONE);
		}
		
		titleTv = mView.findViewById(R.id.title_tv);
		tipsTv = mView.findViewById(R.id.tips_tv);
		titleTv.setText(title);
		tipsTv.setText(tips);
		
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			if (!timeEt.getText().toString().trim().equals("")) {
				strTime = timeEt.getText().toString();
				// Read even when the row is hidden; only the "MODE_1" branch below uses it, and it
				// may be empty because only timeEt is checked for text.
				strWorkTime = workTimeEt.getText().toString();
				mCommandModel = new CommandModel();
				mCommandModel.CmdKey = cmd;
				// The key decides the target field: cmd "WP02" with input "30" sets time to "30",
				// while a key not named here, such as an empty cmd, sets Minutes instead.
				if (cmd.equals("WP02") || cmd.equals("WP03")) {// WP02、WP03只设置time
					mCommandModel.time = strTime;
				}else if (cmd.equals("MODE_1")) {
					mCommandModel.time = strTime;
					mCommandModel.workTime = strWorkTime;
				}else {//其他指令设置Minutes
					mCommandModel.Minutes = strTime;
				}
				HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
			}else {
				Toast.makeText(mActivity, mActivity.getString(R.string.null_tips),Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
