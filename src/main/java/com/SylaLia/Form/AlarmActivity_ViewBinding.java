/*
 * Connects AlarmActivity to its layout. The constructor looks up each required view by id, assigns
 * the activity's five widget fields and wires eight clickable views through debouncing listeners.
 * The back and search views go to onViewClicked, and the six range tabs go to onTabClicked. unbind
 * reverses all of this once by nulling the activity's fields and detaching every listener, and a
 * second call throws.
 */
package com.SylaLia.Form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.meldatia.ixvino.R;

/**
 * Butter Knife's findRequiredView throws if an id is missing, so the activity's content view must
 * be set before this binding is created.
 */
public class AlarmActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings were already cleared.
   */
  private AlarmActivity target;

  private View viewBack;

  private View viewSearch;

  private View viewTabToday;

  private View viewTabDay3;

  private View viewTabDay7;

  private View viewTabDay30;

  private View viewTabWeek;

  private View viewTabMonth;

  /**
   * The one-argument form uses the window's decor view as the root for every lookup.
   */
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_searchform_textview_title, "field 'tvTitle'", TextView.class);
    target.tvPlateno = Utils.findRequiredViewAsType(source, R.id.activity_searchform_textview_plateno, "field 'tvPlateno'", TextView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.activity_searchform_refresh, "field 'layoutRefresh'", XRefreshView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.activity_searchform_recyclerview_msg, "field 'rvContent'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_emptydata_layout_parent, "field 'layoutEmpty'", LinearLayout.class);
    viewBack = Utils.findRequiredView(source, R.id.activity_mileage_imageview_back, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, and the clicked view is passed on so
    // onViewClicked can switch on its id.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSearch = Utils.findRequiredView(source, R.id.activity_searchform_layout_search, "method 'onViewClicked'");
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every range tab shares onTabClicked, which tells them apart by the id of the view it
    // receives.
    viewTabToday = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_today, "method 'onTabClicked'");
    viewTabToday.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    viewTabDay3 = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day3, "method 'onTabClicked'");
    viewTabDay3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    viewTabDay7 = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day7, "method 'onTabClicked'");
    viewTabDay7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    viewTabDay30 = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day30, "method 'onTabClicked'");
    viewTabDay30.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    viewTabWeek = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_week, "method 'onTabClicked'");
    viewTabWeek.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    viewTabMonth = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_month, "method 'onTabClicked'");
    viewTabMonth.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmActivity target = this.target;
    // Prevents a second unbind from running on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity no longer holds the views, so any later use of these fields sees null.
    target.tvTitle = null;
    target.tvPlateno = null;
    target.layoutRefresh = null;
    target.rvContent = null;
    target.layoutEmpty = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTabToday.setOnClickListener(null);
    viewTabToday = null;
    viewTabDay3.setOnClickListener(null);
    viewTabDay3 = null;
    viewTabDay7.setOnClickListener(null);
    viewTabDay7 = null;
    viewTabDay30.setOnClickListener(null);
    viewTabDay30 = null;
    viewTabWeek.setOnClickListener(null);
    viewTabWeek = null;
    viewTabMonth.setOnClickListener(null);
    viewTabMonth = null;
  }
}
