package com.NorroRen.CommandView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.NorroRen.EditTextWithDeleteButton;
import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class SendTextLinearLayout extends HGBaseLinearLayout implements View.OnClickListener
{
    private Button bt;
    private View mView;
    private CommandModel mCommandModel;
    private TextView titleTv, tipsTv;
    private EditTextWithDeleteButton textEt;
    private String strText;
    private Activity mActivity;
    private String cmd = "";
    private String title = "";
    private String tips = "";

    public SendTextLinearLayout(Context context, String cmd, String title, String tips)
    {
        super(context);
        mActivity = (Activity) context;
        this.cmd = cmd;
        this.title = title;
        this.tips = tips;
        init();
    }

    public SendTextLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mActivity = (Activity) context;
        init();
    }

    public SendTextLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mActivity = (Activity) context;
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.cmd_send_text, this, true);
        textEt = mView.findViewById(R.id.et);
        titleTv = mView.findViewById(R.id.title_tv);
        tipsTv = mView.findViewById(R.id.tips_tv);
        titleTv.setText(title);
        tipsTv.setText(tips);
        bt = mView.findViewById(R.id.save);
        bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == bt)
        {
            if (!textEt.getText().toString().trim().equals(""))
            {
                strText = textEt.getText().toString();
                if (textEt.isFocused())
                {
                    textEt.clearFocus();
                    InputMethodManager imm = (InputMethodManager) mActivity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textEt.getWindowToken(), 0);
                }
                mCommandModel = new CommandModel();

                if (cmd.equals("BP06"))
                {
                    mCommandModel.Speed = strText;
                }
                else
                {
                    mCommandModel.phoneNumber1 = strText;
                }
                mCommandModel.CmdKey = cmd;
                HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
            }
            else
            {
                Toast.makeText(mActivity, mActivity.getString(R.string.null_tips), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
