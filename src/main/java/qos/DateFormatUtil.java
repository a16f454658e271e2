/*
 * Formats dates as yyyyMMddHHmmss with a separate SimpleDateFormat per thread, because a
 * SimpleDateFormat instance holds mutable state and cannot be shared across threads.
 */
package qos;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    public static ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMddHHmmss");
        }
    };

    // 格式化yyyyMMddHHmmss类型时间
    public static String format(Date time) {
        return dateFormat.get().format(time);
    }
}
