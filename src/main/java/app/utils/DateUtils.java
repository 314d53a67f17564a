/*
 * Converts between date strings, Date objects and millisecond values for display. The first three
 * helpers parse a yyyy-MM-dd string and print one field of it: the full weekday name, the short
 * month name or the two-digit day. The other helpers format the current time, reformat between
 * caller-given patterns, or shift a Date by whole days or minutes using plain millisecond
 * arithmetic. A new SimpleDateFormat is built on every call, so no formatter is shared between
 * threads.
 */
package app.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Patterns without a Locale use the device default locale and time zone. A date string that
 * doesn't parse is returned as given.
 */
public class DateUtils {

    @SuppressLint("SimpleDateFormat")
    public static String getWeekday(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            // SimpleDateFormat parses leniently by default, so an out-of-range month or day rolls
            // over into a later date instead of failing. Only text that doesn't match the pattern
            // reaches the catch.
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        return sdf.format(d);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getMonthName(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMM");
        return sdf.format(d);
    }

    public static String getDayOfMonth(String dateOfMonth){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = simpleDateFormat.parse(dateOfMonth);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateOfMonth;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(d);
    }


    public static String getCurrentDateTime() {
        @SuppressLint("SimpleDateFormat")
        DateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        return dateFormat.format(cal.getTime());
    }

    public static String getCurrentDate() {
        @SuppressLint("LogDate")
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(currentTime);
    }


    @SuppressLint("ConstantLocale")
    public static String formatMillis(Long timeInMillis) {
        try {
            Date date = new Date(timeInMillis);
            // format of the date
            SimpleDateFormat jdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return jdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(timeInMillis);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String format, String date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String formatNow(String format) {
        // The pattern comes from the caller; an invalid pattern throws IllegalArgumentException
        // from the SimpleDateFormat constructor, which is not caught here.
        DateFormat dateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        return dateFormat.format(calendar.getTime());

    }


    @SuppressLint("SimpleDateFormat")
    public static String reformatDate(String oldFormat, String newFormat, String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat);
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(newFormat);
        return sdf.format(d);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static Date minusDays(Date date, int days) {

        long c = date.getTime();
        // The long literal makes the product long, so large day counts don't overflow int. For
        // example, 3 days subtracts 259,200,000 ms. Steps are fixed 24-hour spans, so across a
        // daylight-saving change the local clock time moves by an hour.
        long ms = c - 86400000L * days;
        return new Date(ms);
    }

    public static Date minusMinutes(Date date, int minutes) {
        long c = date.getTime();
        // Each minute is 60,000 ms; 90 minutes subtracts 5,400,000 ms.
        long ms = c - 60000L * minutes;
        return new Date(ms);
    }

    public static Date plusDays(Date date, int days) {
        long c = date.getTime();
        long ms = c + 86400000L * days;
        return new Date(ms);
    }

    public static Date plusMinutes(Date date, int minutes) {
        long c = date.getTime();
        long ms = c + 60000L * minutes;
        return new Date(ms);
    }

}
