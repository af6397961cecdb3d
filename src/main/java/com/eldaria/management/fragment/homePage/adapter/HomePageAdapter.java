/*
 * Binds each HomePageEntity of the home page list into a row of the layout given to the
 * constructor. The entity's name goes into titleName and its image resource id into img.
 */
package com.eldaria.management.fragment.homePage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.recycler.CommonAdapter;
import com.eldaria.management.common.recycler.base.ViewHolder;
import com.eldaria.management.fragment.homePage.bean.HomePageEntity;

import java.util.List;

/**
 * 首页适配器
 */
public class HomePageAdapter extends CommonAdapter<HomePageEntity> {
    /**
     * Constructor 构造
     *
     * @param context  上下文
     * @param layoutId 布局id
     * @param datas    数据
     */
    public HomePageAdapter(Context context, int layoutId, List<HomePageEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomePageEntity bean, int position) {
        // The layout passed in must contain views with ids titleName and img, because both are
        // looked up and used for every row.
        TextView titleName = holder.getView(R.id.titleName);
        ImageView img = holder.getView(R.id.img);
        titleName.setText(bean.getName());
        img.setImageResource(bean.getImg());
    }
}
