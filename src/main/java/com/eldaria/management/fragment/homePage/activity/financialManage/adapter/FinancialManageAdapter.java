/*
 * Binds one AmountBean per row of a list. Each row shows a name, the device count with the unit 台
 * appended, and human, recharge and consume values shown as the getters return them. Each row also
 * nests a horizontal RecyclerView. That inner list is driven by a DeviceCountAdapter over the
 * bean's per-type device counts and drawn with the item_device_type layout.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.adapter;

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

public class FinancialManageAdapter extends BaseCommAdapter<AmountBean> {
    public FinancialManageAdapter(List<AmountBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_financial;
    }

    @Override
    protected void setUI(ViewHolder viewHolder, int i, Context context) {
        // The row's data is read by position from the list given to the constructor.
        AmountBean bean=getItem(i);
        TextView name=viewHolder.getView(R.id.name);
        TextView all_device_count=viewHolder.getView(R.id.all_device_count);
        TextView all_human_count=viewHolder.getView(R.id.all_human_count);
        TextView recharge_sum=viewHolder.getView(R.id.recharge_sum);
        TextView consume_sum=viewHolder.getView(R.id.consume_sum);
        name.setText(bean.getName());
        // Only the device count gets a unit suffix, so a count of 12 is shown as "12台". The other
        // four fields are set without any suffix.
        all_device_count.setText(bean.getAll_device_count()+"台");
        all_human_count.setText(bean.getAll_human_count());
        recharge_sum.setText(bean.getRecharge_sum());
        consume_sum.setText(bean.getConsume_sum());
        // A fresh layout manager and adapter are built on every bind. A recycled row view
        // therefore drops the previous bean's device counts, and no row shares an inner adapter
        // with another.
        RecyclerView recyclerView=viewHolder.getView(R.id.recyclerView);
        LinearLayoutManager layout = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(new DeviceCountAdapter(context, R.layout.item_device_type, bean.getProject_type_device_count()));
    }
}
