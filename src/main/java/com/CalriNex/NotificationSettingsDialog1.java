/*
 * Edits the same notification preferences over the shared layout, but collects every change in a
 * SavePushSettingModel and checks the time window before saving. onCreate seeds the model's
 * IsPush, Sound and AllDayPush from preferences and binds the views. It then calls init, which
 * sets the switches and loads the saved times into the text views in both night states.
 * onCheckedChanged keeps the model in step with the switches, and onDialogClick fills the time
 * texts from the two pickers. Confirm parses both times, rejects an unparsable or zero-length
 * window, and writes the model back to preferences.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.SolriVel.HourMinutePickerDialog;
import com.QuavaTia.SavePushSettingModel;
import com.RalveTra.Constant;
import com.RalveTra.SharedPreferencesUtils;
import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationSettingsDialog1 extends Dialog implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, HourMinutePickerDialog.OnDatePickListener {

    private Switch receiveSwitch;
    private Switch openSoundSwitch;
    private Switch nightSwitch;
    private TextView startTimeTv;
    private TextView endTimeTv;
    private RelativeLayout startTimeRllyt;
    private RelativeLayout endTimeRllyt;
    private TextView confirmTv;

    private boolean isDebug = true;
    private String TAG = "NotificationSettings";

    private HourMinutePickerDialog mStartTimeDialog;
    private HourMinutePickerDialog mEndTimeDialog;

    private SimpleDateFormat mSdf;

    private Context context;
    private int LoginType;
    private int Id;
    private String Token;
    /**
     * Holds the pending settings for this dialog: filled in onCreate, updated by onCheckedChanged,
     * and the source of every value confirm saves.
     */
    private SavePushSettingModel savePushSettingModel;

    public NotificationSettingsDialog1(Context context) {
        super(context);
        this.context = context;
    }

    public NotificationSettingsDialog1(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected NotificationSettingsDialog1(Context context, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debug("onCreate 1");
        setContentView(R.layout.dialog_notification_settings);
        this.setCanceledOnTouchOutside(true);
        mSdf = new SimpleDateFormat("HH:mm");

        receiveSwitch = findViewById(R.id.receive_msg_switch);
        openSoundSwitch = findViewById(R.id.open_sound_switch);
        nightSwitch = findViewById(R.id.night_switch);

        startTimeRllyt = findViewById(R.id.startTime_rllyt);
        endTimeRllyt = findViewById(R.id.endTime_rllyt);
        startTimeRllyt.setOnClickListener(this);
        endTimeRllyt.setOnClickListener(this);

        startTimeTv = findViewById(R.id.startTime_tv);
        endTimeTv = findViewById(R.id.endTime_tv);

        receiveSwitch.setOnCheckedChangeListener(this);
        openSoundSwitch.setOnCheckedChangeListener(this);
        nightSwitch.setOnCheckedChangeListener(this);

        confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);

        // The model must exist before init(): the setChecked calls there can fire
        // onCheckedChanged, which writes into this object.
        savePushSettingModel = new SavePushSettingModel();
        savePushSettingModel.IsPush = SharedPreferencesUtils.getIsReceiveNotificaitonMsg(context);
        savePushSettingModel.Sound = SharedPreferencesUtils.getIsHasNotificaitonSound(context);
        savePushSettingModel.AllDayPush = SharedPreferencesUtils.getIsNotificaitonNightFree(context);

        if (SharedPreferencesUtils.getLoginType(context) == Constant.LoginType_User.intValue()) {
            LoginType = 0;
            Id = SharedPreferencesUtils.getUserID(context);
        } else if (SharedPreferencesUtils.getLoginType(context) == Constant.LoginType_Device
                .intValue()) {
            LoginType = 1;
            Id = SharedPreferencesUtils.getDeviceID(context);
        }

        // Id comes from the login-type branch above and stays 0 when neither login type matches.
        savePushSettingModel.Id = Id;
        Token = HGUtils.getCurLoginSid();

        init();
    }

    private void init() {
        mStartTimeDialog = new HourMinutePickerDialog(context);
        mStartTimeDialog.setDialogMode(1);
        mStartTimeDialog.setDatePickListener(this);

        mEndTimeDialog = new HourMinutePickerDialog(context);
        mEndTimeDialog.setDialogMode(1);
        mEndTimeDialog.setDatePickListener(this);

        if (SharedPreferencesUtils.getIsReceiveNotificaitonMsg(context)) {
            receiveSwitch.setChecked(true);
        } else {
            receiveSwitch.setChecked(false);
        }
        if (SharedPreferencesUtils.getIsHasNotificaitonSound(context)) {
            openSoundSwitch.setChecked(true);
        } else {
            openSoundSwitch.setChecked(false);
        }

        try {
            boolean isNight = SharedPreferencesUtils.getIsNotificaitonNightFree(context);
            if (isNight) {
                startTimeTv.setText(SharedPreferencesUtils.getNotificationStartTime(context));
                endTimeTv.setText(SharedPreferencesUtils.getNotificationEndTime(context));
                startTimeRllyt.setVisibility(View.VISIBLE);
                endTimeRllyt.setVisibility(View.VISIBLE);
                nightSwitch.setChecked(true);
            } else {
                // Unlike the night-on branch, this hides the rows but still loads the saved times,
                // because confirm parses both time texts even when the night switch is off.
                startTimeTv.setText(SharedPreferencesUtils.getNotificationStartTime(context));
                endTimeTv.setText(SharedPreferencesUtils.getNotificationEndTime(context));
                nightSwitch.setChecked(false);
                startTimeRllyt.setVisibility(View.GONE);
                endTimeRllyt.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == confirmTv) {
            // Confirm validates before saving; any early return below leaves the dialog open with
            // nothing written.
            Date startTime = null;
            Date endTime = null;
            try {
                startTime = mSdf.parse(startTimeTv.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                endTime = mSdf.parse(endTimeTv.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If either text does not parse as HH:mm, confirm does nothing and shows no message.
            if (startTime == null || endTime == null) {
                return;
            }
            // Both texts parse onto the same base day, so equal times give a difference of 0 and
            // are refused with a toast: 22:00 to 22:00 is rejected, while 23:00 to 07:00 gives a
            // negative difference and is accepted.
            if (endTime.getTime() - startTime.getTime() == 0) {
                Toast.makeText(context, context.getResources().getString(R.string.time_foramt_is_invaild), Toast.LENGTH_SHORT).show();
                return;
            }
            // The texts are copied into the model whatever the night switch shows, but written to
            // preferences only while AllDayPush is true.
            savePushSettingModel.StartTime = startTimeTv.getText().toString();
            savePushSettingModel.EndTime = endTimeTv.getText().toString();
            // All three flags are written on every successful confirm, whether changed or not.
            SharedPreferencesUtils.saveIsReceiveNotificaitonMsg(context, savePushSettingModel.IsPush);
            SharedPreferencesUtils.saveIsHasNotificaitonSound(context, savePushSettingModel.Sound);
            SharedPreferencesUtils.saveIsNotificaitonNightFree(context, savePushSettingModel.AllDayPush);
            if (savePushSettingModel.AllDayPush) {
                SharedPreferencesUtils.saveNotificationStartTime(context, savePushSettingModel.StartTime);
                SharedPreferencesUtils.saveNotificationEndTime(context, savePushSettingModel.EndTime);
            }
            dismiss();
        } else if (v == startTimeRllyt) {
            // Shown only when not already open, so repeated taps on the row do not show the picker
            // twice.
            if (!mStartTimeDialog.isShowing()) {
                mStartTimeDialog.show();
            }
        } else if (v == endTimeRllyt) {
            if (!mEndTimeDialog.isShowing()) {
                mEndTimeDialog.show();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == receiveSwitch) {
            if (isChecked) {
                savePushSettingModel.IsPush = true;
            } else {
                savePushSettingModel.IsPush = false;
            }
        } else if (buttonView == openSoundSwitch) {
            if (isChecked) {
                savePushSettingModel.Sound = true;
            } else {
                savePushSettingModel.Sound = false;
            }
        } else if (buttonView == nightSwitch) {
            // Turning the option on reloads the saved times, replacing picks not yet confirmed;
            // turning it off only hides the rows and leaves the texts, which confirm still
            // validates.
            if (isChecked) {
                savePushSettingModel.AllDayPush = true;
                startTimeTv.setText(SharedPreferencesUtils
                        .getNotificationStartTime(context));
                endTimeTv.setText(SharedPreferencesUtils
                        .getNotificationEndTime(context));
                startTimeRllyt.setVisibility(View.VISIBLE);
                endTimeRllyt.setVisibility(View.VISIBLE);
            } else {
                savePushSettingModel.AllDayPush = false;
                startTimeRllyt.setVisibility(View.GONE);
                endTimeRllyt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDialogClick(HourMinutePickerDialog picker, String hour, String minute) {
        // Zero-pads each part, for example hour "7" and minute "0" become "07:00", so the text
        // parses with the HH:mm format in confirm.
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        if (picker == mStartTimeDialog) {
            startTimeTv.setText(hour + ":" + minute);
        } else if (picker == mEndTimeDialog) {
            endTimeTv.setText(hour + ":" + minute);
        }
    }

    private void debug(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }
}
