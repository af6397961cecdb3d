// Stand-in for the chart library's IBarDataSet: the type of a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
