/*
 * Lists CmdReturnModel entries by cmd_name and highlights one selected row. update(int) moves the
 * highlight and redraws. The notifyDataSetChanged(List) overload swaps in a new list and redraws.
 * The selection is tracked only as a position, so replacing the list leaves the same index
 * highlighted.
 */
package com.SybeLia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.QuavaTia.CmdReturnModel;
import com.meldatia.ixvino.R;

import java.util.List;

public class CommandListAdapter extends BaseAdapter {

	/**
	 * Starts at 0, so the first row is highlighted until update is called.
	 */
	private int mSelectedPosition = 0;
	private List<CmdReturnModel> mItems;
	private LayoutInflater layoutInflater;
	private Context mContext;
	
	public CommandListAdapter(Context context, List<CmdReturnModel> mItems) {
		this.mContext = context;
		layoutInflater = LayoutInflater.from(context);
		this.mItems = mItems;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so an adapter built with null renders no rows instead of
		// throwing here.
		return mItems == null ? 0 : mItems.size();
	}

	/**
	 * Replaces the list reference first, then triggers the base notification so the ListView
	 * rereads the count and rows.
	 */
	public void notifyDataSetChanged(List<CmdReturnModel> mCmdList) {
		this.mItems = mCmdList;
		super.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflating with the parent and false applies the parent's layout params without
			// attaching the view.
			convertView = layoutInflater.inflate(R.layout.command_list_item, parent, false);
			viewHolder.textView = convertView.findViewById(R.id.command_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both the text and background colours are set in each branch, because a recycled view may
		// still carry the other state.
		if (mSelectedPosition == position) {
			viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.cmd_item_text_selected));
			viewHolder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		} else {
			viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.cmd_item_text));
			viewHolder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.cmd_item_bg));
		}
		viewHolder.textView.setText(mItems.get(position).cmd_name);
		return convertView;
	}

	private static class ViewHolder {
		TextView textView;
	}

	/**
	 * The notify redraws every visible row, so the old selection loses its highlight. A position
	 * outside the list leaves no row highlighted.
	 */
	public void update(int selectedPosition) {
		this.mSelectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
}
