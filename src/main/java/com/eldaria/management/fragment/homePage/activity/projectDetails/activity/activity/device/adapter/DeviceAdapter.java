/*
 * Binds a list of DeviceAddBean items into rows of the item_building layout through
 * BaseCommAdapter, which calls getLayoutId for the row view and setUI for each position.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;

import java.util.List;

public class DeviceAdapter extends BaseCommAdapter<DeviceAddBean> {
    public DeviceAdapter(List<DeviceAddBean> list) {
        super(list);
    }
    @Override
    protected void setUI(ViewHolder holder, int i, Context context) {
        TextView tvName = holder.getView(R.id.tvName);
        DeviceAddBean bean = getItem(i);
        // Joins house name, floor, location, device name and room with "-", for example
        // "A-3-Hall-Sensor-301". A null field appears as the text "null".
        tvName.setText(bean.getHouse_name() + "-" +bean.getDevice_floor()+ "-" + bean.getDevice_location()+ "-" + bean.getDevice_name()+ "-" +bean.getDevice_room());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_building;
    }
}
