/*
 * Binds a list of DailyLogBean entries to rows laid out by item_work_diary, writing each entry's
 * creation time and content into two text views.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.DailyLogBean;

import java.util.List;

public class WorkDiaryAdapter extends BaseCommAdapter<DailyLogBean> {

    public WorkDiaryAdapter(List<DailyLogBean> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        // holder.getView looks views up by id, so create_time and content must exist in
        // item_work_diary.
        DailyLogBean item = getItem(position);

        TextView create_time = holder.getView(R.id.create_time);
        TextView content = holder.getView(R.id.content);

        // Both values are shown exactly as the bean holds them; the time is not formatted.
        create_time.setText(item.getCreate_at());
        content.setText(item.getContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_work_diary;
    }
}
