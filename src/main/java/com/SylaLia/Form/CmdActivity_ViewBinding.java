/*
 * Connects CmdActivity's view fields and click handlers to views in the activity_searchform
 * layout, and undoes this on unbind. The constructor looks each view up under source and assigns
 * the six fields on the activity. It hooks the back button and search bar to onViewClicked and the
 * six date tabs to onTabClicked. The click views are kept in fields only so that unbind can detach
 * their listeners. unbind clears the activity's fields and may succeed only once per instance.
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

public class CmdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private CmdActivity target;

  /**
   * Held only so unbind can remove its listener; the other click-view fields below serve the same
   * purpose.
   */
  private View viewBack;

  private View viewSearch;

  private View viewTabToday;

  private View viewTabDay3;

  private View viewTabDay7;

  private View viewTabDay30;

  private View viewTabWeek;

  private View viewTabMonth;

  public CmdActivity_ViewBinding(CmdActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CmdActivity_ViewBinding(final CmdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_searchform_textview_title, "field 'tvTitle'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.activity_searchform_layout_date, "field 'layoutDate'", LinearLayout.class);
    target.tvPlateno = Utils.findRequiredViewAsType(source, R.id.activity_searchform_textview_plateno, "field 'tvPlateno'", TextView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.activity_searchform_refresh, "field 'layoutRefresh'", XRefreshView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.activity_searchform_recyclerview_msg, "field 'rvContent'", RecyclerView.class);
    // Same effect as a typed lookup, done in two steps: find the view, then cast it to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_emptydata_layout_parent, "field 'layoutEmpty'");
    target.layoutEmpty = Utils.castView(view, R.id.layout_emptydata_layout_parent, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_mileage_imageview_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_layout_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All six date tabs route to onTabClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_today, "method 'onTabClicked'");
    viewTabToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day3, "method 'onTabClicked'");
    viewTabDay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day7, "method 'onTabClicked'");
    viewTabDay7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_day30, "method 'onTabClicked'");
    viewTabDay30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_week, "method 'onTabClicked'");
    viewTabWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchform_textview_tab_month, "method 'onTabClicked'");
    viewTabMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmdActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six bound fields are nulled. vLastTab and the activity's other state are left as
    // they are.
    target.tvTitle = null;
    target.layoutDate = null;
    target.tvPlateno = null;
    target.layoutRefresh = null;
    target.rvContent = null;
    target.layoutEmpty = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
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
