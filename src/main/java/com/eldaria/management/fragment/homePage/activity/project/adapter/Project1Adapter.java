/*
 * Binds one AmountBean per row: the project name, the head count and the device total, plus a
 * nested horizontal list of per-type device counts. The nested list is built by reusing
 * DeviceCountAdapter over the bean's type list. Because that adapter pads the list in place, the
 * first bind adds the missing zero-count types to the bean itself.
 */
package com.eldaria.management.fragment.homePage.activity.project.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.malfunction.adapter.DeviceCountAdapter;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;

import java.util.List;

public class Project1Adapter extends BaseCommAdapter<AmountBean> {
    public Project1Adapter(List<AmountBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_project;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        AmountBean bean = getItem(position);
        TextView name = holder.getView(R.id.tv2);
        TextView all_human_count = holder.getView(R.id.all_human_count);
        TextView all_device_count = holder.getView(R.id.item_device_type_num);
        name.setText(bean.getName());
        // Both counts go straight into setText, so they are shown exactly as the bean holds them.
        all_human_count.setText(bean.getAll_human_count());
        all_device_count.setText(bean.getAll_device_count());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and adapter are made on every bind; rebinding adds no duplicate
        // types, since the list was already padded.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new DeviceCountAdapter(context, R.layout.item_device_type, bean.getProject_type_device_count()));
    }
}
