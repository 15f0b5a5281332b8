/*
 * Shows a RecyclerView of history position records, each with a formatted time, the positioning
 * type and an address. When a record has no address, tapping the empty address text asks the
 * server for one through HGTcpProxy. The reply is stored into the record, and a message to the
 * adapter's Handler redraws just that row. Tapping the row background opens HistoryListMapActivity
 * with the record's latitude and longitude. The Context must be an AppCompatActivity, because both
 * the reply callback and the handler cast it to check whether it is destroyed.
 */
package com.SybeLia;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SylaLia.HHistoryPage.HistoryListMapActivity;
import com.QuavaTia.HistoryListModel;
import com.meldatia.ixvino.R;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.GetAddressModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder> {

    private Context mContext;
    private List<HistoryListModel> list = null;

    /**
     * Message code the handler recognizes as the row refresh that follows an arriving address.
     */
    private final int Flag_Address = 1;

    public HistoryListAdapter(Context mContext, List<HistoryListModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Swaps in a new list and redraws all rows.
     */
    public void updateListView(List<HistoryListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemBgRl;
        public TextView itemTimeTv;
        public TextView itemBatteryTv;
        public TextView itemLocTypeTv;
        public TextView itemAddressTv;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            itemBgRl = itemView.findViewById(R.id.rl_history_bg);
            itemTimeTv = itemView.findViewById(R.id.tv_history_title);
            itemBatteryTv = itemView.findViewById(R.id.tv_history_battery);
            itemLocTypeTv = itemView.findViewById(R.id.tv_history_loc_type);
            itemAddressTv = itemView.findViewById(R.id.tv_history_address);
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.history_list_item_view, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {

        // Captured as final so the listeners set in this bind act on this record.
        final HistoryListModel tHistoryBean = this.list.get(position);
        holder.itemTimeTv.setText(HGUtils.timeFormat(tHistoryBean.Time));
        // PosType 1, 2 and 3 are labeled satellite, WIFI and LBS; any other type has no label.
        if (tHistoryBean.PosType == 1) {
            holder.itemLocTypeTv.setText("定位类型: 卫星");
        } else if (tHistoryBean.PosType == 2) {
            holder.itemLocTypeTv.setText("定位类型: WIFI");
        } else if (tHistoryBean.PosType == 3) {
            holder.itemLocTypeTv.setText("定位类型: LBS");
        } else {
            holder.itemLocTypeTv.setText("");
        }
        // 动态获取 地址
        if (null != tHistoryBean.Address && tHistoryBean.Address.length() > 0) {
            holder.itemAddressTv.setText(tHistoryBean.Address);
            // A disabled view does not fire its click listener, so once a record has an address,
            // tapping no longer requests one; an empty address keeps the view enabled as the tap
            // target.
            holder.itemAddressTv.setEnabled(false);
        } else {
            holder.itemAddressTv.setText("");
            holder.itemAddressTv.setEnabled(true);
        }
        holder.itemAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the current device number and login session id from HGUtils,
                // plus this record's coordinates.
                GetAddressModel model = new GetAddressModel();
                model.imei = HGUtils.getDeviceNumber();
                model.lat = tHistoryBean.Lati;
                model.lon = tHistoryBean.Long;
                model.Sid = HGUtils.getCurLoginSid();
                HGTcpProxy.getInstance().appAddress(model, new ITcpReadCallback() {
                    @Override
                    public void onTcpReadSuccess(RBaseModel rBaseModel) {
                        // 必须判断这个
                        if (mContext == null || ((AppCompatActivity) mContext).isDestroyed()) {
                            return;
                        }

                        // The reply's content becomes the record's address, so the next bind shows
                        // it and disables the tap.
                        tHistoryBean.Address = rBaseModel.content;
                        // Puts the updated record back into its list slot, looked up now: the list
                        // may have been refilled (another date) since the bind, without the record.
                        int index = list.indexOf(tHistoryBean);
                        if (index < 0) {
                            return;
                        }
                        list.set(index, tHistoryBean);
                        // 刷新该项以显示地址
                        Message msg = new Message();
                        // The row refresh goes through the handler so that notifyItemChanged runs
                        // on the handler's looper thread; arg1 carries the row position.
                        msg.what = Flag_Address;
                        msg.arg1 = index;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onTcpReadFailed() {
                    }
                });
            }
        });

        holder.itemBgRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("qob","HistoryListAdapter onClick");
                // Latitude and longitude are passed as the extras keyHistoryLat and keyHistoryLon.
                Intent intent = new Intent(mContext, HistoryListMapActivity.class);
                intent.putExtra("keyHistoryLat", tHistoryBean.Lati);
                intent.putExtra("keyHistoryLon", tHistoryBean.Long);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the adapter.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 必须判断这个
            if (mContext == null || ((AppCompatActivity) mContext).isDestroyed()) {
                return;
            }

            // Only Flag_Address is handled; other message codes are ignored.
            switch (msg.what) {
                case Flag_Address:
                    notifyItemChanged(msg.arg1);
                    break;
            }
        }
    };

}
