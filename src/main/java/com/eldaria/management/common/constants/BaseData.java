/*
 * Supplies fixed lists for screens to bind to: carousel image addresses, menu entries, period and
 * year choices, colour and drawable palettes, and rows of beans built with default constructors.
 * Every method is static, holds no state and builds a new ArrayList on each call, so a caller can
 * add to or sort what it gets without affecting later calls. Only getYear reads the system clock,
 * and only getHomePageEntityList takes an argument, which chooses between two menus. The other
 * methods return the same contents every time, in the order they are added.
 */
package com.eldaria.management.common.constants;

import android.graphics.Color;

import com.eldaria.management.R;
import com.eldaria.management.common.utils.LogUtil;
import com.eldaria.management.fragment.homePage.activity.diaryManage.bean.DiaryManageBean;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;
import com.eldaria.management.fragment.homePage.activity.project.bean.ProjectBean;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.bean.BuildingEntity;
import com.eldaria.management.fragment.homePage.bean.HomePageEntity;
import com.eldaria.management.fragment.myHome.myHomeBean.MyHomeEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BaseData {

    /**
     * 轮播图数据
     *
     * @return 图片集合
     */
    public static List<String> getSlideshowList() {
        // The three remote image addresses are returned as plain strings, and loading them is left
        // to the caller.
        List<String> list = new ArrayList<>();
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic4.zhimg.com%2F50%2Fv2-002e1305c89efd8205b70b50e54c0c25_r.jpg&refer=http%3A%2F%2Fpic4.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1626409262&t=48ffcff020208ef3c99275855d8ce1a6");
        list.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=920713210,3100318365&fm=15&gp=0.jpg");
        list.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2743002846,1682637941&fm=15&gp=0.jpg");
        return list;
    }

    /**
     * 我的页面菜单数据
     *
     * @return 集合
     */
    public static List<MyHomeEntity> getMyHomeEntityList() {
        List<MyHomeEntity> list = new ArrayList<>();
        // Each MyHomeEntity pairs a label with a mipmap resource ID, two entries in all.
        list.add(new MyHomeEntity("修改密码", R.mipmap.b_ic_password2));
        list.add(new MyHomeEntity("关于", R.mipmap.b_ic_about_us));
        return list;
    }

    /**
     * The int in each entry is a period code, not a resource: 1 for the whole year, 2 and 3 for
     * the two halves, then months 1 to 12 mapped to codes 4 to 15, fifteen entries in all.
     */
    public static List<MyHomeEntity> getDate() {
        List<MyHomeEntity> list = new ArrayList<>();
        list.add(new MyHomeEntity("年", 1));
        list.add(new MyHomeEntity("上半年", 2));
        list.add(new MyHomeEntity("下半年", 3));
        for (int i = 0; i < 12; i++) {
            int j = i + 1;
            // Months before October get a leading zero. For example, i = 8 gives j = 9, label "09"
            // and code 12, while i = 9 gives j = 10, label "10" and code 13.
            list.add(new MyHomeEntity(i < 9 ? "0" + j : j + "", j + 3));
        }
        return list;
    }


    /**
     * Returns the current calendar year and the four before it, newest first, so a current year Y
     * yields Y, Y-1, Y-2, Y-3 and Y-4. The year comes from Calendar.getInstance, which uses the
     * default time zone and locale.
     */
    public static List<Integer> getYear() {
        List<Integer> list = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 5; i++) {
            list.add(year - i);
            // Each year is also written to the verbose log as it is added.
            LogUtil.v(year - i);
        }
        return list;
    }


    /**
     * 项目管理的数据
     */
    public static List<String> getDiaryList() {
        List<String> list = new ArrayList<>();
        list.add("更多");
        list.add("近两个月");
        list.add("近三个月");
        return list;
    }

    //首页顶部背景图颜色数组
    public static List<ProjectBean> getColorList() {
        // Each ProjectBean here wraps a drawable resource ID, whereas getColorList1 wraps a parsed
        // colour int. Both methods return six entries.
        List<ProjectBean> list = new ArrayList<>();
        list.add(new ProjectBean(R.drawable.chat2));
        list.add(new ProjectBean(R.drawable.chat1));
        list.add(new ProjectBean(R.drawable.chat3));
        list.add(new ProjectBean(R.drawable.chat4));
        list.add(new ProjectBean(R.drawable.chat5));
        list.add(new ProjectBean(R.drawable.chat6));
        return list;
    }

    public static List<ProjectBean> getColorList1() {
        List<ProjectBean> list = new ArrayList<>();
        // Color.parseColor reads eight hex digits as alpha then RGB, and six digits as RGB with
        // full alpha, so all six colours here are opaque. A malformed string would throw
        // IllegalArgumentException each time this method runs.
        list.add(new ProjectBean(Color.parseColor("#fffaa137")));
        list.add(new ProjectBean(Color.parseColor("#ffed6cc5")));
        list.add(new ProjectBean(Color.parseColor("#1F77ED")));
        list.add(new ProjectBean(Color.parseColor("#86C92F")));
        list.add(new ProjectBean(Color.parseColor("#E8684A")));
        list.add(new ProjectBean(Color.parseColor("#3CC8FF")));
        return list;
    }

    /**
     * 消息列表排序
     */
    public static List<String> getMsg_orderList() {
        List<String> list = new ArrayList<>();
        list.add("全部消息");
        list.add("最新消息");
        return list;
    }

    /**
     * 安装位置（室内/室外）
     */
    public static List<String> getLocationList() {
        List<String> list = new ArrayList<>();
        list.add("室内");
        list.add("室外");
        return list;
    }

    /**
     * 日志管理
     */
    public static List<DiaryManageBean> getDiaryManageList() {
        // Four DiaryManageBean objects come from the no-argument constructor, so their fields hold
        // only what that constructor sets.
        List<DiaryManageBean> list = new ArrayList<>();
        list.add(new DiaryManageBean());
        list.add(new DiaryManageBean());
        list.add(new DiaryManageBean());
        list.add(new DiaryManageBean());
        return list;
    }

    /**
     * spinner假数据
     */
    public static List<String> getSpinnerList() {
        List<String> list = new ArrayList<>();
        list.add("XXX学校热水泵");
        list.add("XXX学校热水泵");
        list.add("XXX学校热水泵");
        list.add("XXX学校热水泵");
        list.add("XXX学校热水泵");
        return list;
    }

    /**
     * 首页功能菜单
     *
     * @param state 是否是工作人员
     */
    public static List<HomePageEntity> getHomePageEntityList(int state) {
        List<HomePageEntity> list = new ArrayList<>();

        // Any state other than 1, including 0 or a negative value, falls to the four-entry menu,
        // and state 1 gets eight entries. 设备登记, 工作日志 and 日志管理 appear in both menus.
        if (state == 1) {
            list.add(new HomePageEntity("项目汇总", R.mipmap.b_ic_container));
            list.add(new HomePageEntity("项目详情", R.mipmap.b_ic_file_search));
            list.add(new HomePageEntity("财务管理", R.mipmap.b_ic_account_book));
            list.add(new HomePageEntity("财务分析", R.mipmap.b_ic_pie_chart));
            list.add(new HomePageEntity("设备登记", R.mipmap.b_ic_edit_square));
            list.add(new HomePageEntity("故障报修", R.mipmap.b_ic_wrench));
            list.add(new HomePageEntity("工作日志", R.mipmap.b_ic_calendar));
            list.add(new HomePageEntity("日志管理", R.mipmap.ic_calendar));
        } else {
            list.add(new HomePageEntity("设备登记", R.mipmap.b_ic_edit_square));
            list.add(new HomePageEntity("工单管理", R.mipmap.b_ic_alert));
            list.add(new HomePageEntity("工作日志", R.mipmap.b_ic_calendar));
            list.add(new HomePageEntity("日志管理", R.mipmap.ic_calendar));
        }
        return list;

    }

    /**
     * 首页功能菜单
     */
    public static List<HomePageEntity> getHomePageEntityList1() {
        // Nothing is added, so callers get an empty list that they can still modify.
        List<HomePageEntity> list = new ArrayList<>();

        return list;
    }

    public static List<BuildingEntity> getBuildingEntityList() {
        // Seven entries come from the no-argument BuildingEntity constructor, and that count fixes
        // how many rows a caller receives.
        List<BuildingEntity> list = new ArrayList<>();
        list.add(new BuildingEntity());
        list.add(new BuildingEntity());
        list.add(new BuildingEntity());
        list.add(new BuildingEntity());
        list.add(new BuildingEntity());
        list.add(new BuildingEntity());
        list.add(new BuildingEntity());
        return list;
    }

    /**
     * 详情生产数据假数据
     */
    public static List<BuildingEntity> getBuildingDetailsEntityList() {
        List<BuildingEntity> list = new ArrayList<>();
        // Each entry pairs a label with a display string that already includes its unit, so no
        // number is parsed or formatted here.
        list.add(new BuildingEntity("实际用水量", "3 吨"));
        list.add(new BuildingEntity("造水量", "31 吨"));
        list.add(new BuildingEntity("用电量", "33 吨"));
        return list;
    }

    public static List<BreakdownBean> getMalfunctionEntityList() {
        // Seven BreakdownBean entries come from the no-argument constructor, the same count as
        // getBuildingEntityList.
        List<BreakdownBean> list = new ArrayList<>();
        list.add(new BreakdownBean());
        list.add(new BreakdownBean());
        list.add(new BreakdownBean());
        list.add(new BreakdownBean());
        list.add(new BreakdownBean());
        list.add(new BreakdownBean());
        list.add(new BreakdownBean());
        return list;
    }

}
