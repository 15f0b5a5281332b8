/*
 * Binds PacketActivity's mContainerRL field to the RelativeLayout with id container. The
 * one-argument constructor looks it up in the activity's decor view, and the two-argument one in
 * any given root. unbind clears the field, and a second call throws IllegalStateException.
 */
package com.SylaLia;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class PacketActivity_ViewBinding implements Unbinder {
  private PacketActivity target;

  public PacketActivity_ViewBinding(PacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PacketActivity_ViewBinding(PacketActivity target, View source) {
    this.target = target;

    target.mContainerRL = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainerRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerRL = null;
  }
}
