// Part of a small replacement for MPAndroidChart (not served here), which hands the drawing on to GraphView:
// the settings of one axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase extends ComponentBase {
    private boolean drawGridLines = true, drawLabels = true;
    private int gridColor = Color.GRAY, axisLineColor = Color.GRAY;

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /**
     * The colour is only stored, unlike MPAndroidChart, which draws the axis line in it.
     */
    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }
}
