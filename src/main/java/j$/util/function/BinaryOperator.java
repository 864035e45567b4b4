package j$.util.function;

/**
 * The desugared BinaryOperator that j$.time.Duration calls. D8 put the exact long arithmetic backports on it
 * as static methods: m = addExact, m$1 = floorMod, m$2 = multiplyExact, m$3 = floorDiv.
 */
public interface BinaryOperator<T> {

    T apply(T t, T u);

    static long m(long x, long y) {
        long r = x + y;
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException("long overflow");
        }
        return r;
    }

    static long m$1(long x, long y) {
        return x - m$3(x, y) * y;
    }

    static long m$2(long x, long y) {
        long r = x * y;
        long ax = Math.abs(x);
        long ay = Math.abs(y);
        if (((ax | ay) >>> 31) != 0) {
            if (((y != 0) && (r / y != x)) || (x == Long.MIN_VALUE && y == -1)) {
                throw new ArithmeticException("long overflow");
            }
        }
        return r;
    }

    static long m$3(long x, long y) {
        long r = x / y;
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }
}
