package com.galvidex.engine;

public class PingConfig {
    /**
     * Ping timeout
     */
    private int timeout = 1000;
    private int packetSize = 128;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        // This enforces a 1000 ms floor: 0 and 500 both become 1000.
        this.timeout = Math.max(timeout, 1000);
    }

    public int getPacketSize() {
        return packetSize;
    }
}
