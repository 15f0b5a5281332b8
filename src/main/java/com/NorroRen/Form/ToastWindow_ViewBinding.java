/*
 * Binds ToastWindow's icon and message views: the constructor looks both up by id in source,
 * failing if either is missing or of the wrong type, and unbind clears them.
 */
package com.NorroRen.Form;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class ToastWindow_ViewBinding implements Unbinder {
  private ToastWindow target;

  @UiThread
  public ToastWindow_ViewBinding(ToastWindow target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.layout_toast_imageview_type, "field 'ivType'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.layout_toast_textview_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ToastWindow target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvMessage = null;
  }
}
