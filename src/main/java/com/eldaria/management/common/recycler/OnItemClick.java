/*
 * Receives a view and its item position when a row is clicked.
 */
package com.eldaria.management.common.recycler;

import android.view.View;

public interface OnItemClick {
    void setItemClick(View view, int pos);
}
