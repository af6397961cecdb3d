// Stand-in for the chart library's ILineDataSet: the type of a line data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
