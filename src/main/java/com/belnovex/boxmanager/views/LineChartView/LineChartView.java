/*
 * Custom View that draws a line chart from a LineChartValues object. setValue only stores the
 * reference, so new data shows up the next time the view is drawn. onDraw scales values between
 * the data's minimum and maximum and spaces the points evenly across the measured width. It first
 * draws the connecting segments with their date ticks and labels, then draws the point bitmaps
 * with value labels over them, and finally a gray baseline 80 px above the bottom edge.
 */
package com.belnovex.boxmanager.views.LineChartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.List;

public class LineChartView extends View {

    private static final String TAG = "LineChartView";
    int viewWidth = 0;
    int viewHeight = 0;
    Context mContext;
    private Paint mPaint;
    private Paint axialPaint;
    private LineChartValues lineChartValues;

    private double headSpace = 20f;   //第一个点开始时，距离X轴起始点的距离
    private double tailSpace = 20f;   //最后一个点结束时，距离X轴结束点的距离
    private double pointSize = 50f;   //点的大小

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        init();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint.setStrokeWidth(5.0f);
        this.mPaint.setColor(Color.GREEN);

        this.setBackgroundColor(Color.WHITE);

        this.axialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.axialPaint.setStrokeWidth(5.0f);
        this.axialPaint.setColor(Color.GRAY);
    }

    /**
     * 设置数据
     */
    public void setValue(LineChartValues lineChartValues) {
        // Only the reference is kept; onDraw reads it on every draw.
        this.lineChartValues = lineChartValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Returns with nothing drawn when there is no data, which also makes the get(0) calls
        // below safe.
        if (lineChartValues == null || lineChartValues.dataList == null || lineChartValues.dataList.isEmpty()) return;
        List<ChartData> mDataList = lineChartValues.dataList;

        int lineColor = lineChartValues.lineColor;
        // mPaint is shared: it colors the segments and is also passed to drawBitmap for the
        // points.
        this.mPaint.setColor(lineColor);

        int num = mDataList.size();  //点的数量
        // Both bounds start at the first value so the loop only has to widen them.
        double minValue = mDataList.get(0).getValue();
        double maxValue = mDataList.get(0).getValue();

        //获取数据中的最大值与最小值
        for (ChartData item : mDataList) {
            if(item.getValue() < minValue){
                minValue = item.getValue();
            }
            if(item.getValue() > maxValue){
                maxValue = item.getValue();
            }
        }
        //取得Y轴下限值
        double axisMinValue = minValue - 20f - 20f;

        // Size is read on every draw, so the chart follows any new layout.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Log.i(TAG, viewWidth + "," + viewHeight);

        //两点间手尾距离
        double spanSpace = num > 1 ? (viewWidth - headSpace - tailSpace - num * pointSize) / (num - 1) : 0;   //两点间手尾距离，单个点时为0

        // -1000 marks "no previous point", so no segment is drawn for the first point.
        double lastX = -1000;
        double lastY = -1000;
        double thisX = -1000;
        double thisY = -1000;

        // The Y range runs from 40 below the minimum to 20 above the maximum. With min 10 and max
        // 30, axisMinValue is -30 and spaceShow is 80, so 30 maps to h/4 and 10 to h/2 from the
        // top.
        double spaceShow = maxValue + 20f - axisMinValue;  //用于计算Y轴上点的相对位置

        //绘制线及X轴
        for (int i=0; i<num; i++) {
            ChartData item = mDataList.get(i);
            // With width 1000 and 5 points, spanSpace is (1000-20-20-250)/4 = 177.5, giving
            // centers 45, 272.5, 500, 727.5 and 955; the last bitmap ends at 980, 20 px before the
            // right edge.
            thisX = headSpace + (pointSize / 2f) + i * (pointSize + spanSpace);  //中心点
            if(axisMinValue < 0){
                // Canvas y grows downward, so larger values get smaller y and sit higher.
                thisY = (1 - ((item.getValue() - axisMinValue) / (spaceShow))) * this.viewHeight;
            } else {
                thisY = (1 - ((item.getValue() - axisMinValue) / (spaceShow))) * this.viewHeight;
            }

            if (lastX != -1000 && lastY != -1000) {
                Point start = new Point((int) lastX, (int) lastY);
                Point end = new Point((int) thisX, (int) thisY);
                // Each segment runs from the previous point to this one and is drawn with mPaint.
                drawLine(canvas, start, end, item.isAlarm());
            }

            //绘制X轴刻度及日期
            drawXAxial(canvas, (int) thisX, item);

            lastX = thisX;
            lastY = thisY;
        }

        //绘制点
        for (int i=0; i<num; i++) {
            ChartData item = mDataList.get(i);
            thisX = headSpace + (pointSize / 2f) + i * (pointSize + spanSpace);  //中心点

            if(axisMinValue < 0){
                thisY = (1 - ((item.getValue() - axisMinValue) / (spaceShow))) * this.viewHeight;
            } else {
                thisY = (1 - ((item.getValue() - axisMinValue) / (spaceShow))) * this.viewHeight;
            }

            //绘制折线数据点
            Rect target = new Rect();
            // A square of side pointSize centered on the point; the null source rectangle scales
            // the whole bitmap into it.
            target.left = (int) (thisX - pointSize / 2f);
            target.top = (int) (thisY - pointSize / 2f);
            target.right = (int) (thisX - pointSize / 2f + pointSize);
            target.bottom = (int) (thisY - pointSize / 2f + pointSize);
            canvas.drawBitmap(lineChartValues.pointImage, null, target, mPaint);  //绘制数据点
            drawLabels(canvas, target, item);   //绘制数据点标签
        }

        //绘制基线
        canvas.drawLine(0, this.viewHeight - 80, viewWidth, this.viewHeight - 79, axialPaint);
    }

    //绘制两点之间的线
    void drawLine(Canvas canvas, Point start, Point end, boolean isAlarm){
        canvas.drawLine(start.x, start.y, end.x, end.y, mPaint);
    }

    //绘制X轴刻度
    void drawXAxial(Canvas canvas, int thisX, ChartData item){
        String date = item.getDateStr();
        // Dates shorter than 17 characters get no tick or label; the check also keeps substring(5,
        // 16) in range.
        if(date == null || date.length() < 17) return;
        canvas.drawLine(thisX, this.viewHeight - 80, thisX, this.viewHeight - 70, axialPaint);
        // save and restore undo the translate below, so later drawing uses untranslated
        // coordinates.
        canvas.save();

        //指定日期的文本段落绘制参数
        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setTextSize(28);
        if(!item.isAlarm()){
            mTextPaint.setColor(Color.DKGRAY);
        } else {
            mTextPaint.setColor(Color.RED);
        }
        // Keeps the 11 characters at indexes 5 to 15.
        CharSequence finalText = date.substring(5, 16);
        //指定文字的宽度
        int width = 80; //单位是px
        //指定对齐方式
        Layout.Alignment txtAlignment = Layout.Alignment.ALIGN_NORMAL;
        StaticLayout myStaticLayout = new StaticLayout(finalText, mTextPaint, width, txtAlignment,1, 0, true);
        //开始绘制文本
        canvas.translate(thisX - 36, this.viewHeight - 65);  //获取初始X轴初始位置
        myStaticLayout.draw(canvas);
        canvas.restore();
    }

    //绘制标签值
    void drawLabels(Canvas canvas, Rect target, ChartData item){
        Paint txtPaint = new Paint();
        txtPaint.setTextSize(30);
        txtPaint.setColor(Color.DKGRAY);
        txtPaint.setTextAlign(Paint.Align.CENTER);
        // target.left + 25 equals the point center while pointSize is 50; the centered label sits
        // 10 px above the bitmap's top.
        canvas.drawText(item.getValue() + this.lineChartValues.unit,
                target.left + 25,
                target.top - 10,
                txtPaint);
    }
}
