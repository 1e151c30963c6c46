/*
 * Bundles one chart's settings for LineChartView, which reads these package-visible fields
 * directly: the line color, the point list, the bitmap drawn at each point, and the unit suffix
 * for value labels.
 */
package com.belnovex.boxmanager.views.LineChartView;

import android.graphics.Bitmap;

import java.util.List;

public class LineChartValues {
    protected int lineColor;
    protected List<ChartData> dataList;
    protected Bitmap pointImage;
    protected String unit;

    public LineChartValues(int lineColor, List<ChartData> dataList, Bitmap pointImage, String unit) {
        this.lineColor = lineColor;
        this.dataList = dataList;
        this.pointImage = pointImage;
        this.unit = unit;
    }
}
