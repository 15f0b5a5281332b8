/*
 * Collects a geofence name and one of three alarm modes, then passes both to a caller-supplied
 * listener. onCreate wires the two buttons and the three checkbox rows to this object. onCheck
 * keeps the rows mutually exclusive and records the chosen mode in AlarmType. onClick checks the
 * name and fires the AddFenceDialogOnClick callback. Set the listener with setOnClick before
 * confirm is pressed; otherwise the result is dropped even though the dialog still closes.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.NorroRen.CheckboxLinearlayout;
import com.meldatia.ixvino.R;

/**
 * 添加电子围栏 报警
 */
public class AddFenceAlarmDialog extends Dialog implements View.OnClickListener, CheckboxLinearlayout.CheckboxOnClick {
    private Context context;
    private TextView cancelTv,confirmTv;
    private AddFenceDialogOnClick mDialogOnClick;

    private EditText GeofenceName_EditText;

    private CheckboxLinearlayout alarmTypeInLlyt;
    private CheckboxLinearlayout alarmTypeOutLlyt;
    private CheckboxLinearlayout alarmTypeInOutLlyt;

    /**
     * Defaults to 0, so confirming without touching any row reports mode 0.
     */
    private int AlarmType=0;//0=进围栏 1=出围栏 2=进出围栏

    public void setOnClick(AddFenceDialogOnClick dialogOnClick) {
        this.mDialogOnClick = dialogOnClick;
    }
    public AddFenceAlarmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AddFenceAlarmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AddFenceAlarmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_fence_alarm);
        setCanceledOnTouchOutside(true);

        GeofenceName_EditText = findViewById(R.id.GeofenceName_EditText);
        cancelTv = findViewById(R.id.cancel_tv);
        confirmTv = findViewById(R.id.confirm_tv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        alarmTypeInLlyt=findViewById(R.id.alarm_type_in_llyt);
        alarmTypeOutLlyt=findViewById(R.id.alarm_type_out_llyt);
        alarmTypeInOutLlyt=findViewById(R.id.alarm_type_inout_llyt);

        // All three rows report to onCheck, which is where the single selection is enforced.
        alarmTypeInLlyt.setCallBack(this);
        alarmTypeOutLlyt.setCallBack(this);
        alarmTypeInOutLlyt.setCallBack(this);

    }

    @Override
    public void onCheck(CheckboxLinearlayout checkboxLinearlayout, boolean ischeck) {
        // Only a check event acts. Unchecking a row leaves AlarmType at its last value, so it can
        // stay 1 even when no row appears checked.
        if(ischeck){
            // Rows are told apart by identity; checking the "out" row, for example, clears the
            // other two and sets AlarmType to 1.
            if(checkboxLinearlayout==alarmTypeInLlyt){
                alarmTypeOutLlyt.setChecked(false);
                alarmTypeInOutLlyt.setChecked(false);
                AlarmType=0;
            }else if(checkboxLinearlayout==alarmTypeOutLlyt){
                alarmTypeInLlyt.setChecked(false);
                alarmTypeInOutLlyt.setChecked(false);
                AlarmType=1;
            }else if(checkboxLinearlayout==alarmTypeInOutLlyt){
                alarmTypeInLlyt.setChecked(false);
                alarmTypeOutLlyt.setChecked(false);
                AlarmType=2;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v==confirmTv){//确认
            // Only an exactly empty string is rejected, so a name made of spaces passes. On
            // rejection the dialog stays open so the user can retry.
            if(GeofenceName_EditText.getText().toString().equals("")){
                Toast.makeText(context, context.getResources().getString(R.string.Geofence_Name_NULL),Toast.LENGTH_SHORT).show();
            }else {
                if (mDialogOnClick != null) {
                    mDialogOnClick.onConfirmClick(GeofenceName_EditText.getText().toString(),AlarmType);
                }
                // Dismissal follows the callback, and also happens when no listener is set.
                dismiss();
            }
        }else if(v==cancelTv){//取消
            dismiss();
        }


    }

    /**
     * Receives the entered name and the mode 0, 1 or 2 recorded by onCheck.
     */
    public interface AddFenceDialogOnClick {
        void onConfirmClick(String GeofenceName,int AlarmType);
    }

}
