/*
 * Formats the current time in the device's default time zone. Each call builds its own formatter,
 * so no formatter is shared between threads.
 */
package com.eldaria.management.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Today's date, e.g. 2021-06-18.
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Now, e.g. 2021-06-18 09:30:00.
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
