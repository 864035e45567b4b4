/*
 * Performs one RSA encryption or decryption from public fields set by the caller. execute()
 * resolves the modulus and exponent, builds a public or private key from them, and runs a Cipher
 * with the string from transformation(). Failures while building the key or running the cipher are
 * rethrown as FergusonException tagged RsaCipherRecipe.
 */
package unnamed;

import com.cyterex.android.fergusoncontainer.api.Constants;
import com.cyterex.android.fergusoncontainer.api.Validation;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.Action;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.asymmetric.rsa.KeyType;
import com.cyterex.android.fergusoncontainer.utilities.Exception.FergusonException;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * One RSA operation as FergusonContainerCrypto.RSA sets it up. The key is made from the modulus
 * and exponent: the BigInteger values when given, else the texts read as hexadecimal. Missing
 * algorithm/mode/padding default to RSA/ECB/OAEPwithSHA-256andMGF1Padding.
 */
public class RsaCipherRecipe {

    public static final String TAG = "RsaCipherRecipe";

    public String algorithm;
    public String mode;
    public String padding;
    public Action action;
    public KeyType keyType;
    public byte[] data;
    public String exponentText;
    public String modulusText;
    public BigInteger exponentValue;
    public BigInteger modulusValue;
    public byte[] iv;

    public byte[] execute() {
        // A BigInteger value wins over its text. A text is used only when
        // Validation.validateString returns false for it, and is parsed in base 16, so "010001"
        // gives 65537. A text that isn't hex throws NumberFormatException here, outside the
        // wrapping try.
        BigInteger modulus = modulusValue != null ? modulusValue
                : Validation.validateString(modulusText) ? null : new BigInteger(modulusText, 16);
        BigInteger exponent = exponentValue != null ? exponentValue
                : Validation.validateString(exponentText) ? null : new BigInteger(exponentText, 16);
        if (modulus == null || exponent == null) {
            throw new FergusonException(TAG, "Modulus and exponent are required");
        }
        try {
            KeyFactory factory = KeyFactory.getInstance(Constants.KEY_ALGORITHM_RSA);
            // Only KeyType.PRIVATE yields a private key; any other value, null included, builds a
            // public key. In the same way only Action.ENCRYPT encrypts, and anything else
            // decrypts.
            Key key = keyType == KeyType.PRIVATE
                    ? factory.generatePrivate(new RSAPrivateKeySpec(modulus, exponent))
                    : factory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
            Cipher cipher = Cipher.getInstance(transformation());
            cipher.init(action == Action.ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new FergusonException(TAG, "RSA " + action + " failed", e);
        }
    }

    /**
     * Each null part falls back on its own. For example, padding "PKCS1Padding" with the other
     * parts null gives KEY_ALGORITHM_RSA + "/" + BLOCK_MODE_ECB + "/PKCS1Padding".
     */
    private String transformation() {
        return (algorithm == null ? Constants.KEY_ALGORITHM_RSA : algorithm) + "/"
                + (mode == null ? Constants.BLOCK_MODE_ECB : mode) + "/"
                + (padding == null ? "OAEPwithSHA-256andMGF1Padding" : padding);
    }
}
