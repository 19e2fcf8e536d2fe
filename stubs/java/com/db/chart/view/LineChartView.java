// Stand-in for WilliamChart 2.x (com.db.chart), which is not served in a version with this API:
// only the members the app calls, drawn plainly.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;
import com.db.chart.util.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws its line sets over a value axis from the lower to the upper border value: each set as a
 * line through its points with a dot on each, the x labels of the first set below, and the axis
 * values every step at the left. Nothing is drawn before show(). Touching near a point shows its
 * value in the tooltip, when one is set.
 */
public class LineChartView extends View {
    private final List<LineSet> data = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("#.##");

    private int borderSpacing = 0;
    private int minValue = 0;
    private int maxValue = 100;
    private int step = 20;
    private AxisRenderer.LabelPosition xLabels;
    private AxisRenderer.LabelPosition yLabels;
    private boolean xAxis = true;
    private boolean yAxis = true;
    private Tooltip tooltip;
    private boolean shown = false;

    // The plot area of the last drawing, used to find touched points.
    private float plotLeft, plotTop, plotRight, plotBottom;

    public LineChartView(Context context) {
        super(context);
        init();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Tools.fromDpToPx(2));
        labelPaint.setTextSize(Tools.fromDpToPx(12));
        labelPaint.setColor(Color.GRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(Tools.fromDpToPx(1));
        axisPaint.setColor(Color.GRAY);
    }

    public LineChartView setBorderSpacing(int spacing) {
        this.borderSpacing = spacing;
        return this;
    }

    public LineChartView setAxisBorderValues(int minValue, int maxValue, int step) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        return this;
    }

    /**
     * Only whether a label position is set matters in this stub, which reserves room and draws the
     * labels for any non-null value and never reads the value itself; in WilliamChart the position
     * chooses where the labels go.
     */
    public LineChartView setXLabels(AxisRenderer.LabelPosition position) {
        this.xLabels = position;
        return this;
    }

    public LineChartView setYLabels(AxisRenderer.LabelPosition position) {
        this.yLabels = position;
        return this;
    }

    public LineChartView setLabelsColor(int color) {
        labelPaint.setColor(color);
        return this;
    }

    public LineChartView setXAxis(boolean show) {
        this.xAxis = show;
        return this;
    }

    public LineChartView setYAxis(boolean show) {
        this.yAxis = show;
        return this;
    }

    public LineChartView setStep(int step) {
        this.step = step;
        return this;
    }

    public void setTooltips(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void addData(LineSet set) {
        data.add(set);
    }

    public void show() {
        shown = true;
        invalidate();
    }

    /**
     * This stub accepts a new array of any length, since LineSet.updateValues here swaps the array
     * without checking it; WilliamChart's set rejects values whose count differs from the entries
     * it already holds.
     */
    public void updateValues(int setIndex, float[] values) {
        data.get(setIndex).updateValues(values);
    }

    public void notifyDataUpdate() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown || data.isEmpty()) {
            return;
        }
        float textHeight = labelPaint.getTextSize();
        float gap = Tools.fromDpToPx(4);
        plotLeft = getPaddingLeft() + borderSpacing
                + (yLabels != null ? labelPaint.measureText(String.valueOf(maxValue)) + gap : 0);
        plotRight = getWidth() - getPaddingRight() - borderSpacing;
        plotTop = getPaddingTop() + borderSpacing + textHeight / 2;
        plotBottom = getHeight() - getPaddingBottom() - borderSpacing - (xLabels != null ? textHeight + gap : 0);

        if (yLabels != null && step > 0) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (int value = minValue; value <= maxValue; value += step) {
                canvas.drawText(String.valueOf(value), plotLeft - gap, yOf(value) + textHeight / 3, labelPaint);
            }
        }
        if (yAxis) {
            canvas.drawLine(plotLeft, plotTop, plotLeft, plotBottom, axisPaint);
        }
        if (xAxis) {
            canvas.drawLine(plotLeft, plotBottom, plotRight, plotBottom, axisPaint);
        }
        if (xLabels != null) {
            LineSet first = data.get(0);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < first.size(); i++) {
                canvas.drawText(String.valueOf(first.getLabel(i)), xOf(i, first.size()), plotBottom + gap + textHeight, labelPaint);
            }
        }
        for (LineSet set : data) {
            drawSet(canvas, set);
        }
    }

    private void drawSet(Canvas canvas, LineSet set) {
        if (set.getEnd() <= set.getBegin()) {
            return;
        }
        Path path = new Path();
        for (int i = set.getBegin(); i < set.getEnd(); i++) {
            float x = xOf(i, set.size());
            float y = yOf(set.getValue(i));
            if (i == set.getBegin()) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        linePaint.setColor(set.getColor());
        canvas.drawPath(path, linePaint);

        float radius = Tools.fromDpToPx(4);
        for (int i = set.getBegin(); i < set.getEnd(); i++) {
            float x = xOf(i, set.size());
            float y = yOf(set.getValue(i));
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(set.getDotsColor());
            canvas.drawCircle(x, y, radius, dotPaint);
            if (set.getDotsStrokeThickness() > 0) {
                dotPaint.setStyle(Paint.Style.STROKE);
                dotPaint.setStrokeWidth(set.getDotsStrokeThickness());
                dotPaint.setColor(set.getDotsStrokeColor());
                canvas.drawCircle(x, y, radius, dotPaint);
            }
        }
    }

    private float xOf(int index, int count) {
        if (count <= 1) {
            return plotLeft;
        }
        return plotLeft + index * (plotRight - plotLeft) / (count - 1);
    }

    private float yOf(float value) {
        float range = maxValue - minValue;
        float fraction = range == 0 ? 0 : (value - minValue) / range;
        return plotBottom - fraction * (plotBottom - plotTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tooltip == null || !shown) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showTooltipNear(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    /**
     * Picks the drawn point closest to the touch, within a finger's reach.
     */
    private void showTooltipNear(float touchX, float touchY) {
        float reach = Tools.fromDpToPx(24);
        float bestDistance = Float.MAX_VALUE;
        float bestX = 0, bestY = 0, bestValue = 0;
        for (LineSet set : data) {
            for (int i = set.getBegin(); i < set.getEnd(); i++) {
                float x = xOf(i, set.size());
                float y = yOf(set.getValue(i));
                float distance = (float) Math.hypot(x - touchX, y - touchY);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestX = x;
                    bestY = y;
                    bestValue = set.getValue(i);
                }
            }
        }
        if (bestDistance <= reach) {
            tooltip.show(this, bestX, bestY, valueFormat.format(bestValue));
        }
    }
}
