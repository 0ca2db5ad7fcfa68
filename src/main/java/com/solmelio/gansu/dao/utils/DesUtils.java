/*
 * Decrypts server-supplied ciphertext with DES (ECB mode, PKCS5 padding) using a key derived from
 * a content id, and can write the plaintext to an HTML file. Callers pass the id and ciphertext to
 * decrypt or saveDecryptedHtml. decrypt asks CipherFactory for a CipherProvider, which runs the id
 * through mapKey to get an 8-character key and builds a DesCipher. decryptBytes then decodes the
 * text with CryptoUtils and runs the cipher. Every failure inside decrypt is logged and becomes a
 * null result, which saveDecryptedHtml passes on as a null path.
 */
package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;
import android.util.Log;

import com.solmelio.gansu.common.util.CryptoUtils;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.dao.constant.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {

    /**
     * This is the only mode value decrypt accepts; any other mode string yields the literal result
     * "type fail".
     */
    public static final String MODE_STRING = "string";

    /**
     * Lookup table for mapKey: a key character's position in this list picks the character at the
     * same position in MAPPED_CHARS. Both lists hold 36 entries, so every index found here is
     * valid there.
     */
    public final static List<String> SOURCE_CHARS = Arrays.asList("a", "b", "c", "d", "e", "f", "j", "h", "i", "g", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
    public final static String[] MAPPED_CHARS = {"b", "c", "d", "o", "e", "f", "j", "a", "p", "l", "m", "n", "k", "r", "s", "2", "3", "t", "5", "6", "7", "u", "v", "0", "w", "x", "y", "z", "1", "4", "q", "h", "i", "g", "8", "9"};

    /**
     * DES key size in characters, and the only length CipherFactory supports.
     */
    public static final Integer KEY_LENGTH = 8;

    private static class CipherFactory {

        /**
         * Only a length of 8 produces a cipher. Any other length returns null, and decrypt then
         * fails on the null provider and returns null. The key is mapped first, so a raw id
         * containing a character outside SOURCE_CHARS throws here.
         */
        public static CipherProvider create(String key, Integer keyLength) throws Exception {
            switch (keyLength) {
                case 8:
                    key = mapKey(key, keyLength);
                    return new DesCipher(key);
                default:
                    return null;
            }
        }
    }


    /**
     * Holds one DES key and one Cipher object that both getters re-initialize and return, so a
     * Cipher obtained earlier switches mode when the other getter is called.
     */
    private static class DesCipher implements CipherProvider {
        private Key key;
        private Cipher cipher;

        /**
         * getBytes() uses the platform charset. mapKey output is only lowercase ASCII letters and
         * digits, so its 8 characters give the 8 bytes DESKeySpec reads.
         */
        public DesCipher(String key) throws Exception {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            this.key = keyFactory.generateSecret(dks);
            this.cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // The cipher starts in encrypt mode; getDecryptCipher re-initializes it before any
            // decryption.
            this.cipher.init(Cipher.ENCRYPT_MODE, this.key);
        }

        @Override
        public Cipher getDecryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException {
            this.cipher.init(Cipher.DECRYPT_MODE, this.key);
            return this.cipher;
        }

        @Override
        public Cipher getEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.key);
            return this.cipher;
        }


        public Key getKey() {
            return key;
        }
    }


    private interface CipherProvider {
        Cipher getDecryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException;

        Cipher getEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException;
    }


    /**
     * Builds a key of exactly keyLength characters. Each lowercased key character is substituted
     * through the two tables; long keys are truncated and short ones padded by cycling over the
     * key again from its start. A keyLength of -1 means use the key's own length. Example with
     * keyLength 8 and key "Ab3": it becomes "ab3", the loop maps three characters, then padding
     * maps a, b, 3, a, b for the missing five, giving 8. A character not found in SOURCE_CHARS
     * gives index -1 and throws, and an empty key fails on the modulo by zero in the padding step.
     */
    public static String mapKey(String key, int keyLength) {
        if (keyLength == -1) {
            keyLength = key.length();
        }
        key = key.toLowerCase();
        StringBuffer newKey = new StringBuffer();
        for (int i = 0; i < key.length(); i++) {
            int index = SOURCE_CHARS.indexOf(String.valueOf(key.charAt(i)));
            newKey.append(MAPPED_CHARS[index]);
            // Stops once index keyLength - 1 has been appended, so a 10-character key with
            // keyLength 8 keeps only its first 8 mapped characters.
            if (i > keyLength - 2) {
                break;
            }

        }

        if (newKey.length() < keyLength) {
            int missing = keyLength - newKey.length();
            for (int j = 0; j < missing; j++) {
                int index = SOURCE_CHARS.indexOf(String.valueOf(key.charAt(j % key.length())));
                newKey.append(MAPPED_CHARS[index]);
            }
        }

        return newKey.toString();
    }

    /**
     * Decrypts redChannel with contentId as the key and writes the plaintext to
     * HTML/<contentId>.html under the app's files root, creating the file first. Returns that
     * path, or null when the ciphertext is empty, decryption gives null or empty text, or writing
     * throws an IOException.
     */
    public static String saveDecryptedHtml(String contentId, String redChannel) {
        if (TextUtils.isEmpty(redChannel)) {
            return null;
        }
        String imageCompressPath = decrypt(contentId, redChannel, KEY_LENGTH, MODE_STRING);
        String newFilePath = null;
        if (!TextUtils.isEmpty(imageCompressPath)) {
            try {
                newFilePath =
                        AppConstants.filesRootPath + File.separator + "HTML" + File.separator + contentId + ".html";
                File newFile = new File(newFilePath);
                FileUtils.createFile(newFile);

                FileOutputStream outputStream = new FileOutputStream(newFile);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                // The writer uses the platform default charset, so the file's encoding follows the
                // device.
                outputStreamWriter.write(imageCompressPath);
                outputStreamWriter.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                newFilePath = null;
            }

        }
        return newFilePath;
    }


    /**
     * Builds the cipher before checking the mode, so key errors are logged even for an unsupported
     * mode. Any exception is logged under the tag SecretUtil and leaves the result null.
     */
    public static String decrypt(String key, String src, Integer keyLength, String modeString) {
        String result = null;
        try {
            CipherProvider cipherProvider = CipherFactory.create(key, keyLength);
            if (MODE_STRING.equals(modeString)) {
                result = decryptBytes(cipherProvider, src);
            } else {
                result =  "type fail";
            }
        } catch (Exception e) {
            Log.e("SecretUtil", "decrypt: " + e.getMessage());
        }
        return result;
    }

    /**
     * Switches the shared cipher to decrypt mode, decodes src to bytes with CryptoUtils, and
     * builds the result string from the plaintext bytes in the platform default charset.
     */
    private static String decryptBytes(CipherProvider cipherProvider, String src) throws Exception {
        Cipher cipher = cipherProvider.getDecryptCipher();
        byte[] bytes = CryptoUtils.decode(src);
        bytes = cipher.doFinal(bytes);
        return new String(bytes);
    }

    private static String encrypt(CipherProvider cipherProvider, String src) throws Exception {
        return null;
    }
}
