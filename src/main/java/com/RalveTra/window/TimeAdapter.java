/*
 * Backs a RecyclerView with a list of KeyValueBean: each row inflates item_time, shows the bean's
 * name and, on tap, passes the bean, its bound position and 0 to the registered listener. Every
 * mutator changes the list first and then sends the matching notification, so the list and the
 * view stay in step.
 */
package com.RalveTra.window;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.RalveTra.Form.ItemClickListener;
import com.RalveTra.ViewReset;
import com.meldatia.ixvino.R;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.Holder> {
    private final List<KeyValueBean> listData;
    private final Context context;
    private ItemClickListener mItemClickListener;

    public TimeAdapter(Context context) {
        this.context = context;
        listData = new ArrayList<>();
    }

    public List<KeyValueBean> getData() {
        return listData;
    }

    public void clean() {
        // Size is read before clearing so the removed range covers every old row; an empty list
        // notifies a range of zero.
        int start = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, start);
    }

    public void addData(List<KeyValueBean> data) {
        listData.addAll(listData.size(), data);
        // Start is the old size: adding 2 beans to a list of 3 reports 2 inserted at position 3.
        notifyItemRangeInserted(listData.size() - data.size(), data.size());
    }

    public void addData(int start, List<KeyValueBean> data) {
        listData.addAll(start, data);
        // A middle insertion is reported as the whole list changing, not as an insertion.
        notifyItemRangeChanged(0, listData.size());
    }

    public void addDataAndClean(List<KeyValueBean> data) {
        int start = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, start);

        listData.addAll(data);
        notifyItemRangeInserted(0, data.size());
    }

    public void setData(int position, KeyValueBean data) {
        listData.set(position, data);
        notifyItemChanged(position, data);
    }

    public void addData(KeyValueBean data) {
        listData.add(listData.size(), data);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void removeData(int position) {
        listData.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up, so they are rebound to refresh the position
        // captured in their click listeners.
        notifyItemRangeChanged(position, listData.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_time, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final KeyValueBean item = listData.get(position);
        holder.tvName.setText(item.name);
        // This position stays fixed until the row is bound again.
        final int p = position;
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.item(item, p, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            // Fills tvName through the binder class before ViewReset resizes the row.
            ButterKnife.bind(this, itemView);
            ViewReset viewReset = new ViewReset();
            viewReset.setViewsSize(itemView);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
