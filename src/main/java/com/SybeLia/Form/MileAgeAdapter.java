/*
 * Shows a list of mileage records, one row per record with a date and a distance in kilometres.
 * Rows are only displayed; the stored item click listener is never called in this code.
 */
package com.SybeLia.Form;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.QuavaTia.Form.MileAgeBean;
import com.RalveTra.Form.ItemClickListener;
import com.RalveTra.ViewReset;
import com.meldatia.ixvino.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MileAgeAdapter extends RecyclerView.Adapter<MileAgeAdapter.Holder> {
    private Context context;
    private ItemClickListener mItemClickListener;
    private List<MileAgeBean> listData;
    private SimpleDateFormat dateFormat;
    private DecimalFormat mileFormat;

    public MileAgeAdapter(Context context, List<MileAgeBean> listData) {
        this.context = context;
        this.listData = listData;
        // Date only, with no time of day.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The pattern keeps one decimal and at least one integer digit, e.g. 12.34 prints "12.3"
        // and 0.5 prints "0.5".
        mileFormat = new DecimalFormat("#0.0");
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_formmileage, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MileAgeBean item = listData.get(position);
        // reportTime is passed without the seconds-to-milliseconds scaling the other adapters
        // apply. DateFormat.format reads a Number argument as milliseconds.
        holder.tvName.setText(dateFormat.format(item.reportTime));
        holder.tvContent.setText(mileFormat.format(item.mileage) + "公里");
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    /**
     * Binds its views once at creation, and is reused for every record the row later shows.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_formmileage_layout_parent)
        LinearLayout layoutParent;
        @BindView(R.id.item_formmileage_textview_name)
        TextView tvName;//日期
        @BindView(R.id.item_formmileage_textview_content)
        TextView tvContent;//里程

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            new ViewReset().setViewsSize(itemView);
        }
    }
}
