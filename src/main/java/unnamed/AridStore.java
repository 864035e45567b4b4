package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The application registration id (ARID) the gateway gave this device at registration, kept in
 * the {@link SecureVault}.
 */
public final class AridStore {

    private static final String NAME = "arid";

    private AridStore() {
    }

    public static String getArid() {
        byte[] data = SecureVault.read(NAME);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static boolean setArid(final String arid) {
        return SecureVault.write(arid.getBytes(StandardCharsets.UTF_8), NAME);
    }

    public static void clear() {
        SecureVault.delete(NAME);
    }
}
