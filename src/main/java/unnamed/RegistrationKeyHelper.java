package unnamed;

import com.cyterex.android.fergusoncontainer.api.Constants;
import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.android.fergusoncontainer.utilities.Random;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The passcode authentication key: an EC secp256r1 key pair whose private key is stored in the
 * {@link SecureVault} under "fkpa", encrypted (AES-GCM) with a key derived by PBKDF2-HMAC-SHA256
 * from the passcode input (ARID + passcode + user id). Its presence in the vault is what marks the
 * device as registered. The gateway holds the public key and checks the signatures made with it,
 * so a wrong passcode (which can't decrypt the key) yields a signature the gateway refuses.
 */
public final class RegistrationKeyHelper {

    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;

    private RegistrationKeyHelper() {
    }

    public static String getKeyAlias() {
        return Constants.KEY_PASSCODE_AUTHENTICATION;
    }

    public static KeyPair generateKeyPair() throws java.security.GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(Constants.KEY_ALGORITHM_EC);
        generator.initialize(new ECGenParameterSpec(Constants.KEY_EC_CURVE_PARAMETER_SECP256R1), Random.get());
        return generator.generateKeyPair();
    }

    /** The protected form of a private key: salt + IV + AES-GCM(PKCS#8). */
    public static byte[] protect(final PrivateKey privateKey, final String passcodeInput)
            throws java.security.GeneralSecurityException {
        byte[] salt = Random.randomBytes(SALT_LENGTH);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, derive(passcodeInput, salt));
        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal(privateKey.getEncoded());
        return ByteBuffer.allocate(salt.length + iv.length + encrypted.length).put(salt).put(iv).put(encrypted).array();
    }

    public static boolean store(final byte[] protectedKey) {
        return SecureVault.write(protectedKey, getKeyAlias());
    }

    /** The stored private key, or null when none is stored or the passcode input is wrong. */
    public static PrivateKey unlock(final String passcodeInput) {
        byte[] stored = SecureVault.read(getKeyAlias());
        if (stored == null || stored.length <= SALT_LENGTH + IV_LENGTH) {
            return null;
        }
        try {
            byte[] salt = new byte[SALT_LENGTH];
            System.arraycopy(stored, 0, salt, 0, SALT_LENGTH);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, derive(passcodeInput, salt),
                    new GCMParameterSpec(128, stored, SALT_LENGTH, IV_LENGTH));
            byte[] encoded = cipher.doFinal(stored, SALT_LENGTH + IV_LENGTH, stored.length - SALT_LENGTH - IV_LENGTH);
            return KeyFactory.getInstance(Constants.KEY_ALGORITHM_EC).generatePrivate(new PKCS8EncodedKeySpec(encoded));
        } catch (Exception e) {
            return null;
        }
    }

    /** Hex of the SHA256withECDSA signature of the challenge. */
    public static String sign(final PrivateKey key, final String challenge) throws java.security.GeneralSecurityException {
        Signature signature = Signature.getInstance(Constants.SIGNING_ALGORITHM_PASSCODE_AUTHENTICATION_SHA256);
        signature.initSign(key);
        signature.update(challenge.getBytes(StandardCharsets.UTF_8));
        return BinUtil.bin2hex(signature.sign());
    }

    /**
     * The signature to send for a challenge: a real one when the passcode input unlocks the key,
     * otherwise a random one of the same form, so the gateway counts the failed attempt.
     */
    public static String signOrFake(final String passcodeInput, final String challenge)
            throws java.security.GeneralSecurityException {
        PrivateKey key = unlock(passcodeInput);
        return key == null ? BinUtil.bin2hex(BinUtil.generateFakeSignature()) : sign(key, challenge);
    }

    private static SecretKey derive(final String passcodeInput, final byte[] salt)
            throws java.security.GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(passcodeInput.toCharArray(), salt, Constants.PBKDF_ITERATION_COUNT,
                Constants.PURPOSE_KEY_SIZE_256);
        byte[] raw = SecretKeyFactory.getInstance(Constants.PBKDF2_WITH_HMAC_SHA256).generateSecret(spec).getEncoded();
        spec.clearPassword();
        return new SecretKeySpec(raw, Constants.KEY_ALGORITHM_AES);
    }
}
