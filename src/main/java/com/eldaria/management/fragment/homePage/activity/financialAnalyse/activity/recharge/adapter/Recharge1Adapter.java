/*
 * List adapter that renders each recharge item in the item_color layout as a colour swatch and a
 * label made of the device type text and its percentage.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.common.constants.BaseData;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.bean.RechargeBean;

import java.util.List;

public class Recharge1Adapter extends BaseCommAdapter<RechargeBean.RechargeBeanItem> {

    public Recharge1Adapter(List<RechargeBean.RechargeBeanItem> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        RechargeBean.RechargeBeanItem item = getItem(position);

        // Colours repeat by position modulo the colour list size, e.g. with 5 colours position 7
        // uses colour 2; the list must not be empty, or the modulo divides by zero.
        holder.getView(R.id.color).setBackgroundResource(BaseData.getColorList().get(position % BaseData.getColorList().size()).getColor());
        TextView mTvNumber = holder.getView(R.id.text);
        // A percentage of 25 produces a label of the form "name(25%)".
        mTvNumber.setText(item.getDevice_type_text() + "(" + item.getPercentage() + "%)");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_color;
    }

}
