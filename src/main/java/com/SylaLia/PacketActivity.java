/*
 * Builds a collapsible tree of account groups from the Group list held in HGTcpProxy.gGroupMap and
 * shows it in the root container; choosing a group closes the screen with result code 1. initData takes
 * the first entry of that list as the top node and calls findGruopTree, which walks each entry's
 * nodes list recursively and adds a TreeNode for each group. Any failure while reading the map is
 * caught and logged, and the container is then left empty.
 */
package com.SylaLia;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SybeLia.IconTreeItemHolder;
import com.SybeLia.IconTreeItemHolder.IconTreeItem;
import com.RalveTra.AppManager;
import com.meldatia.ixvino.R;
import com.google.gson.internal.LinkedTreeMap;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;

public class PacketActivity extends BaseActivity {

	// 根容器
	@BindView(R.id.container)
	RelativeLayout mContainerRL;
	private AndroidTreeView mTreeView;// 树
	private TreeNode mRootNode;// 根节点
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.packet_view);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		mRootNode = TreeNode.root();
		initData();

	}
	private void initData() {
		try {
			// 拿到Group集合
			ArrayList<LinkedTreeMap> groups = (ArrayList<LinkedTreeMap>) HGTcpProxy.gGroupMap.get("Group");
			Log.e("qob", "tGroupArr "+groups.size());
			// An empty list makes get(0) throw, and the catch below then only logs the error.
			LinkedTreeMap topGroup =groups.get(0);
			// 拿到第主节点名字
			String topName = (String) topGroup.get("group_name");
			// Numbers in a Gson LinkedTreeMap arrive as Double, so the id is unboxed as double and
			// then truncated to int for the tree item.
			double topId = (double) topGroup.get("id");
			// 做出主节点
			TreeNode topNode = new TreeNode(new IconTreeItem(topName, (int)topId));
			findGruopTree(topGroup, topNode);
			// 主节点装入根节点
			mRootNode.addChild(topNode);
			// 将这个跟节点放在 View里面
			mTreeView = new AndroidTreeView(this, mRootNode);
			mTreeView.setDefaultAnimation(false);
			mTreeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
			mTreeView.setDefaultViewHolder(IconTreeItemHolder.class);
			// 组装View
			mContainerRL.addView(mTreeView.getView());
			
			Log.e("qob", "tGroupArr  end");
		} catch (Exception e) {
			Log.e("qob", "tree Group "+e);
		}
		

	}
	// 递归
	private void findGruopTree(LinkedTreeMap group, TreeNode groupNode) {
		// 拿到父类的名字
		String groupName = (String) group.get("group_name");
		double groupId = (double) group.get("id");
		
		// 拿到父类的节点数组
		ArrayList<LinkedTreeMap> children = (ArrayList<LinkedTreeMap>) group.get("nodes");
		// A group with a null or empty nodes list gets one child carrying its own name and id; for
		// example, a leaf B under A ends up as A → B → B.
		if (children == null || children.size() <= 0) {
			// 没有子节点时，以自身作为叶子节点加入
			TreeNode leafNode = new TreeNode(new IconTreeItem(groupName, (int)groupId));
			groupNode.addChild(leafNode);
			return;
		}

		// Each child is added under its parent before the recursion, so the tree keeps the order
		// of each nodes list.
		for (LinkedTreeMap child : children) {
			// 拿到子类的名字
			String childName = (String) child.get("group_name");
			double childId = (double) child.get("id");
			
			// 做出主节点
			TreeNode childNode = new TreeNode(new IconTreeItem(childName, (int)childId));
			// 将子类放入父类当中
			groupNode.addChild(childNode);
			findGruopTree(child, childNode);
		}

	}
	public void onClickSwitchGroup() {
		Log.e("qob", "onClickSwitchGroup");
		// 设置返回的值
				setResult(1);
				// 关闭Activity
				finish();
	}

	@Override
	protected void onClickForRightIv() {

	}

	@Override
	protected String getActivityTitle() {

		// An empty current org name selects the plain title; otherwise the selected-account label
		// is placed in front of the name.
		if (!HGUtils.getCurOrgName().equals("")) {
			return getResources().getString(R.string.selected_account_name) + HGUtils.getCurOrgName();
		} else {
			return getResources().getString(R.string.Packet_FirstTitle);
		}
	}

	protected void onDestroy() {
		super.onDestroy();

		AppManager.getAppManager().finishActivity(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes the activity and still passes the key on to the superclass.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
