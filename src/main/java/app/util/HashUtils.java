/*
 * Computes MessageDigest hashes of byte arrays and files as lowercase hex, and Base64-encodes
 * strings and byte arrays with the Android Base64 class. md5 and digestFile both hand their digest
 * to toHex. md5OfFile wraps digestFile so that failures become an empty string, whereas md5 and
 * digestFile rethrow failures unchecked through sneakyThrow. The Base64 helpers return null
 * instead of throwing.
 */
package app.util;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * 哈希工具，主要用于求MD5
 */
public class HashUtils {

    /** 底层的比特转16进制的数组 */
    public static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 求MD5
     *
     * @return hex后的MD5消息
     */
    public static String md5(byte[] data) {
        // The 16-byte MD5 digest becomes 32 lowercase hex characters; any failure is rethrown
        // unchecked.
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(data);
            byte[] digest = msgDigest.digest();
            return toHex(digest);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * base64编码字符串
     */
    public static String base64EncodeString(String str) {
        // Flags 0 is Base64.DEFAULT, which wraps long output and ends it with a line break.
        return base64EncodeWithFlags(str, 0);
    }

    /**
     * base64编码字符串，使用指定的Base64标志
     */
    public static String base64EncodeWithFlags(String str, int flags) {
        String result = null;
        try {
            // Input that StringUtils.isNotBlank rejects is not encoded and leaves the result null.
            if (StringUtils.isNotBlank(str)) {
                byte[] data = null;
                try {
                    // UTF-8 is a charset every Java platform must support, so the default-charset
                    // fallback only satisfies the checked exception.
                    data = str.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    data = str.getBytes();
                }
                result = Base64.encodeToString(data, flags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * base64编码字节数组
     */
    public static String base64EncodeBytes(byte[] bytes) {
        String result = null;
        try {
            // Any exception is swallowed, leaving the result null.
            result = Base64.encodeToString(bytes, 0);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 为文件求MD5，失败时返回空字符串
     */
    public static String md5OfFile(String absPath) {
        // Starting from an empty string means that a missing file, an unknown algorithm or a read
        // error returns an empty string rather than an exception.
        String md5Digest = "";
        try {
            md5Digest = digestFile(absPath, "MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Digest;
    }

    /**
     * 哈希文件
     */
    public static String digestFile(String absPath, String hash) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(absPath);
            // Reading in 1024-byte chunks hashes a file of any size without loading it whole.
            byte[] buff = new byte[1024];
            int cnt = 0;
            MessageDigest msgDigest = null;
            msgDigest = MessageDigest.getInstance(hash);
            // read returns -1 at end of file, which ends the loop.
            while ((cnt = fis.read(buff)) > 0) {
                msgDigest.update(buff, 0, cnt);
            }
            // The stream is closed again in finally; a second close on a closed stream has no
            // effect.
            fis.close();
            byte[] fileDigest = msgDigest.digest();
            return toHex(fileDigest);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 将比特转换为16进制数
     */
    public static String toHex(byte[] b) {
        if (b == null)
            return "";
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xf0 before the unsigned shift keeps the index in 0-15 despite sign
            // extension, e.g. byte -1 gives indices 15 and 15, written as "ff".
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /** 不声明受检异常地重新抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, so md5 and digestFile can
        // throw checked exceptions without declaring them.
        throw (T) thrown;
    }
}
