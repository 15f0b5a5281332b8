package com.GalneVio;

import android.content.Context;
import android.util.AttributeSet;

/** Page titles over a ViewPager with a line as wide as the selected tab along the bottom. */
public class TitleIndicator extends BaseIndicator {

    public TitleIndicator(Context context) {
        super(context);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
