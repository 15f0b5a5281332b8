package com.SolriVel;

import com.SolriVel.views.WheelAdapter;

/** The whole numbers from min to max, two digits at least, for the pickers' wheels. */
class NumericWheelAdapter implements WheelAdapter {
    private final int min;
    private final int max;

    NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    int getMin() {
        return min;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.format("%02d", min + index);
    }

    @Override
    public int getMaximumLength() {
        return Math.max(2, String.valueOf(max).length());
    }
}
