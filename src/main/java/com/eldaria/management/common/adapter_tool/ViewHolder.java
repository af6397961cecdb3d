/*
 * Keeps an inflated row view and caches its child views by id, so recycled rows skip inflation and
 * repeated findViewById calls. The holder is stored as the row's tag so it can be found again.
 */
package com.eldaria.management.common.adapter_tool;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;

    private ViewHolder(Context context, int LayoutId, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the AdapterView
        // attaches the returned row itself.
        mConvertView = LayoutInflater.from(context).inflate(LayoutId, parent, false);
        mConvertView.setTag(this);
        mViews = new SparseArray<>();
    }

    public static ViewHolder newsInstance(View converView, Context context, int LayoutId, ViewGroup parent) {
        if (converView == null) {
            return new ViewHolder(context, LayoutId, parent);
        } else {
            // Assumes every recycled view was built by this class with the same layout, as an
            // adapter with a single layout ensures.
            return (ViewHolder) converView.getTag();
        }
    }

    public View getConverView() {
        return mConvertView;
    }

    public <T extends View> T getView(int resId) {
        View view = mViews.get(resId);
        // SparseArray returns null both for absent and for stored-null entries. An id missing from
        // the layout is therefore searched again on each call.
        if (view == null) {
            view = mConvertView.findViewById(resId);
            mViews.append(resId, view);
        }
        return (T) view;
    }
}
