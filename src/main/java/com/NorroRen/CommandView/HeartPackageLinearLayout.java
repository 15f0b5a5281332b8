/*
 * A single-field panel that sends a "DP03" command only when the value lies between 120 and 300
 * inclusive. The click handler first rejects blank input, then range-checks the parsed number.
 * Only after both checks does it build the model and pass it to the shared TCP proxy, and the
 * inherited HGBaseLinearLayout callbacks report the result.
 */
package com.NorroRen.CommandView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.NorroRen.EditTextWithDeleteButton;
import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class HeartPackageLinearLayout extends HGBaseLinearLayout implements View.OnClickListener {
	private Activity mActivity;
	private View mView;
	private EditTextWithDeleteButton timeEt;
	private String strTime;
	private CommandModel mCommandModel;

	private Button bt;

	public HeartPackageLinearLayout(Context context) {
		super(context);
		mActivity = (Activity) context;
		init();
	}

	public HeartPackageLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}

	public HeartPackageLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}

	private void init() {
		// The cast in the constructors requires an Activity context, used here for inflation and
		// later for toasts.
		LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.heart_package_time_internal, this, true);
		timeEt = mView.findViewById(R.id.et);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			strTime = timeEt.getText().toString();
			// Editable's toString does not return null, so in practice only blank text reaches
			// this toast.
			if(strTime == null || (strTime!=null && strTime.trim().equals(""))){
				Toast.makeText(mActivity, mActivity.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
			}else{
				// Both bounds are inclusive: 120 and 300 are sent, while 119 and 301 show the
				// range tips.
				if(Integer.parseInt(strTime) > 300 || Integer.parseInt(strTime) < 120){
					Toast.makeText(mActivity, mActivity.getString(R.string.second120_second300_tips), Toast.LENGTH_SHORT).show();
				}else{
					mCommandModel = new CommandModel();
					mCommandModel.CmdKey = "DP03";
					// The original text is sent rather than the parsed number, so "0150" passes
					// the check as 150 and goes out with its leading zero.
					mCommandModel.time = strTime;
					HGTcpProxy.getInstance().appSendCmd(mCommandModel,this);
				}
			}
		}
	}

}
