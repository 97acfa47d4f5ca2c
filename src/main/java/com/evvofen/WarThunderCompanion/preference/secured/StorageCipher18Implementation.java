/*
 * Encrypts and decrypts byte values for the secure preferences. The constructor loads the key, or
 * makes and stores one on first use; encrypt puts a fresh IV in front of the cipher text and
 * decrypt splits it off again. Each call builds its own Cipher, so calls share only the key and
 * the random source.
 */
package com.evvofen.WarThunderCompanion.preference.secured;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC cipher for the secure storage. Each value carries its own random IV in front of the
 * cipher text. The key is made once on the device and kept in the app's private preferences (the
 * Android keystore is not used).
 */
public class StorageCipher18Implementation implements StorageCipher {
    private static final String KEY_PREFERENCES = "FlutterSecureKeyStorage";
    private static final String AES_KEY = "aes_key";
    private static final int IV_SIZE = 16;
    /**
     * 16 bytes make an AES-128 key; IV_SIZE equals the AES block size, which CBC needs for its IV.
     */
    private static final int KEY_SIZE = 16;
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SecretKeySpec secretKey;
    private final SecureRandom random = new SecureRandom();

    public StorageCipher18Implementation(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(AES_KEY, null);
        byte[] key;
        if (stored == null) {
            key = new byte[KEY_SIZE];
            random.nextBytes(key);
            // commit writes synchronously, so the key is on disk before the constructor returns
            // and any value is encrypted with it.
            preferences.edit().putString(AES_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        } else {
            key = Base64.decode(stored, Base64.NO_WRAP);
        }
        secretKey = new SecretKeySpec(key, "AES");
    }

    @Override
    public byte[] encrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        byte[] iv = new byte[IV_SIZE];
        random.nextBytes(iv);
        byte[] payload = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(input);
        // Layout is IV then cipher text: a 5-byte input pads to one 16-byte block, giving 16 + 16
        // = 32 bytes.
        byte[] combined = new byte[IV_SIZE + payload.length];
        System.arraycopy(iv, 0, combined, 0, IV_SIZE);
        System.arraycopy(payload, 0, combined, IV_SIZE, payload.length);
        return combined;
    }

    @Override
    public byte[] decrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        // Input shorter than 16 bytes cannot hold the IV, so it fails here with the same exception
        // type doFinal uses for bad lengths.
        if (input.length < IV_SIZE) throw new IllegalBlockSizeException("Value is shorter than its IV");
        byte[] iv = new byte[IV_SIZE];
        System.arraycopy(input, 0, iv, 0, IV_SIZE);
        // doFinal reads the cipher text in place from offset 16 without copying; a wrong key or
        // altered bytes usually show up as BadPaddingException.
        return cipher(Cipher.DECRYPT_MODE, iv).doFinal(input, IV_SIZE, input.length - IV_SIZE);
    }

    private Cipher cipher(int mode, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
        } catch (GeneralSecurityException e) {
            // Every Java platform must support AES/CBC/PKCS5Padding, so its absence is rethrown
            // unchecked rather than added to the methods' declared exceptions.
            throw new IllegalStateException(e);
        }
        cipher.init(mode, secretKey, new IvParameterSpec(iv));
        return cipher;
    }
}
