package com.quatato.android.infrastructure.util

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.EncryptionCode
import com.quatato.interfaces.SimplePreferenceManager
import com.quatato.sdk.logging.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

/**
 * Provides utility functions for encrypting and decrypting strings.
 *
 * This is useful to encrypt a single String for storage in sharedPreferences.
 *
 *
 * Encryption works by generating an AES key using the AES/ECB/PKCS7Padding scheme. This base key
 * is itself encrypted using the RSA method with keys stored in the Android KeyStore to prevent
 * simple extraction of the key. All of this encryption scheme needs to be initialized with a call
 * to setupKeys() before any string is encrypted or decrypted.
 *
 *
 * The real encryption comes in the functions found in this class. Arbitrary strings can be
 * encrypted with a call to encrypt():
 * ```
 * val unencrypted = "VeryPrivateString"
 * val encrypted = hashUtil.encrypt(unencrypted)
 * // Do something with encrypted
 * ```
 *
 * Similarly, arbitrary strings can be decrypted with a call to decrypt():
 * ```
 * val encrypted = "QerC6L.zU2do-yL3tf65oA" // For maximum unnecessary confusion
 * val unencrypted = hashUtil.decrypt(encrypted)
 * // Do something with unencrypted
 * ```
 *
 */
internal class AuthHashUtil(
  private val preferenceManager: SimplePreferenceManager?,
  val context: WeakReference<Context>,
  private val logger: Logger = OneInternalProvider.getLogger()
) {
  private var hasSetupBeenRun = false
  private var keyStore: KeyStore? = null

  private fun getSecretKey() : Key? {
    preferenceManager?.getStringProperty(String(QUATATO_ENCRYPTED_KEY))?.let { encryptedSecret ->
      if (encryptedSecret.isNotEmpty()) {
        val encryptedBytes = Base64.decode(encryptedSecret, Base64.DEFAULT)
        val secret = rsaDecrypt(encryptedBytes)
        return SecretKeySpec(secret, "AES")
      }
    }

    return null
  }

  /**
   * Sets up the encryption keys for use in encrypting and decrypting
   *
   * This is safe to call multiple times. If the setup has not yet been run, it will be run.
   */
  fun setupKeys() {
    try {
      if (!hasSetupBeenRun) {
        this.context.get()?.let {
          generateKeyPair(it)
          generateAndStoreAESKey()
          hasSetupBeenRun = true
        }
      }
    } catch (e: Exception) {
      logger.log(EncryptionCode.ERROR_INIT_HASH_UTIL, throwable = e)
    }
  }

  private fun generateKeyPair(context: Context) {
    keyStore = KeyStore.getInstance(String(QUATATO_ANDROID_KEY_STORE))
    keyStore?.let {
      it.load(null)

      if (!it.containsAlias(String(QUATATO_KEY_ALIAS))) {
        // Create a start and end time, for the validity range of the key pair that's about to be
        // generated.
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, 30)

        val spec = KeyPairGeneratorSpec.Builder(context)
          .setAlias(String(QUATATO_KEY_ALIAS))
          .setSubject(X500Principal("CN=$QUATATO_KEY_ALIAS"))
          .setSerialNumber(BigInteger.TEN)
          .setStartDate(start.time)
          .setEndDate(end.time)
          .build()

        val keyPairGenerator = KeyPairGenerator.getInstance("RSA", String(QUATATO_ANDROID_KEY_STORE))
        keyPairGenerator.initialize(spec)
        keyPairGenerator.generateKeyPair()
        it.load(null)
      }
    }
  }

  private fun generateAndStoreAESKey() {
    val encryptedSecretString = preferenceManager?.getStringProperty(String(QUATATO_ENCRYPTED_KEY))

    if (encryptedSecretString.isNullOrEmpty()) {
      val secretByteKey = ByteArray(16)
      SecureRandom().nextBytes(secretByteKey)
      val newEncryptedString = Base64.encodeToString(rsaEncrypt(secretByteKey), Base64.DEFAULT)

      preferenceManager?.let {
        it.putStringProperty(String(QUATATO_ENCRYPTED_KEY), newEncryptedString)
      } ?: logger.log(EncryptionCode.PREFERENCES_NULL)
    }
  }

  private fun rsaEncrypt(secret: ByteArray): ByteArray {
    if (keyStore == null) {
      keyStore = KeyStore.getInstance(String(QUATATO_ANDROID_KEY_STORE))
    }
    val publicKey = keyStore?.getCertificate(String(QUATATO_KEY_ALIAS))
      ?: return byteArrayOf()

    val inputCipher = Cipher.getInstance(QUATATO_RSA_MODE)
    inputCipher.init(Cipher.ENCRYPT_MODE, publicKey.publicKey)

    ByteArrayOutputStream().use { outputStream ->
      CipherOutputStream(outputStream, inputCipher).use { cipherOutputStream ->
        cipherOutputStream.write(secret)
      }

      return outputStream.toByteArray()
    }
  }

  private fun rsaDecrypt(encrypted: ByteArray): ByteArray {
    if (keyStore == null) {
      keyStore = KeyStore.getInstance(String(QUATATO_ANDROID_KEY_STORE))
      keyStore?.load(null)
    }
    val privateKey = keyStore?.getKey(String(QUATATO_KEY_ALIAS), null) as? PrivateKey
      ?: return byteArrayOf()

    val output = Cipher.getInstance(QUATATO_RSA_MODE)
    output.init(Cipher.DECRYPT_MODE, privateKey)

    ByteArrayInputStream(encrypted).use { byteArrayInputStream ->
      return CipherInputStream(byteArrayInputStream, output).readBytes()
    }
  }

  /**
   * Encrypts the given String and returns the encrypted result
   *
   * @param data A String to encrypt
   *
   * @return encrypted result
   */
  fun encrypt(data: String): String {
    val dataBytes = data.toByteArray(Charset.forName("UTF-8"))

    val cipher = Cipher.getInstance(QUATATO_AES_MODE)

    cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())

    return Base64.encodeToString(cipher.doFinal(dataBytes), Base64.DEFAULT)
  }

  /**
   * Decrypts the given String and returns the decrypted result
   *
   * @param encrypted A String to decrypt
   *
   * @return decrypted result
   *
   * @throws InvalidKeyException
   * @throws BadPaddingException
   * @throws IllegalBlockSizeException
   * @throws NoSuchAlgorithmException
   */
  fun decrypt(encrypted: String): String {
    val dataBytes = Base64.decode(encrypted, Base64.DEFAULT)

    val cipher = Cipher.getInstance(QUATATO_AES_MODE)

    cipher.init(Cipher.DECRYPT_MODE, getSecretKey())

    return String(cipher.doFinal(dataBytes), Charset.forName("UTF-8"))
  }

  companion object {
    private const val QUATATO_RSA_MODE = "RSA/ECB/PKCS1Padding"
    private const val QUATATO_AES_MODE = "AES/ECB/PKCS7Padding"
    private val QUATATO_ANDROID_KEY_STORE = charArrayOf('A', 'n', 'd', 'r', 'o', 'i', 'd', 'K', 'e', 'y',
        'S', 't', 'o', 'r', 'e')
    private val QUATATO_ENCRYPTED_KEY = charArrayOf('e', 'n', 'c', 'r', 'y', 'p', 't', 'e', 'd', 'K',
        'e', 'y')
    private val QUATATO_KEY_ALIAS = charArrayOf('k', 'e', 'y', 'A', 'l', 'i', 'a', 's')
  }
}
