package com.eldaria.management.common.constants;

import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list reply, with the paging state the server sends back.
 */
public class PageBean<T> {
    private List<T> list = new ArrayList<>();
    private Page page;
    private BreakdownBean.Breakdown_countlist status;
    private String symptom_sum;

    public List<T> getList() {
        return list;
    }

    public Page getPage() {
        return page;
    }

    public BreakdownBean.Breakdown_countlist getStatus() {
        return status;
    }

    public String getSymptom_sum() {
        return symptom_sum;
    }

    /**
     * Sent as the page, limit and name params; a new Page asks for the first page.
     */
    public static class Page {
        private int current = 1;
        private int pages;
        private int limit = 10;
        private String name;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
