/*
 * Binds pvImage of ImageFragment to the fragment_image_photoview view, failing if that view is
 * missing or not a PhotoView. unbind nulls the field again and throws if it is called a second
 * time.
 */
package com.QualeRo;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.meldatia.ixvino.R;

public class ImageFragment_ViewBinding implements Unbinder {
    private ImageFragment target;

    @UiThread
    public ImageFragment_ViewBinding(ImageFragment target, View source) {
        this.target = target;

        target.pvImage = Utils.findRequiredViewAsType(source, R.id.fragment_image_photoview, "field 'pvImage'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvImage = null;
    }
}
