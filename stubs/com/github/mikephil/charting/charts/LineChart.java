// Part of a small replacement for MPAndroidChart (not served here), which hands the drawing on to GraphView:
// a GraphView that draws each data set of its LineData as a line and applies the legend, grid and
// label settings that GraphView has; the others keep their value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.GridLabelRenderer.GridStyle;

public class LineChart extends GraphView {
    private final ComponentBase legend = new ComponentBase(), description = new ComponentBase();
    private final AxisBase xAxis = new AxisBase(), axisLeft = new AxisBase(), axisRight = new AxisBase();
    private int borderColor;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getLegend() {
        return legend;
    }

    /**
     * The description is never drawn, unlike MPAndroidChart, which draws it while it is enabled.
     */
    public ComponentBase getDescription() {
        return description;
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /**
     * Legend, grid and label settings are copied to GraphView only here, so changes made after
     * setData are not drawn, unlike MPAndroidChart, which reads them at each draw.
     */
    public void setData(LineData data) {
        removeAllSeries();
        for (LineDataSet set : data.getDataSets()) {
            addSeries(set.getSeries());
        }
        getLegendRenderer().setVisible(legend.isEnabled());
        GridLabelRenderer grid = getGridLabelRenderer();
        boolean vertical = xAxis.isDrawGridLinesEnabled();
        boolean horizontal = axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled();
        grid.setGridStyle(vertical ? (horizontal ? GridStyle.BOTH : GridStyle.VERTICAL)
                : (horizontal ? GridStyle.HORIZONTAL : GridStyle.NONE));
        grid.setGridColor(axisLeft.getGridColor());
        grid.setHorizontalLabelsVisible(xAxis.isDrawLabelsEnabled());
        grid.setVerticalLabelsVisible(axisLeft.isDrawLabelsEnabled());
        grid.setVerticalLabelsColor(axisLeft.getTextColor());
    }
}
