/*
 * Gson adapter that stores a string field as ciphertext: serialize encrypts the value with
 * AesCipher using the key from MagicSecret.getSecretKey(1), and deserialize decrypts the JSON
 * string with that same key.
 */
package com.melrovo.storage.adapter;

import com.melrovo.crypto.AesCipher;
import com.melrovo.magic.MagicSecret;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 *@类描述: Gson加密解密
 */
public class Encryption implements JsonDeserializer<String>, JsonSerializer<String> {
    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        // On any exception the stack trace is printed and null is returned in place of a JSON
        // element.
        try {
            return context.serialize(AesCipher.encrypt(src, MagicSecret.getSecretKey(1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A failed decryption, or an element with no string value, ends in the catch and yields an
        // empty string.
        try {
            return AesCipher.decrypt(json.getAsString(), MagicSecret.getSecretKey(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
