/*
 * Static helpers that open the app's screens from a calling Activity, so callers do not build
 * Intents themselves. Screens that need no input go through setIntent, which starts an explicit
 * Intent for the given class. Screens that need input get it as extras under the keys "bean",
 * "type" or "list" before the start. The login and main helpers also finish the caller after
 * starting the next screen, and callPhone opens the system dialer instead of a screen of this app.
 */
package com.eldaria.management.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eldaria.management.fragment.homePage.activity.diaryManage.DiaryManageActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.FinancialAnalyseActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.AnalyseActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.AnalyseDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.ContrastActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.ContrastDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.RechargeActivity;
import com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivity;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.FinanciaDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.AnalyzeDataActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.MalfunctionDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.RepairActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.Breakdown;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.RepairDetailActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;
import com.eldaria.management.fragment.homePage.activity.project.ProjectActivity;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;
import com.eldaria.management.fragment.homePage.activity.projectDetails.ProjectDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.BuildingActivity;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.BuildingDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.DeviceActivity;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.DeviceDetailActivity;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.water.WaterActivity;
import com.eldaria.management.fragment.homePage.activity.registration.RegistrationActivity;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;
import com.eldaria.management.fragment.homePage.activity.workDiary.WorkDiaryActivity;
import com.eldaria.management.fragment.homePage.activity.workDiary.activity.WorkDiaryListActivity;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.PrincipalBean;
import com.eldaria.management.fragment.myHome.activity.about.AboutActivity;
import com.eldaria.management.login.LoginActivity;
import com.eldaria.management.login.activity.retrievePassword.RetrievePasswordActivity;
import com.eldaria.management.main.MainActivity;
import com.eldaria.userterminal.fragment.myHome.activity.password.PasswordActivity;
import com.eldaria.userterminal.login.activity.userAgreement.UserAgreementActivity;

import java.util.ArrayList;

public class StartActivity {

    public static void RetrievePasswordActivity(Activity activity) {
        setIntent(activity, RetrievePasswordActivity.class);
    }

    public static void LoginActivity(Activity activity) {
        // Starts the login screen from the caller's own Activity, so no new-task flag is needed.
        setIntent(activity, LoginActivity.class);
        // The caller is finished right after the start, so pressing Back on the login screen does
        // not lead back to it.
        activity.finish();
    }

    public static void MainActivity(Activity activity) {
        setIntent(activity, MainActivity.class);
        // Same start-then-finish order as LoginActivity: the screen that opened the main screen
        // leaves the back stack.
        activity.finish();
    }

    public static void UserAgreementActivity(Activity activity) {
        setIntent(activity, UserAgreementActivity.class);
    }



    //项目相关
    public static void ProjectActivity(Activity activity) {
        setIntent(activity, ProjectActivity.class);
    }

    public static void ProjectDetailsActivity(Activity activity, AmountBean amountBean) {
        // The bean goes in as an Intent extra under "bean", so AmountBean must be Serializable or
        // Parcelable for this putExtra overload to compile. ProjectDetailsActivity has to read the
        // same key. Extras are marshalled on the way, so the target works on its own copy, and
        // changes it makes do not reach the caller's object.
        Intent intent = new Intent(activity, ProjectDetailsActivity.class);
        intent.putExtra("bean", amountBean);
        activity.startActivity(intent);
    }
   public static void  WaterActivity(Activity activity){
       setIntent(activity, WaterActivity.class);
   }
    public static void BuildingActivity(Activity activity) {
        setIntent(activity, BuildingActivity.class);
    }

    public static void BuildingDetailsActivity(Activity activity, HouseBean houseBean) {
        // Same "bean" extra convention as ProjectDetailsActivity, here carrying a HouseBean.
        Intent intent = new Intent(activity, BuildingDetailsActivity.class);
        intent.putExtra("bean", houseBean);
        activity.startActivity(intent);
    }

    public static void DeviceActivity(Activity activity) {
        setIntent(activity, DeviceActivity.class);
    }

