/*
 * Collects a wake-up time and a repeat interval, then sends them as a MODE_2 power command through
 * the HGTcpProxy singleton. The time comes from a 24-hour TimePickerDialog and is kept as an HHmm
 * string. The interval comes from eight hour labels that hourListener treats as a single-choice
 * group through lastSelected. Save checks both choices before sending and shows a toast naming the
 * first one that is missing.
 */
package com.NorroRen.CommandView;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

import java.util.Calendar;

public class WorkModePowerLayout extends HGBaseLinearLayout implements View.OnClickListener {
    private Context mContext;
    private TextView powerValueTv1;
    private CommandModel mCommandModel;

    private TextView time_1, time_2, time_3, time_4, time_6, time_8, time_12, time_24;
    /**
     * lastSelected is the one highlighted interval label, or null until a label is tapped; save
     * reads its text.
     */
    private TextView mAlarmTv2, lastSelected;
    private Button mAlarmSave;

    /**
     * Wake time as four digits, e.g. 9:05 is stored as "0905"; it stays null until the picker is
     * confirmed.
     */
    private String mPowerValue1;
    private Calendar mCalendar;

    public WorkModePowerLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.cmd_modelpower, this, true);
        mAlarmSave = v.findViewById(R.id.alarmSave);
        mAlarmSave.setOnClickListener(this);

        powerValueTv1 = v.findViewById(R.id.powerValueTv1);
        powerValueTv1.setOnClickListener(this);

        time_1 = v.findViewById(R.id.time_1);
        time_2 = v.findViewById(R.id.time_2);
        time_3 = v.findViewById(R.id.time_3);
        time_4 = v.findViewById(R.id.time_4);
        time_6 = v.findViewById(R.id.time_6);
        time_8 = v.findViewById(R.id.time_8);
        time_12 = v.findViewById(R.id.time_12);
        time_24 = v.findViewById(R.id.time_24);

        // All eight labels share hourListener. It is already set here because field initializers
        // run after super() and before the constructor body calls init().
        time_1.setOnClickListener(hourListener);
        time_2.setOnClickListener(hourListener);
        time_3.setOnClickListener(hourListener);
        time_4.setOnClickListener(hourListener);
        time_6.setOnClickListener(hourListener);
        time_8.setOnClickListener(hourListener);
        time_12.setOnClickListener(hourListener);
        time_24.setOnClickListener(hourListener);
    }

    private final OnClickListener hourListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing the previous label first keeps exactly one label selected; tapping the same
            // label again leaves it selected.
            if (lastSelected != null) {
                lastSelected.setSelected(false);
            }

            lastSelected = (TextView) v;
            lastSelected.setSelected(true);
        }
    };

    @Override
    public void onClick(View v) {
        if (v == powerValueTv1) {
            mCalendar = Calendar.getInstance();
            new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    mPowerValue1 = String.format("%02d%02d", hourOfDay, minute);
                    powerValueTv1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();
        }

        if (v == mAlarmSave) {
            // Wake time is checked before the interval, so with neither chosen only the wake-time
            // toast appears.
            if (TextUtils.isEmpty(mPowerValue1)) {
                Toast.makeText(mContext, "请选择唤醒时间", Toast.LENGTH_SHORT).show();
            } else if (lastSelected == null) {
                Toast.makeText(mContext, "请选择间隔时间", Toast.LENGTH_SHORT).show();
            } else {
                // Keeps only the digits of the tapped label's text, e.g. a label reading "12h"
                // gives "12"; a label with no digits would give an empty string.
                String timeSpanTxt = lastSelected.getText().toString().replaceAll("[^0-9]", "");
                mCommandModel = new CommandModel();

                HGTcpProxy.getInstance().appSendCmdPower("MODE_2", mPowerValue1, timeSpanTxt, this);
            }
        }
    }
}
