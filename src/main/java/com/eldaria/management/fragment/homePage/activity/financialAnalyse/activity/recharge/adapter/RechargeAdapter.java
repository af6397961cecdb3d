/*
 * List adapter that fills each item_recharge row with a recharge item's percentage, device type
 * text and per-consume value.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter extends BaseCommAdapter<RechargeBean.RechargeBeanItem> {

    public RechargeAdapter(List<RechargeBean.RechargeBeanItem> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        RechargeBean.RechargeBeanItem item = getItem(position);

        TextView percentage = holder.getView(R.id.percentage);
        // Appending "" turns the value into a string, e.g. 25 becomes "25"; a bare int passed to
        // setText would be read as a string resource ID instead.
        percentage.setText(item.getPercentage() + "");

        TextView device_type_text = holder.getView(R.id.device_type_text);
        TextView perConsume = holder.getView(R.id.perConsume);

        device_type_text.setText(item.getDevice_type_text());
        // The per-consume value is shown exactly as returned, with no unit or formatting added.
        perConsume.setText(item.getPerConsume());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recharge;
    }

}
