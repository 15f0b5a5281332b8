/*
 * Lets the user pick a time range for a history query and hands it back through
 * AddDateDialogOnClick. Four CheckboxLinearlayout options (today, yesterday, the day before,
 * custom) act as one radio group: onCheck records the choice in DateTypeInt, unchecks the other
 * three, and shows the two editable time fields only for custom. Tapping a time field while custom
 * is checked opens a CustomDatePickerDialog, and the picked time is written into that field as
 * zero-padded text. On confirm, getDate turns DateTypeInt into StartDate and EndDate strings, the
 * range is checked, the listener is called and the dialog closes. onCreate binds every view the
 * handlers use, so it must run before any callback.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SolriVel.CustomDatePickerDialog;
import com.NorroRen.CheckboxLinearlayout;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The dialog is both the click listener for the confirm button and the callback for all four
 * options, so each handler tells sources apart by comparing view references.
 */
public class HistoryDialog extends Dialog implements View.OnClickListener, CheckboxLinearlayout.CheckboxOnClick {
    /**
     * Changes only in onCheck and is read by getDate when confirm is pressed.
     */
    private int DateTypeInt = 0;//0：今天，1：昨天，2：前天，3：自定义
    /**
     * StartDate and EndDate hold the range sent to the listener; getDate overwrites both on every
     * confirm, so values stored anywhere else last only until then.
     */
    private String StartDate="";
    private String EndDate="";
    private Context context;
    private CheckboxLinearlayout todayLlyt;
    private CheckboxLinearlayout yesterdayLlyt;
    private CheckboxLinearlayout beforYesterdayLlyt;
    private CheckboxLinearlayout customLlyt;
    private TextView TimeFrom_TextView;//开始时间
    private TextView TimeTo_TextView;//结束时间
    private TextView confirmTv;
    private SimpleDateFormat mSdf;

    /**
     * May stay null, in which case confirm still validates and closes the dialog but reports
     * nothing.
     */
    private AddDateDialogOnClick mDialogOnClick;
    private LinearLayout customTvLlyt;
    private View lineView;

    public HistoryDialog(Context context) {
        super(context);
        this.context = context;
    }

    public HistoryDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected HistoryDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCheck(CheckboxLinearlayout view, boolean isChecked) {
        if (isChecked) {
            if (view == todayLlyt) {
                DateTypeInt = 0;//今天

                // A preset range needs no times, so the custom row and its divider are hidden and
                // both fields are emptied and given the gray background.
                customTvLlyt.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);

                yesterdayLlyt.setChecked(false);
                beforYesterdayLlyt.setChecked(false);
                customLlyt.setChecked(false);

                TimeFrom_TextView.setText("");
                TimeTo_TextView.setText("");

                TimeFrom_TextView.setBackgroundResource(R.drawable.rect_gray_gray);
                TimeTo_TextView.setBackgroundResource(R.drawable.rect_gray_gray);
            } else if (view == yesterdayLlyt) {
                DateTypeInt = 1;//昨天

                customTvLlyt.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);

                todayLlyt.setChecked(false);
                beforYesterdayLlyt.setChecked(false);
                customLlyt.setChecked(false);

                TimeFrom_TextView.setText("");
                TimeTo_TextView.setText("");

                TimeFrom_TextView.setBackgroundResource(R.drawable.rect_gray_gray);
                TimeTo_TextView.setBackgroundResource(R.drawable.rect_gray_gray);
            } else if (view == beforYesterdayLlyt) {
                DateTypeInt = 2;//前天

                customTvLlyt.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);

                todayLlyt.setChecked(false);
                yesterdayLlyt.setChecked(false);
                customLlyt.setChecked(false);

                TimeFrom_TextView.setText("");
                TimeTo_TextView.setText("");

