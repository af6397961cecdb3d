// Stand-in for the chart library's PieEntry: an Entry whose y is the slice value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
