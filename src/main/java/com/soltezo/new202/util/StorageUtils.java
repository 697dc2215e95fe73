package com.soltezo.new202.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Utility liên quan đến Storage
 */

public class StorageUtils {
    /**
     * Get bộ nhớ trống khả dụng (dùng để ghi dữ liệu)
     * @return bộ nhớ trống khả dụng
     */
    public static long getFreeStorageBytes() {
        // Measures the data partition, not external storage.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Product of two longs; stays in range for any real partition size.
        return availableBlocks * blockSize;
    }

    /**
     * Get tổng dung lượng bộ nhớ
     * @return tổng dung lượng bộ nhớ
     */
    public static long getTotalStorageBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long blocks = statFs.getBlockCountLong();
        return blocks * blockSize;
    }
}
