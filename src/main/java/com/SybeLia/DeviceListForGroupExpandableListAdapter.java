/*
 * Renders each DeviceListForGroupListModel as a row. Its background, status text, name colour and
 * detail line depend on Status, Speed, TimeCount, model and IsAlarm. updateData swaps the list and
 * redraws. getView picks one of three Status branches, then lets an alarm override the background.
 * Views come from the ButterKnife-bound ViewHolder, created once per inflated row and kept in the
 * view's tag.
 */
package com.SybeLia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.QuavaTia.DeviceListForGroupListModel;
import com.RalveTra.FriendlyShow;
import com.meldatia.ixvino.R;

import java.util.ArrayList;

public class DeviceListForGroupExpandableListAdapter extends BaseAdapter {

	private ArrayList<DeviceListForGroupListModel> mDeviceList;
	private Context mContext;

	public void updateData(ArrayList<DeviceListForGroupListModel> mDeviceList) {
		this.mDeviceList = mDeviceList;
		this.notifyDataSetChanged();
	}

	public DeviceListForGroupExpandableListAdapter(Context context, ArrayList<DeviceListForGroupListModel> mDeviceList) {
		this.mContext = context;
		this.mDeviceList = mDeviceList;
	}

	@Override
	public int getCount() {
		// mDeviceList must be non-null, both from the constructor and from updateData.
		return mDeviceList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDeviceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Only newly inflated rows get a holder. Recycled rows already carry one, so the getTag
		// cast below always finds a ViewHolder.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.devicelistforgroup_expandablelist_childview, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();

		final DeviceListForGroupListModel mDeviceModel = mDeviceList.get(position);
		// Each branch below sets background, status, name colour and detail text, so nothing stale
		// survives from a recycled row.
		holder.tv_deviceName.setText(mDeviceModel.DevName);
		
		// Status 1 is the online case.
		if (mDeviceModel.Status == 1) {
			holder.tv_Status.setText(mContext.getResources().getString(R.string.Tracking_Status1));
			holder.tv_deviceName.setTextColor(mContext.getResources().getColor(R.color.device_name_online));
			// A moving device gets a green background and its speed. For example, Speed 60 shows
			// the label followed by 60km/h.
			if (mDeviceModel.Speed > 0) { // 在线状态
				holder.fl_view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_bg_green));
				holder.tv_offlineTime.setText("速度: " + mDeviceModel.Speed + "km/h"); //在线显示速度
			} else { // 在线并停留了多久
				// A stationary online device gets a blue background and its dwell time, formatted
				// by FriendlyShow.getDriveStatus from TimeCount.
				holder.fl_view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_bg_blue));
				if (mDeviceModel.TimeCount >= 1440) {
					holder.tv_offlineTime.setText("停留时间: " + FriendlyShow.getDriveStatus(mDeviceModel.TimeCount));
				} else {
					holder.tv_offlineTime.setText("停留时间: " + FriendlyShow.getDriveStatus(mDeviceModel.TimeCount));
				}
			}
			// The alarm check runs last, so red replaces the green or blue chosen above.
			if (mDeviceModel.IsAlarm == 1) {
				holder.fl_view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_bg_red));
			}
		} else if (mDeviceModel.Status == -1) {
			holder.fl_view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_bg_gray));
			holder.tv_Status.setText(mContext.getResources().getString(R.string.Tracking_Status3));
			holder.tv_deviceName.setTextColor(mContext.getResources().getColor(R.color.device_name_offline));
			holder.tv_offlineTime.setText("");
		} else {
			// For any other Status, TimeCount is negated before use. For example, TimeCount -300
			// gives 300, which is then compared with 1440 and formatted.
			int tTimeCount = -mDeviceModel.TimeCount;
			// The sleep display needs model to equal that exact string and the negated count to be
			// at most 1440. A null model skips straight to the offline display, and so does a
			// count of 1441.
			if (mDeviceModel.model != null && mDeviceModel.model.equals("无线") && tTimeCount <= 1440) {
				holder.fl_view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_bg_blue1));
				holder.tv_Status.setText(mContext.getResources().getString(R.string.Tracking_Status5));
				holder.tv_deviceName.setTextColor(mContext.getResources().getColor(R.color.device_name_offline));
				holder.tv_offlineTime.setText("休眠时间: " + FriendlyShow.getDriveStatus(tTimeCount));
			} else { // 离线并离线了多久
				holder.fl_view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_bg_gray));
				holder.tv_Status.setText(mContext.getResources().getString(R.string.Tracking_Status3));
				holder.tv_deviceName.setTextColor(mContext.getResources().getColor(R.color.device_name_offline));
				if (tTimeCount >= 1440) {
					holder.tv_offlineTime.setText("离线时间: " + FriendlyShow.getDriveStatus(tTimeCount));
				} else {
					holder.tv_offlineTime.setText("离线时间: " + FriendlyShow.getDriveStatus(tTimeCount));
				}
			}
			
			// The same alarm override applies to the sleep and offline displays.
			if (mDeviceModel.IsAlarm == 1) {
				holder.fl_view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_bg_red));
			}
		}

		return convertView;
	}

	/**
	 * The field names and types here must match those the binder assigns.
	 */
	static public class ViewHolder {
		@BindView(R.id.fllyt)
		FrameLayout fl_view;
		@BindView(R.id.iv)
		ImageView iv_icon;
		@BindView(R.id.tv)
		TextView tv_Status;
		@BindView(R.id.deviceName)
		TextView tv_deviceName;
		@BindView(R.id.device_offline_time)
		TextView tv_offlineTime;
		@BindView(R.id.deviceStatus)
		CheckBox checkBox;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
