// Part of a small replacement for MPAndroidChart (not served here), which hands the drawing on to GraphView:
// a point of a bar data set.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
