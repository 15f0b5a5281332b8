/*
 * Shows a list of image paths or URLs in a RecyclerView, loading each into a rounded ImageView
 * through Glide with the RoundGlide transform. A tap on an image reports the item string and its
 * position to an optional ItemClickListener. Holder gets its ImageView from the ButterKnife
 * binding class and resizes its views with ViewReset when it is created.
 */
package com.SybeLia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.QuavaTia.RoundEnum;
import com.NorroRen.RoundGlide;
import com.RalveTra.ViewReset;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meldatia.ixvino.R;

import java.util.List;

public class ImageShowAdapter extends RecyclerView.Adapter<ImageShowAdapter.Holder> {

    private List<String> listData;
    private Context context;

    public ImageShowAdapter(Context context, List<String> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_imagesshow, parent, false);
        return new Holder(itemView);
    }

    /**
     * Optional; while it is null, taps on images do nothing.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped item, its index and a request code; this adapter always passes 0 as the
     * request code.
     */
    public interface ItemClickListener {
        void item(Object item, int index, int requestCode);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Glide loads the string as given, and the transform rounds the image using
        // RoundEnum.Custom.
        Glide.with(context).load(listData.get(position))
                .apply(new RequestOptions().transform(new RoundGlide(RoundEnum.Custom)))
                .into(holder.ivContent);
        holder.ivContent.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // position is the position captured when the row was bound.
                if (mItemClickListener != null)
                    mItemClickListener.item(listData.get(position), position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * ivContent must not be private, because the binding class in this package assigns it
     * directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView ivContent;

        Holder(View itemView) {
            super(itemView);
            // Fills ivContent from item_imagesshow_imageview_content; if the layout lacks that
            // view, the binding throws.
            ButterKnife.bind(this, itemView);
            new ViewReset().setViewsSize(itemView);
        }
    }
}
