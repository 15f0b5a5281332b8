package com.SolriVel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.SolriVel.views.OnWheelChangedListener;
import com.SolriVel.views.WheelView;
import com.meldatia.ixvino.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Picks a date on wheels (year, month, day) and, in mode 1, a time of day (hour, minute). The
 * wheels open at the present moment; the day wheel follows the days of the chosen month. Confirm
 * hands the values to the OnDatePickListener as plain numbers ("2024", "5", "9", "7", "30") and
 * closes the dialog.
 */
public class CustomDatePickerDialog extends Dialog implements View.OnClickListener {
    /** Years offered before the current one. */
    private static final int YEARS_BACK = 10;

    /** 0: date only; 1: date and time of day. */
    private int dialogMode = 0;
    private OnDatePickListener datePickListener;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private View hourLlyt;
    private View minuteLlyt;
    private View confirmTv;
    private View cancelTv;
    private NumericWheelAdapter yearAdapter;

    public CustomDatePickerDialog(Context context) {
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
        setContentView(R.layout.dialog_date_picker);
        setCanceledOnTouchOutside(true);
        yearWheel = findViewById(R.id.wheel_year);
        monthWheel = findViewById(R.id.wheel_month);
        dayWheel = findViewById(R.id.wheel_day);
        hourWheel = findViewById(R.id.wheel_hour);
        minuteWheel = findViewById(R.id.wheel_minute);
        hourLlyt = findViewById(R.id.hour_llyt);
        minuteLlyt = findViewById(R.id.minute_llyt);
        confirmTv = findViewById(R.id.confirm_tv);
        cancelTv = findViewById(R.id.cancel_tv);

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        yearAdapter = new NumericWheelAdapter(year - YEARS_BACK, year);
        yearWheel.setAdapter(yearAdapter);
        yearWheel.setCurrentItem(YEARS_BACK);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCurrentItem(now.get(Calendar.MONTH));
        updateDays();
        dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCurrentItem(now.get(Calendar.MINUTE));

        OnWheelChangedListener yearOrMonthChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        yearWheel.addChangingListener(yearOrMonthChanged);
        monthWheel.addChangingListener(yearOrMonthChanged);

        confirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        applyMode();
    }

    /** Shows the time wheels only in mode 1; before onCreate there is nothing to show yet. */
    private void applyMode() {
        if (hourLlyt != null) {
            int visibility = dialogMode == 1 ? View.VISIBLE : View.GONE;
            hourLlyt.setVisibility(visibility);
            minuteLlyt.setVisibility(visibility);
        }
    }

    private int getYear() {
        return yearAdapter.getMin() + yearWheel.getCurrentItem();
    }

    /** Gives the day wheel the days of the chosen month; the day is kept within them. */
    private void updateDays() {
        Calendar month = new GregorianCalendar(getYear(), monthWheel.getCurrentItem(), 1);
        dayWheel.setAdapter(new NumericWheelAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onClick(View v) {
        if (v == confirmTv) {
            if (datePickListener != null) {
                boolean withTime = dialogMode == 1;
                datePickListener.onClick(String.valueOf(getYear()),
                        String.valueOf(monthWheel.getCurrentItem() + 1),
                        String.valueOf(dayWheel.getCurrentItem() + 1),
                        String.valueOf(withTime ? hourWheel.getCurrentItem() : 0),
                        String.valueOf(withTime ? minuteWheel.getCurrentItem() : 0));
            }
            dismiss();
        } else if (v == cancelTv) {
            dismiss();
        }
    }

    public interface OnDatePickListener {
        void onClick(String year, String month, String day, String hour, String minute);
    }
}
