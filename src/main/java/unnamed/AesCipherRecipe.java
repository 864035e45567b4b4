/*
 * Holds the public fields of one AES operation and turns them into key bytes or cipher output.
 * generateKey only returns bytes and never sets key, so the caller must store a key before calling
 * execute, which also reads data, action and the optional iv. Each failure surfaces as a
 * FergusonException tagged with TAG.
 */
package unnamed;

import com.cyterex.android.fergusoncontainer.api.Constants;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.Action;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.symmetric.aes.AESKeyLength;
import com.cyterex.android.fergusoncontainer.utilities.Exception.FergusonException;
import com.cyterex.android.fergusoncontainer.utilities.Random;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One AES operation as FergusonContainerCrypto.AES sets it up. {@link #generateKey} makes a key
 * of {@link #keyLength} (default 128 bits): from the seed, a decimal number whose bytes are the
 * key material (right-aligned, left-padded with zeros), or random without a seed. Missing
 * algorithm/mode/padding default to AES/ECB/PKCS5Padding; an IV is used when given.
 */
public class AesCipherRecipe {

    public static final String TAG = "AesCipherRecipe";

    public String algorithm;
    public String mode;
    public String padding;
    public Action action;
    public String seed;
    public AESKeyLength keyLength;
    public int seedLength;
    public byte[] data;
    public byte[] key;
    public byte[] iv;

    public byte[] generateKey() {
        // The key length value is divided by 8 to get bytes, so a value of 256 gives a 32-byte
        // key.
        int length = (keyLength == null ? AESKeyLength.KEY_128 : keyLength).getValue() / 8;
        if (seed == null) {
            return Random.randomBytes(length);
        }
        // A seedLength of zero or less turns this check off. Otherwise the seed must have exactly
        // that many characters.
        if (seedLength > 0 && seed.length() != seedLength) {
            throw new FergusonException(TAG, "Seed length mismatch");
        }
        byte[] material;
        try {
            // BigInteger gives minimal big-endian two's-complement bytes, e.g. the seed "256"
            // yields {1, 0}. A seed that is not a decimal integer is rejected here.
            material = new BigInteger(seed).toByteArray();
        } catch (NumberFormatException e) {
            throw new FergusonException(TAG, "Seed is not a number");
        }
        byte[] result = new byte[length];
        int copy = Math.min(length, material.length);
        // Copies the lowest bytes to the end. With length 16 and material {1, 0}, the result is 14
        // zeros followed by 1 and 0. Material longer than 16 bytes keeps only its last 16.
        System.arraycopy(material, material.length - copy, result, length - copy, copy);
        return result;
    }

    public byte[] execute() {
        try {
            Cipher cipher = Cipher.getInstance((algorithm == null ? Constants.KEY_ALGORITHM_AES : algorithm) + "/"
                    + (mode == null ? Constants.BLOCK_MODE_ECB : mode) + "/"
                    + (padding == null ? "PKCS5Padding" : padding));
            SecretKeySpec keySpec = new SecretKeySpec(key, Constants.KEY_ALGORITHM_AES);
            // Any action other than ENCRYPT, null included, decrypts.
            int opmode = action == Action.ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (iv != null) {
                cipher.init(opmode, keySpec, new IvParameterSpec(iv));
            } else {
                cipher.init(opmode, keySpec);
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Wraps any failure, including a null key or data, with the action named in the
            // message.
            throw new FergusonException(TAG, "AES " + action + " failed", e);
        }
    }
}
