/*
 * Lists ExcdeptionListModel records as rows showing a type label and icon, the device serial and a
 * formatted time. The record's Type is an index into two parallel tables, one of labels and one of
 * drawables. Both tables have 46 entries, indexed 0 to 45, and must keep the same length and
 * order. showIcon stores a flag and redraws; getIsShow reports that flag.
 */
package com.SybeLia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.QuavaTia.ExcdeptionListModel;
import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;

import java.util.List;

public class ExcdeptionListAdapter extends BaseAdapter {
	
	private List<ExcdeptionListModel> mList = null;
	private Context mContext;
	private boolean isShow = false;
	
	public void showIcon(boolean isShow) {
		this.isShow = isShow;
		notifyDataSetChanged();
	}
	
	public boolean getIsShow() {
		return isShow;
	}

	public ExcdeptionListAdapter(Context context, List<ExcdeptionListModel> mList) {
		this.mContext = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ItemView holder;
		// A view is inflated and bound only when none is recycled. Otherwise the holder stored in
		// the tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.excdeptionlist_item_view, null);
			holder = new ItemView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemView) convertView.getTag();
		}

		// Labels are positioned by type code. Several indices repeat the same placeholder label so
		// that later labels keep their positions.
		String[] strName = new String[]{ "全部类型", "紧急报警","断电报警","振动报警","脱落报警","进围栏报警","出围栏报警","超速报警","位移报警","低电报警",
				"供电恢复", "无此类型", "无此类型", "无此类型", "低电报警", "无此类型", "无此类型", "无此类型", "无此类型",
				"无此类型", "无此类型", "无此类型", "强拆报警","屏蔽干扰报警","碰撞报警","无此类型","无此类型","无此类型","无此类型",
				"无此类型","无此类型","进 GPS 盲区报警","出 GPS 盲区报警","开机报警","GPS 第一次定位报警","外电低电保护报警","换卡报警","低电关机报警",
				"外电低电保护后飞行模式报警","门报警","关机报警","声控报警","伪基站报警","无此类型","出二押点报警","进二押点报警"};
		
		// Icons follow the same positions as the labels. Many type codes share one drawable.
		int[] rsIds = new int[]{R.drawable.icon_in_fence_alarm, R.drawable.icon_sos_alarm, R.drawable.icon_cut_elect_alarm
				, R.drawable.icon_shock_alarm, R.drawable.icon_falloff_alarm, R.drawable.icon_in_fence_alarm
				, R.drawable.icon_out_fence_alarm, R.drawable.icon_break_speed_alarm, R.drawable.icon_break_speed_alarm
				, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm
				, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm
				, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm
				, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm
				, R.drawable.icon_low_power_alarm, R.drawable.icon_pull_out, R.drawable.icon_pull_out
				, R.drawable.icon_shock_alarm, R.drawable.icon_shock_alarm, R.drawable.icon_shock_alarm
				, R.drawable.icon_shock_alarm, R.drawable.icon_shock_alarm, R.drawable.icon_shock_alarm
				, R.drawable.icon_shock_alarm, R.drawable.icon_offline_alarm, R.drawable.icon_offline_alarm
				, R.drawable.icon_offline_alarm, R.drawable.icon_offline_alarm, R.drawable.icon_low_power_alarm
				, R.drawable.icon_pull_out, R.drawable.icon_low_power_alarm, R.drawable.icon_low_power_alarm
				, R.drawable.icon_low_power_alarm, R.drawable.icon_cut_elect_alarm, R.drawable.icon_cut_elect_alarm
				, R.drawable.icon_cut_elect_alarm, R.drawable.icon_cut_elect_alarm, R.drawable.icon_cut_elect_alarm
				, R.drawable.icon_cut_elect_alarm};
		
		int tType = mList.get(position).Type;
		// Codes above the last index are clamped. For example, Type 50 becomes 45 and shows the
		// last label and icon, while 45 itself is unchanged.
		if (tType > 45) {
			tType = 45;
		}
		holder.Excdeption_Type.setText(strName[tType]);
		holder.Excdeption_DeviceName.setText(mList.get(position).DevSN);
		// The date view is emptied and the whole timestamp goes into the time view. This also
		// clears any date left on a recycled row.
		holder.Excdeption_Date.setText("");
		holder.Excdeption_Time.setText(HGUtils.timeFormat(mList.get(position).DateTime));
		holder.iv.setImageResource(rsIds[tType]);
		
		return convertView;
	}

	/**
	 * Holds the five row views, filled by ButterKnife.bind in the constructor.
	 */
	public static class ItemView {
		@BindView(R.id.excdeption_item_iv)
		ImageView iv;
		@BindView(R.id.excdeption_item_type_tv)
		TextView Excdeption_Type;
		@BindView(R.id.excdeption_item_devicename_tv)
		TextView Excdeption_DeviceName;
		@BindView(R.id.excdeption_item_date_tv)
		TextView Excdeption_Date;
		@BindView(R.id.excdeption_item_time_tv)
		TextView Excdeption_Time;

		ItemView(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
