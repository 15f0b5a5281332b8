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

public class SosDeleteLinearLayout extends HGBaseLinearLayout implements View.OnClickListener,
CompoundButton.OnCheckedChangeListener
{
	private Context mContext;
	private CheckBox deleteChk1,deleteChk2,deleteChk3;
	private Button bt;
	private CommandModel mCommandModel;
	
	private int state1=0;
	private int state2=0;
	private int state3=0;
	// open 1: selected
	// open 0: no selected

	public SosDeleteLinearLayout(Context context)
	{
		super(context);
		mContext = context;
		init();
	}

	public SosDeleteLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		init();
	}

	public SosDeleteLinearLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init()
	{
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = inflater.inflate(R.layout.deletesosphone, this, true);
		deleteChk1 = mView.findViewById(R.id.checkbox1);
		deleteChk2 = mView.findViewById(R.id.checkbox2);
		deleteChk3 = mView.findViewById(R.id.checkbox3);

		deleteChk1.setOnCheckedChangeListener(this);
		deleteChk2.setOnCheckedChangeListener(this);
		deleteChk3.setOnCheckedChangeListener(this);
		
		deleteChk1.setChecked(false);
		deleteChk1.setChecked(false);
		deleteChk1.setChecked(false);

		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v == bt)
		{
			mCommandModel = new CommandModel();
			mCommandModel.CmdKey = "BP77";
			
			if (state1==1) {
				
				mCommandModel.Num = "FFFFFF";
			}
			if (state2==1) {
				mCommandModel.Num1 = "FFFFFF";
			}
			if (state3==1) {
				mCommandModel.Num2 = "FFFFFF";
			}
			
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (buttonView == deleteChk1)
		{
			if (isChecked)
			{
				state1 = 1;
			}
			else
			{
				state1 = 0;
			}
		}
		else if (buttonView == deleteChk2)
		{
			if (isChecked)
			{
				state2 = 1;
			}
			else
			{
				state2 = 0;
			}
		}
		else if (buttonView == deleteChk3)
		{
			if (isChecked)
			{
				state3 = 1;
			}
			else
			{
				state3 = 0;
			}
		}
	}

}
