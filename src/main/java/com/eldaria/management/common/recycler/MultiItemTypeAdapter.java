/*
 * Delegates are tried in the order addItemViewDelegate added them, and the index of the first one
 * that accepts an item becomes its view type. onCreateViewHolder and onBindViewHolder both look
 * the delegate up by that index, so creation and binding always use the same delegate. The adapter
 * keeps the list object it was given, not a copy, so changes made to that list show up after a
 * notify call. A click listener set after rows exist still reaches them only if one was set when
 * they were created.
 */
package com.eldaria.management.common.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.common.recycler.base.ItemViewDelegate;
import com.eldaria.management.common.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list. Each row is inflated and bound by the first delegate whose
 * isForViewType accepts the item.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Order matters: an item that two delegates accept goes to the one added first.
     */
    private List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with delegates [text, image], an item that only the image delegate accepts gets
        // view type 1.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // Reached when no delegate accepts the item, including when none was added, so the
        // delegates together must cover every item in the list.
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    /**
     * Row clicks are wired only when a listener is already set, so rows of adapters without one
     * stay unclickable and leave taps to their parent.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mDelegates.get(viewType).getItemViewLayoutId(), parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, so it follows moves made since
                    // binding. It can be RecyclerView.NO_POSITION while the row is being removed.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // holder.getItemViewType() is the delegate index returned by getItemViewType, so the
        // delegate that chose the layout also binds the row.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replacing a listener later also affects rows that are already wired, because their click
     * handlers read this field when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Return true to consume the long press, so that no normal click follows it.
         */
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
