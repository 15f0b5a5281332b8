package com.NorroRen.CommandView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class OilInterruptLinearLayout extends HGBaseLinearLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{
    private View mView;
    private CheckBox recoverOilChk, interruptOilChk;
    private Button bt;
    private CommandModel mCommandModel;
    private boolean is8501;
    private Activity mActivity;
    private int mOilType;

    private int state = 0;// 0, recover
                          // 1,interrupt

    public OilInterruptLinearLayout(Context context)
    {
        super(context);
        mActivity = (Activity) context;
        init();
    }

    public OilInterruptLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mActivity = (Activity) context;
        init();
    }

    public OilInterruptLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mActivity = (Activity) context;
        init();
    }

    public OilInterruptLinearLayout(Context context, int type)
    {
        super(context);
        mActivity = (Activity) context;
        mOilType = type;
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.oil_interruption, this, true);

        recoverOilChk = mView.findViewById(R.id.checkbox1);
        interruptOilChk = mView.findViewById(R.id.checkbox2);
        TextView oilText1 = mView.findViewById(R.id.oilText1);
        TextView oilText2 = mView.findViewById(R.id.oilText2);
        TextView oil_title_tv = mView.findViewById(R.id.tv_oil_title);
        LinearLayout oilll_1 = mView.findViewById(R.id.ll_oil_1);
        LinearLayout oilll_2 = mView.findViewById(R.id.ll_oil_2);
        if (mOilType == 1)
        {
            oil_title_tv.setText("恢复油恢复电");
            oilll_1.setVisibility(View.GONE);
            oilll_2.setVisibility(View.GONE);
            oilText1.setText("恢复油");
            oilText2.setText("恢复电");

        }
        else if (mOilType == 2)
        {
            oilText1.setText("断油断电");
            oilText2.setText("恢复油电");
        }
        else if (mOilType == 3)
        {
            oil_title_tv.setText("恢复油恢复电");
            oilll_1.setVisibility(View.GONE);
            oilll_2.setVisibility(View.GONE);
        }
        else if (mOilType == 4)
        {
            oil_title_tv.setText("断油断电");
            oilll_1.setVisibility(View.GONE);
            oilll_2.setVisibility(View.GONE);
        }
        recoverOilChk.setOnCheckedChangeListener(this);
        interruptOilChk.setOnCheckedChangeListener(this);

        bt = mView.findViewById(R.id.save);
        bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == bt)
        {

            mCommandModel = new CommandModel();
            if (mOilType == 1)
            {
                state = 0;
                mCommandModel.CmdKey = "BP04";
            }

            else if (mOilType == 2)
            {
                mCommandModel.CmdKey = "8501";
            }
            else if (mOilType == 3)
            {
                state = 0;
                mCommandModel.CmdKey = "BP04";
            }
            else if (mOilType == 4)
            {
                state = 1;
                mCommandModel.CmdKey = "BP03";
            }
            else
            {
                state = 1;
                mCommandModel.CmdKey = "BP03";
            }

            mCommandModel.Type = String.valueOf(state);
            HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (buttonView == recoverOilChk)
        {
            if (isChecked)
            {
                state = 0;
                interruptOilChk.setChecked(false);
            }
        }
        else if (buttonView == interruptOilChk)
        {
            if (isChecked)
            {
                state = 1;
                recoverOilChk.setChecked(false);
            }
        }
    }

}
