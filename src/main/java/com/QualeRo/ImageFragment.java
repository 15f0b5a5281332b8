/*
 * Displays one image in a zoomable PhotoView loaded with Glide; the image is given as an object
 * whose toString is the address. setData stores the address and initData loads it, so setData has
 * to come first; initWidget, setSelected and windowInitialized do nothing.
 */
package com.QualeRo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NorroRen.BaseFragment;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.meldatia.ixvino.R;

public class ImageFragment extends BaseFragment {

    PhotoView pvImage;

    private String imageUrl;
    private int degree;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    protected void initWidget(View root) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setSelected(boolean isSelected) {

    }

    @Override
    public void windowInitialized() {

    }

    @Override
    public void setData(Object data) {
        // Null data throws here, since toString is called on it.
        imageUrl = data.toString();

    }

    @Override
    protected void initData() {

        // Loading is skipped when the fragment is not attached, because Glide.with needs the
        // activity.
        if (getActivity() == null)
            return;
        // enable turns on PhotoView's zoom gestures; SIZE_ORIGINAL makes Glide decode at the full
        // source size instead of the view's size, so zoomed images keep their detail.
        pvImage.enable();

        Glide.with(getActivity()).load(imageUrl).override(Target.SIZE_ORIGINAL).into(pvImage);

    }
}
