/*
 * Wraps another Encryption and forwards encrypt and decrypt to it unchanged, while construction
 * prepares key material. First it makes sure an RSA key pair exists in the Android key store under
 * the alias. Then, if preferences hold no encrypted key yet, it creates a random AES secret,
 * encrypts it with that key pair's public key, Base64-encodes it and commits it to preferences.
 * The order matters because rsaEncrypt reads the certificate that generateKeyPair creates and the
 * keyStore field that it sets.
 */
package com.zalbetia.mxo.internal.encryption

import android.content.Context
import android.security.KeyPairGeneratorSpec
import com.zalbetia.mxo.internal.constants.ENCRYPTION_ANDROID_KEY_STORE
import com.zalbetia.mxo.internal.constants.ENCRYPTION_ENCRYPTED_KEY
import com.zalbetia.mxo.internal.constants.ENCRYPTION_KEY_ALIAS
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.systemcodes.SystemCodeEncryption
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.runBlocking

internal class EncryptionSetup(
  private val decoratee: Encryption,
  context: Context,
  private val base64: Base64,
  private val preferences: Preferences,
  logger: Logger,
) : Encryption {
  /**
   * Set by generateKeyPair and read by rsaEncrypt; stays null if getInstance throws during init.
   */
  private var keyStore: KeyStore? = null

  init {
      try {
          generateKeyPair(context)
          // init cannot suspend, so runBlocking holds the constructing thread until the
          // preferences commit finishes.
          runBlocking {
              generateAndStoreAESKey()
          }
      } catch (e: java.lang.Exception) {
          logger.log(SystemCodeEncryption.ERROR_INIT_HASH_UTIL, e)
      }
  }

  override suspend fun encrypt(data: String) = decoratee.encrypt(data)
  override suspend fun decrypt(data: String) = decoratee.decrypt(data)

  private fun generateKeyPair(context: Context) {
    keyStore = KeyStore.getInstance(String(ENCRYPTION_ANDROID_KEY_STORE))
      .apply {
        // A key store instance must be loaded before containsAlias or getCertificate can be called
        // on it.
        load(null)
        // An existing pair is reused, so a secret already encrypted with its public key stays
        // decryptable.
        if (!containsAlias(String(ENCRYPTION_KEY_ALIAS))) {
          val start = Calendar.getInstance()
          // The certificate is valid from now until 30 years later.
          val end = Calendar.getInstance()
            .apply { add(Calendar.YEAR, 30) }

          val spec = KeyPairGeneratorSpec.Builder(context)
            .setAlias(String(ENCRYPTION_KEY_ALIAS))
            .setSubject(X500Principal("CN=$ENCRYPTION_KEY_ALIAS"))
            .setSerialNumber(BigInteger.TEN)
            .setStartDate(start.time)
            .setEndDate(end.time)
            .build()

          val generator = KeyPairGenerator.getInstance("RSA", String(ENCRYPTION_ANDROID_KEY_STORE))
          generator.initialize(spec)
          generator.generateKeyPair()
          // Loads again after generation, before rsaEncrypt reads the new certificate.
          load(null)
        }
      }
  }

  private suspend fun generateAndStoreAESKey() {
    val encryptedKey = preferences.getString(String(ENCRYPTION_ENCRYPTED_KEY))
    // A stored non-empty value is kept, so the secret is created only while none is saved.
    if (encryptedKey.isNullOrEmpty()) {
      // 16 random bytes give a 128-bit AES key.
      val secret = ByteArray(16).also { SecureRandom().nextBytes(it) }
      val encryptedSecret = rsaEncrypt(secret)
      val encodedSecret = base64.encodeToString(encryptedSecret)
      preferences.commitString(String(ENCRYPTION_ENCRYPTED_KEY), encodedSecret)
    }
  }

  private fun rsaEncrypt(secret: ByteArray): ByteArray {
    if (keyStore == null) {
      keyStore = KeyStore.getInstance(String(ENCRYPTION_ANDROID_KEY_STORE))
    }

    val publicKey = keyStore?.getCertificate(String(ENCRYPTION_KEY_ALIAS))
    return if (publicKey != null) {
      val inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        .also { it.init(Cipher.ENCRYPT_MODE, publicKey.publicKey) }
      ByteArrayOutputStream().use { outputStream ->
        CipherOutputStream(outputStream, inputCipher).use { it.write(secret) }
        outputStream.toByteArray()
      }
    } else {
      // With no certificate under the alias, this returns an empty array and does not throw.
      ByteArray(0)
    }
  }
}
