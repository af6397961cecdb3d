/*
 * List adapter for project amount rows. Each row shows the name, the device count with "台", the
 * per-capita consumption with "￥" and the per-capita usage count with "次", plus a nested
 * horizontal list of device counts per project type. A check icon reflects each bean's isCheck
 * state but is shown only while isShow is true. setUI reads isShow and the click listener at bind
 * time, so changes affect only rows bound afterwards. Row clicks reach the OnItemClick through
 * MyOnClick, which carries the row position.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.common.recycler.MyOnClick;
import com.eldaria.management.common.recycler.OnItemClick;
import com.eldaria.management.fragment.homePage.activity.malfunction.adapter.DeviceCountAdapter;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;

import java.util.List;

public class FinancialAnalyseAdapter extends BaseCommAdapter<AmountBean> {

    /**
     * Each MyOnClick captures this field's value when its row is bound, so rows bound before
     * setOnItemClick keep a null listener until they are rebound.
     */
    OnItemClick onItemClick;

    private boolean isShow;

    public FinancialAnalyseAdapter(List<AmountBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_analyse;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        AmountBean bean = getItem(position);
        TextView mTvName = holder.getView(R.id.text);
        TextView mTvNumber = holder.getView(R.id.person_number);
        TextView mTvConsume = holder.getView(R.id.consume_per_capita);
        TextView mTvUsedTimes = holder.getView(R.id.usedtimes_per_capita);
        mTvName.setText(bean.getName());
        mTvNumber.setText(bean.getAll_device_count() + "台");
        mTvConsume.setText("￥" + bean.getConsume_per_capita());
        mTvUsedTimes.setText(bean.getUsedtimes_per_capita() + "次");
        LinearLayout linearLayout = holder.getView(R.id.ll_all);
        // A new listener is built on every bind, so it carries the row's current position.
        linearLayout.setOnClickListener(new MyOnClick(onItemClick, position, linearLayout));

        ImageView mIvCheck = holder.getView(R.id.check);
        // Both branches set the icon because rows are reused, and a recycled row would otherwise
        // keep the previous item's state.
        if (bean.isCheck()) {
            mIvCheck.setImageResource(R.mipmap.ic_check);
        } else {
            mIvCheck.setImageResource(R.mipmap.ic_circle);
        }
        // Visibility is also set every time for the same reuse reason; GONE removes the icon from
        // the layout rather than just hiding it.
        if (isShow) {
            mIvCheck.setVisibility(View.VISIBLE);
        } else {
            mIvCheck.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = holder.getView(R.id.rv);
        // A new layout manager and a new DeviceCountAdapter are made on each bind, so the nested
        // list is always rebuilt from the bean's project-type device counts.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        DeviceCountAdapter adapter = new DeviceCountAdapter(context, R.layout.item_device_type, bean.getProject_type_device_count());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
