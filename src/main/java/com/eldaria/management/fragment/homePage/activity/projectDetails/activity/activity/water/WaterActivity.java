/*
 * Shows a bar chart of 20 random values and three text toggles (day, month, more) styled like
 * radio buttons. initView finds the views and wires the clicks, and initData builds and attaches
 * the chart data, so initData relies on initView having run first. Tapping a bar shows and logs
 * the selected entry. The "more" toggle opens a date range dialog whose chosen start and end dates
 * are stored in sdate and edate.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.water;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.eldaria.management.R;
import com.eldaria.management.base.BaseMvpActivity;
import com.eldaria.management.common.dialog.AlertDialogShow;
import com.eldaria.management.common.utils.AppToast;
import com.eldaria.management.common.utils.LogUtil;
import com.eldaria.management.main.presenter.impl.MainPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaterActivity extends BaseMvpActivity<MainPresenter> implements View.OnClickListener {
    /**
     * Assigned in initView; initData dereferences it.
     */
    private BarChart mBarChart;
    /**
     * Built in initData and attached by initBarChart.
     */
    private BarData mBarData;

    List<BarEntry> list = new ArrayList<>();
    /**
     * The chosen range; both are reset to null each time "more" is tapped and whenever the
     * dialog's start is picked, and confirm requires both to be set.
     */
    Date sdate = null;
    Date edate = null;
    TextView day, month, more;

    @Override
    public int getLayoutId() {
        return R.layout.activity_water;
    }

    protected RectF mOnValueSelectedRectF = new RectF();


    @Override
    public void initData() {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        // Twenty entries at x = 0 to 19, each with a random height in [0, 30), so the chart
        // differs on every launch.
        for (int i = 0; i < 20; i++) {
            float val = (float) (Math.random() * 30);
            values.add(new BarEntry(i, val));
        }

        BarDataSet barDataSet = new BarDataSet(values, "条形图");
        barDataSet.setColor(Color.parseColor("#43F1F7"));
        mBarData = new BarData(barDataSet);

        Description description = new Description();//图表描述
        // The description is placed at a fixed pixel position, so it does not move with the
        // chart's size.
        description.setPosition(300, 50);
        description.setTextColor(Color.parseColor("#666666"));
        description.setTextSize(12f);
        description.setText("单位：XXX");
        mBarChart.setDescription(description);

        // Only scaling is disabled; touch stays on, so tapping a bar still reaches the
        // value-selected listener below.
        mBarChart.setScaleEnabled(false);
        XAxis xAxis = mBarChart.getXAxis();//x轴设置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//禁止绘制x轴网格线
        xAxis.setLabelRotationAngle(10f);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setAxisLineWidth(2f);
        xAxis.setLabelCount(10);
        YAxis rightAxis = mBarChart.getAxisRight();//右侧y轴设置
        rightAxis.setEnabled(false);
        YAxis leftAxis = mBarChart.getAxisLeft();//左侧y轴设置
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(10);
        // The left axis starts at zero, which fits the random values, none of which are negative.
        leftAxis.setAxisMinimum(0f);
        initBarChart();

        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the entry and highlight as a toast and writes the same text to the log.
                AppToast.showToast(e.toString() + "===========" + h.toString());
                LogUtil.v(e.toString() + "===========" + h.toString());
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void initBarChart() {
        mBarChart.setData(mBarData);

    }

    @Override
    public void initView() {
        initTitle("造水量");
        mBarChart = findViewById(R.id.barChart);
        day = findViewById(R.id.day);
        month = findViewById(R.id.month);
        more = findViewById(R.id.more);
        day.setOnClickListener(this);
        month.setOnClickListener(this);
        more.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        onClickItem(v);

    }

    void onClickItem(View v) {
        // All three toggles are first reset to the unselected style, so after the switch exactly
        // the clicked one looks selected.
        setRadioButton3(day);
        setRadioButton3(month);
        setRadioButton3(more);
        switch (v.getId()) {
            case R.id.day:
                setRadioButtonWhite(day);
                break;
            case R.id.month:
                setRadioButtonWhite(month);
                break;
            case R.id.more:
                setRadioButtonWhite(more);
                // Any range from an earlier dialog is cleared before a new one is chosen.
                sdate = null;
                edate = null;
                AlertDialogShow.showDialogDay(WaterActivity.this, new AlertDialogShow.DialogDayClick() {
                    @Override
                    public void onStartClick() {
                        // Picking the start again clears both dates, so confirm cannot pass using
                        // an older pair.
                        sdate = null;
                        edate = null;
                    }

                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        // The dialog stays open until onEndClick has supplied both dates.
                        if (sdate == null || edate == null) {
                            AppToast.showToast("请先选择开始和结束时间");
                        } else {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onEndClick(Date sdate, Date edate, int timeDiffence) {
                        WaterActivity.this.sdate = sdate;
                        WaterActivity.this.edate = edate;
                    }
                });
                break;
        }
    }

    /**
     * Selected style: white text on the text_ff background.
     */
    void setRadioButtonWhite(TextView view) {
        view.setTextColor(getResources().getColor(R.color.white, null));
        view.setBackgroundResource(R.color.text_ff);

    }

    /**
     * Unselected style; getColor with a theme argument requires API level 23 or higher.
     */
    void setRadioButton3(TextView view) {
        view.setTextColor(getResources().getColor(R.color.color_3, null));
        view.setBackgroundResource(R.color.text_ee);

    }


}
