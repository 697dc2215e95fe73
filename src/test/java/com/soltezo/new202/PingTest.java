/*
 * Exercises the galvidex ping builder. It expects a reachable localhost reply whose text contains
 * time=, and an UnknownHostException for a name under the reserved .invalid domain. It also checks
 * the timeout rules of PingConfig.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.galvidex.PingBuilder;
import com.galvidex.engine.PingConfig;
import com.galvidex.engine.PingResult;

import org.junit.Test;

import java.net.UnknownHostException;

/** The ping library runs without Android; it pings this machine only. */
public class PingTest {

    @Test
    public void localhostAnswersAndAnUnknownNameThrows() throws Exception {
        PingResult result = PingBuilder.forHost("localhost").setTimeout(1000).ping();
        assertTrue(result.toString(), result.reachable);
        assertTrue(result.result, result.result.contains("time="));
        assertTrue(result.getTimeTaken() >= 0);

        assertThrows(UnknownHostException.class, () -> PingBuilder.forHost("no-such-host.invalid").ping());
    }

    @Test
    public void timeoutHasAOneSecondFloorAndNoNegativeValue() {
        PingConfig config = new PingConfig();
        // A timeout of 0 reads back as 1000, while PingBuilder rejects -1 with an
        // IllegalArgumentException instead of raising it to the floor.
        config.setTimeout(0);
        assertEquals(1000, config.getTimeout());
        config.setTimeout(2500);
        assertEquals(2500, config.getTimeout());

        assertThrows(IllegalArgumentException.class, () -> PingBuilder.forHost("localhost").setTimeout(-1));
    }
}
