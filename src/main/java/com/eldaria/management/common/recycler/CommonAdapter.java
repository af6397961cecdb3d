/*
 * Single-layout list adapter built on MultiItemTypeAdapter. The constructor registers one delegate
 * that claims every item for layoutId and passes binding on to the subclass's convert. The adapter
 * also keeps an item-click listener, set through setOnItemClick, and one reusable ProgressDialog
 * tied to mContext.
 */
package com.eldaria.management.common.recycler;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.eldaria.management.common.recycler.base.ItemViewDelegate;
import com.eldaria.management.common.recycler.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    public OnItemClick onItemClick;
    ProgressDialog progressDialog;

    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        mDatas = datas;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Claiming every item means all rows use layoutId, whatever their data or
                // position.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Exceptions from the subclass convert are logged and go no further, so a row can
                // stay partly bound.
                try {
                    CommonAdapter.this.convert(holder, t, position);
                } catch (Exception e) { e.printStackTrace(); }
            }

        });
    }
    public void showProgressDialog1(String message) {
        if(progressDialog==null) {
            // The first call creates a dialog that is indeterminate and can't be cancelled. If a
            // dialog exists but is hidden, it is shown again with its old message, because only a
            // showing dialog gets the new text.
            progressDialog = ProgressDialog.show(mContext, "请稍等", message, true, false);
        }else if(progressDialog.isShowing()){
            progressDialog.setTitle("请稍等");
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // The reference is cleared only when the dialog was showing. A hidden dialog is kept
            // and reused by the next show call.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    abstract protected void convert(ViewHolder holder, T t, int position);

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
