package com.NorroRen.CommandView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class RebootLinearLayout extends HGBaseLinearLayout implements View.OnClickListener
{
    private Context mContext;
    private Button bt;
    private CommandModel mCommandModel;
    private String cmd = "";

    public RebootLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        init();
    }

    public RebootLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public RebootLinearLayout(Context context, String cmd)
    {
        super(context);
        mContext = context;
        this.cmd = cmd;
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.reboot, this, true);
        bt = mView.findViewById(R.id.reboot);
        bt.setOnClickListener(this);

        bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == bt)
        {
            mCommandModel = new CommandModel();
            mCommandModel.CmdKey = cmd;
            mCommandModel.cmd_key = cmd;
            HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
        }
    }

}
