/*
 * List adapter for the my-home menu: each MyHomeEntity row is inflated from item_my_home and shows
 * the entity's image and name.
 */
package com.eldaria.management.fragment.myHome.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.myHome.myHomeBean.MyHomeEntity;

import java.util.List;

public class MyHomeAdapter extends BaseCommAdapter<MyHomeEntity> {
    public MyHomeAdapter(List<MyHomeEntity> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        MyHomeEntity data = getItem(position);
        ImageView msg = holder.getView(R.id.msg);
        TextView name = holder.getView(R.id.name);
        // getMsg supplies an int drawable resource id, not text, which is why it goes to
        // setImageResource.
        msg.setImageResource(data.getMsg());
        name.setText(data.getName());
    }

    @Override
    protected int getLayoutId() {
        // BaseCommAdapter inflates this layout, which must contain the msg and name views looked
        // up in setUI.
        return R.layout.item_my_home;
    }
}
