/*
 * Shows a list of sent commands, one row per record: operator, send time, command text, reply
 * status and reply time. The list is kept by reference, so changes made by its owner appear only
 * after the owner notifies the adapter.
 */
package com.SybeLia.Form;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.QuavaTia.Form.CmdBean;
import com.RalveTra.ViewReset;
import com.meldatia.ixvino.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CmdAdapter extends RecyclerView.Adapter<CmdAdapter.Holder> {
    private Context context;
    private List<CmdBean> listData;
    /**
     * One formatter is shared by all rows and is used only from binding; it prints local date and
     * time to the second.
     */
    private SimpleDateFormat dateFormat;

    public CmdAdapter(Context context, List<CmdBean> listData) {
        this.context = context;
        this.listData = listData;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_formcmd, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CmdBean item = listData.get(position);
        holder.tvHandler.setText(item.username);//经办人
        // createTime is in seconds; multiplying by 1000L gives milliseconds as a long, e.g. 60
        // becomes 60000.
        holder.tvSendDate.setText(dateFormat.format(item.createTime * 1000L));//下发时间
        holder.tvSendContent.setText(item.cmd_data);//下发指令
        holder.tvResponseStatus.setText(item.status_text);//回复状态
        // A backTime of 0 is shown as a dash; formatting it would print the epoch instant instead.
        if (item.backTime == 0L)
            holder.tvResponseDate.setText("-");//回复时间
        else
            holder.tvResponseDate.setText(dateFormat.format(item.backTime * 1000L));//回复时间
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * Row views are looked up once per holder, and the holder is reused as RecyclerView recycles
     * rows.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_formmileage_textview_handler)
        TextView tvHandler;//经办人
        @BindView(R.id.item_formmileage_textview_send_date)
        TextView tvSendDate;//下发时间
        @BindView(R.id.item_formmileage_textview_send_content)
        TextView tvSendContent;//下发指令
        @BindView(R.id.item_formmileage_textview_response_status)
        TextView tvResponseStatus;//回复状态
        @BindView(R.id.item_formmileage_textview_response_date)
        TextView tvResponseDate;//回复时间

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            new ViewReset().setViewsSize(itemView);
        }
    }
}
