/*
 * Shows one row per device type, with a count and an icon, for a single project. Before binding,
 * the constructor fills the given list so that each of seven fixed type names appears. It appends
 * zero-count entries for any name that no existing type name contains. convert then picks each
 * row's icon by the first keyword found in its type name.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.recycler.CommonAdapter;
import com.eldaria.management.common.recycler.base.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceCountAdapter extends CommonAdapter<BreakdownBean.Project_type_device> {
    /**
     * Seven fixed type names, filled by setList, that every project's list is padded to include.
     */
    List<String> list = new ArrayList<>();

    public DeviceCountAdapter(Context context, int layoutId, List<BreakdownBean.Project_type_device> datas) {
        super(context, layoutId, datas);
        // Must run before the loop, which would otherwise see an empty list and add nothing.
        setList();
        // add a zero-count entry for every known device type missing from the data
        for (int i = 0; i < list.size(); i++) {
            boolean con=false;
            for (int j = 0; j < datas.size(); j++) {
                // Substring match, so an entry counts as present when its type name merely
                // contains the fixed name; a null type name would throw here.
                if (datas.get(j).getType_name().contains(list.get(i))){
                    con=true;
                }
            }
            if (!con){
                BreakdownBean.Project_type_device device = new BreakdownBean.Project_type_device();
                device.setType_name(list.get(i));
                device.setDevice_count("0");
                // Appends to the caller's own list, so the bean keeps these entries; a second
                // adapter built on the same list finds all seven present and adds none. For
                // example, with one matching entry, six zero-count entries are added.
                datas.add(device);
            }
        }
        notifyDataSetChanged();
    }

    void setList() {
        list.add("热水表");
        list.add("开水器");
        list.add("洗衣机");
        list.add("吹风机");
        list.add("充电");
        list.add("空调");
        list.add("饮水");
    }

    @Override
    protected void convert(ViewHolder holder, BreakdownBean.Project_type_device bean, int position) {
        TextView textView = holder.getView(R.id.device_count);
        ImageView img = holder.getView(R.id.img);
        textView.setText(bean.getDevice_count());
        // Branches are tested in order, so a name holding two keywords gets the earlier icon;
        // names matching none, such as the last-but-one fixed name, get the generic machine icon.
        if (bean.getType_name().contains("吹风")) {
            img.setImageResource(R.mipmap.ic_home_dryer_16);
        } else if (bean.getType_name().contains("洗衣")) {
            img.setImageResource(R.mipmap.ic_home_washer_16);
        } else if (bean.getType_name().contains("洗澡")) {
            img.setImageResource(R.mipmap.ic_home_shower_16);
        } else if (bean.getType_name().contains("热水")) {
            img.setImageResource(R.mipmap.ic_home_shower_16);
        } else if (bean.getType_name().contains("充电")) {
            img.setImageResource(R.mipmap.ic_home_recharge_16);
        } else if (bean.getType_name().contains("饮水")) {
            img.setImageResource(R.mipmap.ic_home_water_16);
        } else if (bean.getType_name().contains("开水")) {
            img.setImageResource(R.mipmap.hotwater);
        } else {
            img.setImageResource(R.mipmap.ic_home_machine_16);
        }
    }
}
