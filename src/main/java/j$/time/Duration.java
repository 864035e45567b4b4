/*
 * Represents an amount of time as whole seconds plus a nanosecond part. The millisecond and
 * nanosecond factories split a count into those two fields. Every factory goes through create,
 * which returns the shared ZERO for a zero amount, and toString tests for ZERO by identity.
 * Ordering, equality and hashing use both fields, and toString writes "PT...S" text.
 */
package j$.time;

import j$.util.function.BinaryOperator;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

public final class Duration implements Comparable<Duration>, Serializable {
    public static final Duration ZERO = new Duration(0, 0);

    private final int nanos;

    private final long seconds;

    private Duration(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    /**
     * ORing the two parts is zero only when both are zero, so every zero result is the ZERO
     * instance.
     */
    private static Duration create(long seconds, int nanoAdjustment) {
        if ((seconds | ((long) nanoAdjustment)) == 0) {
            return ZERO;
        }
        return new Duration(seconds, nanoAdjustment);
    }

    public static Duration ofDays(long days) {
        return create(BinaryOperator.m$2(days, 86400L), 0);
    }

    /**
     * Division truncates toward zero, so a negative remainder borrows one second: -1500 ms gives
     * -1 and -500, adjusted to -2 seconds plus 500,000,000 nanoseconds.
     */
    public static Duration ofMillis(long millis) {
        long secs = millis / 1000;
        int mos = (int) (millis % 1000);
        if (mos < 0) {
            mos += 1000;
            secs--;
        }
        return create(secs, mos * 1000000);
    }

    /**
     * Same borrowing as ofMillis, keeping the nano part non-negative.
     */
    public static Duration ofNanos(long nanos) {
        long secs = nanos / 1000000000L;
        int nos = (int) (nanos % 1000000000L);
        if (nos < 0) {
            nos = (int) (((long) nos) + 1000000000L);
            secs--;
        }
        return create(secs, nos);
    }

    public static Duration ofSeconds(long seconds) {
        return create(seconds, 0);
    }

    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        return create(BinaryOperator.m(seconds, BinaryOperator.m$3(nanoAdjustment, 1000000000L)), (int) BinaryOperator.m$1(nanoAdjustment, 1000000000L));
    }

    @Override
    public int compareTo(Duration otherDuration) {
        // Nano parts are compared only when the seconds are equal.
        int cmp = Long.compare(this.seconds, otherDuration.seconds);
        if (cmp != 0) {
            return cmp;
        }
        return this.nanos - otherDuration.nanos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Duration)) {
                return false;
            }
            Duration otherDuration = (Duration) other;
            if (this.seconds != otherDuration.seconds || this.nanos != otherDuration.nanos) {
                return false;
            }
        }
        return true;
    }

    public int getNano() {
        return this.nanos;
    }

    public long getSeconds() {
        return this.seconds;
    }

    @Override
    public final int hashCode() {
        return (this.nanos * 51) + ((int) (this.seconds ^ (this.seconds >>> 32)));
    }

    public long toDays() {
        // Integer division, so partial days are dropped and negative values round toward zero.
        return this.seconds / 86400L;
    }

    public long toMillis() {
        // The nano part is cut to whole milliseconds before being combined with the seconds.
        return BinaryOperator.m(BinaryOperator.m$2(this.seconds, 1000L), this.nanos / 1000000);
    }

    @Override
    public final String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long hours = this.seconds / 3600;
        int minutes = (int) ((this.seconds % 3600) / 60);
        int secs = (int) (this.seconds % 60);
        StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0) {
            buf.append(hours);
            buf.append('H');
        }
        if (minutes != 0) {
            buf.append(minutes);
            buf.append('M');
        }
        // After hours or minutes, zero seconds are left out, so 3600 seconds give "PT1H".
        if (secs == 0 && this.nanos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // A negative fraction is stored as a lower second plus positive nanos, so the second is
        // shown one higher. -0.5 s (seconds -1, nanos 500,000,000) takes the "-0" branch;
        // appending 2,000,000,000 minus the nanos gives 1500000000, which ends as "PT-0.5S".
        if (secs >= 0 || this.nanos <= 0) {
            buf.append(secs);
        } else if (secs == -1) {
            buf.append("-0");
        } else {
            buf.append(secs + 1);
        }
        if (this.nanos > 0) {
            int pos = buf.length();
            if (secs < 0) {
                buf.append(2000000000L - this.nanos);
            } else {
                // Adding 1,000,000,000 keeps the fraction's leading zeros; 1.25 s appends
                // 1250000000 and ends as "PT1.25S".
                buf.append(((long) this.nanos) + 1000000000L);
            }
            // strip trailing zeros, then turn the leading digit into the decimal point
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }

    static {
        BigInteger.valueOf(1000000000L);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", 2);
    }
}
