package com.evvofen.WarThunderCompanion.preference.secured;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Interface of cipher for the encryption of storage.
 */
public interface StorageCipher {

    /**
     * Encrypts the given plain text.
     * @param plainText The plain text which should be encrypted.
     * @return The encrypted text.
     */
    byte[] encrypt(byte[] plainText) throws InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException;

    /**
     * Decrypts the given cipher text.
     * @param cipherText The cipher text which should be decrypted.
     * @return The decrypted text.
     */
    byte[] decrypt(byte[] cipherText) throws InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
}
