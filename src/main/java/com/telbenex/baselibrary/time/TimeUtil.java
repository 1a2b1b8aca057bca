/*
 * Formats and parses times with SimpleDateFormat in the default locale and time zone, and turns a
 * past Date into a Chinese "time ago" phrase. Each call builds its own formatter, so no formatter
 * state is shared between calls. The two parse methods return 0 instead of throwing when the text
 * does not match their fixed pattern.
 */
package com.telbenex.baselibrary.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtil {

    private TimeUtil(){}

    /**
     * 当前时间
     * 2016-6-16 12:02:16
     */
    public static String getCurrentTime(){
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }
    /**
     * 当前时间
     * 1)yyyy-MM-dd HH:mm:ss 2016-6-16 12:02:16 2)yyyy年MM月dd日 HH:mm:ss
     * 2016年12月10日 10:01:30 3)yyyy年MM月dd日 2016年6月16日
     */
    public static String getCurrentTime(String format){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date curr = new Date(System.currentTimeMillis());
        return dateFormat.format(curr);
    }

    /**
     * 当前时间戳 format
     * 1)yyyy-MM-dd HH:mm:ss 2016-6-16 12:02:16 2)yyyy年MM月dd日 HH:mm:ss
     * 2016年12月10日 10:01:30 3)yyyy年MM月dd日 2016年6月16日
     */
    public static String formatDate(long l,String format){
      return new SimpleDateFormat(format).format(new Date(l));
    }
    /**
     * 把时间格式化,返回毫秒
     * @param creatdate 必须是这个格式:"yyyy-MM-dd HH:mm:ss"
     */
    public static long getMillisecond(String creatdate) {
        // When creatdate does not fit the pattern, the stack trace is printed and 0 is returned.
        long millisecond = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(creatdate);
            millisecond = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millisecond;
    }
    /**
     * 日期转成毫秒
     * @param date 这个格式必须是2010-10-10
     */
    public static long getMilliDate(String date) {
        long dateMillis = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date call = sdf.parse(date);
            dateMillis = call.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateMillis;
    }

    /**
     * All units are in milliseconds; a month counts as 31 days and a year as 12 such months, which
     * is 372 days.
     */
    private static final long year = 3600L * 1000 * 24 * 31 * 12;
    private static final long month = 3600L * 1000*24*31;
    private static final long day = 3600L*1000*24;
    private static final long hour = 3600L*1000;
    private static final long minute = 60L*1000;
    /**
     * 把日期转成距今的友好描述，如"3天前"
     */
    public static String formatFriendly(Date d){
        if(d == null){
            return null;
        }
        // A date in the future gives a negative diff, which passes no check below and yields "刚刚".
        long diff = new Date().getTime() - d.getTime();
        long r = 0;
        // The checks run from the largest unit down, each with a strict >, so the first unit
        // exceeded wins and the count is floored. A 40-day diff is above 31 days, giving 40/31 = 1
        // and "1个月前", while exactly 60000 ms falls through to "刚刚".
        if(diff > year){
            r = (diff / year);
            return r +"年前";
        }

        if(diff > (month)){
            r = (diff / (month));
            return r +"个月前";
        }
        if(diff > day){
            r = (diff / (day));
            return r +"天前";
        }

        if(diff > hour){
            r = (diff / (hour));
            return r +"个小时前";
        }

        if(diff > minute){
            r = (diff / (minute));
            return r +"分钟前";
        }

        return "刚刚";
    }


}
