// Stand-in for the chart library's PieChart: keeps data and center text, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null text is stored as null here. The library's PieChart stores an empty text instead.
     */
    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    /**
     * Ignored here. The library keeps this flag so values are shown as percentages.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
    }

    public void setRotationEnabled(boolean enabled) {
    }
}
