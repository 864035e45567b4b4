package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.cyterex.android.fergusoncontainer.api.Constants;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Access to the platform key store ("AndroidKeyStore"). Where the platform has none (the
 * {@link #keyStore} field is then null) every lookup answers "absent" and deletes do nothing.
 */
public class KeyStoreHelper {

    public KeyStore keyStore;

    public KeyStoreHelper() {
        try {
            KeyStore store = KeyStore.getInstance(Constants.KEYSTORE);
            store.load(null);
            keyStore = store;
        } catch (Exception | LinkageError e) {
            keyStore = null;
        }
    }

    public boolean containsKey(final String alias) {
        try {
            return keyStore != null && keyStore.containsAlias(alias);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean deleteKey(final String alias) {
        try {
            if (keyStore != null && keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
                return true;
            }
        } catch (Exception e) {
            // key store failure: nothing deleted
        }
        return false;
    }

    /** The AES-256 GCM key under an alias, created on first use; null without a key store. */
    public SecretKey getOrCreateSecretKey(final String alias) {
        if (keyStore == null) {
            return null;
        }
        try {
            if (keyStore.containsAlias(alias)) {
                return ((KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null)).getSecretKey();
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, Constants.KEYSTORE);
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(Constants.PURPOSE_KEY_SIZE_256)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            return null;
        }
    }
}
