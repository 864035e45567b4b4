/*
 * Stores small secrets, such as the passcode key, as encrypted files. write encrypts with the
 * vault key and stores the IV plus cipher text in a file named by the hashed entry name, and read
 * reverses it. key() lazily picks the key-store key or the file-backed fallback. folder() throws
 * IllegalStateException when Environment has no context: read, contains and delete let that
 * propagate, while write turns it into false.
 */
package unnamed;

import android.content.Context;

import com.cyterex.android.fergusoncontainer.api.Environment;
import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.HashingUtil;
import com.cyterex.android.fergusoncontainer.utilities.Random;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypted named entries in the app's no-backup folder. Each entry is AES-GCM encrypted (12-byte
 * IV + cipher text) under the vault key, which lives in the platform key store; where there is
 * none, a random key kept in the vault folder is used. File names are the SHA-256 of the names.
 */
public final class SecureVault {

    private static final String FOLDER = "ferguson_vault";
    private static final String KEY_ALIAS = "fvault";
    private static final String KEY_FILE = "vk";
    private static final int IV_LENGTH = 12;

    private static SecretKey vaultKey;

    private SecureVault() {
    }

    /** Opens the vault, creating its key, and gives the device its id ("did") on first use. */
    public static synchronized void initialize() {
        vaultKey = null;
        key();
        // A new random id is made only when "did" is missing or empty, so later calls keep the
        // same one.
        if (StringUtil.isNullOrEmpty(LocalStorage.getValue("did"))) {
            LocalStorage.putValue("did", Random.getRandomUUIDToUpperCase());
        }
    }

    private static File folder() {
        Context context = Environment.getContext();
        if (context == null) {
            throw new IllegalStateException("No context: the container environment is not set");
        }
        File folder = new File(context.getApplicationContext().getNoBackupFilesDir(), FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalStateException("Unable to create the vault folder");
        }
        return folder;
    }

    private static File file(final String name) {
        return new File(folder(), HashingUtil.getSHA256HashString(name.getBytes(StandardCharsets.UTF_8)));
    }

    private static synchronized SecretKey key() {
        if (vaultKey == null) {
            vaultKey = new KeyStoreHelper().getOrCreateSecretKey(KEY_ALIAS);
        }
        if (vaultKey == null) {
            File keyFile = new File(folder(), KEY_FILE);
            byte[] raw = keyFile.exists() ? readAll(keyFile) : null;
            // A missing key file, or one that isn't exactly 32 bytes, is replaced by 32 new random
            // bytes. Entries written under the old key then fail GCM authentication, and read
            // returns null for them.
            if (raw == null || raw.length != 32) {
                raw = Random.randomBytes(32);
                if (!writeAll(keyFile, raw)) {
                    throw new IllegalStateException("Unable to store the vault key");
                }
            }
            vaultKey = new SecretKeySpec(raw, "AES");
        }
        return vaultKey;
    }

    /**
     * Checks only that the file exists, not that it decrypts under the current key.
     */
    public static boolean contains(final String name) {
        return file(name).exists();
    }

    /** The entry's plain bytes, or null when there is none or it can't be decrypted. */
    public static byte[] read(final String name) {
        File file = file(name);
        if (!file.exists()) {
            return null;
        }
        byte[] stored = readAll(file);
        // A file no longer than the 12-byte IV can't hold cipher text and tag, so it is treated as
        // absent.
        if (stored == null || stored.length <= IV_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first IV_LENGTH bytes are the IV. A wrong key or changed bytes make doFinal
            // throw on the 128-bit tag, which is caught and returned as null.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, stored, 0, IV_LENGTH));
            return cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean write(final byte[] data, final String name) {
        // Null or empty data or name returns false with no file touched. Key or folder errors
        // inside the try also end as false.
        if (BinUtil.isNullOrEmpty(data) || StringUtil.isNullOrEmpty(name)) {
            return false;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher makes a new random one for each write; getIV reads it
            // back and it goes in front of the cipher text.
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(data);
            ByteBuffer out = ByteBuffer.allocate(iv.length + encrypted.length);
            out.put(iv).put(encrypted);
            return writeAll(file(name), out.array());
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean delete(final String name) {
        File file = file(name);
        return file.exists() && file.delete();
    }

    private static byte[] readAll(final File file) {
        try (InputStream in = new FileInputStream(file)) {
            // Reads exactly file.length() bytes in a loop, since one read may return fewer; an
            // early end of stream gives null.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean writeAll(final File file, final byte[] data) {
        // FileOutputStream truncates, so writing an entry replaces any earlier file of that name.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
