/*
 * Shared constants for a gateway client: algorithm and transformation names for the Java crypto
 * APIs, keys for gateway and registration requests, fixed request data, and numeric key sizes,
 * origin and purpose codes, length bounds and a PBKDF2 iteration count. Interface fields are
 * implicitly public static final, so the compiler copies these values into each class that reads
 * them. A change only takes effect in code that is recompiled against it.
 */
package com.cyterex.android.fergusoncontainer.api;

public interface Constants {

    // Common
    String CERT_X_509 = "X.509";
    String SHA256_KEY = "SHA-256";
    /**
     * Transformation strings take the JCA algorithm/mode/padding form that Cipher.getInstance
     * expects.
     */
    String RSA_ECB_PKCS1PADDING = "RSA/ECB/PKCS1Padding";
    String PBKDF2_WITH_HMAC_SHA1 = "PBKDF2WithHmacSHA1";


    // Gateway
    String CHARSET_NAME = "UTF-8";
    String REQUEST_SIGNATURE = "RequestSignature";
    String REQUEST_SIGNATURE_VALUE = "2502411206";

    // Gateway - Device Post
    String DATA_ARID = "12345689";
    String DATA_TYPE = "";
    String DATA_ID = "";
    String DATA_TOKEN = "token";
    String DATA_TOKEN_ID = "61230";
    String DATA_RNGSEED = "987645";
    String DATA_CHALLENGE = "lakalakalakalakalakalakalakalaka";

    // Device - Attributes
    String SDK_VERSION = "sdkVersion";
    String TOKEN_TYPE = "tokenType";

    // Keystore Android
    String KEYSTORE = "AndroidKeyStore";

    // Registration
    String DEVICE_MODEL_NAME = "deviceModelName";
    String DEVICE_OS_NAME = "deviceOSName";
    String DEVICE_OS_NAME_VALUE = "Android";
    String DEVICE_OS_VERSION = "deviceOSVersion";
    String SIGNATURE1 = "signature1";
    String SIGNATURE2 = "signature2";
    String KEY_PASSCODE_AUTHENTICATION_EC_SECP256R1 = "fkpaecsecp";
    String KEY_SECURE_ELEMENT = "fkse";
    String KEY_BIOMETRIC_AUTHENTICATION = "fkba";
    String KEY_PASSCODE_AUTHENTICATION = "fkpa";
    String QSE = "qse";
    String QPASS = "qpass";
    String QBIO = "qbio";
    String GW_ATTRIBUTES = "attributes";
    String GW_FIRSTNAME = "firstName";
    String GW_SURNAME = "surname";
    String GW_TOKEN_ID = "tokenId";
    String GW_APPLICATION_REGISTRATION_ID = "applicationRegistrationId";
    String GW_DATA = "data";
    String DID = "did";
    String ARID = "arid";
    String GW_RANDOM_NUMBER_SEED = "randomNumberSeed";
    String GW_ID = "id";
    String GW_TYPE = "type";
    String GW_DEVICE_POST_REQUEST = "DevicePostRequest";
    String GW_CHALLENGE_CODE = "challengeCode";

    // RSA transformations with OAEP padding
    String RSA_ECB_OAEPWITHSHA256_MGF1PADDING = "RSA/ECB/OAEPwithSHA-256andMGF1Padding";
    String RSA_ECB_OAEPWITHSHA1_MGF1PADDING = "RSA/ECB/OAEPwithSHA-1andMGF1Padding";

    // Transformations - Encryption Algorithms/Signing algorithm name
    String RSA_NONE_OAEPWITHSHA256_MGF1PADDING =
            "RSA/NONE/OAEPwithSHA-256andMGF1Padding";      // RSA algo with OAEP SHA-256 padding
    String RSA_NONE_OAEPWITHSHA1_MGF1PADDING =
            "RSA/NONE/OAEPwithSHA-1andMGF1Padding";        // RSA algo with OAEP SHA-1 padding
    String RSA_NONE_PKCS1PADDING = "RSA/NONE/PKCS1Padding";
    String AES_ECB_NOPADDING = "AES/ECB/NoPadding";
    String AES_ECB_PKCS5PADDING = "AES/ECB/PKCS5Padding";

    // Secure Element signing algorithms
    String SIGNING_ALGORITHM_SECURE_ELEMENT = "NONEwithECDSA";
    String SIGNING_ALGORITHM_SECURE_ELEMENT_SHA256 = "SHA256withECDSA";

