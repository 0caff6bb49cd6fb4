package com.melrovo.signer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Signer {
    /**
     * Each byte becomes two lowercase hex digits with zero padding, so 0x0A gives "0a". Null or
     * empty input returns null, not an empty string.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder("");
        if(bytes == null || bytes.length <= 0) {
            return null;
        }
        else {
            int i;
            for(i = 0; i < bytes.length; ++i) {
                String hex = Integer.toHexString(bytes[i] & 255);
                if(hex.length() < 2) {
                    builder.append(0);
                }

                builder.append(hex);
            }
            return builder.toString();
        }
    }

    // HTTP digest response: MD5(HA1:nonce:nc:cnonce:qop:HA2)
    public static String sign(String username, String password, String realm, String method, String uri, String nonce, String nonceCount, String cnonce, String qop) {
        // An empty nonce count or cnonce falls back to a fixed default. A null value for either
        // throws NullPointerException here.
        if(nonceCount.isEmpty()) {
            nonceCount = "00000001";
        }

        if(cnonce.isEmpty()) {
            cnonce = "RxZAdJz0";
        }

        String credentials = username + ":" + realm + ":" + password;
        String request = method + ":" + uri;
        StringBuilder builder = new StringBuilder();
        // Each MD5 digest is 16 bytes, so HA1, HA2 and the returned response are each 32 hex
        // characters.
        String ha1 = Signer.toHex(Signer.md5(credentials.getBytes())).toLowerCase();
        builder.append(ha1);
        builder.append(":");
        builder.append(nonce);
        builder.append(":");
        builder.append(nonceCount);
        builder.append(":");
        builder.append(cnonce);
        builder.append(":");
        builder.append(qop);
        builder.append(":");
        builder.append(Signer.toHex(Signer.md5(request.getBytes())).toLowerCase());
        String response = builder.toString();
        return Signer.toHex(Signer.md5(response.getBytes())).toLowerCase();
    }

    private static byte[] md5(byte[] input) {
        return Signer.digest(input, "MD5", null, 1);
    }

    /**
     * The salt, when given, feeds only the first round, and later rounds rehash the previous
     * digest. If the algorithm is missing, the result is null.
     */
    private static byte[] digest(byte[] input, String algorithm, byte[] salt, int iterations) {
        byte[] result = null;
        int i = 0;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            if(salt != null) {
                messageDigest.update(salt);
            }

            result = messageDigest.digest(input);
            i = 1;
            while(i < iterations) {
                messageDigest.reset();
                result = messageDigest.digest(result);
                ++i;
            }
        }
        catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch(Throwable e) {
            return result;
        }
        return result;
    }
}
