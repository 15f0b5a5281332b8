/*
 * Provides a `RecyclerView` that measures its height against a very large `AT_MOST` limit, so it
 * grows to fit all its children.
 */
package com.NorroRen;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * `Integer.MAX_VALUE >> 2` keeps the size within the bits a `MeasureSpec` reserves for size,
     * since the top two bits hold the mode.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 解决：直接屏蔽父类中高度设置，根据子view确定RecyclerView高度；
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
