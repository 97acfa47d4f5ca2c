/*
 * Computes a time-based one-time code from a seed read out of Realm. The clock is cut into
 * 30-second steps, the step number is hashed with HMAC-SHA1 keyed by the Base32-decoded seed, and
 * four bytes picked from the hash give a number below one million. Each generateCode call also
 * stores in a static field how far into the current step it ran, which getDeltaTimeSeconds
 * returns, so that value always reflects the latest call. A missing or undecodable seed gives 0
 * rather than an exception.
 */
package com.evvofen.WarThunderCompanion.authentication.totp;

import com.evvofen.WarThunderCompanion.realm.authentication.Authentication;

import io.realm.Realm;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ErrorLog;

/**
 * Calculator of 2FA code.
 */
public class KeyGenerator {
    /**
     * Seconds elapsed within the current 30-second time step.
     */
    private static int deltaTimeSeconds;

    /**
     * calculates 2FA code
     *
     * @return 2FA code
     */
    public static int generateCode() {
        return generateCode(System.currentTimeMillis());
    }

    /**
     * calculates 2FA code
     *
     * @param timestamp time in milliseconds
     * @return 2FA code
     */
    public static int generateCode(long timestamp) {
        // Drops the milliseconds, so 95_999 ms and 95_000 ms both give 95 seconds.
        long time = (long) timestamp / 1000;
        // time / 30L is already integer division, so floor and round leave it unchanged; 95
        // seconds gives step 3.
        long timestart = Math.round(Math.floor(time / 30L));
        // For 95 seconds this is round((95 / 30.0 - 3) * 30) = round(5.0) = 5, the seconds already
        // spent in step 3, in the range 0 to 29.
        deltaTimeSeconds = (int) Math.round(((double) time / 30 - (double) timestart) * 30);
        // ByteBuffer writes big-endian by default, so the step number becomes eight bytes, most
        // significant first, as the hash input.
        byte[] timestampArr = ByteBuffer.allocate(8).putLong(timestart).array();
        Realm realm = Realm.getDefaultInstance();
        boolean needCommit = false;
        // Opens and commits a transaction only when the caller has none, so a transaction the
        // caller already holds is not committed here.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
            needCommit = true;
        }

