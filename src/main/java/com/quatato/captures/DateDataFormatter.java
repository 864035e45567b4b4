/*
 * Formats a year, zero-based month and day as day, full English month name and year separated by
 * slashes.
 */
package com.quatato.captures;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class DateDataFormatter {
    private static final String DATE_FORMAT_PATTERN = "dd/MMMM/yyyy";

    static String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so only the given date is formatted; month 0 prints as
        // "January" and day 5 as "05".
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US).format(calendar.getTime());
    }
}
