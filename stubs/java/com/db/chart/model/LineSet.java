// Stand-in for WilliamChart 2.x (com.db.chart), which is not served in a version with this API:
// only the members the app calls, drawn plainly.
package com.db.chart.model;

import android.graphics.Color;

/**
 * A labelled series of values drawn as a line with dots. Only the entries from beginAt up to,
 * not including, endAt are drawn.
 */
public class LineSet {
    private final String[] labels;
    private float[] values;
    private int color = Color.BLACK;
    private float dotsStrokeThickness = 0;
    private int dotsStrokeColor = Color.BLACK;
    private int dotsColor = Color.BLACK;
    private int begin = 0;
    private int end;

    public LineSet(String[] labels, float[] values) {
        this.labels = labels;
        this.values = values;
        this.end = values.length;
    }

    public LineSet setColor(int color) {
        this.color = color;
        return this;
    }

    public LineSet setDotsStrokeThickness(float thickness) {
        this.dotsStrokeThickness = thickness;
        return this;
    }

    public LineSet setDotsStrokeColor(int color) {
        this.dotsStrokeColor = color;
        return this;
    }

    public LineSet setDotsColor(int color) {
        this.dotsColor = color;
        return this;
    }

    public LineSet beginAt(int index) {
        this.begin = index;
        return this;
    }

    public LineSet endAt(int index) {
        this.end = index;
        return this;
    }

    public int size() {
        return values.length;
    }

    /**
     * Replaces the values, keeping the labels and the drawn range; used by
     * LineChartView.updateValues.
     */
    public void updateValues(float[] newValues) {
        // Any length is taken here, unlike WilliamChart, which throws when the new values differ
        // in count from the old ones.
        this.values = newValues;
    }

    public String getLabel(int index) {
        return labels[index];
    }

    public float getValue(int index) {
        return values[index];
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return Math.min(end, values.length);
    }

    public int getColor() {
        return color;
    }

    public float getDotsStrokeThickness() {
        return dotsStrokeThickness;
    }

    public int getDotsStrokeColor() {
        return dotsStrokeColor;
    }

    public int getDotsColor() {
        return dotsColor;
    }
}
