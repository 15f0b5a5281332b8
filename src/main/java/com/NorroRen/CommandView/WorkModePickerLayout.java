/*
 * Builds a single-value picker for one work-mode command, chosen by the command type string passed
 * to the constructor. init() inflates the layout and, for each type, seeds mCurSelectValue and the
 * title, value and tip labels. Tapping the value label opens either a time picker or an interval
 * dialog, and its result overwrites mCurSelectValue and the shown text. Tapping save copies
 * mCurSelectValue into a new CommandModel under the matching key and field, then hands it with
 * this view to the HGTcpProxy singleton. The command type is fixed at construction, and all three
 * steps branch on the same five type strings.
 */
package com.NorroRen.CommandView;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.CalriNex.Cmd8103F0002Dialog;
import com.CalriNex.CmdBP07Dialog;
import com.CalriNex.ICmdDialogCallBack;
import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WorkModePickerLayout extends HGBaseLinearLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * Defaults to empty, so with the one-argument constructor no type branch matches; init() then
     * leaves the labels as inflated and mCurSelectValue null.
     */
    private String mModeCmdType = "";

    private TextView mPickerTitleTv, mPickerTipsTv;
    private Button mPickerSave;
    private TextView mPickerValueTv;
    /**
     * Raw value sent on save: the key from an interval dialog, or an HHmmss string for the
     * daily-time modes; each confirmed choice replaces it.
     */
    private String mCurSelectValue;
    private Calendar mCalendar;
    private CommandModel mCommandModel;

    public WorkModePickerLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public WorkModePickerLayout(Context context, String modeCmdType, String title) {
        super(context);
        this.mContext = context;
        this.mModeCmdType = modeCmdType;
        init();
    }


    private void init() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.cmd_modelpicker, this, true);
        mPickerTitleTv = v.findViewById(R.id.pickerTitle);
        mPickerTipsTv = v.findViewById(R.id.pickerTips);
        mPickerSave = v.findViewById(R.id.pickerSave);
        mPickerSave.setOnClickListener(this);
        mPickerValueTv = v.findViewById(R.id.pickerValueTv);
        mPickerValueTv.setOnClickListener(this);
        // 依据当前监控模式来设置 Title、VALUE、Tips
        if (mModeCmdType.equals("BP07")) {
            mCurSelectValue = "30";//没错，默认30分钟...
            mPickerTitleTv.setText("定时监控间隔");
            mPickerValueTv.setText("30分钟");
            mPickerTipsTv.setText("1. 按照设置的间隔，终端唤醒上报；\n2. 缩短上报时间间隔虽然会提高定位频率，但会影响电池寿命；");
        } else if (mModeCmdType.equals("BP88")) {
            mCurSelectValue = "000000";
            mPickerTitleTv.setText("每天按照时间点上报");
            mPickerValueTv.setText("00:00");//没错，默认00:00...
            mPickerTipsTv.setText("1. 每天24小时定位一次，设置每天xx时:xx分:xx秒定时开机，设置成功后模式随之变成当前模式。\n" +
                    "2. 设备出厂默认为此监控模式");
        } else if (mModeCmdType.equals("8103_F000_1")) {
            mCurSelectValue = "30";//没错，默认30分钟...
            mPickerTitleTv.setText("定时监控间隔");
            mPickerValueTv.setText("30分钟");
            mPickerTipsTv.setText("1. 按照设置的间隔，终端唤醒上报；\n2. 缩短上报时间间隔虽然会提高定位频率，但会影响电池寿命；");
        } else if (mModeCmdType.equals("8103_F000_0")) {
            mCurSelectValue = "000000";
            mPickerTitleTv.setText("每天按照时间点上报");
            mPickerValueTv.setText("00:00");//没错，默认00:00...
            mPickerTipsTv.setText("1. 每天24小时定位一次，设置每天xx时:xx分:xx秒定时开机，设置成功后模式随之变成当前模式。\n" +
                    "2. 设备出厂默认为此监控模式");
        } else if (mModeCmdType.equals("8103_F000_2")) {
            mCurSelectValue = "10";//没错，默认10秒...
            mPickerTitleTv.setText("智能上报间隔");
            mPickerValueTv.setText("10秒");//没错，默认10秒...
            mPickerTipsTv.setText("1. 智能监控状态下，上报时间间隔越长，终端越省电，但轨迹跳跃越大。上报时间间隔越小，轨迹越连贯，但功耗将增加；\n2. 非特殊情况，请不要缩小定位上传间隔；\n3. 设备运动按照此间隔上报，静止自动休眠；");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mPickerValueTv) {
            // Daily-time modes use the platform time picker in 24-hour mode. It opens at the
            // current hour and minute because mCalendar is fetched fresh here, before the dialog
            // and its listener read it.
            if (mModeCmdType.equals("BP88") || mModeCmdType.equals("8103_F000_0")) {
                mCalendar = Calendar.getInstance();
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendar.set(Calendar.MINUTE, minute);
                        SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
                        // Only hour and minute come from the picker, and the fixed "59" completes
                        // six digits. For example, 7:05 becomes "0705" + "59" = "070559", while
                        // the label shows just "0705".
                        mCurSelectValue = formatter.format(mCalendar.getTime()) + "59";//没错，秒数固定59...
                        mPickerValueTv.setText(formatter.format(mCalendar.getTime()));
                    }
                }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true)
                        .show();
            } else if (mModeCmdType.equals("8103_F000_2")) {
                // The dialog reports a key, which is kept as the value to send, and a display
                // text, which is shown in the label. A newly built dialog is not yet showing, so
                // show() runs on every tap.
                Cmd8103F0002Dialog mCmd8103F0002Dialog = new Cmd8103F0002Dialog(mContext, R.style.dialog, new ICmdDialogCallBack() {
                    @Override
                    public void onConfirmClick(String cmdKey, String cmdValue) {
                        mCurSelectValue = cmdKey;
                        mPickerValueTv.setText(cmdValue);
                    }
                });
                if (!mCmd8103F0002Dialog.isShowing()) {
                    mCmd8103F0002Dialog.show();
                }
            } else if (mModeCmdType.equals("BP07")) {
                // Same key and display-text contract as the 8103_F000_2 dialog; BP07 and
                // 8103_F000_1 both use this dialog with the same trailing argument.
                CmdBP07Dialog mCmdBP07Dialog = new CmdBP07Dialog(mContext, R.style.dialog, new ICmdDialogCallBack() {
                    @Override
                    public void onConfirmClick(String cmdKey, String cmdValue) {
                        mCurSelectValue = cmdKey;
                        mPickerValueTv.setText(cmdValue);
                    }
                }, 1);
                if (!mCmdBP07Dialog.isShowing()) {
                    mCmdBP07Dialog.show();
                }
            } else if (mModeCmdType.equals("8103_F000_1")) {
                CmdBP07Dialog mCmdBP07Dialog = new CmdBP07Dialog(mContext, R.style.dialog, new ICmdDialogCallBack() {
                    @Override
                    public void onConfirmClick(String cmdKey, String cmdValue) {
                        mCurSelectValue = cmdKey;
                        mPickerValueTv.setText(cmdValue);
                    }
                }, 1);
                if (!mCmdBP07Dialog.isShowing()) {
                    mCmdBP07Dialog.show();
                }
            }
        } else if (v == mPickerSave) {
            // A fresh model is built on each save, so fields from an earlier save never carry
            // over.
            mCommandModel = new CommandModel();
            if (mModeCmdType.equals("BP07")) {
                mCommandModel.CmdKey = "BP07";
                // BP07 and BP88 carry the value in time, while the 8103 types carry it in
                // ModeValue.
                mCommandModel.time = mCurSelectValue;
            } else if (mModeCmdType.equals("BP88")) {
                mCommandModel.CmdKey = "BP88";
                mCommandModel.time = mCurSelectValue;
            } else if (mModeCmdType.equals("8103_F000_1")) {
                mCommandModel.CmdKey = "8103_F000_1";
                // The chosen interval is multiplied by 60 before sending, so the default "30" goes
                // out as "1800". A non-numeric value would make Integer.valueOf throw
                // NumberFormatException.
                int timeNum = Integer.valueOf(mCurSelectValue) * 60;
                mCommandModel.ModeValue = timeNum + "";
            } else if (mModeCmdType.equals("8103_F000_0")) {
                mCommandModel.CmdKey = "8103_F000_0";
                mCommandModel.ModeValue = mCurSelectValue;
            } else if (mModeCmdType.equals("8103_F000_2")) {
                mCommandModel.CmdKey = "8103_F000_2";
                mCommandModel.ModeValue = mCurSelectValue;
            }

            HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
        }
    }
}