    // Signing algorithm
    String SIGNING_ALGORITHM_PASSCODE_AUTHENTICATION = "NONEwithECDSA";
    String SIGNING_ALGORITHM_PASSCODE_AUTHENTICATION_SHA256 = "SHA256withECDSA";
    String SIGNING_ALGORITHM_BIOMETRIC_AUTHENTICATION = "NONEwithECDSA";
    String SIGNING_ALGORITHM_BIOMETRIC_AUTHENTICATION_SHA256 = "SHA256withECDSA";
    String SIGNING_ALGORITHM = "NONEwithECDSA";
    String SIGNING_ALGORITHM_SHA256 = "SHA256withECDSA";

    // Algorithm parameters
    String KEY_ALGORITHM_AES = "AES";
    /**
     * Marked deprecated, so any use produces a compiler warning.
     */
    @Deprecated
    String KEY_ALGORITHM_3DES = "DESede";
    String KEY_ALGORITHM_RSA = "RSA";
    String KEY_ALGORITHM_EC = "EC";                                         // Key algorithm
    /**
     * Standard name of the NIST P-256 curve, usable with ECGenParameterSpec.
     */
    String KEY_EC_CURVE_PARAMETER_SECP256R1 = "secp256r1";                  // Curve parameter
    String KEY_ALGORITHM_HMAC_SHA224 = "HmacSHA224";
    String KEY_ALGORITHM_HMAC_SHA256 = "HmacSHA256";
    String KEY_ALGORITHM_HMAC_SHA512 = "HmacSHA512";
    String KEY_ALGORITHM_HMAC_SHA384 = "HmacSHA384";
    String KEY_ALGORITHM_HMAC_SHA1 = "HmacSHA1";


    // Key sizes
    int PURPOSE_KEY_SIZE_128 = 128;
    int PURPOSE_KEY_SIZE_256 = 256;

    // Key origin
    int ORIGIN_GENERATED = 1;
    int ORIGIN_IMPORTED = 2;
    int ORIGIN_UNKNOWN = 4;
    int ORIGIN_SECURELY_IMPORTED = 8;

    // Hashing algorithms
    String DIGEST_MD5 = "MD5";
    String DIGEST_SHA1 = "SHA-1";
    String DIGEST_SHA224 = "SHA-224";
    String DIGEST_SHA256 = "SHA-256";
    String DIGEST_SHA384 = "SHA-384";
    String DIGEST_SHA512 = "SHA-512";
    String DIGEST_NONE = "NONE";

    //Block Modes
    String BLOCK_MODE_ECB = "ECB";
    String BLOCK_MODE_CBC = "CBC";
    String BLOCK_MODE_CTR = "CTR";
    String BLOCK_MODE_GCM = "GCM";

    // Padding schemes
    String ENCRYPTION_PADDING_NONE = "NoPadding";
    String ENCRYPTION_PADDING_PKCS7 = "PKCS7Padding";
    String ENCRYPTION_PADDING_RSA_PKCS1 = "PKCS1Padding";
    String ENCRYPTION_PADDING_RSA_OAEP = "OAEPPadding";
    String SIGNATURE_PADDING_RSA_PKCS1 = "PKCS1";
    String SIGNATURE_PADDING_RSA_PSS = "PSS";

    // Purposes
    int PURPOSE_ENCRYPT = 1;
    int PURPOSE_DECRYPT = 2;
    int PURPOSE_SIGN = 4;
    int PURPOSE_VERIFY = 8;
    int PURPOSE_WRAP_KEY = 32;
    int PURPOSE_IV = 12;

    // Max lengths
    int MAX_LENGTH_SECURE_ELEMENT_PUBLIC_KEY = 182;
    int MAX_LENGTH_PASSCODE_REGISTRATION_SIGNATURE_1 = 144;
    int MAX_LENGTH_PASSCODE_REGISTRATION_SIGNATURE_2 = 144;
    int MAX_LENGTH_PASSCODE_AUTHENTICATION_PUBLIC_KEY = 182;

    // Passcode Encryption / Decryption
    String PBKDF2_WITH_HMAC_SHA256 = "PBKDF2WithHmacSHA256";
    /**
     * With PBKDF2 the HMAC is iterated this many times per derived key. Changing the count changes
     * every key derived from a given passcode and salt, and the time each derivation takes grows
     * in proportion to it.
     */
    int PBKDF_ITERATION_COUNT = 100000;
}
