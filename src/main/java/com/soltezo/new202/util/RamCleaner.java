/*
 * Measures used RAM in megabytes, asks ProcessKiller to kill background apps, then measures again
 * and returns the second reading.
 */
package com.soltezo.new202.util;

import android.content.Context;

import logging.debug.DebugLog;

public class RamCleaner {
    private int freedMemory;
    private Context context;

    public RamCleaner(Context context) {
        this.context = context;
    }

    /**
     * The result is the used memory after the kill, truncated to int, whatever the field name
     * suggests; the first reading is only logged. Any Throwable, including an IOException while
     * reading memory, makes it return 0.
     */
    public int clearRam() {
        try {
            freedMemory = (int) MemoryUtils.getUsedMemoryMb(context.getApplicationContext());
            DebugLog.log("clearRAM: free memory ram before boost = " + freedMemory);
            ProcessKiller.getInstance().killBackgroundApps(context);
            freedMemory = (int) MemoryUtils.getUsedMemoryMb(context.getApplicationContext());
            DebugLog.log("clearRAM: free memory ram after boost = " + freedMemory);
            return freedMemory;
        }catch (Throwable e) {
            freedMemory = 0;
            DebugLog.log(e);
        }
        return freedMemory;
    }
}
