/*
 * Draws one node of a group tree: a label with an expand arrow, plus a clickable area that picks
 * the group. Choosing a group saves its id and name through HGUtils and then calls
 * onClickSwitchGroup on the hosting PacketActivity, so the holder's context must be that activity.
 * toggle relies on the arrow view that createNodeView stores, so createNodeView must run first.
 */
package com.SybeLia;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SylaLia.PacketActivity;
import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;
import com.unnamed.b.atv.model.TreeNode;

public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    private TextView tvValue;
    private ImageView ivIconArrow;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        tvValue = view.findViewById(R.id.node_value);
        tvValue.setText(value.text);
        ivIconArrow = view.findViewById(R.id.arrow_icon);
        // Starts with tree_ec, the same drawable toggle uses for the inactive state.
        ivIconArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.tree_ec));

        final View buttonsContainer = view.findViewById(R.id.buttonsContainer);
        buttonsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("qob", "onClick " + value.text + " id " + value.groupId);
                // The id and name are saved before onClickSwitchGroup is called, so both are
                // already stored when it runs.
                HGUtils.saveCurOrgId(value.groupId);
                HGUtils.saveCurOrgName(value.text);
                ((PacketActivity) context).onClickSwitchGroup();
            }
        });

        return view;
    }

    @Override
    public void toggle(boolean active) {
        if (active) {
            ivIconArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.tree_ex));
        } else {
            ivIconArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.tree_ec));
        }
    }

    /**
     * Value held by a tree node: the label text, and the group id that is saved when the node is
     * clicked.
     */
    public static class IconTreeItem {
        public String text;
        public int groupId;

        public IconTreeItem(String text, int groupId) {
            this.text = text;
            this.groupId = groupId;
        }
    }
}
