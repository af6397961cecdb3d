/*
 * Gives BaseCommAdapter the item_diary_manage1 layout and sets each row's only text view to the
 * string at that position.
 */
package com.eldaria.management.fragment.homePage.activity.diaryManage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;

import java.util.List;

/**
 * Project names of the filter popup, one per row.
 */
public class DiaryManageAdapter1 extends BaseCommAdapter<String> {
    public DiaryManageAdapter1(List<String> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_diary_manage1;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        TextView name = holder.getView(R.id.name);
        // A null entry shows as empty text instead of failing.
        name.setText(getItem(position));
    }
}
