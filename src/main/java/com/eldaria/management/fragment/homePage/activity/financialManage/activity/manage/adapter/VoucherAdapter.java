/*
 * List adapter that turns each FinanciaDetailsBean in the constructor's list into one item_voucher
 * row. setUI writes the bean's date, amount_real and presented_money into that row's three text
 * views.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.common.adapter_tool.BaseCommAdapter;
import com.eldaria.management.common.adapter_tool.ViewHolder;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaDetailsBean;

import java.util.List;

public class VoucherAdapter extends BaseCommAdapter<FinanciaDetailsBean> {
    public VoucherAdapter(List<FinanciaDetailsBean> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context mContext) {
        FinanciaDetailsBean bean=getItem(position);
        TextView date= holder.getView(R.id.date);
        TextView amount_real= holder.getView(R.id.amount_real);
        TextView presented_money= holder.getView(R.id.presented_money);
        date.setText(bean.getDate());
        // amount_real and presented_money appear as two separate values; the adapter neither adds
        // them nor computes a total.
        amount_real.setText(bean.getAmount_real());
        presented_money.setText(bean.getPresented_money());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_voucher;
    }
}
