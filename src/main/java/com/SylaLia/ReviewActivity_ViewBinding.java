/*
 * Binds ReviewActivity's title TextView and ViewPager, forwards page selection to onPageChanged
 * and back-image clicks to onViewClicked, and removes those listeners in unbind. The pager view
 * and its listener are kept in fields because unbind needs the same listener instance to detach
 * it.
 */
package com.SylaLia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  private View viewpagerView;
  private ViewPager.OnPageChangeListener viewpagerPageChangeListener;
  private View backView;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_review_textview_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the vpContent field and the page-change method, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.activity_review_viewpager, "field 'vpContent' and method 'onPageChanged'");
    target.vpContent = Utils.castView(view, R.id.activity_review_viewpager, "field 'vpContent'", ViewPager.class);
    viewpagerView = view;
    // Only onPageSelected is forwarded and scroll callbacks are ignored, so the title changes when
    // a page is selected, not while dragging. addOnPageChangeListener adds this listener next to
    // any others rather than replacing them.
    viewpagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageChanged(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewpagerPageChangeListener);
    view = Utils.findRequiredView(source, R.id.activity_review_imageview_back, "method 'onViewClicked'");
    backView = view;
    // Debouncing drops repeated taps in quick succession, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared, then the page listener is removed so a later page change cannot call
    // onPageChanged on the cleared activity.
    target.tvTitle = null;
    target.vpContent = null;

    ((ViewPager) viewpagerView).removeOnPageChangeListener(viewpagerPageChangeListener);
    viewpagerPageChangeListener = null;
    viewpagerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
