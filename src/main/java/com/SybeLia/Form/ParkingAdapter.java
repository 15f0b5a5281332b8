/*
 * Shows a list of parking stops, each row with the duration, start time, end time and address, and
 * fetches a missing address when it is tapped. The tap sends the stop's coordinates through the
 * TCP proxy. The reply is written into the record, the record's index in the list is located, and
 * a Handler message calls notifyItemChanged so the row rebinds showing the address with the field
 * disabled.
 */
package com.SybeLia.Form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.QuavaTia.Form.ParkingBean;
import com.RalveTra.Form.ItemClickListener;
import com.RalveTra.FriendlyShow;
import com.RalveTra.ViewReset;
import com.meldatia.ixvino.R;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.GetAddressModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ParkingAdapter extends RecyclerView.Adapter<ParkingAdapter.Holder> {
    private ItemClickListener mItemClickListener;
    private List<ParkingBean> listData;
    /**
     * Shared by every row and used only during binding; it prints local date and time to the
     * second.
     */
    private SimpleDateFormat dateFormat;
    private Context mContext;
    /**
     * This is the message code the handler switches on; arg1 carries the row index.
     */
    private final int Flag_Address = 1;


    public ParkingAdapter(Context context, List<ParkingBean> listData) {
        this.mContext = context;
        this.listData = listData;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_formparking, viewGroup, false);
        return new Holder(view);
    }

    /**
     * With no Looper given, the handler runs on the looper of the thread that constructs the
     * adapter. notifyItemChanged therefore runs there, not on the network callback's thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the refresh once the screen is destroyed; the cast assumes the context is a
            // FragmentActivity.
            if (ParkingAdapter.this.mContext == null
                    || ((FragmentActivity) ParkingAdapter.this.mContext).isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case Flag_Address:
                    ParkingAdapter.this.notifyItemChanged(msg.arg1);
                    break;
            }
        }
    };

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final ParkingBean item = listData.get(position);
        // Start and end are in seconds, as the date lines show, so dividing by 60 gives whole
        // minutes, truncated. For example, 0 to 150 gives 2.
        long last = (item.endTime - item.startTime) / 60;
        holder.tvName.setText("停车时长:" + FriendlyShow.getDriveStatus((int) last));
        // Seconds are scaled by 1000L to the milliseconds the formatter reads.
        holder.tvStart.setText("起始时间:" + dateFormat.format(item.startTime * 1000L));
        holder.tvEnd.setText("结束时间:" + dateFormat.format(item.endTime * 1000L));
        // An empty or null address leaves the field blank and clickable. A known address disables
        // the field, and a disabled view performs no click, so a listener left on a recycled
        // holder stays inert.
        if (TextUtils.isEmpty(item.address)) {
            holder.tvAddress.setText("");
            holder.tvAddress.setEnabled(true);
            holder.tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetAddressModel model = new GetAddressModel();
                    model.imei = HGUtils.getDeviceNumber();
                    model.lat = item.lat;
                    model.lon = item.lon;
                    model.Sid = HGUtils.getCurLoginSid();
                    // The callback refers to item rather than position, since rows can move before
                    // the reply arrives.
                    HGTcpProxy.getInstance().appAddress(model, new ITcpReadCallback() {
                        @Override
                        public void onTcpReadSuccess(final RBaseModel rBaseModel) {
                            if (ParkingAdapter.this.mContext == null
                                    || ((FragmentActivity) ParkingAdapter.this.mContext).isDestroyed()) {
                                return ;
                            }
                            // Saving the address in the record makes later binds show it directly.
                            item.address = rBaseModel.content;
                            // the row's slot now: another tab's list may have replaced the record
                            int index = listData.indexOf(item);
                            if (index < 0) {
                                return;
                            }
                            // indexOf matches by equals, and set stores this updated record at
                            // that index. An equal record held as another object is replaced by
                            // the one that has the address.
                            listData.set(index, item);
                            Message message = new Message();
                            message.what = Flag_Address;
                            message.arg1 = index;
                            // The refresh is posted to the handler rather than called from the
                            // callback.
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onTcpReadFailed() {

                        }
                    });
                }
            });
        } else {
            holder.tvAddress.setText(item.address);
            holder.tvAddress.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_formparking_layout_parent)
        LinearLayout layoutParent;
        @BindView(R.id.item_formparking_textview_name)
        TextView tvName;//停车时长
        @BindView(R.id.item_formparking_textview_start)
        TextView tvStart;//起始时间
        @BindView(R.id.item_formparking_textview_end)
        TextView tvEnd;//结束时间
        @BindView(R.id.item_formparking_textview_address)
        TextView tvAddress;//地址

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            new ViewReset().setViewsSize(itemView);
        }
    }
}
