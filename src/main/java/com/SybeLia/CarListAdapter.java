/*
 * Shows a list of CarInfoModel entries as plate-and-owner rows and lets the user pick one car.
 * Tapping a row opens a confirm dialog. Confirming puts the car's plate, owner, phone and Id into
 * an Intent, sets it as the result of the hosting GroupCarsActivity with code 1001 and finishes
 * that activity. The adapter keeps the caller's list reference rather than a copy, so later
 * changes to that list appear once the ListView redraws.
 */
package com.SybeLia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SylaLia.GroupCarsActivity;
import com.QuavaTia.CarInfoModel;
import com.meldatia.ixvino.R;

import java.util.List;

public class CarListAdapter extends BaseAdapter {
	
	private List<CarInfoModel> mList = null;
	private Context mContext;

	public CarListAdapter(Context context, List<CarInfoModel> mList) {
		this.mContext = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null, because the count and every row
		// lookup read it directly.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids shift whenever items are inserted or removed
		// ahead of a row.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ItemView holder;
		// Rows are recycled. A view is inflated and its holder stored as the tag only when
		// convertView is null. Otherwise the holder is read back from the tag, so the two
		// TextViews are looked up once per inflated view.
		if (convertView == null) {
			holder = new ItemView();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.car_item_view, null);
			holder.carPlateNo = convertView.findViewById(R.id.tvCarNo);
			holder.carOwnName = convertView.findViewById(R.id.tvCarOwnName);
			convertView.setTag(holder);
		} else {
			holder = (ItemView) convertView.getTag();
		}

		final CarInfoModel tCarInfo = mList.get(position);

		holder.carPlateNo.setText("车牌:" + tCarInfo.PlateNo);
		// A null Owner shows a fixed placeholder label instead of the text "null".
		if (tCarInfo.Owner != null) {
			holder.carOwnName.setText("车主: " + mList.get(position).Owner);
		} else {
			holder.carOwnName.setText("车主: 未填写");
		}
		
		// The listener is replaced on every bind, so a recycled view acts on the car now at this
		// position. tCarInfo is captured at bind time for the dialog.
		convertView.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				Log.w("qob", "点击了 " + mList.get(position).PlateNo);
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定选择 " + tCarInfo.PlateNo + " ?")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent mIntent = new Intent();
						mIntent.putExtra("carPlateNo", tCarInfo.PlateNo);
						mIntent.putExtra("carOwnName", tCarInfo.Owner);
						mIntent.putExtra("carOwnPhone", tCarInfo.Phone);
						mIntent.putExtra("VehicleId", tCarInfo.Id);
						// The cast requires the adapter's Context to be a GroupCarsActivity. Any
						// other Context throws ClassCastException when the user confirms.
						GroupCarsActivity activity = (GroupCarsActivity) mContext;
						activity.setResult(1001, mIntent);
						activity.finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
			}
		});

		return convertView;
	}

	/**
	 * Caches the plate and owner TextViews of one inflated row.
	 */
	static final class ItemView {
		TextView carPlateNo;
		TextView carOwnName;
	}

}
