/*
 * Shows each string of its list as the text of one nice_spinner_item row, bound through
 * BaseCommAdapter's getView and ViewHolder's cached lookup.
 */
package com.eldaria.management.common.adapter_tool;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.utils.LogUtil;

import java.util.List;

public class NiceSpinnerTextAdapter extends BaseCommAdapter<String> {
    public NiceSpinnerTextAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    protected void setUI(ViewHolder mHolder, int position, Context mContext) {
        LogUtil.v("============");
        // The holder caches this lookup, so findViewById runs once per row view, not on every
        // bind.
        TextView textView = mHolder.getView(R.id.text_view_spinner);
        textView.setText(getItem(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nice_spinner_item;
    }
}
