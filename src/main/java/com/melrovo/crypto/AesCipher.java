/*
 * Encrypt turns UTF-8 text into AES-CBC bytes and then into Base64, and decrypt undoes those steps
 * in reverse order; text comes back intact only when both calls get the same key string.
 */
package com.melrovo.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a fixed IV; ciphertext is Base64 without line wraps.
 * Returns null on empty input or any failure.
 */
public class AesCipher {

    public static String encrypt(String content, String key) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(key)) {
            try {
                // The key's UTF-8 bytes are used as the AES key itself, so they must number 16, 24
                // or 32. A 16-letter ASCII key gives AES-128, while any other length makes init
                // throw, and the method then returns null.
                byte[] raw = key.getBytes(StandardCharsets.UTF_8);
                // These 16 bytes match the AES block size that CBC needs, and decrypt must build
                // the very same bytes.
                byte[] initVector = "0123456789ABCDEF".getBytes(StandardCharsets.UTF_8);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(initVector);
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

                // Padding rounds the input up to a multiple of 16: 5 bytes of text become 16 bytes
                // of ciphertext, which Base64 turns into 24 characters.
                byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
                return Base64.encodeToString(encrypted,Base64.NO_WRAP);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return null;
    }

    public static String decrypt(String content, String key) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(key)) {
            try {
                byte[] encrypted1 = Base64.decode(content,Base64.NO_WRAP);
                IvParameterSpec ivParameterSpec = new IvParameterSpec("0123456789ABCDEF".getBytes(StandardCharsets.UTF_8));

                SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                // A wrong key or altered text usually fails the padding check here and ends in
                // null.
                byte[] originalBytes = cipher.doFinal(encrypted1);
                return new String(originalBytes, StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
}
