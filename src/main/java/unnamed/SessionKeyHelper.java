package unnamed;

/** The session key's alias in the platform key store. */
public final class SessionKeyHelper {

    public static final String KEY_NAME = "fkss";

    private SessionKeyHelper() {
    }

    public static String getKeyAlias() {
        return KEY_NAME;
    }
}
