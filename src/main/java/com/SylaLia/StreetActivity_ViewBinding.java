/*
 * Binds StreetActivity's title TextView and WebView, routes back-image clicks to onClick through a
 * DebouncingOnClickListener, and fills sAppName from the app_name string resource. unbind clears
 * the two view fields and the click listener but leaves the string field as it is.
 */
package com.SylaLia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class StreetActivity_ViewBinding implements Unbinder {
  private StreetActivity target;

  private View backView;

  @UiThread
  public StreetActivity_ViewBinding(StreetActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreetActivity_ViewBinding(final StreetActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_street_textview_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_street_webview, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_street_imageview_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The string is read once at bind time through the source view's context.
    target.sAppName = source.getContext().getResources().getString(R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
