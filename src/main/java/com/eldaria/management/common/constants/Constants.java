/*
 * Holds app-wide string keys and the server endpoints the app calls. Each endpoint is built by
 * appending a path to IP, which comes from the server.ip system property or falls back to a
 * default host. These are static initialisers, so they are computed once when the class loads, and
 * reassigning IP later leaves the existing URLs unchanged. Most URL fields are non-final, so any
 * code can overwrite them, and selectId is mutable state shared across the whole process.
 */
package com.eldaria.management.common.constants;

public class Constants {
    public static final String APP_AUTHORITIES = "com.eldaria.userterminal.fileprovider";
    /**
     * 上线发布时切换ip
     */
    public static String IP = System.getProperty("server.ip", "https://server.example");


    /**
     * The URL is concatenated with IP during initialisation, so it keeps whatever IP held at that
     * moment. code and login_login sit at the server root, while the remaining endpoints are under
     * /liwang/.
     */
    public static String code = IP + "/code.do";

    public static String login_login = IP + "/login_login";

    /*静态常量*/
    //进入相应界面注册对象
    public static String LOGIN = "login";
    /**
     * LOGIN is a mutable static, while showDialogLogin is final, so only the latter is a
     * compile-time constant that callers get inlined.
     */
    public static final String showDialogLogin = "showDialogLogin";

    public static String login = IP + "/liwang/api.login/in";
    /**
     * getProjectList and getUserProjectList (below) resolve to the same URL.
     */
    public static String getProjectList = IP + "/liwang/api.project/getUserProjectList";
    public static String getHouseList = IP + "/liwang/api.house/getList";
    public static String getHouseFloors = IP + "/liwang/api.house/getHouseFloors";
    public static String getDeviceTypeList = IP + "/liwang/api.deviceType/getList";
    public static String getProviderList = IP + "/liwang/api.provider/getList";
    public static String deviceAdd = IP + "/liwang/api.device/add";
    public static String user_agreement = IP + "/liwang/app.common/user_agreement";
    public static String getPrincipalList = IP + "/liwang/api.dailyLog/getPrincipalList";
    public static String getDailyLogList = IP + "/liwang/api.dailyLog/getList";
    public static String getBreakdownProjectList = IP + "/liwang/api.breakdown/getProjectList";
    public static String getProject = IP + "/liwang/api.breakdown/getProject";
    public static String getBreakdownList = IP + "/liwang/api.breakdown/getList";
    public static String breakdownReply = IP + "/liwang/api.breakdown/reply";
    public static String getAnalyzeDataList = IP + "/liwang/api.breakdown/getAnalyzeDataList";
    public static String getProjectDetail = IP + "/liwang/api.project/getProjectDetail";
    public static String editPassword = IP + "/liwang/api.login/editPassword";
    public static String sendsms = IP + "/liwang/app.login/sendsms";
    public static String retrievePassword = IP + "/liwang/api.login/retrievePassword";
    public static String dailyLogAdd = IP + "/liwang/api.dailyLog/add";
    public static String getUserProjectList = IP + "/liwang/api.project/getUserProjectList";

    public static String countRoom = IP + "/liwang/api.house/countRoom";
    public static String getDeviceList = IP + "/liwang/api.device/getList";
    public static String getDeviceOne = IP + "/liwang/api.device/getOne";
    public static String deviceEdit = IP + "/liwang/api.device/edit";
    public static String houseDetail = IP + "/liwang/api.house/detail";
    public static String getSwipperList = IP + "/liwang/api.swipper/getList";
    public static String getCount = IP + "/liwang/api.project/getCount";
    public static String getProjectAmount = IP + "/liwang/api.project/getAmount";
    public static String getDeviceCountForType = IP + "/liwang/api.project/getDeviceCountForType";
    public static String getProjectsDetail = IP + "/liwang/api.project/getProjectsDetail";
    //收益管理
    public static String user_num = IP + "/liwang/app.Statistics/user_num";
    public static String recharge_num = IP + "/liwang/app.Statistics/recharge_num";
    public static String refund_num = IP + "/liwang/app.Statistics/refund_num";
    public static String consume_num = IP + "/liwang/app.Statistics/consume_num";
    public static String recharge_list = IP + "/liwang/app.Statistics/recharge_list";
    public static String consume_list = IP + "/liwang/app.Statistics/consume_list";

    //项目概况
    public static String recharge_compare_avg = IP + "/liwang/api.Statistics/rechargeCompareAvg";
    public static String consumeCompareAvg = IP + "/liwang/api.statistics/consumeCompareAvg";
    public static String perUseAvg = IP + "/liwang/api.statistics/perUseAvg";
    //项目概况
    public static String projectReport = IP + "/liwang/api.project/report";
    public static String perCapitaConsume = IP + "/liwang/api.project/perCapitaConsume";
    public static String perCapitaRecharge = IP + "/liwang/api.project/perCapitaRecharge";





    public static final String PID = "";
    public static final String APPID = "";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";
    public static final String TARGET_ID = "";

    /**
     * Groups three key strings, all prefixed showmsg_, under one nested class, so each reference
     * to the title, message or thumbnail data uses the same name.
     */
    public static class ShowMsgActivity {
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }

    public static final String APP_ID_WX = "YOUR_WX_APP_ID";
    public static final String APP_ID_QQ = "YOUR_QQ_APP_ID";
    /**
     * Starts at 1 and, being static and non-final, is one value shared by every reader and writer
     * in the process. Nothing in this class guards access to it from several threads.
     */
    public static int selectId = 1;
}
