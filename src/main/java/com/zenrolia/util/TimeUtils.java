/*
 * Formats a millisecond timestamp string as month-day hour:minute in the device time zone; null or
 * empty input gives an empty string, and non-numeric input throws NumberFormatException.
 */
package com.zenrolia.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** 毫秒数格式化为月日时分 */
    public static String formatTime(String millis) {
        if (TextUtils.isEmpty(millis)) return "";
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
