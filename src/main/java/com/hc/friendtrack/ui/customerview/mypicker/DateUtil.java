/*
 * Date helpers that use the device's default clock and calendar. getToday formats the current date
 * as yyyy-MM-dd, and getDateForString splits such a string back into its numbers.
 */
package com.hc.friendtrack.ui.customerview.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    /** "yyyy-MM-dd" to [year, month 1-12, day]. */
    public static List<Integer> getDateForString(String date) {
        List<Integer> parts = new ArrayList<>();
        // Any part that is not a whole number throws NumberFormatException, and a string without
        // dashes gives a one-element list.
        for (String part : date.split("-")) {
            parts.add(Integer.parseInt(part));
        }
        return parts;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getToday() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }
}