    public static void DeviceDetailActivity(Activity activity, DeviceAddBean bean) {
        // Same "bean" extra convention, here carrying a DeviceAddBean.
        Intent intent = new Intent(activity, DeviceDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }


    public static void MalfunctionActivity(Activity activity) {
        setIntent(activity, MalfunctionActivity.class);
    }

    public static void MalfunctionDetailsActivity(Activity activity, BreakdownBean bean) {
        // A BreakdownBean under "bean". RepairActivity and AnalyzeDataActivity below receive the
        // same type under the same key, so one malfunction item can be handed to any of the three
        // screens with identical extras.
        Intent intent = new Intent(activity, MalfunctionDetailsActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void WorkDiaryActivity(Activity activity) {
        setIntent(activity, WorkDiaryActivity.class);
    }

    public static void WorkDiaryListActivity(Activity activity, int type, PrincipalBean bean) {
        // Two extras: the raw int under "type" and the PrincipalBean under "bean". Nothing here
        // checks the int's range, and extras are keyed, so the order of the putExtra calls does
        // not matter.
        Intent intent = new Intent(activity, WorkDiaryListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void RepairActivity(Activity activity, BreakdownBean bean) {
        Intent intent = new Intent(activity, RepairActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void AnalyzeDataActivity(Activity activity, BreakdownBean bean) {
        Intent intent = new Intent(activity, AnalyzeDataActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void DiaryManageActivity(Activity activity) {
        setIntent(activity, DiaryManageActivity.class);
    }

    public static void RegistrationActivity(Activity activity) {
        setIntent(activity, RegistrationActivity.class);
    }

    public static void PasswordActivity(Activity activity) {
        setIntent(activity, PasswordActivity.class);
    }

    public static void AboutActivity(Activity activity) {
        setIntent(activity, AboutActivity.class);
    }

    public static void RepairDetailActivity(Activity activity, Breakdown breakdown) {
        // The key is still "bean", but the value is a Breakdown, a different type from the
        // BreakdownBean used by the other malfunction screens. The target must read it back as
        // that type.
        Intent intent = new Intent(activity, RepairDetailActivity.class);
        intent.putExtra("bean", breakdown);
        activity.startActivity(intent);
    }

    public static void FinancialManageActivity(Activity activity, int type) {
        // Only an int "type" extra is passed; no bean travels with this screen.
        Intent intent = new Intent(activity, FinancialManageActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void FinanciaDetailsActivity(Activity activity, AmountBean bean) {
        Intent intent = new Intent(activity, FinanciaDetailsActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void FinancialAnalyseActivity(Activity activity) {
        setIntent(activity, FinancialAnalyseActivity.class);
    }

    public static void RechargeActivity(Activity activity, AmountBean amountBean, int type) {
        // Carries both an AmountBean under "bean" and an int under "type", the same key names the
        // other helpers use.
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("bean", amountBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void AnalyseActivity(Activity activity, AmountBean bean) {
        Intent intent = new Intent(activity, AnalyseActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void AnalyseDetailsActivity(Activity activity, AmountBean bean) {
        Intent intent = new Intent(activity, AnalyseDetailsActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void ContrastActivity(Activity activity, ArrayList<AmountBean> list) {
        // The whole ArrayList goes under "list". ArrayList is Serializable, so the
        // putExtra(String, Serializable) overload is chosen, and every element must be
        // serializable as well for the list to be written. Very large lists can exceed the Binder
        // transaction limit when the screen starts.
        Intent intent = new Intent(activity, ContrastActivity.class);
        intent.putExtra("list", list);
        activity.startActivity(intent);
    }

    public static void ContrastDetailsActivity(Activity activity, int type, ArrayList<AmountBean> list) {
        // Same "list" extra as ContrastActivity, plus an int under "type".
        Intent intent = new Intent(activity, ContrastDetailsActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }


    private static void setIntent(Activity activity, Class<?> cls) {
        // Shared path for screens that take no extras: an explicit Intent naming the target class,
        // started from the caller's Activity context.
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }
    /**
     * call Phone
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and the user still presses
        // call, so no CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended as-is: "12345" gives "tel:12345", and a null phone gives
        // "tel:null" through string concatenation. If no app handles the dial Intent,
        // startActivity throws ActivityNotFoundException.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        activity.startActivity(intent);
    }
}
