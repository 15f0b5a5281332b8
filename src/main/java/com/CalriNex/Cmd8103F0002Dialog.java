/*
 * Lets the user pick one of eight reporting intervals on a NumberPicker and returns it through
 * ICmdDialogCallBack. Two parallel arrays hold the displayed labels and the values sent in
 * seconds, both indexed by picker position. Only the callback constructor fills these arrays.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.meldatia.ixvino.R;

//参数设置
public class Cmd8103F0002Dialog extends Dialog implements View.OnClickListener {

    private NumberPicker mNumberPicker;
    private String[] mPickerValues;
    private String [] mTrueValues;
    private ICmdDialogCallBack mCallBack;
    private TextView mSaveTv;


    public Cmd8103F0002Dialog(Context context) {
        super(context);
    }

    public Cmd8103F0002Dialog(Context context,int themeResId,ICmdDialogCallBack callBack) {
        super(context, themeResId);
        // Both arrays must stay the same length and order; index 3 shows "1分钟" and yields "60".
        mPickerValues = new String[]{"10秒", "20秒 ", "30秒", "1分钟", "2分钟", "3分钟", "4分钟", "5分钟"};
        mTrueValues = new String[]{"10", "20", "30", "60", "120", "180", "240", "300"};
        this.mCallBack = callBack;
    }

    protected Cmd8103F0002Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmd8103f0002dialog);
        setCanceledOnTouchOutside(true);
        mNumberPicker = findViewById(R.id.cmdNumPicker);
        mNumberPicker.setDisplayedValues(mPickerValues);
        mNumberPicker.setMinValue(0);
        // 7 is the last index of the eight-entry arrays and must change if entries are added.
        mNumberPicker.setMaxValue(7);
        mNumberPicker.setValue(0);
        mSaveTv = findViewById(R.id.cmd_confirm_tv);
        mSaveTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mSaveTv){
            int value = mNumberPicker.getValue();
            // The picker value is an index, so it maps straight into mTrueValues.
            String trueValue = mTrueValues[value];
            Log.e("qob",trueValue);
            if(mCallBack != null){
                // Both the raw seconds value and its label are passed, for example "120" and
                // "2分钟".
                mCallBack.onConfirmClick(trueValue,mPickerValues[value]);
            }
            dismiss();
        }
    }
}
