package com.soltezo.new202.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Utility thiết bị liên quan đến RAM
 */

public class MemoryUtils {
    /**
     * Not read or written by any method of this class.
     */
    private static int cachedValue = -1;

    /**
     * Get dung lượng RAM đã sử dụng
     * @param context đối tượng Context
     * @return dung lượng RAM đã sử dụng
     */
    public static long getUsedMemoryMb(Context context) throws Throwable {
        long result = 0;
        try {
            // The first line of /proc/meminfo carries the total RAM in kB; an IOException is handed
            // on to the caller.
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            try {
                String load = reader.readLine();
                String regex = "\\D+";
                // Strips every non-digit, so "MemTotal: 3882000 kB" becomes "3882000", then /1024
                // gives 3791 MB.
                String digits = load.replaceAll(regex, "");
                long totalMemory = Long.parseLong(digits)/1024;
                result = (totalMemory - getAvailableMemoryMb(context));
            } catch (IOException localIOException){
                throw localIOException;
            } finally {
                reader.close();
            }
        } catch (IOException ex){
            throw ex;
        }
        return result;
    }

    /**
     * Get dung lượng RAM khả dụng
     * @param context đối tượng Context
     * @return dung lượng RAM hiện có
     */
    public static long getAvailableMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        long freeSize = memInfo.availMem;
        // 0x100000 is 1024*1024, turning bytes into whole MB with truncation.
        return freeSize/0x100000L;
    }
}
