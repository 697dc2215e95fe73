package com.galvidex.engine;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Helper class that encapsulate the two types of pings available here
 *
 */
public class PingExecutor {
    /**
     * Convenience method to do a ping
     *
     * @param addr Address to ping
     * @param pingConfig Config
     * @return the object with the ping result parsed
     */
    public static PingResult ping(InetAddress addr, PingConfig pingConfig) {
        try {
            return pingIcmp(addr, pingConfig);
        } catch (InterruptedException e) {
            PingResult p = new PingResult(addr);
            p.reachable = false;
            p.error = "Interrupted";
            return p;
        } catch (Exception e) {
            return pingReachable(addr, pingConfig);
        }
    }

    /**
     * @param addr Address to ping
     * @param pingConfig Config
     * @return the object with the ping result parsed
     * @throws IOException Any IO Exceptions
     * @throws InterruptedException Any interruption exceptions
     */
    @SuppressWarnings("WeakerAccess")
    public static PingResult pingIcmp(InetAddress addr, PingConfig pingConfig) throws IOException, InterruptedException {
        return IcmpPinger.ping(addr, pingConfig);
    }

    /**
     * Uses isReachable - Limited amount of information available - only reachable or not.
     * If ICMP fails, fallback to this method
     *
     * @param addr Address to ping
     * @param pingConfig Config
     * @return {@link PingResult Result} object
     */
    @SuppressWarnings("WeakerAccess")
    public static PingResult pingReachable(InetAddress addr, PingConfig pingConfig) {

        PingResult pR = new PingResult(addr);
        // A null address yields an unreachable result with no error text.
        if (addr == null) {
            pR.reachable = false;
            return pR;
        }

        try {
            boolean reachable;
            long timeTaken = System.nanoTime();
            reachable = addr.isReachable(null, pingConfig.getPacketSize(), pingConfig.getTimeout());
            // Nanoseconds are converted to milliseconds: 25,000,000 ns gives 25.0.
            pR.timeTaken = ((float) (System.nanoTime() - timeTaken)) / 1e6f;
            pR.reachable = reachable;
            // A false result within the timeout is reported as "Timed Out".
            if (!reachable) {
                pR.error = "Timed Out";
            }
        } catch (IOException e) {
            pR.reachable = false;
            pR.error = "IOException: " + e.getMessage();
        }
        return pR;
    }
}
