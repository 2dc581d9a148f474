/*
 * Reformats date strings from one SimpleDateFormat pattern to another through a shared instance
 * that holds no state.
 */
package com.zenrolia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtils {

    private static final DateUtils INSTANCE = new DateUtils();

    public static DateUtils getInstance() {
        return INSTANCE;
    }

    /** 按from格式读入，按to格式写出；读不懂时原样返回 */
    public String convert(String date, String from, String to) {
        // Null and empty input both give an empty string, not the input.
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            // Both formatters are built per call, so the shared instance keeps no SimpleDateFormat
            // state; text the from pattern cannot parse is returned as it was.
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(from, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
