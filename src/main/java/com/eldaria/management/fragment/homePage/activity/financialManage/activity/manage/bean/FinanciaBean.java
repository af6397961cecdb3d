/*
 * Response payload for the consume_list and recharge_list requests in ManageModel: summary totals
 * held as strings, plus a list of per-row FinanciaDetailsBean records. The plain getters and
 * setters are its only behaviour, and nothing is validated or parsed.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean;

import java.util.List;

/*
*
* 专门用来装消费记录,充值记录
* */
public class FinanciaBean {
    /**
     * All totals are kept as String, so any arithmetic on them needs parsing first, and a null
     * means the field was never set.
     */
    String total_num;
    String consume_total;
    String man_consume_total;
    String woman_consume_total;
    String total_amount_real;
    String total_presented_money;
    /**
     * The element type is the one ConsumeAdapter and VoucherAdapter take, so getList can back
     * either adapter; it stays null until setList is called.
     */
    List<FinanciaDetailsBean> list;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getConsume_total() {
        return consume_total;
    }

    public void setConsume_total(String consume_total) {
        this.consume_total = consume_total;
    }

    public String getMan_consume_total() {
        return man_consume_total;
    }

    public void setMan_consume_total(String man_consume_total) {
        this.man_consume_total = man_consume_total;
    }

    public String getWoman_consume_total() {
        return woman_consume_total;
    }

    public void setWoman_consume_total(String woman_consume_total) {
        this.woman_consume_total = woman_consume_total;
    }

    public String getTotal_amount_real() {
        return total_amount_real;
    }

    public void setTotal_amount_real(String total_amount_real) {
        this.total_amount_real = total_amount_real;
    }

    public String getTotal_presented_money() {
        return total_presented_money;
    }

    public void setTotal_presented_money(String total_presented_money) {
        this.total_presented_money = total_presented_money;
    }

    public List<FinanciaDetailsBean> getList() {
        return list;
    }

    public void setList(List<FinanciaDetailsBean> list) {
        this.list = list;
    }
}
