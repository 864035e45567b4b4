package com.cylano.official.utils;

import java.text.DateFormatSymbols;

public class DateTimeUtils {

    /**
     * The full name of a month, counted from 0 for January, in the default locale.
     */
    public static String getMonthName(int month) {
        return new DateFormatSymbols().getMonths()[month];
    }
}
