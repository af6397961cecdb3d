/*
 * Binds one device-type share per row as a colored bar with a label. The bar color comes from the
 * shared BaseData color list, chosen cyclically by row position.
 */
package com.eldaria.management.fragment.homePage.activity.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.common.constants.BaseData;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;
import com.eldaria.management.fragment.homePage.activity.project.bean.ProjectBean;

import java.util.List;

public class ProjectAdapter extends BaseCommAdapter<AmountBean.Amount> {
    public ProjectAdapter(List<AmountBean.Amount> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_color;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        AmountBean.Amount amount = getItem(position);
        View line = holder.getView(R.id.line);
        // cycle through the color list by position
        int num=position%BaseData.getColorList().size();
        ProjectBean projectBean= BaseData.getColorList().get(num);
        line.setBackgroundResource(projectBean.getColor());
        TextView tv=holder.getView(R.id.tv2);
        // For example, type "A", ratio "25" and count "3" produce the label "A-25%-3台".
        tv.setText(amount.getType_name()+"-"+amount.getRatio()+"%-"+amount.getDevice_count()+"台");
    }
}
