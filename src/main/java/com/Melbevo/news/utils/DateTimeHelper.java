package com.Melbevo.news.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts shown in lists: Latin digits, match times and the server's dates.
 */
public class DateTimeHelper {

    /**
     * Replaces Arabic-Indic (and Persian) digits with ASCII ones, so "٢٠٢٠-٠١-٠٥" gives
     * "2020-01-05". Null gives "".
     */
    public static String convertToEnglishDigits(String value) {
        if (value == null)
            return "";
        StringBuilder builder = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c >= '\u0660' && c <= '\u0669')
                builder.append((char) ('0' + (c - '\u0660')));
            else if (c >= '\u06F0' && c <= '\u06F9')
                builder.append((char) ('0' + (c - '\u06F0')));
            else
                builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Twelve-hour "hh:mm " of the calendar; callers append AM or PM.
     */
    public static String toTimeStr(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR);
        if (hour == 0)
            hour = 12;
        return String.format(Locale.ENGLISH, "%02d:%02d ", hour, calendar.get(Calendar.MINUTE));
    }

    /**
     * Turns a server stamp "yyyy-MM-dd'T'HH:mm:ss" (or "yyyy-MM-dd") into "dd/MM/yyyy". A text in
     * neither form is returned unchanged, null as "".
     */
    public static String convertToFormattedDate(String serverDate) {
        if (serverDate == null)
            return "";
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(serverDate);
                if (date != null)
                    return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return serverDate;
    }
}
