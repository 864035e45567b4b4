/*
 * Groups short string symbols into nested holder classes by topic, such as URL schemes, header
 * names, grant types and opt-out keys, so callers refer to one shared copy. Two holders also carry
 * logic: Args checks for null arguments, and OptOut fills in a message template. No holder keeps
 * any state beyond its final fields.
 */
package com.quatato.android.domain;

/**
 * Static Constants for short string symbols commonly used.
 */
public final class Constants {
    /**
     * The private constructor stops anyone from creating an instance, and each nested holder does
     * the same with its own.
     */
    private Constants () {}

    public static final class NetworkSchemes {
        private NetworkSchemes () {}

        public static final String HTTP = "http";
        public static final String HTTPS = "https";
    }

    public static final class Headers {
        private Headers () {}

        public static final String AUTHORIZATION = "Authorization";
        public static final String GRANT_TYPE = "grant_type";
    }

    public static final class GrantTypes {
        private GrantTypes () {}

        public static final String CLIENT_CREDENTIALS = "client_credentials";
    }

    public static final class ContentTypes {
        private ContentTypes() { }

        public static final String TEXT_PLAIN = "text/plain";
    }

    public static final class ErrorMessages {
        private ErrorMessages() { }

        public static final String NULL_CLIENT_CREDENTIALS =  "Client Credentials are null!";
    }

    public static final class Touchpoints {
        private Touchpoints() { }

        public static final String CHANNEL_MOBILE = "MOBILE";
    }

    public static final class Propositions {
        private Propositions() { }

        public static final String PROPOSITION_HEADER = "PropositionHeader";
    }

    public static final class Args {
        private Args() { }

        /**
         * @param arg Can not be null
         * @param <T> Any Type
         * @return T
         */
        public static <T> T  notNull(T arg) {
            // A null argument fails here with IllegalArgumentException, not NullPointerException.
            // Returning arg lets a caller check and assign in one expression, as in this.x =
            // notNull(x).
            if (arg == null) {
                throw new IllegalArgumentException("Null argument provided");
            }
            return arg;
        }
    }

    /**
     * Android wrapper constants for tracking specific options.
     */
    public static final class OptOut {
        private OptOut() { }

        public static final String KEY = "KEY_OPT_OUT";
        public static final String KEY_CITY_COUNTRY = "KEY_OPT_OUT_CITY_COUNTRY";
        public static final Integer OPT_OUT_NETWORK_CODE = 1000;
        public static final String OPT_OUT_RESPONSE_MESSAGE = "OK";

        /**
         * The two %s placeholders are filled in order, class name first and then method name.
         */
        private static final String OPT_OUT_MESSAGE = "%s#%s ignored. Customer has opted out of tracking.";

        public static String getOptOutMessage(String className, String methodName) {
            // For example, getOptOutMessage("Foo", "bar") returns "Foo#bar ignored. Customer has
            // opted out of tracking."; a null argument prints as "null".
            return String.format(OPT_OUT_MESSAGE, className, methodName);
        }
    }
}
