/*
 * Checks the j$.time Duration against java.time.Duration for the same inputs: seconds, nanos and
 * ISO text from milliseconds and from seconds with a nano adjustment, days, zero, and overflow.
 */
package j$.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The desugared Duration (and the BinaryOperator arithmetic it calls) against java.time.Duration. */
public class DurationTest {

    /**
     * Negative values check floor rounding: -1500 ms is -2 s plus 500000000 ns and prints as
     * "PT-1.5S".
     */
    private static final long[] MILLIS = {0, 1, 999, 1000, 1500, -1, -1500, 3600000, 86399999, -86400001};

    @Test
    public void ofMillisMatchesJavaTime() {
        for (long ms : MILLIS) {
            Duration d = Duration.ofMillis(ms);
            java.time.Duration expected = java.time.Duration.ofMillis(ms);
            assertEquals(expected.getSeconds(), d.getSeconds());
            assertEquals(expected.getNano(), d.getNano());
            assertEquals(expected.toString(), d.toString());
            assertEquals(ms, d.toMillis());
        }
    }

    @Test
    public void ofSecondsWithNanoAdjustmentUsesFloorArithmetic() {
        // For {10, -3000000001} the adjustment floors to -4 s plus 999999999 ns, giving 6 s and
        // 999999999 ns.
        long[][] cases = {{3, 1}, {3, -1}, {-3, 2500000000L}, {0, -999999999L}, {10, -3000000001L}};
        for (long[] c : cases) {
            Duration d = Duration.ofSeconds(c[0], c[1]);
            java.time.Duration expected = java.time.Duration.ofSeconds(c[0], c[1]);
            assertEquals(expected.getSeconds(), d.getSeconds());
            assertEquals(expected.getNano(), d.getNano());
            assertEquals(expected.toString(), d.toString());
        }
    }

    @Test
    public void daysAndZero() {
        assertEquals(172800L, Duration.ofDays(2).getSeconds());
        assertEquals(2L, Duration.ofDays(2).toDays());
        assertEquals("PT48H", Duration.ofDays(2).toString());
        // ofNanos(0) must return the ZERO constant itself, not an equal copy.
        assertSame(Duration.ZERO, Duration.ofNanos(0));
        assertEquals("PT0S", Duration.ofSeconds(0).toString());
        assertEquals(java.time.Duration.ofNanos(-1).toString(), Duration.ofNanos(-1).toString());
    }

    @Test
    public void overflowIsReported() {
        // Long.MAX_VALUE / 1000 days times 86400 seconds exceeds a long, and so does adding one
        // whole second of nanos to Long.MAX_VALUE seconds.
        assertThrows(ArithmeticException.class, () -> Duration.ofDays(Long.MAX_VALUE / 1000));
        assertThrows(ArithmeticException.class, () -> Duration.ofSeconds(Long.MAX_VALUE, 1000000000L));
    }
}
