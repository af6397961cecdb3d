/*
 * Reads tvContent from the layout passed to the constructor, so that layout must contain that id.
 * The text is set before the superclass refresh so the marker is measured with the new value.
 */
package com.eldaria.management.common.view;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart marker showing the tapped entry's value, centred above the point.
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Example: a 60 by 30 marker is shifted by (-30, -30), so its bottom centre sits on the
        // point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
