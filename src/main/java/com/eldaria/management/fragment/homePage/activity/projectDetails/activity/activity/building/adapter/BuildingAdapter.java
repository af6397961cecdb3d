/*
 * Lists the houses of the current project, labelling each row with the project name followed by
 * the house name.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivity;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;

import java.util.List;

public class BuildingAdapter extends BaseCommAdapter<HouseBean> {

    /**
     * Read once from FinancialManageActivity's companion when the adapter is created, so a project
     * chosen later does not change an existing adapter.
     */
    AmountBean projectBean= FinancialManageActivity.Companion.getProjectBean();

    public BuildingAdapter(List<HouseBean> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        TextView name=holder.getView(R.id.name);

        HouseBean bean=this.getItem(position);
        // Plain concatenation with no separator: project "A" and house "101" give "A101".
        name.setText(projectBean.getName()+bean.getName());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_building;
    }
}
