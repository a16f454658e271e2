/*
 * Provides SHA-1 hashing as uppercase hex, plus encryption and decryption of byte arrays in ECB
 * mode with PKCS5 padding. sha1 passes its digest to toHexUpper. encryptDes and decryptDes share
 * one key-building path: DESede takes the DESedeKeySpec branch and any other algorithm name takes
 * the DESKeySpec branch, then CIPHER_SUFFIX is appended to form the transformation. Hashing
 * failures are rethrown unchecked through sneakyThrow, while cipher failures are printed and
 * returned as null.
 */
package app.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;

public class CryptoUtils {

    public final static String AES_ALGORITHM = "AES";
    public final static String DES_ALGORITHM = "DES";
    public final static String DESEDE_ALGORITHM = "DESede";

    /**
     * cipher的工作模式与填充方式后缀
     */
    public static final String CIPHER_SUFFIX = "/ECB/PKCS5Padding";

    /**
     * The string is encoded with the platform default charset before hashing, so non-ASCII input
     * can hash differently on platforms with different defaults. The 20-byte digest becomes 40
     * uppercase hex characters.
     */
    public static String sha1(String inStr) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(inStr.getBytes());
            byte[] digest = md.digest();
            return toHexUpper(digest);
        } catch (Throwable e) {
            // Any failure propagates unchanged without a throws clause, including the
            // NullPointerException from a null inStr.
            throw sneakyThrow(e);
        }
    }

    /**
     * A null array gives an empty string rather than an exception; each byte becomes two
     * characters, high nibble first.
     */
    public static String toHexUpper(byte b[]) {
        if (b == null)
            return "";

        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // The byte is sign-extended to int before the shift, so the mask is needed to keep
            // only bits 4-7; e.g. byte 0xAB (-85) gives h=10 and l=11, written as "AB".
            int h = (b[i] >>> 4) & 0x0f;
            int l = b[i] & 0x0f;

            // Each byte takes two passes: the first writes h, then h is replaced by l so the
            // second pass writes the low nibble.
            for (int j = 0; j < 2; j++) {
                if (h >= 0 && h <= 9) {
                    buff.append((char) ('0' + h));
                } else {
                    buff.append((char) ('A' + h - 10));
                }
                h = l;
            }
        }
        return buff.toString();
    }


    /**
     * The DESede branch needs a key of at least 24 bytes and the DES branch at least 8; only those
     * leading bytes are used. PKCS5 padding makes the output a multiple of 8 bytes, e.g. 13 input
     * bytes encrypt to 16.
     */
    public static byte[] encryptDes(byte[] key, byte[] src, String algorithm) {
        try {
            SecretKey secretKey = null;
            if (algorithm.equals(DESEDE_ALGORITHM)) {
                SecretKeyFactory keyFactory = SecretKeyFactory
                        .getInstance(algorithm);
                DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(key);
                secretKey = keyFactory.generateSecret(deSedeKeySpec);
            } else {
                SecretKeyFactory keyFactory = SecretKeyFactory
                        .getInstance(algorithm);
                DESKeySpec dESKeySpec = new DESKeySpec(key);
                secretKey = keyFactory.generateSecret(dESKeySpec);
            }
            Cipher cipher = Cipher.getInstance(algorithm + CIPHER_SUFFIX);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.doFinal(src);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * Mirrors encryptDes in DECRYPT_MODE: the key and algorithm must match those used to encrypt,
     * and src must be whole 8-byte blocks ending in valid padding, or the result is null.
     */
    public static byte[] decryptDes(byte[] key, byte[] src, String algorithm) {
        try {
            SecretKey secretKey = null;
            if (algorithm.equals(DESEDE_ALGORITHM)) {
                SecretKeyFactory keyFactory = SecretKeyFactory
                        .getInstance(algorithm);
                DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(key);
                secretKey = keyFactory.generateSecret(deSedeKeySpec);
            } else {
                SecretKeyFactory keyFactory = SecretKeyFactory
                        .getInstance(algorithm);
                DESKeySpec dESKeySpec = new DESKeySpec(key);
                secretKey = keyFactory.generateSecret(dESKeySpec);
            }
            Cipher cipher = Cipher.getInstance(algorithm + CIPHER_SUFFIX);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return cipher.doFinal(src);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** 不声明受检异常地重新抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown as is, while
        // callers see a RuntimeException return type and can write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
