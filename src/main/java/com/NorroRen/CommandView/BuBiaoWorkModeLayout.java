/*
 * Sends work-mode command "8103_F000", made up of a mode picked from three mutually exclusive
 * check boxes and a value typed into a text field. Choosing a box sets state, clears the field and
 * swaps the hint to describe the value that mode expects. Pressing save requires a non-blank
 * value, hides the soft keyboard if the field has focus, and then sends WorkMode and ModeValue
 * through HGTcpProxy. The value is checked only for being non-blank, not against the range or
 * format shown in the hint.
 */
package com.NorroRen.CommandView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.NorroRen.EditTextWithDeleteButton;
import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class BuBiaoWorkModeLayout extends HGBaseLinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private CheckBox chk1;
	private CheckBox chk2;
	private CheckBox chk3;
	private EditTextWithDeleteButton modeValueEt;
	private Button bt;
	private Context mContext;
	/**
	 * Mode code sent as WorkMode. chk1 maps to "2", chk2 to "1" and chk3 to "0".
	 */
	private String state = "0";
	private CommandModel mCommandModel;
	/**
	 * Holds the untrimmed text of the field at the moment save is pressed.
	 */
	private String mModeVlaue;
	public BuBiaoWorkModeLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public BuBiaoWorkModeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public BuBiaoWorkModeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				R.layout.cmd_bubiao_workmodel, this,
				true);
		chk1 = view.findViewById(R.id.checkbox1);
		chk2 = view.findViewById(R.id.checkbox2);
		chk3 = view.findViewById(R.id.checkbox3);
		
		chk1.setOnCheckedChangeListener(this);
		chk2.setOnCheckedChangeListener(this);
		chk3.setOnCheckedChangeListener(this);
		
		modeValueEt= view.findViewById(R.id.modevalue_et);
		// The initial hint and state "2" match what checking chk1 would set, so the form starts in
		// chk1's mode.
		modeValueEt.setHint("10-300秒");
		state = "2";
		bt = view.findViewById(R.id.save);
		bt.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v == bt) {
			if(!(modeValueEt.getText().toString().trim().equals(""))){
				mModeVlaue = modeValueEt.getText().toString();
				// Clearing focus before hiding the keyboard keeps the field from holding the
				// cursor after the command is sent; this only happens when the field actually has
				// focus.
				if(modeValueEt.isFocused()){
					modeValueEt.clearFocus();
					InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);  
					imm.hideSoftInputFromWindow(modeValueEt.getWindowToken(), 0);
				}
				mCommandModel = new CommandModel();
				mCommandModel.CmdKey = "8103_F000";
				mCommandModel.WorkMode = state;
				mCommandModel.ModeValue = mModeVlaue;
				HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
			}else{
				Toast.makeText(mContext, mContext.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (button == chk1) {
			if (isChecked) {
				state = "2";
				chk2.setChecked(false);
				chk3.setChecked(false);
				// The text is cleared on every mode change so that a value typed for one mode is
				// not sent under another. For example, "120" typed in mode "2" is discarded when
				// chk3 switches to mode "0", which expects HH:mm:ss.
				modeValueEt.setText("");
				modeValueEt.setHint("10-300秒");
			}
		} else if (button == chk2) {
			if (isChecked) {
				state = "1";
				chk1.setChecked(false);
				chk3.setChecked(false);
				modeValueEt.setText("");
				modeValueEt.setHint("最小间隔300秒,单位秒");
			}
		}else if (button == chk3) {
			if (isChecked) {
				state = "0";
				chk1.setChecked(false);
				chk2.setChecked(false);
				modeValueEt.setText("");
				modeValueEt.setHint("格式为:HH:mm:ss");
			}
		}
	}
}
