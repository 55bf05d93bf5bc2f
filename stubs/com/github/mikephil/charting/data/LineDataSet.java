// Part of a small replacement for MPAndroidChart (not served here), which hands the drawing on to GraphView:
// the entries of one line, kept as a GraphView series that takes the styles GraphView can draw.
package com.github.mikephil.charting.data;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.util.List;

public class LineDataSet {
    public enum Mode { CUBIC_BEZIER }

    private final LineGraphSeries<DataPoint> series = new LineGraphSeries<>();
    private int circleColor, valueTextColor;
    private float valueTextSize;
    private Mode mode;

    public LineDataSet(List<Entry> entries, String label) {
        for (Entry entry : entries) {
            series.appendData(new DataPoint(entry.x, entry.y), false, Integer.MAX_VALUE);
        }
        series.setTitle(label);
    }

    public LineGraphSeries<DataPoint> getSeries() {
        return series;
    }

    public void setColor(int color) {
        series.setColor(color);
    }

    public void setLineWidth(float width) {
        series.setThickness(Math.round(width));
    }

    public void setDrawCircles(boolean draw) {
        series.setDrawDataPoints(draw);
    }

    public void setCircleRadius(float radius) {
        series.setDataPointsRadius(radius);
    }

    public void setDrawFilled(boolean filled) {
        series.setDrawBackground(filled);
    }

    /** The fill is drawn at MPAndroidChart's default fill alpha, 85. */
    public void setFillColor(int color) {
        series.setBackgroundColor(85 << 24 | color & 0xFFFFFF);
    }

    /**
     * Circle colour, value size and value colour are only stored here, unlike MPAndroidChart,
     * which draws with them.
     */
    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /**
     * The mode is only stored and lines stay straight, unlike MPAndroidChart, where CUBIC_BEZIER
     * draws smooth curves.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
