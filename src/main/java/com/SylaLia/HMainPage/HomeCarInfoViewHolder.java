/*
 * Fills the car status panel of the home page: the constructor binds the layout's views with
 * ButterKnife, updateCarInfo rewrites removal state, battery, online status, speed, position
 * source and both timestamps from a DeviceListModel, and setCarDistance and setCurrentAddress
 * update their own rows separately. The stored Context is used only to read string resources.
 */
package com.SylaLia.HMainPage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;
import com.galneRex.DeviceListModel;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mellow.util.LogSwitch;

public class HomeCarInfoViewHolder {
    @BindView(R.id.remove_rllyt)
    RelativeLayout removeRllyt;      //拆卸RelativeLayout
    @BindView(R.id.acc_rllyt)
    RelativeLayout accRllyt;            //ACC RelativeLayout
    @BindView(R.id.speed_rllyt)
    RelativeLayout speedRllyt;        //时速RelativeLayout
    @BindView(R.id.Tracking_DeviceName)
    TextView Tracking_DeviceName;
    @BindView(R.id.remove)
    TextView removeStateTv;     //拆卸状态
    @BindView(R.id.Tracking_AccTitle)
    TextView Tracking_AccTitle;     //ACC显示
    @BindView(R.id.Tracking_Acc)
    TextView Tracking_Acc;
    @BindView(R.id.Tracking_Status)
    TextView Tracking_Status;
    @BindView(R.id.Tracking_Speed)
    TextView Tracking_Speed;
    @BindView(R.id.Tracking_LocationType)
    TextView Tracking_LocationType;
    @BindView(R.id.Tracking_CarRanging)
    TextView Tracking_CarRanging;
    @BindView(R.id.Tracking_LocaiontTime)
    TextView Tracking_LocaiontTime;
    @BindView(R.id.Tracking_CommunicationTime)
    TextView Tracking_CommunicationTime;
    @BindView(R.id.current_local)
    TextView currentLocalTv;      //当前位置
    private Context mContext;


    HomeCarInfoViewHolder(View view, Context context) {
        ButterKnife.bind(this, view);
        mContext = context;
    }

    public void hideAccLL() {
        accRllyt.setVisibility(View.GONE);
    }

    public void setCurrentAddress(String address) {
        currentLocalTv.setText(address);
    }


    public void updateCarInfo(DeviceListModel model) {
        Tracking_DeviceName.setText(HGUtils.getDeviceName());
        // EquState 0 shows a literal label, 1 the no_remover_state string, and any other value the
        // Tracking_Acc3 string.
        if (model.EquState == 0) {
            removeStateTv.setText("已拆卸");
        } else if (model.EquState == 1) {
            removeStateTv.setText(mContext.getResources().getString(R.string.no_remover_state));
        } else {
            removeStateTv.setText(mContext.getResources().getString(R.string.Tracking_Acc3));
        }
        // The ACC row is reused for battery level: a fixed title, then Power followed by a percent
        // sign, so a Power of 80 shows "80%".
        Tracking_AccTitle.setText("电池电量:");
        Tracking_Acc.setText(model.Power + "%");

        if (model.Online == 1) {
            // The speed row is visible only while Online is 1; visibility is set only when it
            // differs from the wanted state.
            if (speedRllyt.getVisibility() != View.VISIBLE) {
                speedRllyt.setVisibility(View.VISIBLE);
            }
            Tracking_Status.setText(mContext.getResources().getString(R.string.Tracking_Status1));

        } else {
            if (speedRllyt.getVisibility() != View.GONE) {
                speedRllyt.setVisibility(View.GONE);
            }
            String curStatus = mContext.getResources().getString(R.string.Tracking_Status3);
            // An offline device starts with Tracking_Status3, which changes to Tracking_Status5
            // only when the selected model equals the literal checked here, PosTime is non-empty
            // and the last fix is recent enough.
            if ("无线".equals(HGUtils.getSelectDeviceModel()) && !TextUtils.isEmpty(model.PosTime)) {
                // PosTime must be yyyyMMddHHmmss read in the default time zone; an unparsable
                // value is logged and keeps the default status.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                try {
                    Date date = sdf.parse(model.PosTime);
                    if (date != null) {
                        long posTimeMs = date.getTime();
                        long curTimeMs = System.currentTimeMillis();
                        // Age in whole minutes: a fix 30 minutes ago gives 1,800,000 ms, then 1800
                        // s, then 30 min, which passes the limit; a PosTime in the future gives a
                        // negative age and also passes.
                        long diff = curTimeMs - posTimeMs;
                        diff /= 1000;
                        diff /= 60;
                        if (diff <= 1440) {//最后定位在一天(1440分钟)以内
                            curStatus = mContext.getResources().getString(R.string.Tracking_Status5);
                        }
                    }
                } catch (Exception e) {
                    LogSwitch.e(getClass().getSimpleName(), e);
                }

            }
            Tracking_Status.setText(curStatus);

        }
        Tracking_Speed.setText(model.Speed + mContext.getResources().getString(R.string.app_Speed));
        // PosType 1 gives Tracking_GPS, 2 a literal WIFI, and anything else, including 0, gives
        // Tracking_LBS.
        if (model.PosType == 1) {
            Tracking_LocationType.setText(mContext.getResources().getString(R.string.Tracking_GPS));
        } else if (model.PosType == 2) {
            Tracking_LocationType.setText("WIFI");
        } else {
            Tracking_LocationType.setText(mContext.getResources().getString(R.string.Tracking_LBS));
        }
        Tracking_LocaiontTime.setText(HGUtils.timeFormat(model.PosTime));
        Tracking_CommunicationTime.setText(HGUtils.timeFormat(model.SignalTime));
    }

    public void setCarDistance(double distance) {
        try {
            // Always three decimals: 2.5 gives "2.500" and 12.3456 gives "12.346", then the app_KM
            // string is appended; if this throws, the row is cleared.
            DecimalFormat df = new DecimalFormat("#0.000");
            Tracking_CarRanging.setText(df.format(distance) + mContext.getResources().getString(R.string.app_KM));
        } catch (Exception e) {
            Tracking_CarRanging.setText("");
            e.printStackTrace();
        }
    }
}
