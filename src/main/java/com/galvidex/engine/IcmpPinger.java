package com.galvidex.engine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pings through the system's ping command (ICMP without raw sockets in the app)
 *
 */
public class IcmpPinger {
    /**
     * Captures the round-trip figure after "time=", e.g. "time=12.3 ms" gives 12.3; only digits
     * and dots match, so the unit is left out.
     */
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+)");

    /**
     * Only static methods; no instances.
     */
    private IcmpPinger() {
    }

    /**
     * Runs ping once for the address and parses its output
     *
     * @param address Address to ping
     * @param config Config (timeout and packet size)
     * @return the object with the ping result parsed
     * @throws IOException When the ping command can't be started
     * @throws InterruptedException When interrupted while waiting for ping
     */
    public static PingResult ping(InetAddress address, PingConfig config) throws IOException, InterruptedException {
        // -W takes whole seconds: the timeout is rounded up, and is at least 1 s.
        int timeoutSeconds = Math.max(1, (config.getTimeout() + 999) / 1000);
        // -c 1 sends a single echo request; the literal host address is passed, so ping does no
        // name lookup of its own.
        ProcessBuilder builder = new ProcessBuilder("ping", "-c", "1",
                "-W", String.valueOf(timeoutSeconds),
                "-s", String.valueOf(config.getPacketSize()),
                address.getHostAddress());
        // Error messages go into the same output; the C locale keeps it parseable.
        builder.redirectErrorStream(true);
        builder.environment().put("LC_ALL", "C");

        Process process = builder.start();
        try {
            // One ping writes a few lines only, far less than the pipe holds, so waiting first is safe.
            int exitCode = process.waitFor();
            return parse(address, readAll(process.getInputStream()), exitCode);
        } finally {
            // Runs also when waitFor is interrupted, so no ping process outlives this call.
            process.destroy();
        }
    }

    /**
     * Fills the result from ping's output: the reply line, its time, or a short reason
     */
    private static PingResult parse(InetAddress address, String output, int exitCode) {
        PingResult result = new PingResult(address);
        // The whole output is kept even when nothing in it can be parsed.
        result.fullString = output;

        // The tool's own message ("ping: ...") and an ICMP error from a router ("From ...").
        String toolLine = null;
        String fromLine = null;
        for (String line : output.split("\n")) {
            line = line.trim();
            // Only the first reply line is kept; later reply lines don't overwrite it.
            if (line.contains(" bytes from ") && result.result == null) {
                result.result = line;
            } else if (line.startsWith("ping:") && toolLine == null) {
                toolLine = line;
            } else if (line.startsWith("From ") && fromLine == null) {
                fromLine = line;
            }
        }

        if (result.result != null) {
            result.reachable = true;
            Matcher matcher = TIME.matcher(result.result);
            // Without a time= field the reply still counts as reachable and timeTaken is left
            // untouched.
            if (matcher.find()) {
                result.timeTaken = Float.parseFloat(matcher.group(1));
            }
            return result;
        }

        result.reachable = false;
        // Order decides which reason wins: a failed name lookup first, then ping's own message,
        // then a router's ICMP error, and exit code 1 (no reply) only when none of these appear.
        String lower = output.toLowerCase();
        if (lower.contains("unknown host") || lower.contains("not known")) {
            result.error = "Unknown Host";
        } else if (toolLine != null) {
            result.error = toolLine;
        } else if (fromLine != null) {
            result.error = fromLine;
        } else if (exitCode == 1) {
            result.error = "Timed Out";
        } else {
            result.error = "ping exited with code " + exitCode;
        }
        return result;
    }

    /**
     * Reads to the end and closes the stream; bytes are decoded as UTF-8, which also covers the
     * plain ASCII of the C locale.
     */
    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
