package com.brivetor.lib_common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a text key, and Base64 for the encrypted bytes.
 */
public class CryptoUtils {

    private static byte[] aes(int mode, byte[] data, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(String text, String key) throws GeneralSecurityException {
        return aes(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), key);
    }

    public static byte[] decrypt(byte[] data, String key) throws GeneralSecurityException {
        return aes(Cipher.DECRYPT_MODE, data, key);
    }

    public static String decryptToString(String base64, String key) throws GeneralSecurityException {
        return new String(decrypt(decode(base64), key), StandardCharsets.UTF_8);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }
}
