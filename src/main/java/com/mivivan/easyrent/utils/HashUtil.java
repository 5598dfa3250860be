/*
 * Computes MD5 digests of a string or of a file's contents and returns them as 32-character
 * lowercase hex. Both variants return null instead of throwing when MD5 is unavailable. The file
 * variant also returns null on any read error.
 */
package com.mivivan.easyrent.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash工具类
 */
public class HashUtil {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String convertToHexString(byte[] buffer) {
        // 转换为小写十六进制字符串
        StringBuilder hexStr = new StringBuilder(buffer.length * 2);
        for (byte value : buffer) {
            // Each byte becomes two hex digits, high nibble first. The masks stop sign extension,
            // so byte -1 (0xff) maps to ff.
            hexStr.append(HEX_DIGITS[(value & 0xf0) >>> 4]);
            hexStr.append(HEX_DIGITS[value & 0x0f]);
        }
        return hexStr.toString();
    }

    public static String getMD5String(String buffer) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        digest.update(buffer.getBytes());
        return convertToHexString(digest.digest());
    }

    public static String getMD5String(File file) {
        MessageDigest contextMD5;
        try {
            contextMD5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream fis = null;
        byte[] buffer = new byte[1024];
        int length;
        try {
            fis = new FileInputStream(file);
            // The file is read in 1 KB blocks, and the digest is updated with only the bytes
            // actually read.
            while ((length = fis.read(buffer)) > 0) {
                contextMD5.update(buffer, 0, length);
            }
            return convertToHexString(contextMD5.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
