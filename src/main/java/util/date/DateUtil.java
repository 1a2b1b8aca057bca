/*
 * Formats and parses dates with SimpleDateFormat in the default time zone and locale, creating a
 * new formatter on each call. The parsers return 0 on a ParseException, and formatFriendly turns
 * the gap between a date and now into a relative phrase in years, months, days, hours or minutes.
 */
package util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 传入 pattern，获取相应格式化的时间日期
     * @param patten
     * @return
     */
    public static String getCurrentTime(String patten) {
        // A fresh formatter per call means no SimpleDateFormat state is shared between threads; an
        // invalid pattern throws IllegalArgumentException.
        SimpleDateFormat simple = new SimpleDateFormat(patten);
        Date date = new Date(System.currentTimeMillis());
        return simple.format(date);
    }


    /**
     * @return 获取格式化后的 年月日 时分秒
     */
    public static String getCurrentTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }



    /**
     * 转换成毫秒值，解析失败返回0
     */
   public static long getMillisecond(String formatDate){
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       Date date = null;
       try {
           // The text must match yyyy-MM-dd HH:mm:ss from its start; parse ignores any trailing
           // text after a match.
           date = sdf.parse(formatDate);
       } catch (ParseException e) {
           e.printStackTrace();
           return 0L;
       }
       return date.getTime();
   }

    /**
     * 转换成毫秒值，解析失败返回0
     */
    public static long getMilliDate(String formatDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // Only the date is read, so the result is midnight of that day in the default time
            // zone.
            date = sdf.parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return date.getTime();
    }

    /**
     * 格式化时间
     * @param milli     毫秒
     * @param pattern   时间格式（yyyy-MM-dd HH:mm:ss）
     * @return          格式化后的时间
     */
    public static String formatDate(long milli, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(milli);
        return sdf.format(date);
    }


    /**
     * 对日期进行格式化，返回相对当前时间的显示方式
     */
    public static String formatFriendly(Date date) {
        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        // 32140800000 ms is 372 days and 2678400000 ms is 31 days; e.g. a 40-day gap gives 1个月前
        // and a 365-day gap gives 11个月前.
        if (diff > 32140800000L) {
            r = (diff / 32140800000L);
            return r + "年前";
        }
        if (diff > 2678400000L) {
            r = (diff / 2678400000L);
            return r + "个月前";
        }
        // Each unit is checked from largest to smallest and the first exceeded one wins, with the
        // count rounded down, e.g. 25 hours gives 1天前.
        if (diff > 86400000L) {
            r = (diff / 86400000L);
            return r + "天前";
        }
        if (diff > 3600000L) {
            r = (diff / 3600000L);
            return r + "个小时前";
        }
        if (diff > 60000L) {
            r = (diff / 60000L);
            return r + "分钟前";
        }
        // Gaps of one minute or less, and dates in the future (negative diff), give 刚刚.
        return "刚刚";
    }
}
