package com.telbelio.biaozhunban.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     *
     * @param pattern 样式 示例：yyyy-MM-dd HH:mm
     * @param time  时间
     */
    public static String formatDate(String pattern, String time) {
        // Parses and formats with the same pattern, so this only normalises the text. For example,
        // "2020-1-5" with yyyy-MM-dd gives "2020-01-05"; a text the pattern does not parse comes back as it is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        return simpleDateFormat.format(date);
    }

    public static String currentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 比较两个时间大小
     * @return 1前者大，2两者相等，3后者大
     */
    public static int timeCompare(String date1, String date2) {
        // Only the date part counts. Returns 0 when either string is null or fails to parse.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt2.getTime() < dt1.getTime()) {
                return 1;
            } else if (dt2.getTime() == dt1.getTime()){
                return 2;
            } else if (dt2.getTime() > dt1.getTime()){
                return 3;
            }
        } catch (Exception exception) {
        }
        return 0;
    }
}
