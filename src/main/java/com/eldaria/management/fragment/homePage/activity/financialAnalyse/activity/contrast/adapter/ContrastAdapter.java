/*
 * Lists AmountBean items through BaseCommAdapter, inflating item_contrast for each row and filling
 * its text view with the item's name.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;

import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;

import java.util.List;

public class ContrastAdapter extends BaseCommAdapter<AmountBean> {
    public ContrastAdapter(List<AmountBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        // Each row inflates item_contrast.
        return R.layout.item_contrast;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        // Only getName() is bound here, so other AmountBean fields do not appear in the row.
        AmountBean  item=getItem(position);
        TextView  text=holder.getView(R.id.text);
        text.setText(item.getName());
    }
}
