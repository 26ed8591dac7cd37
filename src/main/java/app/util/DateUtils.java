package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers shared by the screens; parsing failures give null.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** date in the server's date-time form (yyyy-MM-dd'T'HH:mm:ssZ), as the date pickers store dates. */
    public static String formatDate(Date date) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).format(date);
    }

    /**
     * A date picked as year/month/day text ("2024/3/5") written in pattern, as the date pickers
     * store it; null when the text is not such a date.
     */
    public static String convertDateFormat(String text, String pattern) {
        Date date = parseDate(text, "yyyy/M/d");
        return date == null ? null : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The same as convertDateFormat (the receiving pickers' name). */
    public static String formatDate(String text, String pattern) {
        return convertDateFormat(text, pattern);
    }

    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date in text read with pattern and written back with it, so a picked date such as
     * "2024/3/5" becomes "2024/03/05" with yyyy/MM/dd; null when the text can't be read.
     */
    /** parseDate under the name the date picker listener calls. */
    public static Date parse(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static String reformat(String text, String pattern) {
        Date date = parseDate(text, pattern);
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Calendar parseCalendar(String text, String pattern) {
        Date date = parseDate(text, pattern);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