        String seed = Authentication.getAuthentication(realm).getAuthSeedCode();
        if (needCommit) {
            realm.commitTransaction();
        }
        realm.close();
        // No stored seed means no code, and 0 is returned in its place.
        if (seed == null || seed.equals("")) {
            return 0;
        }
        byte[] binarySeed = decode(seed);
        // A seed that is no Base32 gives no code either.
        if (binarySeed == null) {
            return 0;
        }
        byte[] binary = sha1(binarySeed, timestampArr);
        // The low four bits of the last hash byte give a start index from 0 to 15; an HMAC-SHA1
        // result is 20 bytes, so min + 3 is at most 18 and stays inside the array.
        int min = binary[binary.length - 1] & 0xf;
        // The four bytes form a big-endian int whose top bit is cleared by 0x7f, keeping it
        // non-negative; the remainder by 1000000 keeps its last six decimal digits, so leading
        // zeros are not part of the int.
        return (((binary[min] & 0x7f) << 24) | ((binary[min + 1] & 0xff) << 16) |
                ((binary[min + 2] & 0xff) << 8) | ((binary[min + 3] & 0xff))) % 1000000;
    }

    /**
     * Decodes Base32 hash key to byte array.
     *
     * @param keyHash hash key
     * @return byte array of key
     */
    public static byte[] decode(String keyHash) {
        String fullHash = keyHash;
        int outputLength;
        // A length leaving 1, 3 or 6 characters after the last full group of eight has leftover
        // bits that cannot finish a byte, so it is refused with null.
        switch (fullHash.length() % 8) {
            case 1:
            case 3:
            case 6:
                ErrorLog.error("unexpected length");
                return null;
            default:
                // Each character carries five bits: 16 characters give 80 bits, or 10 bytes, and
                // 10 characters give 50 bits, rounded down to 6 bytes.
                outputLength = (5 * fullHash.length()) / 8;
        }
        byte[] result = new byte[outputLength];
        int wordStartIndex = 0;
        int positiveXor = 0;
        // Each pass reads up to eight characters and writes up to five bytes; wordStartIndex is
        // the next character and positiveXor the next output byte.
        while (wordStartIndex < fullHash.length()) {
            int numToSkip = wordStartIndex + 1;
            // Characters are looked up by their distance from '2'; one below '2', past the table's
            // end or mapped to -1 makes the whole decode return null.
            int lookupIndex = fullHash.charAt(wordStartIndex) - '2';
            if (lookupIndex < 0 || lookupIndex >= base32Lookup.length || base32Lookup[lookupIndex] == -1) {
                ErrorLog.error("invalid char");
                return null;
            }
            byte offset = (byte) (base32Lookup[lookupIndex] << 3);
            wordStartIndex = numToSkip + 1;
            int lookupIndex2 = fullHash.charAt(numToSkip) - '2';
            if (lookupIndex2 < 0 || lookupIndex2 >= base32Lookup.length || base32Lookup[lookupIndex2] == -1) {
                ErrorLog.error("invalid char");
                return null;
            }
            int positiveXor2 = positiveXor + 1;
            result[positiveXor] = (byte) (offset | (base32Lookup[lookupIndex2] >> 2));
            byte offset2 = (byte) ((base32Lookup[lookupIndex2] & 3) << 6);
            // Input ending after the second character of a group leaves two spare bits, which must
            // be zero or the string is refused.
            if (wordStartIndex >= fullHash.length()) {
                if (offset2 == 0) {
                    return result;
                }
                ErrorLog.error("invalid end string");
                return null;
            }
            int numToSkip2 = wordStartIndex + 1;
            int lookupIndex3 = fullHash.charAt(wordStartIndex) - '2';
            if (lookupIndex3 < 0 || lookupIndex3 >= base32Lookup.length || base32Lookup[lookupIndex3] == -1) {
                ErrorLog.error("invalid char");
                return null;
            }
            byte offset3 = (byte) (offset2 | ((byte) (base32Lookup[lookupIndex3] << 1)));
            wordStartIndex = numToSkip2 + 1;
            int lookupIndex4 = fullHash.charAt(numToSkip2) - '2';
            if (lookupIndex4 < 0 || lookupIndex4 >= base32Lookup.length || base32Lookup[lookupIndex4] == -1) {
                ErrorLog.error("invalid char");
                return null;
            }
            result[positiveXor2] = (byte) (offset3 | (base32Lookup[lookupIndex4] >> 4));
            byte offset4 = (byte) ((base32Lookup[lookupIndex4] & 15) << 4);
            if (wordStartIndex >= fullHash.length()) {
                if (offset4 == 0) {
                    return result;
                }
                ErrorLog.error("invalid end string");
                return null;
            }
            int numToSkip3 = wordStartIndex + 1;
            int lookupIndex5 = fullHash.charAt(wordStartIndex) - '2';
            if (lookupIndex5 < 0 || lookupIndex5 >= base32Lookup.length || base32Lookup[lookupIndex5] == -1) {
                ErrorLog.error("invalid char");
                return null;
            }
            int positiveXor3 = positiveXor2 + 1;
            result[positiveXor3] = (byte) (offset4 | (base32Lookup[lookupIndex5] >> 1));
            byte offset5 = (byte) ((base32Lookup[lookupIndex5] & 1) << 7);
            if (numToSkip3 >= fullHash.length()) {
                if (offset5 == 0) {
                    return result;
                }
                ErrorLog.error("invalid end string");
                return null;
            }
            wordStartIndex = numToSkip3 + 1;
            int lookupIndex6 = fullHash.charAt(numToSkip3) - '2';
            if (lookupIndex6 < 0 || lookupIndex6 >= base32Lookup.length || base32Lookup[lookupIndex6] == -1) {
                ErrorLog.error("invalid char");
                return null;
            }
            byte offset6 = (byte) (offset5 | ((byte) (base32Lookup[lookupIndex6] << 2)));
            int numToSkip4 = wordStartIndex + 1;
            int lookupIndex7 = fullHash.charAt(wordStartIndex) - '2';
            if (lookupIndex7 < 0 || lookupIndex7 >= base32Lookup.length || base32Lookup[lookupIndex7] == -1) {
                ErrorLog.error("invalid char");
                return null;
            }
            int positiveXor4 = positiveXor3 + 1;
            result[positiveXor4] = (byte) (offset6 | (base32Lookup[lookupIndex7] >> 3));
            byte offset7 = (byte) ((base32Lookup[lookupIndex7] & 7) << 5);
            if (numToSkip4 >= fullHash.length()) {
                if (offset7 == 0) {
                    return result;
                }
                ErrorLog.error("invalid end string");
                return null;
            }
            int lookupIndex8 = fullHash.charAt(numToSkip4) - '2';
            if (lookupIndex8 < 0 || lookupIndex8 >= base32Lookup.length || base32Lookup[lookupIndex8] == -1) {
                ErrorLog.error("invalid char");
                return null;
            }
            // The eighth character fills the fifth byte, and the output index then moves on by
            // five in total for the group.
            result[positiveXor4 + 1] = (byte) (offset7 | base32Lookup[lookupIndex8]);
            wordStartIndex = numToSkip4 + 1;
            positiveXor = positiveXor4 + 2;
        }
        // Reached only when the length is a whole multiple of eight, so every group was complete.
        return result;
    }

    /**
     * Calculates sha1.
     *
     * @param keyBytes  key in byte array
     * @param timeBytes time of encoding
     * @return hash
     */
    private static byte[] sha1(byte[] keyBytes, byte[] timeBytes) {
        try {
            // The seed bytes are the MAC key and the time bytes the message; any
            // GeneralSecurityException is printed and null is returned.
            Mac hasher = Mac.getInstance("HmacSHA1");
            hasher.init(new SecretKeySpec(keyBytes, "RAW"));
            return hasher.doFinal(timeBytes);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * getter for seconds elapsed within the current time step
     *
     * @return shift
     */
    public static int getDeltaTimeSeconds() {
        // Set by the most recent generateCode call; before any call it holds 0, the static
        // default.
        return deltaTimeSeconds;
    }

    /**
     * Base32 values for characters starting from '2'; -1 marks invalid characters.
     */
    private static final byte[] base32Lookup = new byte[]{26, 27, 28, 29, 30, 31, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, -1, -1, -1, -1, -1, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25};
}
