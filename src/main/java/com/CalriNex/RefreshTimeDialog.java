/*
 * A settings dialog for picking one of five refresh intervals (5 s, 10 s, 20 s, 30 s, 1 min) and
 * passing the picked slot index to a listener. In onCreate it reads the stored interval in
 * milliseconds for the dialog kind given at construction and checks the matching option. Each
 * option's check callback unchecks the other four and records a slot index 0–4, so the options
 * behave like radio buttons. Confirm refuses with a toast when nothing is checked; otherwise it
 * sends the dialog kind and slot index to OnClickForTime and dismisses.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.NorroRen.CheckboxLinearlayout;
import com.RalveTra.SharedPreferencesUtils;
import com.meldatia.ixvino.R;

public class RefreshTimeDialog extends Dialog implements View.OnClickListener, CheckboxLinearlayout.CheckboxOnClick {

    //5秒
    private CheckboxLinearlayout second_5_llyt;
    //10秒
    private CheckboxLinearlayout second_10_llyt;
    //20秒
    private CheckboxLinearlayout second_20_llyt;
    //30秒
    private CheckboxLinearlayout second_30_llyt;
    //1分钟
    private CheckboxLinearlayout minunte_1_llyt;
    //确定
    private TextView confirmTv;

    //选中的刷新时间档位
    private int timeType = 0;

    /**
     * Gets the dialog kind and slot index on confirm; when it is null, confirm only dismisses.
     */
    private OnClickForTime mOnClickForTime;

    private Context context;

    /**
     * Picks which stored interval onCreate reads: 0 reads the monitor setting, 1 the tracking
     * setting, and any other value keeps the 5000 ms default. It is also passed back unchanged in
     * onConfirmClick, so one listener can tell the two dialogs apart.
     */
    private int mIntDialogType = 0;

    public RefreshTimeDialog(int mIntDialogType, Context context, int themeResId) {
        super(context, themeResId);
        this.mIntDialogType = mIntDialogType;
        this.context = context;
    }

    public void setOnClick(OnClickForTime onClick) {
        mOnClickForTime = onClick;
    }

    /**
     * Leaves mIntDialogType at 0, so this dialog shows and reports the monitor interval.
     */
    public RefreshTimeDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected RefreshTimeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCheck(CheckboxLinearlayout checkboxLinearlayout, boolean isChecked) {
        if (isChecked) {
            if (checkboxLinearlayout == second_5_llyt) {
                second_10_llyt.setChecked(false);
                second_20_llyt.setChecked(false);
                second_30_llyt.setChecked(false);
                minunte_1_llyt.setChecked(false);
                // Slot indices are 0 for 5 s, 1 for 10 s, 2 for 20 s, 3 for 30 s and 4 for 1
                // minute. timeType starts at 0 and changes only in this method.
                timeType = 0;
            } else if (checkboxLinearlayout == second_10_llyt) {
                second_5_llyt.setChecked(false);
                second_20_llyt.setChecked(false);
                second_30_llyt.setChecked(false);
                minunte_1_llyt.setChecked(false);
                timeType = 1;
            } else if (checkboxLinearlayout == second_20_llyt) {
                second_5_llyt.setChecked(false);
                second_10_llyt.setChecked(false);
                second_30_llyt.setChecked(false);
                minunte_1_llyt.setChecked(false);
                timeType = 2;
            } else if (checkboxLinearlayout == second_30_llyt) {
                second_5_llyt.setChecked(false);
                second_10_llyt.setChecked(false);
                second_20_llyt.setChecked(false);
                minunte_1_llyt.setChecked(false);
                timeType = 3;
            } else if (checkboxLinearlayout == minunte_1_llyt) {
                second_5_llyt.setChecked(false);
                second_10_llyt.setChecked(false);
                second_20_llyt.setChecked(false);
                second_30_llyt.setChecked(false);
                timeType = 4;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refresh_time);
        setCanceledOnTouchOutside(true);

        second_5_llyt = findViewById(R.id.second_5_llyt);
        second_10_llyt = findViewById(R.id.second_10_llyt);
        second_20_llyt = findViewById(R.id.second_20_llyt);
        second_30_llyt = findViewById(R.id.second_30_llyt);
        minunte_1_llyt = findViewById(R.id.minute_1_llyt);
        confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);

        // The callbacks can only be set after every option has been found, because onCheck touches
        // all five fields.
        second_5_llyt.setCallBack(this);
        second_10_llyt.setCallBack(this);
        second_20_llyt.setCallBack(this);
        second_30_llyt.setCallBack(this);
        minunte_1_llyt.setCallBack(this);
        int refreshTime = 5000;

        if (mIntDialogType == 0) {
            refreshTime = SharedPreferencesUtils.getMonitorRefreshTime(context);
        } else if (mIntDialogType == 1) {
            refreshTime = SharedPreferencesUtils.getTrackingRefreshTime(context);
        }
        // A stored value that is not exactly one of these five millisecond values leaves every
        // option unchecked. Confirm then refuses until the user picks one.
        if (refreshTime == 5000) {
            second_5_llyt.setChecked(true);
        } else if (refreshTime == 10000) {
            second_10_llyt.setChecked(true);
        } else if (refreshTime == 20000) {
            second_20_llyt.setChecked(true);
        } else if (refreshTime == 30000) {
            second_30_llyt.setChecked(true);
        } else if (refreshTime == 60000) {
            minunte_1_llyt.setChecked(true);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == confirmTv) {
            if (!(second_5_llyt.getChecked() || second_10_llyt.getChecked() ||
                    second_20_llyt.getChecked() || second_30_llyt.getChecked() || minunte_1_llyt.getChecked())) {
                Toast.makeText(context, context.getString(R.string.refresh_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (mOnClickForTime != null) {
                // The listener gets a slot index, not milliseconds; picking 30 s, for example,
                // sends 3.
                mOnClickForTime.onConfirmClick(mIntDialogType, timeType);
            }
            dismiss();
        }
    }

    public interface OnClickForTime {
        void onConfirmClick(int dialogType, int timeType);
    }

}
