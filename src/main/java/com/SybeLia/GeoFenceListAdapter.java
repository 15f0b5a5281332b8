/*
 * Lists geofences, showing for each a fixed marker icon, its name, a radius or district label, and
 * the alarm condition. The data comes from a list of GeoFenceModel that updateListView can
 * replace. Rows are recycled through the ItemView holder kept as the view tag. For fences that
 * have a radius, the radius is parsed out of the FenceData text on each bind.
 */
package com.SybeLia;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.QuavaTia.GeoFenceModel;
import com.meldatia.ixvino.R;

import java.util.List;

public class GeoFenceListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must be set to a non-null list before the list is shown, because getCount reads its size.
     */
    private List<GeoFenceModel> list = null;

    public GeoFenceListAdapter(Context mContext, List<GeoFenceModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void updateListView(List<GeoFenceModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static final class ItemView {
        ImageView iv;
        TextView GeoFenceName;
        TextView GeoFenceRadius;
        TextView GeoFenceAddress;
        TextView GeoFenceType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemView item;
        if (convertView == null) {
            item = new ItemView();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.geofence_list_item_view, null);
            item.iv = convertView.findViewById(R.id.iv);
            item.GeoFenceName = convertView.findViewById(R.id.GeoFenceName);
            item.GeoFenceRadius = convertView.findViewById(R.id.GeoFenceRadius);
            item.GeoFenceAddress = convertView.findViewById(R.id.GeoFenceAddress);
            item.GeoFenceType = convertView.findViewById(R.id.GeoFenceType);
            convertView.setTag(item);
        } else {
            item = (ItemView) convertView.getTag();
        }
        // The marker is set again on every bind because a recycled row may come from another
        // position.
        item.iv.setImageResource(R.drawable.geofence_mark_default);
        item.GeoFenceName.setText(list.get(position).FenceName);
        String tFenceData = list.get(position).FenceData;
        // FenceType 0 is labeled as an administrative district and has no radius; any other type
        // is read as having a radius.
        if (list.get(position).FenceType == 0) {
            item.GeoFenceRadius.setText("行政区域");
        } else { // FenceData 以英文逗号分隔，第二项为半径
            // FenceData must hold at least two comma-separated parts, or reading index 1 throws;
            // for example, "a,500" gives the radius label text, then ":500", then the meter text.
            String[] tFenceDataArr = tFenceData.split(",");
            Log.e("qob", "tFenceDataArr[0] " + tFenceDataArr[0] + " tFenceDataArr[1] " + tFenceDataArr[1]);
            item.GeoFenceRadius.setText(mContext.getResources().getString(R.string.Geofence_Radius) + ":" + tFenceDataArr[1] + mContext.getResources().getString(R.string.Geofence_Meter));
        }

        // AlarmType 0, 1 and 2 map to enter, exit and both; any other value shows a parse-error
        // text. The result goes into the GeoFenceAddress view, not into an address.
        if (list.get(position).AlarmType == 0) {//进
            item.GeoFenceAddress.setText(mContext.getResources().getString(R.string.Geofence_AlarmType_In));
        } else if (list.get(position).AlarmType == 1) {//出
            item.GeoFenceAddress.setText(mContext.getResources().getString(R.string.Geofence_AlarmType_Out));
        } else if (list.get(position).AlarmType == 2) {//进出均报警
            item.GeoFenceAddress.setText(mContext.getResources().getString(R.string.Geofence_AlarmType_InOut));
        } else {
            item.GeoFenceAddress.setText("解析错误");
        }

        return convertView;
    }
}
