/*
 * Turns an hour and minute into a US-style 12-hour time string.
 */
package com.quatato.captures;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class TimeDataFormatter {

    static final String TIME_FORMAT_PATTERN = "hh:mm aa";

    /**
     * Expects hour in 0 to 23; for example (14, 5) gives "02:05 PM", and Locale.US fixes the AM/PM
     * marker text.
     */
    static String formatTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.clear(Calendar.SECOND);
        return new SimpleDateFormat(TIME_FORMAT_PATTERN, Locale.US).format(calendar.getTime());
    }
}
