/*
 * Declares a byte-array cipher contract: encrypt and decrypt each take and return raw bytes and
 * pass the JCE key, parameter, padding and block-size exceptions on to the caller.
 */
package com.evvofen.FlutterSecureStorage.ciphers;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface StorageCipher {
    byte[] encrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException;
    byte[] decrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException;
}
