/*
 * A two-choice panel. A pair of check boxes behave like radio buttons that set state, and the save
 * button sends a "BP08" command whose Language is "zh-cn" for state 0 and "en-us" otherwise. It
 * accepts any Context, inflates its layout in init(), and relies on the inherited
 * HGBaseLinearLayout callbacks to report the result.
 */
package com.NorroRen.CommandView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class LanguageLinearLayout extends HGBaseLinearLayout implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{
	private Button bt; 
	private CommandModel mCommandModel;
	private CheckBox chineseChk;
	private CheckBox englishChk;
	/**
	 * 0 is the starting value and selects the first box's language; it changes only when a box
	 * becomes checked.
	 */
	private int state = 0;
	private Context mContext;
	
	public LanguageLinearLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	public LanguageLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	public LanguageLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	
	private void init(){
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = mInflater.inflate(R.layout.terminal_language_settings, this, true);
		chineseChk = mView.findViewById(R.id.checkbox1);
		englishChk = mView.findViewById(R.id.checkbox2);
		// Listeners are attached after both boxes are found, because each handler touches the
		// other box.
		englishChk.setOnCheckedChangeListener(this);
		chineseChk.setOnCheckedChangeListener(this);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v == bt){
			mCommandModel = new CommandModel();
			mCommandModel.CmdKey = "BP08";
			// Any state other than 0 maps to "en-us".
			mCommandModel.Language = state==0?"zh-cn":"en-us";
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView == chineseChk){
			if(isChecked){
				state = 0;
				// Clearing the other box keeps the pair exclusive. A callback with isChecked false
				// changes nothing, so this cannot loop. If both boxes are unchecked by hand, the
				// last state is still sent.
				englishChk.setChecked(false);
			}
		}else if(buttonView == englishChk){
			if(isChecked){
				state = 1;
				chineseChk.setChecked(false);
			}
		}
	}


}
