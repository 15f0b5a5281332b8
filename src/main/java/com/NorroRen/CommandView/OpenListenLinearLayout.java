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

public class OpenListenLinearLayout extends HGBaseLinearLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{
    private Context mContext;
    private CheckBox closeChk, openChk;
    private Button bt;
    private CommandModel mCommandModel;
    // 0: open
    // 1: close
    private int state = 0;

    public OpenListenLinearLayout(Context context)
    {
        super(context);
        mContext = context;
        init();
    }

    public OpenListenLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OpenListenLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.cmd_open_listen, this, true);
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
            mCommandModel.CmdKey = "0023";
            mCommandModel.Flag = String.valueOf(state);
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
                state = 0;
                closeChk.setChecked(false);
            }
        }
        else if (buttonView == closeChk)
        {
            if (isChecked)
            {
                state = 1;
                openChk.setChecked(false);
            }
        }
    }

}
