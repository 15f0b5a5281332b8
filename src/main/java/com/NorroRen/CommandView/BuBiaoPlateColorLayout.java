/*
 * Lets the user pick one of five plate colours through check boxes that behave like a radio group,
 * then sends the choice as command "8103_0084". init inflates the layout and registers this view
 * as the listener on all five boxes and on the save button. onCheckedChanged writes the code for
 * the box just checked into state and unchecks the other four. onClick puts state into PlateColor
 * and hands the model to HGTcpProxy.
 */
package com.NorroRen.CommandView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class BuBiaoPlateColorLayout extends HGBaseLinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private CheckBox chk1;
	private CheckBox chk2;
	private CheckBox chk3;
	private CheckBox chk4;
	private CheckBox chk5;
	private Button bt;
	private Context mContext;
	/**
	 * Holds the colour code as text. It is "1" until another box is checked, so pressing save
	 * first sends "1".
	 */
	private String state = "1";
	private CommandModel mCommandModel;

	public BuBiaoPlateColorLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public BuBiaoPlateColorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public BuBiaoPlateColorLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				R.layout.cmd_bubiao_platecolor, this,
				true);
		chk1 = view.findViewById(R.id.checkbox1);
		chk2 = view.findViewById(R.id.checkbox2);
		chk3 = view.findViewById(R.id.checkbox3);
		chk4 = view.findViewById(R.id.checkbox4);
		chk5 = view.findViewById(R.id.checkbox5);
		
		chk1.setOnCheckedChangeListener(this);
		chk2.setOnCheckedChangeListener(this);
		chk3.setOnCheckedChangeListener(this);
		chk4.setOnCheckedChangeListener(this);
		chk5.setOnCheckedChangeListener(this);
		
		
		bt = view.findViewById(R.id.save);
		bt.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			mCommandModel = new CommandModel();
			mCommandModel.CmdKey = "8103_0084";
			// state is sent unchanged, so the value is always one of "1", "2", "3", "4" or "9".
			mCommandModel.PlateColor = state;
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}else{
			Toast.makeText(mContext, mContext.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Boxes 1 to 4 map to codes "1" to "4". The fifth box maps to "9", not "5". Example:
		// checking chk5 sets state to "9" and unchecks chk1 to chk4. Each of those unchecks calls
		// back here with isChecked false and changes nothing.
		if (button == chk1) {
			if (isChecked) {
				state = "1";
				chk2.setChecked(false);
				chk3.setChecked(false);
				chk4.setChecked(false);
				chk5.setChecked(false);
			}
		} else if (button == chk2) {
			if (isChecked) {
				state = "2";
				chk1.setChecked(false);
				chk3.setChecked(false);
				chk4.setChecked(false);
				chk5.setChecked(false);
			}
		}else if (button == chk3) {
			if (isChecked) {
				state = "3";
				chk1.setChecked(false);
				chk2.setChecked(false);
				chk4.setChecked(false);
				chk5.setChecked(false);
			}
		}else if (button == chk4) {
			if (isChecked) {
				state = "4";
				chk1.setChecked(false);
				chk2.setChecked(false);
				chk3.setChecked(false);
				chk5.setChecked(false);
			}
		}else if (button == chk5) {
			if (isChecked) {
				state = "9";
				chk1.setChecked(false);
				chk2.setChecked(false);
				chk3.setChecked(false);
				chk4.setChecked(false);
			}
		}
	}
}
