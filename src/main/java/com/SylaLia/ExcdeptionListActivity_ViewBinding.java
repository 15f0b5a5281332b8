/*
 * Connects ExcdeptionListActivity's view fields and click methods to its layout. The constructor
 * finds each view by id, stores it in the activity, and registers debouncing click listeners that
 * call onRightButtonClick, onDeleteButtonClick and onBackButtonClick. unbind undoes all of this
 * and may run only once.
 */
package com.SylaLia;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GalneVio.TitleIndicator;
import com.meldatia.ixvino.R;

public class ExcdeptionListActivity_ViewBinding implements Unbinder {
    private ExcdeptionListActivity target;

    /**
     * Kept so unbind can remove the listeners. The back view has no activity field, only a
     * listener.
     */
    private View rightIvView;
    private View deleteIvView;
    private View backView;

    @UiThread
    public ExcdeptionListActivity_ViewBinding(ExcdeptionListActivity activity) {
        // Uses the window's decor view as the root for all id lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ExcdeptionListActivity_ViewBinding(final ExcdeptionListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has a different type, and names
        // the field in the message.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.activity_title_indicator, "field 'mIndicator'", TitleIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.activity_title_viewpager, "field 'mViewpager'", ViewPager.class);
        View rightIvView = Utils.findRequiredView(source, R.id.rightIv, "field 'selectAlarmTypeIv' and method 'onRightButtonClick'");
        target.selectAlarmTypeIv = Utils.castView(rightIvView, R.id.rightIv, "field 'selectAlarmTypeIv'", ImageView.class);
        this.rightIvView = rightIvView;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one is handled,
        // so a quick double tap runs the method once.
        rightIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightButtonClick();
            }
        });
        View deleteIvView = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onDeleteButtonClick'");
        target.deleteIv = Utils.castView(deleteIvView, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
        this.deleteIvView = deleteIvView;
        deleteIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteButtonClick();
            }
        });
        View backView = Utils.findRequiredView(source, R.id.back, "method 'onBackButtonClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ExcdeptionListActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mViewpager = null;
        target.selectAlarmTypeIv = null;
        target.deleteIv = null;


        // Clearing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        rightIvView.setOnClickListener(null);
        rightIvView = null;
        deleteIvView.setOnClickListener(null);
        deleteIvView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
