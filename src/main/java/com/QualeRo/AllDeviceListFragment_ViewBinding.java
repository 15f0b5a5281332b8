/*
 * Binds the seven view fields of AllDeviceListFragment to views in its inflated layout and clears
 * them again. The constructor looks up each ID in source and fails when a view is missing or of
 * another type, naming the field in the message. The fragment creates this binding through
 * ButterKnife.bind in onViewCreated and calls unbind in onDestroyView.
 */
package com.QualeRo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AllDeviceListFragment_ViewBinding implements Unbinder {
    private AllDeviceListFragment target;

    @UiThread
    public AllDeviceListFragment_ViewBinding(AllDeviceListFragment target, View source) {
        this.target = target;

        target.Devicelisthost_SearchEditText = Utils.findRequiredViewAsType(source, R.id.Devicelisthost_SearchEditText, "field 'Devicelisthost_SearchEditText'", EditText.class);
        target.Devicelisthost_Search = Utils.findRequiredViewAsType(source, R.id.Devicelisthost_Search, "field 'Devicelisthost_Search'", ImageView.class);
        // IDs and field names differ in places: pull_refresh_list fills deviceExpandableListView,
        // and serarchRllyt fills searchRllyt.
        target.deviceExpandableListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'deviceExpandableListView'", PullToRefreshListView.class);
        target.searchRllyt = Utils.findRequiredViewAsType(source, R.id.serarchRllyt, "field 'searchRllyt'", RelativeLayout.class);
        target.emptyLlyt = Utils.findRequiredViewAsType(source, R.id.content_empty_llyt, "field 'emptyLlyt'", LinearLayout.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.content_empty_tv, "field 'emptyTv'", TextView.class);
        target.inputRecordLv = Utils.findRequiredViewAsType(source, R.id.lv_record_list, "field 'inputRecordLv'", ListView.class);
    }

    @Override
    public void unbind() {
        AllDeviceListFragment target = this.target;
        // A second unbind throws because target is nulled on the first. The fields are then set to
        // null so the fragment no longer holds views after its view is destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Devicelisthost_SearchEditText = null;
        target.Devicelisthost_Search = null;
        target.deviceExpandableListView = null;
        target.searchRllyt = null;
        target.emptyLlyt = null;
        target.emptyTv = null;
        target.inputRecordLv = null;
    }
}
