/*
 * Connects a MileageActivity to its layout. The constructor finds five views by resource id and
 * stores them in the activity's fields. It then attaches click listeners to eight views: two go to
 * onViewClicked and six tab views go to onTabClicked. Each listener view is also kept in a field
 * here so unbind can detach it. All calls must run on the UI thread, and unbind may run only once.
 */
package com.SylaLia.Form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.meldatia.ixvino.R;

public class MileageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private MileageActivity target;

  /**
   * Each of the eight View fields holds one clickable view, kept so that unbind can remove its
   * listener.
   */
  private View view2131230853;

  private View view2131230886;

  private View view2131230894;

  private View view2131230890;

  private View view2131230892;

  private View view2131230891;

  private View view2131230895;

  private View view2131230893;

  @UiThread
  public MileageActivity_ViewBinding(MileageActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found. If
    // the content view is not set yet, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MileageActivity_ViewBinding(final MileageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_searchform_textview_title, "field 'tvTitle'", TextView.class);
    target.tvPlateno = Utils.findRequiredViewAsType(source, R.id.activity_searchform_textview_plateno, "field 'tvPlateno'", TextView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.activity_searchform_refresh, "field 'layoutRefresh'", XRefreshView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.activity_searchform_recyclerview_msg, "field 'rvContent'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_emptydata_layout_parent, "field 'layoutEmpty'", LinearLayout.class);
    // Views that only need a listener are found with findRequiredView and no cast. The quoted text
    // names the method in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.activity_mileage_imageview_back, "method 'onViewClicked'");
    view2131230853 = view;
    // DebouncingOnClickListener forwards a click to doClick only while ButterKnife's shared click
    // gate is open, so rapid repeated taps, even on different bound views, collapse into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_layout_search, "method 'onViewClicked'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All six tab views pass the clicked view to the same onTabClicked, which gets the view
    // itself, and so its id, to tell them apart.
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_today, "method 'onTabClicked'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day3, "method 'onTabClicked'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day7, "method 'onTabClicked'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day30, "method 'onTabClicked'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_week, "method 'onTabClicked'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_month, "method 'onTabClicked'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageActivity target = this.target;
    // The first call nulls target, so a second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views from the layout.
    target.tvTitle = null;
    target.tvPlateno = null;
    target.layoutRefresh = null;
    target.rvContent = null;
    target.layoutEmpty = null;

    // Each anonymous listener captured target, so removing it breaks the view-to-activity
    // reference. Without this, a view that outlives the activity would keep the activity
    // reachable.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
