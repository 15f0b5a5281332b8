/*
 * Shows four mutually exclusive checkboxes that pick a work-mode code from "00" to "03". On save
 * it sends that code as either a WP12 or a BP84 command through the HGTcpProxy singleton.
 * onCheckedChanged keeps the boxes exclusive and records the code in state, and onClick builds a
 * fresh CommandModel from state and mModeType. Only the constructor that takes a mode type sets
 * it; the others leave it at 0.
 */
package com.NorroRen.CommandView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class WorkModelLinearLayout extends HGBaseLinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public WorkModelLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor sets mContext before init(), because init() fetches the layout inflater
        // through it.
        this.mContext = context;
        init();
    }

    public WorkModelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public WorkModelLinearLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private LinearLayout noneLinearLayout, normalLinearLayout;
    private CheckBox chk1, chk2, chk3, chk4;
    private Button bt;
    private CommandModel mCommandModel;
    /**
     * Starts at "00", so saving before any box is checked sends the first mode's code.
     */
    private String state = "00";
    private Context mContext;
    // 区分两种工作模式：0 发送 WP12，其他发送 BP84
    private int mModeType;

    public WorkModelLinearLayout(Context context, int mModeType) {
        super(context);
        this.mContext = context;
        this.mModeType = mModeType;
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.cmd_work_model, this, true);
        noneLinearLayout = v.findViewById(R.id.workLinearLayout1);
        normalLinearLayout = v.findViewById(R.id.workLinearLayout2);

        chk1 = v.findViewById(R.id.checkbox1);
        chk2 = v.findViewById(R.id.checkbox2);
        chk3 = v.findViewById(R.id.checkbox3);
        chk4 = v.findViewById(R.id.checkbox4);

        chk1.setOnCheckedChangeListener(this);
        chk2.setOnCheckedChangeListener(this);
        chk3.setOnCheckedChangeListener(this);
        chk4.setOnCheckedChangeListener(this);

        bt = v.findViewById(R.id.save);
        bt.setOnClickListener(this);

        // Mode type 1 hides both option rows and pre-checks the third box. Because the listeners
        // were attached above, this check runs onCheckedChanged and sets state to "02".
        if (mModeType == 1) {
            noneLinearLayout.setVisibility(View.GONE);
            normalLinearLayout.setVisibility(View.GONE);
            chk3.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bt) {
            mCommandModel = new CommandModel();
            // WP12 puts the code in WorkMode along with a constant Value, while BP84 puts it in
            // Mode.
            if (mModeType == 0) {
                mCommandModel.CmdKey = "WP12";
                mCommandModel.WorkMode = state;
                mCommandModel.Value = "014400";//固定默认值
            } else {
                mCommandModel.CmdKey = "BP84";
                mCommandModel.Mode = state;
            }

            HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box turning on changes state and unchecks the others. Those uncheck calls
        // re-enter this method with isChecked false and so do nothing further.
        if (buttonView == chk1) {
            // Unchecking the one checked box leaves state at its code, so save still sends that
            // code.
            if (isChecked) {
                state = "00";
                chk2.setChecked(false);
                chk3.setChecked(false);
                chk4.setChecked(false);
            }
        } else if (buttonView == chk2) {
            if (isChecked) {
                state = "01";
                chk1.setChecked(false);
                chk3.setChecked(false);
                chk4.setChecked(false);
            }
        } else if (buttonView == chk3) {
            if (isChecked) {
                state = "02";
                chk1.setChecked(false);
                chk2.setChecked(false);
                chk4.setChecked(false);
            }
        } else if (buttonView == chk4) {
            if (isChecked) {
                state = "03";
                chk1.setChecked(false);
                chk2.setChecked(false);
                chk3.setChecked(false);
            }
        }
    }

}
