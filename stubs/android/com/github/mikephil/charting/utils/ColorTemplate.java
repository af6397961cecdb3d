// Stand-in for the chart library's ColorTemplate: a palette of muted blue-greens.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            0xFFCDEDEB, 0xFF96CFD0, 0xFF85AFB8, 0xFF72A8AB, 0xFF2E6A80
    };
}
