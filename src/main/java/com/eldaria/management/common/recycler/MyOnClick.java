/*
 * Click listener that calls OnItemClick with the view and position stored at construction, not
 * with the view that was clicked.
 */
package com.eldaria.management.common.recycler;

import android.view.View;

public class MyOnClick implements View.OnClickListener {
    OnItemClick onItemClick;
    int pos;
    View view;

    public MyOnClick(OnItemClick onItemClick, int pos, View view) {
        this.pos = pos;
        this.view = view;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onClick(View v) {
        onItemClick.setItemClick(view, pos);
    }
}
