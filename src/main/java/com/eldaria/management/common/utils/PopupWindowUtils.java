package com.eldaria.management.common.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Inflates layoutRes into a popup as wide as widthView and shows it at once under anchor. It is
 * not focusable, so it stays up until dismiss().
 */
public class PopupWindowUtils {
    private View contentView;
    private PopupWindow popupWindow;

    public PopupWindowUtils(Activity activity, View anchor, View widthView, int layoutRes) {
        contentView = LayoutInflater.from(activity).inflate(layoutRes, null);
        popupWindow = new PopupWindow(contentView, widthView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor);
    }

    public <T extends View> T getView(int id) {
        return contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
