/*
 * Shows a static bar chart of six hard-coded values, with touch, drag and scaling switched off and
 * the Y axes and legend hidden. initView finds the chart and configures it, and that configuration
 * loads the data and starts the animation, while initData does nothing. X-axis labels come from
 * the inner DecimalFormatter, which prints each position as a two-decimal number followed by "$".
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.water;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.eldaria.management.R;
import com.eldaria.management.base.BaseMvpActivity;
import com.eldaria.management.main.presenter.impl.MainPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HBarChartActivity extends BaseMvpActivity<MainPresenter> {

    /**
     * Assigned in initView, which must happen before initHBarChart uses it.
     */
    BarChart hBarChart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h_bar_chart;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hBarChart = findViewById(R.id.barChart);
        initHBarChart();
    }

    private void initHBarChart() {
        hBarChart.setDrawBarShadow(false);      //不设置阴影
        hBarChart.setDrawValueAboveBar(true);    //数值显示在柱状图上方
        hBarChart.getDescription().setEnabled(false);          //不显示描述
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        hBarChart.setMaxVisibleValueCount(60);   //当柱状图数量大于60 就不显示柱状图上的值

        // scaling can now only be done on x- and y-axis separately
        hBarChart.setPinchZoom(false);          //不设置捏缩放
        hBarChart.setDrawGridBackground(false);

        // With scaling, touch and drag all off, the chart cannot be zoomed, moved or highlighted
        // by the user.
        hBarChart.setScaleEnabled(false);
        hBarChart.setTouchEnabled(false);
        hBarChart.setDragEnabled(false);

        DecimalFormatter myFormatter = new DecimalFormatter(); //自定义X轴String

        XAxis xAxis = hBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //x轴文字设置在底部
        xAxis.setLabelCount(10);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // 设置最小间隔，防止当放大时，出现重复标签。 X轴能显示最少的单元格，如果低于该值，就不显示
        xAxis.setTextSize(20f);
        xAxis.setCenterAxisLabels(false);
        // With the bar width of .6 set below, the bar at x=0 spans -0.3 to 0.3, so this minimum
        // places its left edge at the start of the axis.
        xAxis.setAxisMinimum(-0.3F);  //重要代码，为第一个柱状与y轴不重叠
        // Labels are the x positions themselves, e.g. position 2 is shown as "2.00$".
        xAxis.setValueFormatter(myFormatter);


        YAxis rightYAxis = hBarChart.getAxisRight();
        rightYAxis.setEnabled(false);


        YAxis yAxis = hBarChart.getAxisLeft();
        // Both Y axes are hidden, so bar values appear only through the value labels drawn above
        // the bars.
        yAxis.setEnabled(false);
        hBarChart.getLegend().setEnabled(false);


        // The data must be in place before fitting, redrawing and animating, since those steps
        // work on the loaded entries.
        setHBarChartData();

        // Fitting pads the X range by half a bar width at each end so the outer bars are not
        // clipped; the bars then grow over 2500 ms.
        hBarChart.setFitBars(true);
        hBarChart.invalidate();
        hBarChart.animateY(2500);
    }

    private void setHBarChartData() {
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        yVals.add(new BarEntry(0, 4));
        yVals.add(new BarEntry(1, 2));
        yVals.add(new BarEntry(2, 6));
        yVals.add(new BarEntry(3, 1));
        yVals.add(new BarEntry(4, 9));
        yVals.add(new BarEntry(5, 4));

        // When the chart already holds a data set, only its values are replaced, and both the data
        // and the chart are notified so ranges are recomputed. On the first call from
        // initHBarChart the chart has no data, so the else branch builds it.
        if (hBarChart.getData() != null &&
                hBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) hBarChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            hBarChart.getData().notifyDataChanged();
            hBarChart.notifyDataSetChanged();

        } else {
            // The label is never visible because the legend is disabled.
            BarDataSet set1 = new BarDataSet(yVals, "DataSet 1");

            set1.setColors(ColorTemplate.LIBERTY_COLORS);
            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bars are .6 X units wide, leaving a gap of 0.4 between neighbours spaced one unit
            // apart.
            data.setBarWidth(.6f);

            hBarChart.setData(data);
        }
    }

    /**
     * Inner, non-static class, so each instance is bound to the enclosing activity.
     */
    public class DecimalFormatter implements IAxisValueFormatter { //X轴自定义String显示
        private DecimalFormat format;

        public DecimalFormatter() {
            // Groups by thousands and always prints two decimals, e.g. 1234.5 becomes "1,234.50".
            format = new DecimalFormat("###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return format.format(value) + "$";
        }
    }
}
