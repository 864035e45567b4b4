package com.zalbetia.mxo.internal.constants

/** Name of the platform key store provider holding the SDK's RSA key pair. */
internal val ENCRYPTION_ANDROID_KEY_STORE: CharArray = "AndroidKeyStore".toCharArray()

/** Alias of the SDK's RSA key pair in the key store. */
internal val ENCRYPTION_KEY_ALIAS: CharArray = "mxo_sdk_key".toCharArray()

/** Preference under which the RSA-encrypted AES secret is kept. */
internal val ENCRYPTION_ENCRYPTED_KEY: CharArray = "mxo_sdk_encrypted_key".toCharArray()
