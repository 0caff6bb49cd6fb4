package com.melrovo.signer;

import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null content is dropped here; every other argument is passed on unchanged, nulls included.
 */
public class LogRelay {
    public static void relay(String tag, String ip1, String ip2, String extra, String content) {
        if(content == null) {
            return;
        }
        LogWriter.log(tag, ip1, ip2, extra, content);
    }

    /**
     * Downloads baseUrl + uri into savePath, answering an HTTP digest challenge with the user
     * and password (Signer.sign). False when the download fails.
     */
    public static boolean download(String baseUrl, String uri, String savePath, String user, String password) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + uri).openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                String challenge = connection.getHeaderField("WWW-Authenticate");
                connection.disconnect();
                String realm = param(challenge, "realm");
                String nonce = param(challenge, "nonce");
                String qop = param(challenge, "qop");
                String cnonce = Long.toHexString(new SecureRandom().nextLong());
                String response = Signer.sign(user, password, realm, "GET", uri, nonce, "00000001", cnonce, qop);
                connection = (HttpURLConnection) new URL(baseUrl + uri).openConnection();
                connection.setRequestProperty("Authorization", "Digest username=\"" + user + "\", realm=\"" + realm
                        + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\", qop=" + qop + ", nc=00000001, cnonce=\""
                        + cnonce + "\", response=\"" + response + "\"");
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger2.error("LogRelay", "download " + uri + " failed: " + connection.getResponseCode());
                return false;
            }
            File file = new File(savePath);
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            Logger2.error("LogRelay", "download " + uri + " failed", e);
            return false;
        }
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile(name + "=\"?([^\",]*)\"?").matcher(header == null ? "" : header);
        return m.find() ? m.group(1) : "";
    }
}
