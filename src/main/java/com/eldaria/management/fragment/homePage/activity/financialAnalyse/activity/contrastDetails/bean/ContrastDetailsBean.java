/*
 * Holds the data parsed from the comparison replies of ContrastDetailsModel and
 * AnalyseDetailsModel: a list of groups, each one a list of FinanciaDetailsBean entries.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.bean;

import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaDetailsBean;

import java.util.List;

public class ContrastDetailsBean {
    List<List<FinanciaDetailsBean>> list;

    public List<List<FinanciaDetailsBean>> getList() {
        return list;
    }

    public void setList(List<List<FinanciaDetailsBean>> list) {
        this.list = list;
    }
}
