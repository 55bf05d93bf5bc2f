// Part of a small replacement for MPAndroidChart (not served here), which hands the drawing on to GraphView:
// one point of a data set.
package com.github.mikephil.charting.data;

public class Entry {
    final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
