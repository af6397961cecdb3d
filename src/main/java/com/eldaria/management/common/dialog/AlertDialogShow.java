/*
 * Builds two modal dialogs on an Activity: a date-range picker and an agreement prompt. The range
 * picker keeps its current range in the static fields startD and endD. Both month-mode DatePicker
 * listeners update those fields and pass them to the caller's DialogDayClick with a type flag. Day
 * and month tabs swap which layout is visible. The agreement dialog writes a preference entry on
 * accept, opens agreement screens from clickable spans in its text, and finishes the activity on
 * decline. hidDay removes the day column so the month-mode pickers offer only year and month.
 */
package com.eldaria.management.common.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldaria.management.R;
import com.eldaria.management.common.activity.StartActivity;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.utils.SharedPreferencesUtils;

import dfcalendar.widget.CalendarView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AlertDialogShow {
    /**
     * Static, so every range dialog reads and writes the same two Date objects; each showDialogDay
     * call resets them to now (end) and the same moment one year earlier (start).
     */
    static Date startD = new Date();
    static Date endD = new Date();
    /**
     * 0 while the day tab is active, 1 while the month tab is active.
     */
    static int select = 0;
    //选择时间
    public static void showDialogDay(final Activity activity, final DialogDayClick onclick){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View photoView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_time, null);
        // Reset because the static value survives from any earlier dialog; the dialog always opens
        // in day mode.
        select = 0;
        builder.setView(photoView);
        DatePicker start=photoView.findViewById(R.id.datePickerStart);
        DatePicker end=photoView.findViewById(R.id.datePickerEnd);
        TextView day=photoView.findViewById(R.id.tv_day);
        LinearLayout linear_day=photoView.findViewById(R.id.linear_day);
        LinearLayout linear_month=photoView.findViewById(R.id.linear_month);
        TextView month=photoView.findViewById(R.id.tv_month);
        // The day tab restyles both tabs and shows the day layout. It then reports null dates with
        // type 0, the same type the calendar's range callback uses.
        day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRadioButton3(month);
                setRadioButtonWhite(day);
                linear_day.setVisibility(View.VISIBLE);
                linear_month.setVisibility(View.GONE);
                select = 0;
                onclick.onEndClick(null, null,0);
            }
        });
        // The month tab reports null dates with type 1, the same type the two month-mode pickers
        // report with real dates.
        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRadioButton3(day);
                setRadioButtonWhite(month);
                linear_month.setVisibility(View.VISIBLE);
                linear_day.setVisibility(View.GONE);
                select = 1;
                onclick.onEndClick(null, null,1);
            }
        });
        // Hides the day spinner on both pickers, so a month-mode choice is only a year and a
        // month.
        hidDay(start);
        hidDay(end);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month_select = cal.get(Calendar.MONTH);
        int day_select = cal.get(Calendar.DATE);

        // endD takes the current instant; the same Calendar is then moved back one year for
        // startD, so the start picker opens exactly one year before the end picker.
        endD.setTime(cal.getTime().getTime());
        cal.set(Calendar.YEAR, year - 1);
        startD.setTime(cal.getTime().getTime());

        // The start date can never be set later than the current end date.
        start.setMaxDate(endD.getTime());
        // The listener rebuilds the date on a fresh Calendar, which keeps the current time of day.
        // It re-applies the max date and then reports the whole range with type 1.
        start.init(year - 1, month_select, day_select, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DATE, dayOfMonth);

                startD.setTime(cal.getTime().getTime());
                start.setMaxDate(endD.getTime());
                onclick.onEndClick(startD, endD,1);
            }
        });

        // The end picker is bounded below by startD as it is when the dialog opens, and above by
        // now. The lower bound is re-applied after each change to the end picker.
        end.setMinDate(startD.getTime());
        end.setMaxDate(new Date().getTime());
        end.init(year, month_select, day_select, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DATE, dayOfMonth);

                endD.setTime(cal.getTime().getTime());
                end.setMinDate(startD.getTime());
                onclick.onEndClick(startD, endD,1);
            }
        });
        CalendarView calendarView =photoView.findViewById(R.id.appoint_calendar);
        //设置显示的初始月份
        Calendar calendar = Calendar.getInstance();
        //刷新显示当前的月份数据
        Date curren=new Date();
        calendar.setTime(curren);
        // The calendar opens on the month before the current one, passed as a yyyy-MM-dd string;
        // for example, a day in March renders from the same day in February.
        calendar.add(Calendar.MONTH,-1);
        SimpleDateFormat fo = new SimpleDateFormat("yyyy-MM-dd");
        String measureDate = fo.format(calendar.getTime());
        calendarView.renderCalendar(measureDate);
        builder.create();
        // A range from the calendar is forwarded only when both ends are present, with type 0.
        calendarView.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {
            @Override
            public void onETimeSelect(Date date1,Date date2) {
                if(date1!=null&&date2!=null){
                    onclick.onEndClick(date1, date2,0);
                }
            }
        });
        // A single-date tap tells the caller through onStartClick, without passing the date.
        calendarView.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
            @Override
            public void onSTimeSelect(Date date) {
                if(date!=null){
                    onclick.onStartClick();
                }
            }
        });
        // The dialog is shown before the close and confirm buttons are wired, because their
        // listeners need this dialog instance.
        AlertDialog dialog = builder.show();
        ImageView close=photoView.findViewById(R.id.close);
        ImageView confirm=photoView.findViewById(R.id.confirm);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm does not dismiss; onConfirmClick receives the dialog and decides whether to
        // close it.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onConfirmClick(dialog);
            }
        });
    }
    //展示登录
    public static void showDialogLogin(final Activity activity){
        // Uses the framework AlertDialog, unlike the appcompat one in showDialogDay.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        View photoView = LayoutInflater.from(activity).inflate(R.layout.logindialog, null);
        builder.setView(photoView);
        builder.create();
        android.app.AlertDialog dialog = builder.show();
        // Taps outside are ignored, so only the agree and decline buttons close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView confirm=photoView.findViewById(R.id.tongyi);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the constant as both key and value before closing the dialog.
                SharedPreferencesUtils.putBean(activity,Constants.showDialogLogin,Constants.showDialogLogin);
            dialog.dismiss();
            }
        });
        TextView link=photoView.findViewById(R.id.text);
        SpannableString spanString = new SpannableString(activity.getResources().getString(R.string.loginshow1));
        // The three spans differ only in the Constants.selectId value they set before
        // UserAgreementActivity starts: 1, 9 and 5.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {//设置文字的点击事件
                Constants.selectId=1;
                StartActivity.UserAgreementActivity(activity);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super.updateDrawState applies the default link styling, and then the colour is
                // overridden with text60.
                ds.setColor(activity.getResources().getColor(R.color.text60));

            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {//设置文字的点击事件
                Constants.selectId=9;
                StartActivity.UserAgreementActivity(activity);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.text60));

            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {//设置文字的点击事件
                Constants.selectId=5;
                StartActivity.UserAgreementActivity(activity);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.text60));

            }
        };
        // The spans cover characters [4,10), [11,17) and [18,26) of loginshow1. That string must
        // be at least 26 characters long, or setSpan throws IndexOutOfBoundsException.
        spanString.setSpan(clickableSpan, 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan1, 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan2, 18, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // append keeps any text already in the view and places the spanned text after it.
        link.append(spanString);
        // Without LinkMovementMethod the spans are drawn but receive no taps.
        link.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        TextView confirm1=photoView.findViewById(R.id.shiyong);
        // Declining closes the dialog and also finishes the host activity.
        confirm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
    }
    /**
     * Type is 0 from the calendar range and the day tab, and 1 from the month pickers and the
     * month tab. Both dates are null on tab switches.
     */
    public interface DialogDayClick {
        void onEndClick(Date startT, Date endT,int type);
        void onStartClick();
        void onConfirmClick(AlertDialog dialog);
    }
    /**
     * Selected-tab style: white text on text_ff. getColor(int, Theme) needs API 23 or later.
     */
    static void setRadioButtonWhite(final TextView button) {
        button.setTextColor(button.getContext().getResources().getColor(R.color.white,null));
        button.setBackgroundResource(R.color.text_ff);
    }
    /**
     * Unselected-tab style: color_3 text on text_ee.
     */
    static void setRadioButton3(final TextView button) {
        button.setTextColor(button.getContext().getResources().getColor(R.color.color_3, null));
        button.setBackgroundResource(R.color.text_ee);
    }
    public interface DialogVerifyClick {
        void onEndClick(String content);
        void onStartClick();
    }
    /**
     * On API 21 and later it looks up the platform's "day" view id. An id of 0 or a missing view
     * leaves the picker unchanged. Older versions search the picker's declared fields for
     * mDaySpinner or mDayPicker by reflection and hide that view.
     */
    private static void hidDay(DatePicker mDatePicker) {
        if (Build.VERSION.SDK_INT >= 21) {
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            if (daySpinnerId != 0) {
                View daySpinner = mDatePicker.findViewById(daySpinnerId);
                if (daySpinner != null) {
                    daySpinner.setVisibility(View.GONE);
                }
            }
        } else {
            Field[] datePickerfFields = mDatePicker.getClass().getDeclaredFields();
            for (Field datePickerField : datePickerfFields) {
                if ("mDaySpinner".equals(datePickerField.getName()) || ("mDayPicker"
                        .equals(datePickerField.getName()))) {
                    datePickerField.setAccessible(true);
                    Object dayPicker = new Object();
                    try {
                        dayPicker = datePickerField.get(mDatePicker);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    ((View) dayPicker).setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * 预约取消提示
     */
    public interface DialogCancelAppointmentClick{
        void onStartClick();
        void onEndClick();
    }

}
