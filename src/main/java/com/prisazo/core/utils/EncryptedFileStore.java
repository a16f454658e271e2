/*
 * Keeps a file-backed queue of Serializable objects in which each item is a separate encrypted
 * record: append adds records and readAll consumes them. Each record is Java-serialized,
 * GZIP-compressed and AES-CBC encrypted with a fresh random IV, under one key that the constructor
 * derives from the password, so the same password must be used to read what was written. On disk,
 * a record is a 4-byte big-endian length N followed by N bytes: the 16-byte IV, then the
 * ciphertext. readAll rewrites the file through a ".tmp" sibling without the records it returns,
 * and count walks the length prefixes without decrypting. append, readAll and count synchronize on
 * this instance.
 */
package com.prisazo.core.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedFileStore<T extends Serializable> {

    private final File file;
    /**
     * Derived once per instance; every record written or read through this instance uses this key.
     */
    private final SecretKey key;
    private static final String ALGORITHM_AES = "AES";
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final int IV_LENGTH = 16; // AES-CBC IV is 16 bytes

    /**
     * 构造函数：使用用户输入的密码派生密钥
     *
     * @param file     文件
     * @param password 用户输入的密码
     * @throws Exception 密钥派生或初始化时异常
     */
    public EncryptedFileStore(File file, String password) throws Exception {
        this.file = file;
        // 使用密码派生密钥
        this.key = deriveKey(password);
    }

    /**
     * 从字节数组中读取记录长度
     *
     * @param bytes 字节数组
     * @return 记录的长度
     */
    private int readRecordLength(byte[] bytes) {
        // Big-endian decode of the first four bytes, the inverse of intToBytes: bytes 00 00 00 30
        // give 48. Masking with 0xFF stops bytes above 0x7F from sign-extending into the higher
        // bits.
        return ((bytes[0] & 0xFF) << 24)
                | ((bytes[1] & 0xFF) << 16)
                | ((bytes[2] & 0xFF) << 8)
                | (bytes[3] & 0xFF);
    }

    /**
     * 使用PBKDF2从用户密码派生密钥
     *
     * @param password 用户输入的密码
     * @return 从密码派生的密钥
     * @throws Exception 密钥派生时的异常
     */
    private SecretKey deriveKey(String password) throws Exception {
        byte[] salt = "SALT_PLACEHOLDER".getBytes(); // 注意：在生产环境中，应使用随机盐
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM);

        // 使用PBKDF2密钥派生函数
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256); // 迭代次数设为10000，密钥长度设为256位
        // generateSecret returns 256 raw bits, which are rewrapped as an AES key so that the AES
        // cipher accepts them.
        SecretKey tmp = keyFactory.generateSecret(spec);

        // 使用SecretKeySpec构造最终密钥
        return new SecretKeySpec(tmp.getEncoded(), ALGORITHM_AES);
    }

    /**
     * 将整数转为字节数组
     *
     * @param value 整数值
     * @return 字节数组
     */
    private byte[] intToBytes(int value) {
        // Writes the high byte first, matching readRecordLength.
        return new byte[]{
                (byte) (value >> 24),
                (byte) (value >> 16),
                (byte) (value >> 8),
                (byte) value
        };
    }

    /**
     * 追加记录：每条记录序列化、GZIP压缩、AES加密后，以"4字节长度 + IV + 密文"的格式写入文件末尾
     */
    public synchronized void append(List<T> items) throws Exception {
        // A null or empty list writes nothing and does not open the file.
        if (items == null || items.isEmpty()) {
            return;
        }

        // Opens the file in append mode, so earlier records stay in place. If an item fails
        // partway through the list, the records already written for earlier items remain in the
        // file.
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            for (T item : items) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The object stream is closed before toByteArray so that its buffered bytes reach
                // baos.
                try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
                    oos.writeObject(item);
                }
                byte[] objectData = baos.toByteArray();

                ByteArrayOutputStream compressedBaos = new ByteArrayOutputStream();
                // Closing the GZIP stream writes its trailer; reading the array before that would
                // give an incomplete stream.
                try (GZIPOutputStream gzipOut = new GZIPOutputStream(compressedBaos)) {
                    gzipOut.write(objectData);
                }
                byte[] compressedData = compressedBaos.toByteArray();

                Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                byte[] iv = new byte[IV_LENGTH];
                // Each record gets its own random IV, which is stored in front of the ciphertext
                // so that readAll can decrypt the record on its own.
                new SecureRandom().nextBytes(iv);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);

                // PKCS5 padding makes the ciphertext a multiple of 16 bytes and at least 16. For
                // example, 30 compressed bytes encrypt to 32, so N = 16 + 32 = 48.
                byte[] encryptedData = cipher.doFinal(compressedData);

                ByteArrayOutputStream finalRecordBaos = new ByteArrayOutputStream();
                finalRecordBaos.write(iv);
                finalRecordBaos.write(encryptedData);
                byte[] finalRecord = finalRecordBaos.toByteArray();

                byte[] recordLength = intToBytes(finalRecord.length);
                // The length prefix counts the IV and the ciphertext, not its own 4 bytes.
                fos.write(recordLength);
                fos.write(finalRecord);
            }
        }
    }

    /**
     * 读取并移除最多 limit 条记录；无法解密或反序列化的记录保留在文件中
     *
     * @param limit 最多读取的记录数
     * @return 成功读取的记录
     */
    public synchronized List<T> readAll(int limit) throws Exception {
        // A missing or empty file returns an empty list without creating a temp file.
        if (!file.exists() || file.length() == 0) {
            return new ArrayList<>();
        }

        List<T> dataToReturn = new ArrayList<>();
        File tmpFile = new File(file.getParent(), file.getName() + ".tmp");

        try (FileInputStream fis = new FileInputStream(file);
             FileOutputStream fos = new FileOutputStream(tmpFile)) {

            byte[] lengthBytes = new byte[4];
            int count = 0;

            // count only grows for records that decode, so limit caps the number of returned
            // items, not the number of records read. With limit 2 and records A ok, B bad, C ok,
            // D: A and C are returned, B is written back and D is copied as is, leaving B then D.
            while (count < limit && fis.read(lengthBytes) != -1) {
                int recordLength = readRecordLength(lengthBytes);
                // A non-positive length, or one larger than the whole file, aborts the call with
                // IOException. The original file stays unchanged because the swap below is never
                // reached.
                if (recordLength <= 0 || recordLength > file.length()) {
                    throw new IOException("File is corrupted. Invalid record length: " + recordLength);
                }

                byte[] record = new byte[recordLength];
                // A single read call must fill the whole record; a shorter read is treated as a
                // truncated file.
                if (fis.read(record) != recordLength) {
                    throw new IOException("File is corrupted. Unexpected end of record.");
                }

                try {
                    ByteArrayInputStream recordBais = new ByteArrayInputStream(record);

                    byte[] iv = new byte[IV_LENGTH];
                    recordBais.read(iv);

                    Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    cipher.init(Cipher.DECRYPT_MODE, this.key, ivParameterSpec);

                    // The ciphertext length is N minus the IV, following the write format in
                    // append.
                    byte[] encryptedData = new byte[recordLength - IV_LENGTH];
                    recordBais.read(encryptedData);
                    // A wrong key or damaged ciphertext usually fails here on padding and lands in
                    // the catch below.
                    byte[] compressedData = cipher.doFinal(encryptedData);

                    ByteArrayInputStream compressedBais = new ByteArrayInputStream(compressedData);
                    ByteArrayOutputStream objectBaos = new ByteArrayOutputStream();
                    try (GZIPInputStream gzipIn = new GZIPInputStream(compressedBais)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = gzipIn.read(buffer)) > 0) {
                            objectBaos.write(buffer, 0, len);
                        }
                    }
                    byte[] objectData = objectBaos.toByteArray();

                    ByteArrayInputStream objectBais = new ByteArrayInputStream(objectData);
                    try (ObjectInputStream ois = new ObjectInputStream(objectBais)) {
                        T obj = (T) ois.readObject();
                        dataToReturn.add(obj);
                    }
                    count++;
                } catch (Exception e) {
                    // 处理失败的记录原样写回
                    fos.write(lengthBytes);
                    fos.write(record);
                }
            }

            // 复制剩余数据到临时文件
            byte[] buffer = new byte[8192];
            int bytesRead;
            // Everything after the last record handled, including records beyond the limit, is
            // copied as raw bytes without decoding.
            while ((bytesRead = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
        }

        // Runs only after the try block has closed both streams; the temp file then takes over the
        // original's name.
        if (!file.delete()) {
            throw new IOException("Could not delete original file");
        }
        if (!tmpFile.renameTo(file)) {
            throw new IOException("Could not rename temp file");
        }

        return dataToReturn;
    }

    /**
     * 获取文件中的记录数，不解密
     *
     * @return 记录数
     * @throws IOException 如果文件无法读取或已损坏
     */
    public synchronized int count() throws IOException {
        if (!file.exists() || file.length() == 0) {
            return 0;
        }
        int count = 0;
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] lengthBytes = new byte[4];
            // Unlike readAll, a length prefix shorter than 4 bytes ends the loop instead of
            // failing.
            while (fis.read(lengthBytes) == 4) {
                int recordLength = readRecordLength(lengthBytes);
                if (recordLength <= 0) {
                    throw new IOException("File is corrupted. Invalid record length: " + recordLength);
                }
                // skip must pass over the whole record; fewer skipped bytes are treated as a
                // truncated file.
                long bytesSkipped = fis.skip(recordLength);
                if (bytesSkipped != recordLength) {
                    throw new IOException("File is corrupted. Unexpected end of file while skipping record.");
                }
                // Every well-formed record counts, including ones that readAll would fail to
                // decrypt and leave in place.
                count++;
            }
        }
        return count;
    }
}
