/*
 * Shows each selected image path or url as a thumbnail loaded with Glide, next to a delete icon.
 * The add-image layout is hidden on every row and the image container is shown. Clicks on the
 * delete icon, the image and the add layout each go to the same listener with the row position and
 * the clicked view, so the handler can tell them apart by view.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.eldaria.management.R;
import com.eldaria.management.common.recycler.CommonAdapter;
import com.eldaria.management.common.recycler.MyOnClick;
import com.eldaria.management.common.recycler.OnItemClick;
import com.eldaria.management.common.recycler.base.ViewHolder;

import java.util.List;

public class FileAdapter extends CommonAdapter<String> {
    List<String> datas;
    OnItemClick onItemClick;

    public FileAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, String bean, int position) {
        LinearLayout lin_add = holder.getView(R.id.layout);//添加图片
        ImageView image = holder.getView(R.id.image);//选择的图片
        ImageView delete = holder.getView(R.id.delete);//删除的图片
        RelativeLayout relative = holder.getView(R.id.relative);
        lin_add.setVisibility(View.GONE);
        relative.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean).into(image);
        delete.setOnClickListener(new MyOnClick(onItemClick, position, delete));
        image.setOnClickListener(new MyOnClick(onItemClick, position, image));
        lin_add.setOnClickListener(new MyOnClick(onItemClick, position, lin_add));
    }

    @Override
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
