/*
 * Writes messages to the system log at debug level and throwables at error level, under one tag.
 */
package logging.debug;

import android.util.Log;

/**
 * Debug logging to the system log.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(Throwable throwable) {
        // String.valueOf gives the text "null" when the throwable has no message.
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()), throwable);
    }
}
