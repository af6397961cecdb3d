/*
 * List adapter that shows one consumption summary row per FinanciaDetailsBean. BaseCommAdapter
 * holds the list passed to the constructor, and getLayoutId names the item_consume row layout.
 * setUI fills that row's five text views from the bean at the given position.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaDetailsBean;

import java.util.List;

public class ConsumeAdapter extends BaseCommAdapter<FinanciaDetailsBean> {
    public ConsumeAdapter(List<FinanciaDetailsBean> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context mContext) {
        // Rows map one-to-one onto list positions, so this bean is the record whose date and
        // totals the row shows.
        FinanciaDetailsBean bean=getItem(position);
        TextView date= holder.getView(R.id.date);
        TextView man_consume_total= holder.getView(R.id.man_consume_total);
        TextView  woman_consume_total= holder.getView(R.id.woman_consume_total);
        TextView consume_total_num= holder.getView(R.id.consume_total_num);
        TextView  consume_total_money= holder.getView(R.id.consume_total_money);
        // Values are shown exactly as the bean returns them, with no formatting or unit added.
        date.setText(bean.getDate());
        man_consume_total.setText(bean.getMan_consume_total());
        consume_total_num.setText(bean.getConsume_total_num());
        woman_consume_total.setText(bean.getWoman_consume_total());
        consume_total_money.setText(bean.getConsume_total_money());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_consume;
    }
}
