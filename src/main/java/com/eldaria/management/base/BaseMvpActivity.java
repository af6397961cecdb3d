/*
 * Provides a base activity that sets up each screen and draws line and pie charts with
 * MPAndroidChart. onCreate inflates the subclass layout, styles the status bar and keeps the soft
 * keyboard hidden, then calls initView and then initData. Small helpers wire a title bar, spinners
 * and two text styles. The three line-chart methods build datasets, store them in the shared
 * mBarData field, point mBarChart at a chart, set up the axes and marker, and render through
 * initBarChart. getPieData builds data that initPieChart then shows, and finish detaches the
 * presenter.
 */
package com.eldaria.management.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.NiceSpinnerTextAdapter;
import com.eldaria.management.common.constants.BaseData;
import com.eldaria.management.common.utils.StatusBarUtil;
import com.eldaria.management.common.view.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * T is the presenter type; mPresenter, mBarChart and mBarData are instance state shared by the
 * methods below, so each chart call replaces the chart and data that the previous call left.
 */
public abstract class BaseMvpActivity<T extends IBasePresenter> extends BaseActivity {
    public T mPresenter = null;
    /**
     * The chart that initBarChart renders into; each line-chart method reassigns it before use.
     */
    private LineChart mBarChart;
    /**
     * Data built by the last line-chart call; it is not reset, so an early return in barChart or
     * barChartGet leaves the previous data in place.
     */
    private LineData mBarData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView runs, so findViewById in subclasses and in the helpers
        // here can find views.
        setContentView(getLayoutId());

        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); //虚拟键盘在未输入字符前显示不弹起

        // initView runs before initData, so data loading can rely on views already being bound.
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    /**
     * Needs views with ids titleName and back in the current layout; if either is missing,
     * findViewById returns null and the call throws.
     */
    public void initTitle(String title) {
        TextView titleName = findViewById(R.id.titleName);
        titleName.setText(title);
        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shifts the spinner text 15 pixels from the left and shows the given strings through
     * NiceSpinnerTextAdapter.
     */
    public void initSpinner(NiceSpinner spinner, List<String> list) {
        spinner.setPadding(15, 0, 0, 0);
        spinner.setAdapter(new NiceSpinnerTextAdapter(list));
    }

    @Override
    public void finish() {
        // The presenter is detached after super.finish and the field is cleared, so a second
        // finish call skips the detach; onDestroy does no extra cleanup.
        super.finish();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets white text on the text_ff background; setText1 applies the other pairing, color_3 text
     * on text_ee.
     */
    public void setText(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.color.text_ff);
    }

    public void setText1(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.color_3));
        textView.setBackgroundResource(R.color.text_ee);
    }

    /**
     * Only attaches mBarData to mBarChart; both must already be set, which each line-chart method
     * does before calling it.
     */
    private void initBarChart() {
        mBarChart.setData(mBarData);
    }


    /**
     * Configures the given chart and assigns pieData; several settings are applied twice and the
     * later call wins, so rotation ends at 90 degrees with rotation disabled, the hole drawn and
     * percent values on.
     */
    public void initPieChart(PieChart mChart, PieData pieData) {
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Ignores a null entry, so the center text keeps its last value.
                if (e == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", index: " + h.getX()
                                + ", DataSet index: " + h.getDataSetIndex());
                // Shows the entry's y value followed by a percent sign; for example, an entry of
                // 25 gives "25.0%".
                mChart.setCenterText(e.getY() + "%");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
        mChart.setExtraOffsets(5f, 10f, 5f, 5f);

        // Slice labels show each value as its share of the total; for example, values 1 and 3 draw
        // as 25 and 75 percent.
        mChart.setUsePercentValues(true);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // Both radii are percents of the pie radius, so the translucent ring shows as a 3-point
        // band around the 58-percent hole.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // An empty description keeps the chart's default description label from appearing.
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);

        mChart.setDrawCenterText(true);
        mChart.setDrawHoleEnabled(true);
        mChart.setRotationAngle(90);
        mChart.setRotationEnabled(false);
        mChart.setUsePercentValues(true);
        // The center starts empty; tapping a slice fills it through the listener above.
        mChart.setCenterText("");
        mChart.setData(pieData);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        // Animates both axes over 1000 ms, then clears any highlight so no slice starts selected.
        mChart.animateXY(1000, 1000);
        mChart.highlightValues(null);
    }


    /**
     * Wraps the entries in one unlabeled dataset with six colors and white, percent-formatted
     * value text; initPieChart turns on the percent values that PercentFormatter labels.
     */
    public PieData getPieData(List<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        // Leaves a 1 dp gap between slices, and a selected slice moves out by 5 dp.
        dataSet.setSliceSpace(1f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.rgb(250, 161, 55));
        colors.add(Color.rgb(255, 88, 183));
        colors.add(Color.rgb(31, 119, 237));
        colors.add(Color.rgb(134, 201, 47));
        colors.add(Color.rgb(234, 114, 86));
        colors.add(Color.rgb(60, 200, 255));

        // Colors are used in order and then repeat, so a seventh slice reuses the first color.
        dataSet.setColors(colors);

        PieData data = new PieData();
        data.setDataSet(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }


    //绘制折线图
    public void barChart(String listYtitle, final ArrayList<Entry> yValues, ArrayList<Entry> yValues1, ArrayList<Entry> yValues2) {

        // Needs a LineChart with id mBarChartf in this activity's layout; barChartGet does the
        // same work on a chart that is passed in.
        mBarChart = findViewById(R.id.mBarChartf);
        //设置数据
        LineDataSet set1 = new LineDataSet(yValues, "");
        // Every series gets the same style with its own fixed color: values hidden, 1.5-wide lines
        // and solid circles.
        set1.setDrawValues(false);
        set1.setLineWidth(1.5F);
        set1.setDrawCircleHole(false);
        set1.setColor(Color.parseColor("#ffd73a93"));
        set1.setCircleColor(Color.parseColor("#ffd73a93"));
        LineDataSet set2 = new LineDataSet(yValues1, "");
        set2.setColor(Color.parseColor("#ff20deed"));
        set2.setDrawValues(false);
        set2.setLineWidth(1.5F);
        set2.setDrawCircleHole(false);
        set2.setCircleColor(Color.parseColor("#ff20deed"));
        LineDataSet set3 = new LineDataSet(yValues2, "");
        set3.setColor(Color.parseColor("#fffdcf68"));
        set3.setDrawValues(false);
        set3.setLineWidth(1.5F);
        set3.setDrawCircleHole(false);
        set3.setCircleColor(Color.parseColor("#fffdcf68"));

        List<ILineDataSet> dataSets = new ArrayList<>();
        // A series is added only when its list is non-empty, but the colors stay tied to the
        // lists; for example, an empty yValues still draws yValues1 in its own color.
        if (yValues.size() != 0) {
            dataSets.add(set1);
        }
        if (yValues1.size() != 0) {
            dataSets.add(set2);
        }
        if (yValues2.size() != 0) {
            dataSets.add(set3);
        }
        // With all three lists empty, the method returns before changing the chart's data.
        if (dataSets.size() == 0) {
            return;
        }
        // The chart gets the non-empty sets, in order, whichever lists were empty.
        if (dataSets.size() == 1) {
            mBarData = new LineData(dataSets.get(0));
        } else if (dataSets.size() == 2) {
            mBarData = new LineData(dataSets.get(0), dataSets.get(1));
        } else if (dataSets.size() == 3) {
            mBarData = new LineData(dataSets.get(0), dataSets.get(1), dataSets.get(2));
        }

        Description description = new Description();
        description.setPosition(300, 50);
        description.setTextColor(Color.parseColor("#666666"));
        description.setTextSize(12);
        description.setXOffset(50);
        description.setYOffset(10);
        // A null or empty title gives an empty description; any other title gets the unit prefix.
        if (!TextUtils.isEmpty(listYtitle)) {
            description.setText("单位：" + listYtitle);
        } else {
            description.setText("");
        }
        mBarChart.setDescription(description);
        mBarChart.setScaleXEnabled(true);
        // The zoom depends on yValues only; above 10 points it keeps the x zoom at least 4x, so
        // about a quarter of the points fit in view (40 points shows about 10) and the rest are
        // reached by dragging.
        if (yValues.size() > 10) {
            mBarChart.setScaleMinima(4f, 1f);
        } else {
            mBarChart.setScaleMinima(1f, 1f);
        }
        // setLabelCount(10) below sets the same property later, so this per-point count does not
        // last.
        mBarChart.getXAxis().setLabelCount(yValues.size(), false);
        //只显示整数
        mBarChart.getXAxis().setGranularity(1f);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);//数据在界面的坐标轴内完整的显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Starts the axis just before 0, so a point at x = 0 is not drawn on the axis line.
        xAxis.setAxisMinimum(-0.1f);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setLabelCount(10);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // Labels come from yValues only: the first entry whose x equals the axis value supplies
        // its String data. Other positions, or all of them when yValues is empty while the other
        // series draw, get an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = "";
                for (int i = 0; i < yValues.size(); i++) {
                    // Uses exact float comparison, so only entries with x values at the
                    // whole-number steps set by granularity 1 get labels.
                    if (value == yValues.get(i).getX()) {
                        // The entry data must be a non-null String, or the cast or the length call
                        // throws.
                        String label = (String) yValues.get(i).getData();
                        // A label of ten or more characters shows indices 5 to 9, so
                        // "ABCDEFGHIJKL" shows "FGHIJ"; shorter labels show whole.
                        if (label.length() >= 10) {
                            time = label.substring(5, 10);
                        } else {
                            time = label;
                        }
                        break;
                    }
                }
                return time;
            }
        });

        YAxis yAxisRight = mBarChart.getAxisRight();
        // The right axis is configured but then disabled, so only the left axis is drawn.
        yAxisRight.setInverted(true);
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setEnabled(false);

        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(true);
        // The left axis draws about 10 labels with grid lines and starts at 0, so negative values
        // lie below the visible range.
        yAxis.setLabelCount(10);
        yAxis.setAxisMinimum(0f);//设置左边Y轴数据的最小值
        initBarChart();//数据渲染生成
        // The marker from custom_marker_view is shown at tapped points.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(mv); // Set the marker to the chart

        Legend l = mBarChart.getLegend();
        // The legend is hidden because every series has an empty label.
        l.setEnabled(false);

        //点击事件的监听
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {//图片的点击监听事件
            @Override
            public void onValueSelected(Entry e, Highlight h) {//进入点击监听
            }

            @Override
            public void onNothingSelected() {//离开点击监听
            }
        });
        //刷新数据
        mBarChart.invalidate();
    }

    //绘制多条折线图
    public void barChartList(LineChart lineChart, String listYtitle, final List<ArrayList<Entry>> yValuesList) {
        // Draws any number of series on the chart passed in; unlike barChart, empty lists are kept
        // and there is no early return.
        mBarChart = lineChart;

        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < yValuesList.size(); i++) {
            // Creates one dataset per list, in list order, with the same line style as barChart.
            LineDataSet set1 = new LineDataSet(yValuesList.get(i), "");
            set1.setDrawValues(false);
            set1.setLineWidth(1.5F);
            set1.setDrawCircleHole(false);
            // Colors are taken by index, so BaseData.getColorList1() must have at least as many
            // entries as yValuesList.
            set1.setColor(BaseData.getColorList1().get(i).getColor());
            set1.setCircleColor(BaseData.getColorList1().get(i).getColor());
            dataSets.add(set1);
        }
        // An empty yValuesList gives data with no sets, and that data still replaces the chart's
        // data.
        mBarData = new LineData(dataSets);

        Description description = new Description();
        description.setPosition(300, 50);
        description.setTextColor(Color.parseColor("#666666"));
        description.setTextSize(12);
        description.setXOffset(50);
        description.setYOffset(10);
        if (!TextUtils.isEmpty(listYtitle)) {
            description.setText("单位：" + listYtitle);
        } else {
            description.setText("");
        }
        mBarChart.setDescription(description);
        mBarChart.setScaleXEnabled(true);
        // Always starts unzoomed, whatever the number of points.
        mBarChart.setScaleMinima(1f, 1f);
        // setLabelCount(10) further down replaces this count.
        mBarChart.getXAxis().setLabelCount(7, false);
        //只显示整数
        mBarChart.getXAxis().setGranularity(1f);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);//数据在界面的坐标轴内完整的显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.1f);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setLabelCount(10);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = "";
                // Labels come only from the first series, so the other series need matching x
                // values to line up with them; an empty outer list yields empty labels.
                if (yValuesList.size() > 0) {
                    for (int j = 0; j < yValuesList.get(0).size(); j++) {
                        if (value == yValuesList.get(0).get(j).getX()) {
                            String label = (String) yValuesList.get(0).get(j).getData();
                            if (label.length() >= 10) {
                                time = label.substring(5, 10);
                            } else {
                                time = label;
                            }
                            break;
                        }
                    }
                }
                return time;
            }
        });

        YAxis yAxisRight = mBarChart.getAxisRight();
        yAxisRight.setInverted(true);
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setEnabled(false);

        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(true);
        yAxis.setLabelCount(10);
        yAxis.setAxisMinimum(0f);//设置左边Y轴数据的最小值
        // Renders the data built above, even when it holds no sets.
        initBarChart();//数据渲染生成
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(mv); // Set the marker to the chart

        Legend l = mBarChart.getLegend();
        l.setEnabled(false);

        //点击事件的监听
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {//图片的点击监听事件
            @Override
            public void onValueSelected(Entry e, Highlight h) {//进入点击监听
            }

            @Override
            public void onNothingSelected() {//离开点击监听
            }
        });
        //刷新数据
        mBarChart.invalidate();
    }

    //在传入的图表上绘制折线图
    public void barChartGet(LineChart lineChart, String listYtitle, final ArrayList<Entry> yValues, ArrayList<Entry> yValues1, ArrayList<Entry> yValues2) {
        // Does the same as barChart but draws on the chart passed in instead of looking up
        // mBarChartf.
        mBarChart = lineChart;
        //设置数据
        LineDataSet set1 = new LineDataSet(yValues, "");
        set1.setDrawValues(false);
        set1.setLineWidth(1.5F);
        set1.setDrawCircleHole(false);
        set1.setColor(Color.parseColor("#ffd73a93"));
        set1.setCircleColor(Color.parseColor("#ffd73a93"));
        LineDataSet set2 = new LineDataSet(yValues1, "");
        set2.setColor(Color.parseColor("#ff20deed"));
        set2.setDrawValues(false);
        set2.setLineWidth(1.5F);
        set2.setDrawCircleHole(false);
        set2.setCircleColor(Color.parseColor("#ff20deed"));
        LineDataSet set3 = new LineDataSet(yValues2, "");
        set3.setColor(Color.parseColor("#fffdcf68"));
        set3.setDrawValues(false);
        set3.setLineWidth(1.5F);
        set3.setDrawCircleHole(false);
        set3.setCircleColor(Color.parseColor("#fffdcf68"));

        List<ILineDataSet> dataSets = new ArrayList<>();
        // Uses the same filtering as barChart: empty lists are skipped, and if all three are empty
        // the method returns before touching the data.
        if (yValues.size() != 0) {
            dataSets.add(set1);
        }
        if (yValues1.size() != 0) {
            dataSets.add(set2);
        }
        if (yValues2.size() != 0) {
            dataSets.add(set3);
        }
        if (dataSets.size() == 0) {
            return;
        }
        // The chart gets the non-empty sets, in order, whichever lists were empty.
        if (dataSets.size() == 1) {
            mBarData = new LineData(dataSets.get(0));
        } else if (dataSets.size() == 2) {
            mBarData = new LineData(dataSets.get(0), dataSets.get(1));
        } else if (dataSets.size() == 3) {
            mBarData = new LineData(dataSets.get(0), dataSets.get(1), dataSets.get(2));
        }

        Description description = new Description();
        description.setPosition(300, 50);
        description.setTextColor(Color.parseColor("#666666"));
        description.setTextSize(12);
        description.setXOffset(50);
        description.setYOffset(10);
        if (!TextUtils.isEmpty(listYtitle)) {
            description.setText("单位：" + listYtitle);
        } else {
            description.setText("");
        }
        mBarChart.setDescription(description);
        mBarChart.setScaleXEnabled(true);
        // The zoom floor again depends only on yValues: more than 10 points keeps the zoom at
        // least 4x.
        if (yValues.size() > 10) {
            mBarChart.setScaleMinima(4f, 1f);
        } else {
            mBarChart.setScaleMinima(1f, 1f);
        }
        mBarChart.getXAxis().setLabelCount(yValues.size(), false);
        //只显示整数
        mBarChart.getXAxis().setGranularity(1f);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);//数据在界面的坐标轴内完整的显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.1f);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setLabelCount(10);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = "";
                // The label lookup uses yValues only; when it is empty, every label is empty even
                // though the other series still draw.
                for (int i = 0; i < yValues.size(); i++) {
                    if (value == yValues.get(i).getX()) {
                        String label = (String) yValues.get(i).getData();
                        if (label.length() >= 10) {
                            time = label.substring(5, 10);
                        } else {
                            time = label;
                        }
                        break;
                    }
                }
                return time;
            }
        });

        YAxis yAxisRight = mBarChart.getAxisRight();
        yAxisRight.setInverted(true);
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setEnabled(false);

        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(true);
        yAxis.setLabelCount(10);
        yAxis.setAxisMinimum(0f);//设置左边Y轴数据的最小值
        initBarChart();//数据渲染生成
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(mv); // Set the marker to the chart

        Legend l = mBarChart.getLegend();
        l.setEnabled(false);

        //点击事件的监听
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {//图片的点击监听事件
            @Override
            public void onValueSelected(Entry e, Highlight h) {//进入点击监听
            }

            @Override
            public void onNothingSelected() {//离开点击监听
            }
        });
        //刷新数据
        mBarChart.invalidate();
    }

}
