package com.GalneVio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Page titles over a ViewPager with a short bar, as wide as the selected title's text, raised
 * above the bottom by the vertical offset.
 */
public class MIUITitleIndicator extends BaseIndicator {

    private int mVerticalOffset;

    public MIUITitleIndicator(Context context) {
        super(context);
    }

    public MIUITitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pixels between the bar and the strip's bottom. */
    public void setVerticalOffset(int px) {
        mVerticalOffset = px;
        invalidate();
    }

    @Override
    protected int getUnderlineInset(TextView tab) {
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        return Math.max(0, (int) ((tab.getWidth() - textWidth) / 2));
    }

    @Override
    protected int getUnderlineBottomOffset() {
        return mVerticalOffset;
    }
}
