package com.cyterex.android.fergusoncontainer.api;

import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.Action;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.asymmetric.rsa.KeyType;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.symmetric.aes.AESKeyLength;
import com.cyterex.android.fergusoncontainer.utilities.Exception.FergusonException;

import java.math.BigInteger;

import unnamed.AesCipherRecipe;
import unnamed.RsaCipherRecipe;

/**
 * Wraps cryptography for the app. Cryptographic operations are performed via the
 * <b>unified interface of <u>this</u></b> static class.
 */
public class FergusonContainerCrypto {
	// Tag for the exceptions, logging and debugging
	private final static String tag = FergusonContainerCrypto.class.getSimpleName();

	/**
	 * Object cannot be initialized.
	 *
	 * @throws FergusonException Message that object cannot be initialised
	 */
	public FergusonContainerCrypto() {
		// Object cannot be initialized
		throw new FergusonException(tag, "Object cannot be initialized");
	}

	/**
	 * The same tag is used for the exceptions thrown by the RSA and AES builders.
	 */
	public static String getTAG() {
		return tag;
	}

	/**
	 * Acts as a façade for cryptographic service with RSA algorithm, configured with
	 * builder-style calls:
	 * 
	 * <pre>
	 *     byte[] output = new RSA()
	 *              .action(Action.ENCRYPT)
	 *              .actionWith(keyType)
	 *              .data("Original data".getBytes())
	 *              .exponent(exponent)
	 *              .modulus(modulus)
	 *              .get();
	 * </pre>
	 */
	public static class RSA {

		/**
		 * @param algorithm algorithm name
		 * @return itself
		 */
		public RSA algorithm(String algorithm) {
			this.algorithm = algorithm;
			return this;
		}

		/**
		 * @param mode mode name
		 * @return itself
		 */
		public RSA mode(String mode) {
			this.mode = mode;
			return this;
		}

		/**
		 * @param padding padding name
		 * @return itself
		 */
		public RSA padding(String padding) {
			this.padding = padding;
			return this;
		}

		/**
		 * @param action {@link Action}
		 * @return itself
		 */
		public RSA action(Action action) {
			this.action = action;
			return this;
		}

		/**
		 * @param keyType {@link KeyType}
		 * @return itself
		 */
		public RSA actionWith(KeyType keyType) {
			this.keyType = keyType;
			return this;
		}

		/**
		 * @param data input-data
		 * @return itself
		 */
		public RSA data(byte[] data) {
			this.data = data;
			return this;
		}

		/**
		 * @param val exponent value
		 * @return itself
		 */
		public RSA exponent(BigInteger val) {
			this.exponentValue = val;
			return this;
		}

		/**
		 * @param val modulus value
		 * @return itself
		 */
		public RSA modulus(BigInteger val) {
			this.modulusValue = val;
			return this;
		}

		/**
		 * @param val exponent value (text)
		 * @return itself
		 */
		public RSA exponent(String val) {
			this.exponentText = val;
			return this;
		}

		/**
		 * 
		 * @param val modulus value (text)
		 * @return itself
		 */
		public RSA modulus(String val) {
			this.modulusText = val;
			return this;
		}

		/**
		 * 
		 * @param value IV-parameter
		 * @return itself
		 */
		public RSA iv(byte[] value) {
			this.iv = value;
			return this;
		}

		// region Members
		private String algorithm;
		private String mode;
		private String padding;
		private Action action;
		private KeyType keyType;
		private byte[] data;
		private String exponentText;
		private String modulusText;
		private BigInteger exponentValue;
		private BigInteger modulusValue;
		private byte[] iv;
		// endregion

		/**
		 * Performs the action according to appropriate settings given.
		 * 
		 * @return byte array
		 */
		public byte[] get() {
			RsaCipherRecipe recipe = new RsaCipherRecipe();
			recipe.algorithm = algorithm;
			recipe.mode = mode;
			recipe.padding = padding;
			// GET is refused before any other check, and is reported with RsaCipherRecipe.TAG
			// rather than this class's tag.
			if (action == Action.GET) {
				throw new FergusonException(RsaCipherRecipe.TAG, "Invalid action");
			}
			recipe.action = action;
			recipe.keyType = keyType;
			recipe.data = data;
			// The text and BigInteger forms of the exponent and modulus are both passed on
			// unchanged. This method does not choose between them.
			recipe.exponentText = this.exponentText;
			recipe.modulusText = this.modulusText;
			recipe.exponentValue = this.exponentValue;
			recipe.modulusValue = this.modulusValue;
			recipe.iv = this.iv;
			// action, keyType and non-empty data are required. algorithm, mode, padding and iv may
			// stay null and are passed on as they are.
			if (recipe.action == null || recipe.keyType == null || Validation.validateByteArray(recipe.data)) {
				throw new FergusonException(tag, "Invalid arguments passed");
			}
			// Only ENCRYPT and DECRYPT reach execute.
			if (!(recipe.action == Action.ENCRYPT || recipe.action == Action.DECRYPT)) {
				throw new FergusonException(tag, "Invalid action specified");
			}
			else {
				return recipe.execute();
			}
		}
	}

