/*
 * Shows a platform date dialog for a birthday. It starts on a yyyyMMdd date, limits choices to
 * January 1 of the start year through December 31 of the end year, and returns the choice as
 * yyyyMMdd. Call setRange, if needed, before show, because show reads the range and date when it
 * builds the dialog.
 */
package com.zenrolia.support.pickview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 选择生日的对话框，年份限在setRange给的范围内，选中后把yyyyMMdd交给listener
 */
public class BirthdayPickerView {

    public static final int START_YEAR = 1900;
    /**
     * Fixed to the current year when the class loads.
     */
    public static final int END_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    public static final String DEFAULT_DATE = "19900101";

    public OnSelectListener listener;

    private final Context context;
    private int startYear = START_YEAR;
    private int endYear = END_YEAR;
    private String date = DEFAULT_DATE;

    public BirthdayPickerView(Context context) {
        this.context = context;
    }

    /**
     * The date is not checked here; show needs its first eight characters to be digits.
     */
    public void setRange(int startYear, int endYear, String date) {
        this.startYear = startYear;
        this.endYear = endYear;
        this.date = date;
    }

    public void show() {
        // The string is cut at fixed positions. A shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException. Example:
        // "19900101" gives year 1990, month 0 and day 1, because the dialog counts months from 0.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6)) - 1;
        int day = Integer.parseInt(date.substring(6, 8));
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    // Month goes back to 1-based and fields are zero-padded: 1990, 0, 5 becomes
                    // "19900105". With no listener the choice is dropped.
                    listener.onSelect(String.format("%04d%02d%02d", y, m + 1, d));
                }
            }
        }, year, month, day);
        Calendar min = Calendar.getInstance();
        // Month 0 is January and 11 is December, so the range covers whole years. Other fields
        // keep the current time of day.
        min.set(startYear, 0, 1);
        Calendar max = Calendar.getInstance();
        max.set(endYear, 11, 31);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }
}
