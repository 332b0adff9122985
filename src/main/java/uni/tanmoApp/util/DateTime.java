/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative Chinese label for display. getTimeString
 * parses the string, then picks a format by testing the date against the current clock: same year,
 * then today, yesterday or this week. Each test uses the deprecated Date getters or Calendar in
 * the default time zone. Recent cases go to getTimeFormatText, which divides the elapsed
 * milliseconds by fixed unit lengths; older dates use absolute formats.
 */
package uni.tanmoApp.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    private static final long minute =1000L*60;
    private static final long hour = 1000L*60*60;
    private static final long day = 1000L*60*60*24;
    /**
     * A "month" is a fixed 31 days, and a "year" is 12 of those months, or 372 days.
     */
    private static final long month = 1000L*60*60*24*31;
    private static final long year = 1000L*60*60*24*31*12;

    /**
     * Unparseable input is returned unchanged, so the caller always gets a displayable string.
     */
    public static String getTimeString(String time) {

        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }


        return DateTime.getTimeString(date1.getTime());
    }
    /**
     * Branch order matters: today is checked before yesterday, and yesterday before this week, so
     * each date takes the first label that fits.
     */
    private static String getTimeString(Long createdTime) {
        SimpleDateFormat sdf;

        Date date = new Date();
        date.setTime(createdTime);

        if(DateTime.isThisYear(date)) {

            sdf = new SimpleDateFormat("HH:mm");

            if(DateTime.isToday(date)) {
                // Computed from the raw milliseconds rather than calendar fields. A future
                // timestamp gives a negative count, which is ≤ 1 and so shows "刚刚".
                int minutesAgo = DateTime.minutesAgo(createdTime);
                if (minutesAgo < 60) {
                    if (minutesAgo <= 1) {
                        return "刚刚";
                    } else {
                        return minutesAgo + "分钟前";
                    }
                } else {
                     // Today but at least 60 minutes ago. For example, 150 minutes gives 2 hours,
                     // so it shows "2小时前".
                     return DateTime.getTimeFormatText(date);
                }
            } else if(DateTime.isYesterday(date)){

                return "昨天 " + sdf.format(date);

            } else if(DateTime.isThisWeek(date)){
                // For a date 2 days 3 hours ago, getTimeFormatText gives r = 2 and returns "3天前",
                // because its day branch adds one.
                return DateTime.getTimeFormatText(date);
            } else {

               // Dates of this year that fall outside the week test show month, day and time
               // without the year.
               sdf = new SimpleDateFormat("MM-dd HH:mm");
                return sdf.format(date);

            }

        } else {
             sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
             return sdf.format(date);
        }
    }

    /**
     * Integer division truncates, so 119 seconds counts as 1 minute.
     */
    private static int minutesAgo(long createdTime) {
        long selectedTime = System.currentTimeMillis();
        long minute = 1000 * 60;

        long t = (selectedTime - createdTime) / minute;

        return (int) t;
    }

    /**
     * Compares year, month and day of month in the default time zone, so any time of the current
     * calendar day counts as today.
     */
    private static boolean isToday(Date originDate) {

        boolean isTodayBool = false;

        Date now = new Date();

        if(originDate.getYear() == now.getYear()) {

            if(originDate.getMonth() == now.getMonth()) {

                if(originDate.getDate() == now.getDate()) {

                    isTodayBool = true;

                }

            }

        }

        return isTodayBool;
    }

    private static boolean isYesterday(Date originDate) {

        boolean yesterdayBool = false;

        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls the month and year, so on the 1st of a month this compares against
        // the last day of the previous month.
        yesterday.add(Calendar.DATE, -1);
        Date now = yesterday.getTime();

        if(originDate.getYear() == now.getYear()) {

            if(originDate.getMonth() == now.getMonth()) {

                // Compares against the same moment one calendar day earlier.
                if(originDate.getDate() == now.getDate()) {

                    yesterdayBool = true;

                }

            }

        }

        return yesterdayBool;
    }

    /**
     * Requires the same year and month. The first test reduces to originDate.getDay() > 0, i.e.
     * the date is not a Sunday, and the next two require a day-of-month gap of 1 to 6. For
     * example, now the 20th and the date on Tuesday the 17th gives a gap of 3, so the test is
     * true.
     */
    private static boolean isThisWeek(Date originDate) {

        boolean thisweekBool = false;

        Date now = new Date();

        if(originDate.getYear() == now.getYear()) {

            if(originDate.getMonth() == now.getMonth()) {

                if(( now.getDay() - originDate.getDay()) < now.getDay()) {
                    if((now.getDate() - originDate.getDate()) > 0) {
                        if ((now.getDate() - originDate.getDate()) < 7) {
                            thisweekBool = true;
                        }
                    }
                }

            }

        }

        return thisweekBool;
    }

    private static boolean isThisYear(Date originDate) {

        boolean thisyearBool = false;

        Date now = new Date();


        if(originDate.getYear() == now.getYear()) {
            thisyearBool = true;
        }

        return thisyearBool;
    }
    /**
     * Tests the units from largest to smallest with strict >, so exactly one hour of difference
     * still reports minutes. A null date gives null, and a future date gives "刚刚".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        long r = 0;

        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            // Adds one to the truncated day count: a 25-hour gap gives r = 1 and shows "2天前".
            return r + 1 + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            // Hours are not incremented: 150 minutes gives 2 and shows "2小时前".
            return r + "小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            // Minutes are incremented: 90 seconds gives r = 1 and shows "2分钟前".
            return r + 1 + "分钟前";
        }
        return "刚刚";
    }
}
