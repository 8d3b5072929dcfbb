/*
 * Static helpers for number and time text, toasts, rating labels and fetching a bitmap over the
 * network. The methods share no state. The toast helper takes its context from BaseApp. getBitmap
 * does its network read on the calling thread and reports failure only by returning null.
 */
package com.torledor.shunlurider.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.torledor.go.common.app.BaseApp;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseUtils {

    /**
     * 去掉double类型小数点后面的0
     *
     * @param value
     */
    public static String getDecimalStr(double value) {
        // Values whose fractional part is under 1e-10 print as an int: 3.0 gives "3" and 3.5 gives
        // "3.5". For negatives, floor rounds down, so -2.5 has a fraction of 0.5 and prints
        // "-2.5".
        double fraction = value - Math.floor(value);
        if (fraction < 0.0000000001) {
            return "" + (int) value;
        }
        return value + "";
    }

    /**
     * double类型保留两位小数（带千位分隔符），不足则补零
     */
    public static String get2DecimalStr(double value) {
        // Grouping and decimal symbols follow the default locale; 1234.5 gives "1,234.50" where
        // those symbols are a comma and a point, and 0.5 gives "0.50".
        return new DecimalFormat("#,##0.00").format(value);
    }

    /**
     * toast方法封装
     *
     * @param message
     */
    public static void showToast(String message) {
        Toast.makeText(BaseApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 获取时间戳
     */
    public static long getStandardTime() {
        return System.currentTimeMillis();
    }

    /**
     * 按指定格式解析String时间，返回毫秒时间戳，解析失败时返回当前时间
     *
     * @param time
     * @param format
     */
    public static long getStringToDate(String time, String format) {
        // The formatter uses the default locale and time zone; if parsing fails, date keeps the
        // current time set on the next line.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String[] getTimeDifference(long startTime, long endTime) {
        // Returns days, hours, minutes and seconds, each padded to at least two digits. Argument
        // order does not matter because the difference is made positive.
        String[] times = {"00", "00", "00", "00"};
        // 获得两个时间的毫秒时间差异
        long diff = endTime - startTime;
        if (diff < 0) {
            diff = -diff;
        }
        // Each unit subtracts the larger units already taken: 90061000 ms gives day 1, hour 1, min
        // 1 and s 1, so the result is {"01","01","01","01"}. Days are not capped, so 100 days
        // prints "100".
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = diff / (60 * 60 * 1000) - day * 24;
        long min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
        long s = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        String sDay;
        String sHour;
        String sMin;
        String sSecond;
        if (day < 10) {
            sDay = "0" + day;
        } else {
            sDay = day + "";
        }
        if (hour < 10) {
            sHour = "0" + hour;
        } else {
            sHour = hour + "";
        }
        if (min < 10) {
            sMin = "0" + min;
        } else {
            sMin = min + "";
        }
        if (s < 10) {
            sSecond = "0" + s;
        } else {
            sSecond = s + "";
        }
        times[0] = sDay;
        times[1] = sHour;
        times[2] = sMin;
        times[3] = sSecond;
        return times;
    }

    public static Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URLConnection conn = new URL(url).openConnection();
            // The cast means a URL that does not give an HTTP connection throws here and ends in
            // the catch, returning null.
            int len = ((HttpURLConnection) conn).getContentLength();// 根据url获取响应消息实体的长度
            conn.connect();
            InputStream is = conn.getInputStream();
            // 将内容转换为bitmap类型，长度未知时使用默认缓冲区
            BufferedInputStream bis = len > 0 ? new BufferedInputStream(is, len) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            // Any failure, from a bad URL to an undecodable stream, is only logged and leaves
            // bitmap null.
            Log.i("getBitmap", "" + e);
            e.printStackTrace();
        }
        Log.i("getBitmap", "" + bitmap);
        return bitmap;
    }

    public static String getRatingLevel(float level) {
        String levelName = "";
        // Only the exact whole values 1 to 5 map to a label; anything else, such as 4.5, yields an
        // empty string.
        if (level == 1) {
            levelName = "非常差";
        } else if (level == 2) {
            levelName = "差";
        } else if (level == 3) {
            levelName = "一般";
        } else if (level == 4) {
            levelName = "好";
        } else if (level == 5) {
            levelName = "非常好";
        }
        return levelName;
    }
}
