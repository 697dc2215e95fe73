package com.galvidex;

import com.galvidex.engine.PingConfig;
import com.galvidex.engine.PingExecutor;
import com.galvidex.engine.PingResult;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Helper that makes things easier
 *
 */
public class PingBuilder {
    private final PingConfig config;
    private String host = null;
    private InetAddress address;

    private int pingCount = 0;
    private int threadCount = 1;

    private boolean resolved = false;

    private PingBuilder() {
        config = new PingConfig();
    }

    /**
     * New instance of the Builder
     *
     * @param host Hostname
     * @return Ping Builder
     */
    public static PingBuilder forHost(String host) {
        PingBuilder builder = new PingBuilder();
        builder.setHost(host);
        return builder;
    }

    /**
     * Sets the timeout
     *
     * @param times Time in ms, must be more than or equal to 0
     * @return this
     */
    public PingBuilder setTimeout(int times) {
        // Negative values are rejected here. PingConfig still raises anything below 1000 to 1000.
        if (times < 0) {
            throw new IllegalArgumentException("Times cannot be less than 0");
        }
        config.setTimeout(times);
        return this;
    }

    private void setHost(String host) {
        this.host = host;
    }

    /**
     * The name is resolved once; later pings reuse the cached address.
     */
    private void resolveAddress() throws UnknownHostException {
        if (address == null && host != null) {
            address = InetAddress.getByName(host);
        }
    }

    /**
     * The lookup happens here, not in forHost, so an unknown host fails only when ping is called.
     */
    public PingResult ping() throws UnknownHostException {
        resolved = false;
        resolveAddress();
        return PingExecutor.ping(address, config);
    }
}
