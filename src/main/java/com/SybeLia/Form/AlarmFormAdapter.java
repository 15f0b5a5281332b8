/*
 * Shows a list of alarm records, each row holding the event name, the time and the address, and
 * looks up a missing address on demand. Tapping an empty address sends the record's coordinates to
 * the TCP proxy. The reply is written into the record, the record's current index is found, and a
 * message to the adapter's Handler calls notifyItemChanged. The row then rebinds with the address
 * shown and no longer tappable. Tapping the row passes the record to the item click listener, if
 * one is set.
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

import com.QuavaTia.Form.FormWarnBean;
import com.RalveTra.Form.AlarmKeySession;
import com.RalveTra.Form.ItemClickListener;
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

public class AlarmFormAdapter extends RecyclerView.Adapter<AlarmFormAdapter.Holder> {
    private ItemClickListener mItemClickListener;
    private List<FormWarnBean> listData;
    /**
     * One formatter is shared by every row and used only while binding. It prints local date and
     * time to the second.
     */
    private SimpleDateFormat dateFormat;
    /**
     * This is the message code the handler switches on; the row index travels in arg1.
     */
    private final int Flag_Address = 1;
    private Context mContext;

    public AlarmFormAdapter(Context context, List<FormWarnBean> listData) {
        this.mContext = context;
        this.listData = listData;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_formalarm, viewGroup, false);
        return new Holder(view);
    }

    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the
     * adapter. The network reply therefore reaches notifyItemChanged on that thread rather than on
     * the callback's thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the refresh once the screen is destroyed. The cast requires the context given
            // to the constructor to be a FragmentActivity.
            if (AlarmFormAdapter.this.mContext == null
                    || ((FragmentActivity) AlarmFormAdapter.this.mContext).isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case Flag_Address:
                    AlarmFormAdapter.this.notifyItemChanged(msg.arg1);
                    break;
            }
        }
    };

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final FormWarnBean item = listData.get(position);
        holder.tvName.setText("事件:" + AlarmKeySession.getInstance().getAlarmById(item.warn_type));
        // warnTime is in seconds and is scaled to the milliseconds the formatter reads, e.g. 1700
        // becomes 1700000; the L keeps the product a long.
        holder.tvDate.setText("时间:" + dateFormat.format(item.warnTime * 1000L));
        // A null or empty address shows a blank, clickable field. A known address disables the
        // view instead, and a disabled view performs no click, so a listener left on a recycled
        // holder does not fire.
        if (TextUtils.isEmpty(item.address)) {
            holder.tvAddress.setText("");
            holder.tvAddress.setEnabled(true);
            holder.tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    GetAddressModel model = new GetAddressModel();
                    model.imei = HGUtils.getDeviceNumber();
                    model.lat = item.lat;
                    model.lon = item.lon;
                    model.Sid = HGUtils.getCurLoginSid();
                    // The callback refers to item, not position, because the list can shift before
                    // the reply arrives.
                    HGTcpProxy.getInstance().appAddress(model, new ITcpReadCallback() {
                        @Override
                        public void onTcpReadSuccess(final RBaseModel rBaseModel) {
                            if (AlarmFormAdapter.this.mContext == null
                                    || ((FragmentActivity) AlarmFormAdapter.this.mContext).isDestroyed()) {
                                return;
                            }
                            // Storing the address in the record makes every later bind of it take
                            // the else branch.
                            item.address = rBaseModel.content;
                            // the row's slot now: another tab's list may have replaced the record
                            int index = listData.indexOf(item);
                            if (index < 0) {
                                return;
                            }
                            // indexOf matches by equals, and set puts this updated record in that
                            // slot. An equal record held as a different object is therefore
                            // replaced by the one carrying the address.
                            listData.set(index, item);
                            Message message = new Message();
                            message.what = Flag_Address;
                            message.arg1 = index;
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
        holder.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position passed here is the one captured when this row was last bound.
                    mItemClickListener.item(item, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_formalarm_layout_parent)
        LinearLayout layoutParent;
        @BindView(R.id.item_formalarm_textview_name)
        TextView tvName;//事件
        @BindView(R.id.item_formalarm_textview_date)
        TextView tvDate;//时间
        @BindView(R.id.item_formalarm_textview_address)
        TextView tvAddress;//地址

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            new ViewReset().setViewsSize(itemView);
        }
    }
}
