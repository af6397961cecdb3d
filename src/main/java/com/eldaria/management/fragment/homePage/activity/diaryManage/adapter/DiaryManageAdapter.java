/*
 * Gives BaseCommAdapter the item_diary_manage row layout and binds each PrincipalBean into it:
 * name and phone as text, and the head image through Glide.
 */
package com.eldaria.management.fragment.homePage.activity.diaryManage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.PrincipalBean;

import java.util.List;

/**
 * One row per person: head image, name and phone.
 */
public class DiaryManageAdapter extends BaseCommAdapter<PrincipalBean> {
    public DiaryManageAdapter(List<PrincipalBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_diary_manage;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        // Views are fetched from the holder by id on each bind, and every field is set each time,
        // so nothing from a recycled row stays visible.
        PrincipalBean bean = getItem(position);
        TextView name = holder.getView(R.id.name);
        TextView phone = holder.getView(R.id.phone);
        ImageView headimg = holder.getView(R.id.headimg);
        // The Kotlin properties are nullable, and a null name or phone shows as empty text.
        name.setText(bean.getName());
        phone.setText(bean.getPhone());
        // Loaded even when empty, so a reused row does not keep the previous person's picture.
        Glide.with(context).load(bean.getHeadimg()).into(headimg);
    }
}