                TimeFrom_TextView.setBackgroundResource(R.drawable.rect_gray_gray);
                TimeTo_TextView.setBackgroundResource(R.drawable.rect_gray_gray);
            } else if (view == customLlyt) {
                DateTypeInt = 3;//自定义

                // Custom shows the time row and switches both fields to the other background.
                customTvLlyt.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);

                todayLlyt.setChecked(false);
                yesterdayLlyt.setChecked(false);
                beforYesterdayLlyt.setChecked(false);

                TimeFrom_TextView.setBackgroundResource(R.drawable.rect_white_grayshallow);
                TimeTo_TextView.setBackgroundResource(R.drawable.rect_white_grayshallow);

                // Prefills the range as midnight today through now. The date-only format plus a
                // fixed " 00:00:00" gives the start, and the full format gives the end, both from
                // the same instant.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());
                TimeFrom_TextView.setText(sdf.format(curDate) + " 00:00:00");
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                TimeTo_TextView.setText(sdf.format(curDate));

                // Stores UTC conversions of the prefilled text; getDate replaces both with the raw
                // field text when confirm is pressed.
                StartDate = new ToolsClass().getStringToUTC(TimeFrom_TextView.getText().toString());
                EndDate = new ToolsClass().getStringToUTC(TimeTo_TextView.getText().toString());

            }
        } else {
            if (view == customLlyt) {
                // Unchecking custom hides and empties the fields. DateTypeInt stays 3, but with
                // nothing checked, confirm shows a prompt instead of proceeding.
                customTvLlyt.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);

                TimeFrom_TextView.setText("");
                TimeTo_TextView.setText("");

                TimeFrom_TextView.setBackgroundResource(R.drawable.rect_gray_gray);
                TimeTo_TextView.setBackgroundResource(R.drawable.rect_gray_gray);
            }
        }
    }

    /**
     * Receives the range as text in the form "yyyy-MM-dd HH:mm:ss", either built by getDate or
     * copied from the fields.
     */
    public interface AddDateDialogOnClick {
        void onConfirmClick(String startDate, String endDate);
    }

    public void setOnClick(AddDateDialogOnClick dialogOnClick) {
        this.mDialogOnClick = dialogOnClick;
    }

    /**
     * A new picker is created on every field tap, and only the most recent one is kept here.
     */
    private CustomDatePickerDialog datePicker_Pop;
    /**
     * Zero-padded parts of the last picked start and end, used only to build the field text.
     */
    private String startyear, startmonth, startday, starthour, startminute;
    private String endyear, endmonth, endday, endhour, endminute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view is found before callbacks are wired, because the handlers dereference these
        // fields without null checks.
        setContentView(R.layout.select_date_popview);
        setCanceledOnTouchOutside(true);
        mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        todayLlyt = findViewById(R.id.Today_RadioButton);
        yesterdayLlyt = findViewById(R.id.Yesterday_RadioButton);
        beforYesterdayLlyt = findViewById(R.id.BeforeYesterday_RadioButton);
        customLlyt = findViewById(R.id.Custom_RadioButton);

        customTvLlyt = findViewById(R.id.custom_tv_llyt);
        lineView = findViewById(R.id.line_view);

        todayLlyt.setCallBack(this);
        yesterdayLlyt.setCallBack(this);
        beforYesterdayLlyt.setCallBack(this);
        customLlyt.setCallBack(this);

        TimeFrom_TextView = findViewById(R.id.TimeFrom_TextView);
        TimeTo_TextView = findViewById(R.id.TimeTo_TextView);

        confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);

        TimeFrom_TextView.setOnClickListener(new View.OnClickListener() {// 开始时间弹出框
            @Override
            public void onClick(View v) {
                // Taps are ignored unless custom is checked, so a preset range cannot be edited.
                if (customLlyt.getChecked()) {
                    datePicker_Pop = new CustomDatePickerDialog(context);
                    datePicker_Pop.setDialogMode(1);
                    datePicker_Pop.show();

                    datePicker_Pop.setDatePickListener(new CustomDatePickerDialog.OnDatePickListener() {
                        @Override
                        public void onClick(String year, String month, String day, String hour, String minute) {
                            startyear = year;
                            // Pads one-digit parts so the text keeps a fixed width; for example,
                            // month "3" becomes "03". The confirm check compares strings, and an
                            // unpadded "3" would sort after "12".
                            if (month.length() < 2) {
                                startmonth = "0" + month;
                            } else {
                                startmonth = month;
                            }
                            if (day.length() < 2) {
                                startday = "0" + day;
                            } else {
                                startday = day;
                            }
                            if (hour.length() < 2) {
                                starthour = "0" + hour;
                            } else {
                                starthour = hour;
                            }
                            if (minute.length() < 2) {
                                startminute = "0" + minute;
                            } else {
                                startminute = minute;
                            }
                            // Seconds are written as 00 because the picker callback supplies no
                            // seconds.
                            TimeFrom_TextView.setText(startyear + "-" + startmonth + "-" + startday + " " + starthour + ":" + startminute + ":00");
                        }
                    });
                }
            }
        });

        TimeTo_TextView.setOnClickListener(new View.OnClickListener() {//--结束时间弹出框--
            @Override
            public void onClick(View v) {
                // Same flow as the start field, filling the end parts and the end field.
                if (customLlyt.getChecked()) {
                    datePicker_Pop = new CustomDatePickerDialog(context);
                    datePicker_Pop.setDialogMode(1);
                    datePicker_Pop.show();

                    datePicker_Pop.setDatePickListener(new CustomDatePickerDialog.OnDatePickListener() {
                        @Override
                        public void onClick(String year, String month, String day, String hour, String minute) {
                            endyear = year;
                            if (month.length() < 2) {
                                endmonth = "0" + month;
                            } else {
                                endmonth = month;
                            }
                            if (day.length() < 2) {
                                endday = "0" + day;
                            } else {
                                endday = day;
                            }
                            if (hour.length() < 2) {
                                endhour = "0" + hour;
                            } else {
                                endhour = hour;
                            }
                            if (minute.length() < 2) {
                                endminute = "0" + minute;
                            } else {
                                endminute = minute;
                            }
                            TimeTo_TextView.setText(endyear + "-" + endmonth + "-" + endday + " " + endhour + ":" + endminute + ":00");
                        }
                    });
                }
            }
        });

    }

    /**
     * Turns DateTypeInt into StartDate and EndDate text. Each preset covers one whole calendar
     * day, from 00:00:00 to 23:59:59, on the device's default time zone. Custom copies the fields
     * verbatim, and any other value leaves both strings unchanged.
     */
    public void getDate() {
        if (DateTypeInt == 0) {//今天
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());
                StartDate = sdf.format(curDate) + " 00:00:00";
                EndDate = sdf.format(curDate) + " 23:59:59";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (DateTypeInt == 1) {//昨天
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Calendar.add rolls over months and years, so one day before the first of a month
                // lands on the last day of the previous month.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -1);

                StartDate = sdf.format(cal.getTime()) + " 00:00:00";
                EndDate = sdf.format(cal.getTime()) + " 23:59:59";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (DateTypeInt == 2) {//前天
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                // Same as yesterday, but two days back.
                cal.add(Calendar.DATE, -2);

                StartDate = sdf.format(cal.getTime()) + " 00:00:00";
                EndDate = sdf.format(cal.getTime()) + " 23:59:59";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (DateTypeInt == 3) {//自定义
            // Copies whatever text the fields hold, either the prefilled values or picker output.
            StartDate = TimeFrom_TextView.getText().toString();
            EndDate = TimeTo_TextView.getText().toString();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == confirmTv) {
            if (todayLlyt.getChecked() || yesterdayLlyt.getChecked() || beforYesterdayLlyt.getChecked() || customLlyt.getChecked()) {
                getDate();
                if (StartDate != null && EndDate != null) {
                    // Plain string comparison matches time order only because both strings share
                    // the fixed zero-padded "yyyy-MM-dd HH:mm:ss" layout. Equal start and end
                    // pass.
                    if (StartDate.compareToIgnoreCase(EndDate) > 0) {
                        Toast.makeText(context, context.getResources().getString(R.string.time_foramt_is_invaild), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else
                    return;
                if (mDialogOnClick != null) {
                    mDialogOnClick.onConfirmClick(StartDate, EndDate);
                }
                dismiss();
            } else {
                Toast.makeText(context, context.getString(R.string.DevicesHistory_DateTitle), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
