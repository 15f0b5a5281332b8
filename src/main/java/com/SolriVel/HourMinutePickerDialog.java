package com.SolriVel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.SolriVel.views.WheelView;
import com.meldatia.ixvino.R;

import java.util.Calendar;

/**
 * Picks a time of day on wheels: the hour and, in mode 1, the minute. The wheels first open at the
 * present time and keep the last pick when the dialog is shown again. Confirm hands the values to
 * the OnDatePickListener as plain numbers ("7", "5") together with this dialog, so one listener can
 * serve several pickers, and closes the dialog.
 */
public class HourMinutePickerDialog extends Dialog implements View.OnClickListener {
    /** 0: hour only; 1: hour and minute. */
    private int dialogMode = 0;
    private OnDatePickListener datePickListener;

    private WheelView hourWheel;
    private WheelView minuteWheel;
    private View minuteLlyt;
    private View confirmTv;
    private View cancelTv;

    public HourMinutePickerDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void setDialogMode(int mode) {
        dialogMode = mode;
        applyMode();
    }

    public void setDatePickListener(OnDatePickListener listener) {
        datePickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hour_minute_picker);
        setCanceledOnTouchOutside(true);
        hourWheel = findViewById(R.id.wheel_hour);
        minuteWheel = findViewById(R.id.wheel_minute);
        minuteLlyt = findViewById(R.id.minute_llyt);
        confirmTv = findViewById(R.id.confirm_tv);
        cancelTv = findViewById(R.id.cancel_tv);

        Calendar now = Calendar.getInstance();
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCurrentItem(now.get(Calendar.MINUTE));

        confirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        applyMode();
    }

    /** Shows the minute wheel only in mode 1; before onCreate there is nothing to show yet. */
    private void applyMode() {
        if (minuteLlyt != null) {
            minuteLlyt.setVisibility(dialogMode == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == confirmTv) {
            if (datePickListener != null) {
                datePickListener.onDialogClick(this, String.valueOf(hourWheel.getCurrentItem()),
                        String.valueOf(dialogMode == 1 ? minuteWheel.getCurrentItem() : 0));
            }
            dismiss();
        } else if (v == cancelTv) {
            dismiss();
        }
    }

    public interface OnDatePickListener {
        void onDialogClick(HourMinutePickerDialog dialog, String hour, String minute);
    }
}
