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

public class StaticSpeedLinearLayout  extends HGBaseLinearLayout implements View.OnClickListener
{
    private Button bt;
    private View mView;
    private CommandModel mCommandModel;
    private EditTextWithDeleteButton speedEt;
    private String strSpeed;
    private Activity mActivity;

    public StaticSpeedLinearLayout(Context context)
    {
        super(context);
        mActivity = (Activity) context;
        init();
    }

    public StaticSpeedLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mActivity = (Activity) context;
        init();
    }

    public StaticSpeedLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mActivity = (Activity) context;
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.static_speed, this, true);
        speedEt = mView.findViewById(R.id.et);
        bt = mView.findViewById(R.id.save);
        bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == bt)
        {
            strSpeed = speedEt.getText().toString();
            if (strSpeed == null || (strSpeed != null && strSpeed.trim().equals("")))
            {
                strSpeed = "000";
            }
            else
            {
                if(Double.parseDouble(strSpeed)>=100){
                 
                    // 数不能超过100
                    strSpeed = "0" + strSpeed;
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.static_speed_limit_tips), Toast.LENGTH_SHORT)
                            .show();
                    return ;
                }
                
                if (strSpeed.contains("."))
                {
                    if (strSpeed.split("\\.")[0].length() < 2)
                    {
                        strSpeed = "0" + strSpeed.split("\\.")[0];
                    }
                    else
                    {
                        strSpeed = strSpeed.split("\\.")[0] + strSpeed.split("\\.")[1].substring(0, 1);
                    }
                }
                else
                {
                    if (strSpeed.length() < 2)
                    {
                        strSpeed = "0" + strSpeed;
                    }
                }
            }
            mCommandModel = new CommandModel();
            mCommandModel.CmdKey = "SD01";
            mCommandModel.Speed = strSpeed;
            HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
        }
    }

}
