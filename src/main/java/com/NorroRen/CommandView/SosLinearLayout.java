package com.NorroRen.CommandView;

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

public class SosLinearLayout extends HGBaseLinearLayout implements View.OnClickListener
{
	private Context mContext;
	private EditTextWithDeleteButton sos1,sos2,sos3;
	private String strSos1,strSos2,strSos3;
	private Button bt;
	private CommandModel mCommandModel;

	public SosLinearLayout(Context context)
	{
		super(context);
		mContext = context;
		init();
	}

	public SosLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		init();
	}

	public SosLinearLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init()
	{
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = inflater.inflate(R.layout.sos, this, true);
		sos1 = mView.findViewById(R.id.sos1);
		sos2 = mView.findViewById(R.id.sos2);
		sos3 = mView.findViewById(R.id.sos3);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v == bt)
		{
			if (sos1.getText().toString().trim().equals("")&&sos2.getText().toString().trim().equals("")&&sos3.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, mContext.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
			}else {
				strSos1 = sos1.getText().toString();
				strSos2 = sos2.getText().toString();
				strSos3 = sos3.getText().toString();
				mCommandModel = new CommandModel();
				mCommandModel.CmdKey = "BP11";
				mCommandModel.Num = strSos1;
				mCommandModel.Num1 = strSos2;
				mCommandModel.Num2 = strSos3;
				HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
			}
		}
	}
}
