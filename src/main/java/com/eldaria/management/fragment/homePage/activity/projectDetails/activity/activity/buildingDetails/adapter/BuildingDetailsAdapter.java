/*
 * Fills each row of a BuildingEntity list with the entity's name and dosage, using the
 * item_building row layout.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.bean.BuildingEntity;

import java.util.List;

public class BuildingDetailsAdapter extends BaseCommAdapter<BuildingEntity> {
    /**
     * The list is handed to BaseCommAdapter, which supplies the getItem used in setUI.
     */
    public BuildingDetailsAdapter(List<BuildingEntity> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        TextView tv=holder.getView(R.id.name);
        BuildingEntity bean=this.getItem(position);
        tv.setText(bean.getName());
        // The dosage is set straight from getDosage, with no formatting or unit added.
        TextView dosage=holder.getView(R.id.dosage);
        dosage.setText(bean.getDosage());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_building;
    }
}
