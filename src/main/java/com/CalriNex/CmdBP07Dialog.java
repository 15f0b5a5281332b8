/*
 * Picks a reporting interval for one of two command variants and passes the chosen value and label
 * to ICmdDialogCallBack. The constructor picks the arrays by cmdType, and onCreate sets the picker
 * range to match them. onClick maps the selected index back into the value array.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.meldatia.ixvino.R;

//BP07:回传间隔时间 UART1  CAN1   UART2  CAN2  
public class CmdBP07Dialog extends Dialog implements View.OnClickListener {

    private NumberPicker mNumberPicker;
    private String[] mPickerValues;
    private String [] mTrueValues;
    private ICmdDialogCallBack mCallBack;
    private TextView mSaveTv;
    /**
     * 1 selects the longer list; any other value selects the 34-entry list.
     */
    private int mCmdType;


    public CmdBP07Dialog(Context context) {
        super(context);
    }

    //0:UART1_CAN1  1:UART2_CAN2
    public CmdBP07Dialog(Context context, int themeResId, ICmdDialogCallBack callBack,int cmdType) {
        super(context, themeResId);

        mCmdType = cmdType;

        // This list has 43 entries: 30 minutes, hours 1 to 23 and days 1 to 10 as minute counts,
        // then eight short minute options and a final "000" entry. Index 24 maps "1天" to "1440",
        // and index 34 maps "2分钟" to "2".
        if(mCmdType == 1){
            mPickerValues = new String[]{"30分钟", "1小时","2小时","3小时","4小时", "5小时","6小时","7小时","8小时","9小时", "10小时","11小时","12小时","13小时", "14小时","15小时","16小时","17小时","18小时","19小时","20小时", "21小时","22小时","23小时","1天","2天", "3天","4天","5天","6天","7天","8天", "9天","10天","2分钟", "3分钟", "5分钟", "8分钟", "10分钟", "15分钟", "20分钟", "25分钟", "000"};
            mTrueValues = new String[]{"30", "60", "120", "180", "240", "300", "360","420","480","540","600","660","720","780","840","900","960","1020","1080","1140","1200","1260","1320","1380","1440","2880","4320","5760","7200","8640","10080","11520","12960","14400","2","3","5","8","10","15","20","25","000"};
        }else{
            // Same first 34 entries as the longer list, ending with "10天" mapped to "14400".
            mPickerValues = new String[]{"30分钟", "1小时","2小时","3小时","4小时", "5小时","6小时","7小时","8小时","9小时", "10小时","11小时","12小时","13小时", "14小时","15小时","16小时","17小时","18小时","19小时","20小时", "21小时","22小时","23小时","1天","2天", "3天","4天","5天","6天","7天","8天", "9天","10天"};
            mTrueValues = new String[]{"30", "60", "120", "180", "240", "300", "360","420","480","540","600","660","720","780","840","900","960","1020","1080","1140","1200","1260","1320","1380","1440","2880","4320","5760","7200","8640","10080","11520","12960","14400"};
        }
      
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmdbp07dialog);
        setCanceledOnTouchOutside(true);
        mNumberPicker = findViewById(R.id.cmdBP07NumPicker);
        mNumberPicker.setDisplayedValues(mPickerValues);
        // The max value must equal the array length minus one, 42 for 43 entries and 33 for 34, or
        // the picker index would run past the arrays.
        if(mCmdType == 1){
            mNumberPicker.setMinValue(0);
            mNumberPicker.setMaxValue(42);
        }else{
            mNumberPicker.setMinValue(0);
            mNumberPicker.setMaxValue(33);
        }
        // Always starts at index 0, the 30-minute option, not at any earlier choice.
        mNumberPicker.setValue(0);
        mSaveTv = findViewById(R.id.cmdBP07_confirm_tv);
        mSaveTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mSaveTv){
            int value = mNumberPicker.getValue();
            // Values in both lists are minute counts taken by index.
            String trueValue = mTrueValues[value];
            Log.e("qob",trueValue);
            if(mCallBack != null){
                mCallBack.onConfirmClick(trueValue,mPickerValues[value]);
            }
            dismiss();
        }
    }
}
