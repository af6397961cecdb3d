/*
 * Binds each fault report in the list to an item row. It copies the report's reply, submission
 * time, contact, content, fault type and place into text views, then switches three views by
 * status. Only status "2" counts as finished: it shows the status image and the completed-section
 * layout and hides the in-progress label, and every other value does the opposite. A click on the
 * whole row is forwarded through MyOnClick with the row's position.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.common.recycler.MyOnClick;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.Breakdown;

import java.util.List;

public class RepairAdapter extends BaseCommAdapter<Breakdown> {
    public RepairAdapter(List<Breakdown> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        Breakdown bean = getItem(position);
        ImageView image = holder.getView(R.id.repair_status_img);//已读/未读图片
        LinearLayout layout = holder.getView(R.id.layout);//处理完成时显示的layout
        LinearLayout linear = holder.getView(R.id.linear);//整个item
        TextView tv_handle = holder.getView(R.id.handle);//处理中
        TextView reply = holder.getView(R.id.reply);//回复
        TextView create_at = holder.getView(R.id.create_at);//提交时间
        TextView user_phone = holder.getView(R.id.user_phone);//联系人
        TextView content = holder.getView(R.id.content);//反馈内容
        TextView type_name = holder.getView(R.id.repair_type_name);//故障类型
        TextView place = holder.getView(R.id.place);//地点
        reply.setText(bean.getReply());//回复
        create_at.setText(bean.getCreate_at());//提交时间
        user_phone.setText(bean.getUser_phone());//联系人
        content.setText(bean.getContent());//反馈内容
        type_name.setText(bean.getType_name());//故障类型
        place.setText(bean.getPlace());//地点
        // Both branches set all three visibilities, so a holder that is reused never keeps the
        // previous item's state. A null or "1" status, for example, falls into the else branch
        // because "2".equals(null) is false.
        if ("2".equals(bean.getStatus())) {//处理完成,显示已读图片,隐藏处理中
            image.setVisibility(View.VISIBLE);
            tv_handle.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        } else {//处理未完成,隐藏已读图片,显示处理中
            image.setVisibility(View.GONE);
            tv_handle.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so that the position it carries matches the item now
        // shown.
        linear.setOnClickListener(new MyOnClick(onItemClick, position, linear));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_repair;
    }
}
