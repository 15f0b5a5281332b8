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

public class SmsAlarmLinearLayout extends HGBaseLinearLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{
    private Context mContext;
    private CheckBox closeChk, openChk;
    private Button bt;
    private CommandModel mCommandModel;
    // open 0: close
    // open 1: open
    private int state = 1;
    private String cmd = "";

    public SmsAlarmLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SmsAlarmLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public SmsAlarmLinearLayout(Context context, String cmd)
    {
        super(context);
        mContext = context;
        this.cmd = cmd;
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.sms_alarm, this, true);
        closeChk = mView.findViewById(R.id.checkbox2);
        openChk = mView.findViewById(R.id.checkbox1);

        closeChk.setOnCheckedChangeListener(this);
        openChk.setOnCheckedChangeListener(this);

        bt = mView.findViewById(R.id.save);
        bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == bt)
        {
            mCommandModel = new CommandModel();
            mCommandModel.CmdKey = cmd;
            mCommandModel.Flag = String.valueOf(state);// 0关闭1开启
            HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
            
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (buttonView == openChk)
        {
            if (isChecked)
            {
                state = 1;
                closeChk.setChecked(false);
            }
        }
        else if (buttonView == closeChk)
        {
            if (isChecked)
            {
                state = 0;
                openChk.setChecked(false);
            }
        }
    }

}
