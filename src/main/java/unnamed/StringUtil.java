package unnamed;

/**
 * String checks of the secure container. As in {@code Validation}, true means the input is
 * rejected: null or empty.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNullOrEmpty(final String in) {
        return in == null || in.isEmpty();
    }

    /** True when the array itself is null or any of its strings is null or empty. */
    public static boolean isNullOrEmpty(final String... in) {
        if (in == null) {
            return true;
        }
        for (String s : in) {
            if (isNullOrEmpty(s)) {
                return true;
            }
        }
        return false;
    }
}
