package unnamed;

import android.content.Context;

import com.cyterex.android.fergusoncontainer.api.Constants;

/**
 * The biometric authentication key, kept in the platform key store under {@link #KEY_NAME}.
 */
public class FingerprintCryptoHelper {

    public static final String KEY_NAME = Constants.KEY_BIOMETRIC_AUTHENTICATION;

    public KeyStoreHelper keyStoreHelper;

    /** @param context the caller's context; the key store needs none */
    public FingerprintCryptoHelper(final Context context) {
        this.keyStoreHelper = new KeyStoreHelper();
    }

    public static String getKeyAlias() {
        return KEY_NAME;
    }
}
