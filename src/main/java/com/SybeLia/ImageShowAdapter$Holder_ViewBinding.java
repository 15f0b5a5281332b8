/*
 * ButterKnife binding for ImageShowAdapter.Holder: the constructor finds the required image view
 * in the item layout and stores it in the holder, and unbind clears it exactly once.
 */
package com.SybeLia;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class ImageShowAdapter$Holder_ViewBinding implements Unbinder {
  private ImageShowAdapter.Holder target;

  public ImageShowAdapter$Holder_ViewBinding(ImageShowAdapter.Holder target, View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.item_imagesshow_imageview_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageShowAdapter.Holder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
  }
}
