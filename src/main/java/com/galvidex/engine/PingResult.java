package com.galvidex.engine;

import java.net.InetAddress;

/**
 * Bag to hold the result of the ping in mostly primitive types
 *
 */
public class PingResult {
    /**
     * This may be null when no host was resolved.
     */
    public final InetAddress address;
    public boolean reachable;

    /**
     * It stays null on success and holds a short reason otherwise.
     */
    public String error = null;

    /**
     * pingReachable stores milliseconds here.
     */
    public float timeTaken;
    public String fullString;
    public String result;

    public PingResult(InetAddress address) {
        this.address = address;
    }

    public float getTimeTaken() {
        return timeTaken;
    }

    @Override
    public String toString() {
        return "PingResult{" +
                "ia=" + address +
                ", isReachable=" + reachable +
                ", error='" + error + '\'' +
                ", timeTaken=" + timeTaken +
                ", fullString='" + fullString + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
