/*
 * Collects two text values from an inflated form and, when the save button is pressed, sends them
 * through HGTcpProxy as a CommandModel. Each constructor stores the hosting Activity and then
 * calls init. init inflates the layout, fills in the title and tips, and registers this view as
 * the button's click listener. onClick checks both inputs, builds the command and hands it to the
 * proxy. For the key "8103_0055" the same two fields take different input: their titles are
 * hidden, their hints ask for a maximum speed and a duration, and their values go into MaxSpeed
 * and MCount instead of IP and Port.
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

/**
 * A/GPS域名IP、端口
 *
 */
public class AgpsDomainPortLinearLayout extends HGBaseLinearLayout implements View.OnClickListener {
	/**
	 * Sent as CmdKey. The two XML constructors leave it empty, so they never take the "8103_0055"
	 * branch and always fill IP and Port.
	 */
	private String cmd = "";
	private String title = "";
	private String tips = "";
	private TextView input1TitleTv;
	private TextView input2TitleTv;
	private View mView;
	private TextView titleTv;
	private TextView tipsTv;
	private EditTextWithDeleteButton domain;
	private EditTextWithDeleteButton port;
	private Button bt;
	private CommandModel mCommandModel;
	private String strDomain;
	private String strPort;

	private Activity mActivity;

	public AgpsDomainPortLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast throws ClassCastException when the Context is not an Activity. mActivity is
		// used later for inflation and for the Toast.
		mActivity = (Activity) context;
		init();
	}

	public AgpsDomainPortLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}

	public AgpsDomainPortLinearLayout(Context context,String cmd, String title,
			String tips) {
		super(context);
		mActivity = (Activity) context;
		// These must be assigned before init runs, because init copies title and tips into the
		// text views and tests cmd.
		this.cmd = cmd;
		this.title = title;
		this.tips = tips;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.agps_domain_port, this, true);
		titleTv = mView.findViewById(R.id.title_tv);
		tipsTv = mView.findViewById(R.id.tips_tv);
		titleTv.setText(title);
		tipsTv.setText(tips);
		domain = mView.findViewById(R.id.domain);
		port = mView.findViewById(R.id.port);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
		
		input1TitleTv = mView.findViewById(R.id.tvTitle1);
		input2TitleTv = mView.findViewById(R.id.tvTitle2);
		
		if (cmd.equals("8103_0055")) {
			input1TitleTv.setVisibility(View.GONE);
			input2TitleTv.setVisibility(View.GONE);
			domain.setHint("最大速度,单位km/h");
			port.setHint("持续时间,单位秒");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			// Both fields must be non-blank after trimming, but the untrimmed text is what gets
			// stored. For example, " 8080 " is sent with its spaces.
			if(!(domain.getText().toString().trim().equals(""))
					&& !(port.getText().toString().trim().equals(""))) {
				strDomain = domain.getText().toString();
				strPort = port.getText().toString();
				mCommandModel = new CommandModel();
				mCommandModel.CmdKey = cmd;
				if (!cmd.equals("8103_0055")) {
					mCommandModel.IP = strDomain;
					mCommandModel.Port = strPort;
				} else {
					mCommandModel.MaxSpeed = strDomain;
					mCommandModel.MCount = strPort;
				}
				// The view itself is passed along with the model.
				HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
			} else {
				Toast.makeText(mActivity, mActivity.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
