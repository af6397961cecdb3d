// Stand-in for the chart library's Chart base view: keeps data, description, legend, X axis,
// marker and listener; draws, animates and handles touch not at all.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private MarkerView marker;
    private OnChartValueSelectedListener listener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only stores the data. The library's setData also sets up a default value formatter and
     * recomputes the chart.
     */
    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /** Drops the data, so the chart shows none. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return listener;
    }

    /**
     * This only redraws. The library recomputes value ranges, axes and legend from the data here.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    /**
     * Ignored here. The library stores these highlights and draws them.
     */
    public void highlightValues(Highlight[] highs) {
    }

    /**
     * No animation here. The library animates the drawing over the given milliseconds.
     */
    public void animateXY(int durationX, int durationY) {
    }

    public void animateY(int duration) {
    }
}
