/*
 * Binds one BreakdownBean per row: the project name, the total device count, and the all,
 * completed and untreated breakdown counts. A red badge repeats the untreated count. Each row also
 * nests a horizontal list of per-type device counts, backed by a new DeviceCountAdapter over the
 * bean's own type list.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

import java.util.List;

public class MalfunctionAdapter extends BaseCommAdapter<BreakdownBean> {
    public MalfunctionAdapter(List<BreakdownBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_malfunction;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        BreakdownBean bean = getItem(position);
        TextView name = holder.getView(R.id.name);
        TextView project_device_count = holder.getView(R.id.project_device_count);
        TextView all = holder.getView(R.id.malfunction_all);
        TextView completed = holder.getView(R.id.yiwei);
        TextView untreated = holder.getView(R.id.diqian);
        TextView red_text = holder.getView(R.id.text);
        name.setText(bean.getProject_name());
        // String concatenation, so a null count shows as the text "null" rather than failing.
        project_device_count.setText("总设备数：" + bean.getProject_device_count() + "台");
        all.setText(bean.getBreakdown_countlist().getAll() + "条");
        completed.setText(bean.getBreakdown_countlist().getCompleted() + "条");
        untreated.setText(bean.getBreakdown_countlist().getUntreated() + "条");
        // The badge hides only for the exact string "0"; any other value, including an empty
        // string or null, shows it with that text.
        if ("0".equals(bean.getBreakdown_countlist().getUntreated())) {
            red_text.setVisibility(View.GONE);
        } else {
            red_text.setVisibility(View.VISIBLE);
            red_text.setText(bean.getBreakdown_countlist().getUntreated());
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A fresh layout manager and adapter are made on every bind. The first bind pads the
        // bean's type list through DeviceCountAdapter, so rebinding the same row adds no
        // duplicates.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new DeviceCountAdapter(context, R.layout.item_device_type, bean.getProject_type_device_count()));
    }
}
