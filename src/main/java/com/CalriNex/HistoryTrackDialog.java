/*
 * Lets the user choose how a history track is drawn (line, points or both) and whether LBS is
 * shown, storing both through SharedPreferencesUtils. onCreate restores the stored choices into
 * three mutually exclusive options and a switch. The switch saves on every change, while the track
 * type is kept in trackType and saved only when confirm is pressed; closing the dialog any other
 * way drops a changed type.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.NorroRen.CheckboxLinearlayout;
import com.RalveTra.SharedPreferencesUtils;
import com.meldatia.ixvino.R;

public class HistoryTrackDialog extends Dialog implements View.OnClickListener, CheckboxLinearlayout.CheckboxOnClick, CompoundButton.OnCheckedChangeListener {

    private Context context;
    private CheckboxLinearlayout line_llyt;
    private CheckboxLinearlayout point_llyt;
    private CheckboxLinearlayout line_point_llyt;
    private TextView confirmTv;

    /**
     * Starts at 0 and changes only in onCheck, so confirm saves 0 unless a check callback has run.
     */
    private int trackType=0;//0：折线，1：点，2：折线+点

    private Switch lbsSwitch;//LBS


    public HistoryTrackDialog(Context context) {
        super(context);
        this.context = context;
    }

    public HistoryTrackDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected HistoryTrackDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCheck(CheckboxLinearlayout view, boolean isChecked) {

        if (isChecked) {
            if (view == line_llyt) {//折线
                point_llyt.setChecked(false);
                line_point_llyt.setChecked(false);

                trackType=0;
            } else if (view == point_llyt) {//点
                line_llyt.setChecked(false);
                line_point_llyt.setChecked(false);

                trackType=1;
            } else if (view == line_point_llyt) {//折线+点
                line_llyt.setChecked(false);
                point_llyt.setChecked(false);

                trackType=2;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves immediately instead of waiting for confirm, so a switch change persists even if
        // the dialog is dismissed.
        if (buttonView == lbsSwitch) {
            if(isChecked){
                SharedPreferencesUtils.saveShowLBSCheck(context,true);
            }else
                SharedPreferencesUtils.saveShowLBSCheck(context,false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_dialog_setting);
        setCanceledOnTouchOutside(true);
        line_llyt = findViewById(R.id.line_llyt);
        point_llyt = findViewById(R.id.point_llyt);
        line_point_llyt = findViewById(R.id.line_point_llyt);
        lbsSwitch = findViewById(R.id.lbs_switch);
        // The listener is attached before the stored state is restored below, so restoring can
        // re-save the value just read.
        lbsSwitch.setOnCheckedChangeListener(this);
        confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);
        line_llyt.setCallBack(this);
        point_llyt.setCallBack(this);
        line_point_llyt.setCallBack(this);

        //选中对应的 轨迹类型
        if(SharedPreferencesUtils.getDrawHistroyTrackType(context)==0){
            // Each branch reads the preference again. A stored value other than 0, 1 or 2 checks
            // no option and leaves trackType at 0.
            line_llyt.setChecked(true);
        }else if(SharedPreferencesUtils.getDrawHistroyTrackType(context)==1){
            point_llyt.setChecked(true);
        }else if(SharedPreferencesUtils.getDrawHistroyTrackType(context)==2){
            line_point_llyt.setChecked(true);
        }

        //选中对应的 LBS类型
        if(SharedPreferencesUtils.getShowLBSCheck(context)){
            lbsSwitch.setChecked(true);
        }
        else
            lbsSwitch.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmTv) {
            // Saves whatever trackType holds, even when no option is checked.
            SharedPreferencesUtils.saveDrawHistroyTrackType(context, trackType);
            dismiss();
        }
    }
}