	/**
	 * Acts as a façade for cryptographic service with AES algorithm.
	 */
	public static class AES {

		// region Builder

		/**
		 * @param algorithm algorithm name
		 * @return itself
		 */
		public AES algorithm(String algorithm) {
			this.algorithm = algorithm;
			return this;
		}

		/**
		 * @param mode mode name
		 * @return itself
		 */
		public AES mode(String mode) {
			this.mode = mode;
			return this;
		}

		/**
		 * @param padding padding name
		 * @return itself
		 */
		public AES padding(String padding) {
			this.padding = padding;
			return this;
		}

		/**
		 * @param action {@link Action}
		 * @return itself
		 */
		public AES action(Action action) {
			this.action = action;
			return this;
		}

		/**
		 * @param seed to generate key
		 * @return itself
		 */
		public AES seed(String seed) {
			this.seed = seed;
			return this;
		}

		/**
		 * @param length of the required seed
		 * @return itself
		 */
		public AES seedLength(int length) {
			this.seedLength = length;
			return this;
		}

		/**
		 * @param keyLength of AES key to use
		 * @return itself
		 */
		public AES keyLength(AESKeyLength keyLength) {
			this.keyLength = keyLength;
			return this;
		}

		/**
		 * @param data as input
		 * @return itself
		 */
		public AES data(byte[] data) {
			this.data = data;
			return this;
		}

		/**
		 * @param key as input parameter
		 * @return itself
		 */
		public AES key(byte[] key) {
			this.key = key;
			return this;
		}

		/**
		 * @param iv as input parameter
		 * @return itself
		 */
		public AES iv(byte[] iv) {
			this.iv = iv;
			return this;
		}

		// region Members
		private String algorithm; //< Algorithm name
		private String mode; //< Mode name
		private String padding; //< Padding name
		private String seed; //< See seed
		private AESKeyLength keyLength; //< Key length
		/**
		 * Stays 0 unless seedLength is called.
		 */
		private int seedLength;
		private Action action; //< See actions
		private byte[] data; //< Input data
		private byte[] key; //< Key parameter
		private byte[] iv; //< IV parameter
		// endregion
		// endregion

		/**
		 * Performs the action according to appropriate settings given.
		 * 
		 * @return byte array
		 */
		public byte[] get() {
			AesCipherRecipe recipe = new AesCipherRecipe();
			recipe.algorithm = algorithm;
			recipe.mode = mode;
			recipe.padding = padding;
			recipe.action = action;
			recipe.seed = seed;
			recipe.keyLength = keyLength;
			recipe.seedLength = seedLength;
			recipe.data = data;
			recipe.key = key;
			recipe.iv = iv;
			// Validate parameters
			if (recipe.action == null
					|| recipe.action != Action.GET && Validation.validateByteArrays(recipe.data, recipe.key)) {
				// && binds tighter than ||. The request is rejected when action is null, or when
				// action is not GET and data or key fails validation. GET therefore needs neither
				// data nor key.
				throw new FergusonException(tag, "Invalid paramaters passed");
			}

			// Encryption/Decryption dispatching logic
			if (recipe.action == Action.GET) {
				// GET returns a generated key instead of transforming data.
				byte[] result = recipe.generateKey();
				if (!Validation.validateByteArray(result)) {
					String hexString = BinUtil.bin2hex(result);
				}
				return result;
			}
			else if (recipe.action == Action.ENCRYPT || recipe.action == Action.DECRYPT) {
				return recipe.execute();
			}
			// Reached for any action other than GET, ENCRYPT or DECRYPT.
			throw new FergusonException(tag, "Invalid action specified");
		}
	}

}
