/*
 * Base for AdapterView adapters over a list of items. It answers count, item and id from the held
 * list. In getView it reuses or inflates a row through ViewHolder, then hands the row to the
 * subclass's setUI to fill, so subclasses supply only a layout id and the binding.
 */
package com.eldaria.management.common.adapter_tool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldaria.management.common.recycler.OnItemClick;

import java.util.List;

public abstract class BaseCommAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;
    public OnItemClick onItemClick;

    public BaseCommAdapter(List<T> mDatas) {
        // The list is kept by reference, so the caller's later edits show after
        // notifyDataSetChanged.
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its ViewHolder as tag. Only a null one causes
        // getLayoutId() to be inflated.
        ViewHolder holder = ViewHolder.newsInstance(convertView, parent.getContext(), getLayoutId(), parent);
        setUI(holder, position, parent.getContext());
        return holder.getConverView();
    }

    /**
     * 添加配置
     */
    protected abstract void setUI(ViewHolder mHolder, int position, Context mContext);

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 得到布局Id
     */
    protected abstract int getLayoutId();

}
