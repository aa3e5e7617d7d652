/*
 * Downloads a URL's response body into memory, decodes it as UTF-8 and parses it as one JSON
 * object. Any exception along the way, network, timeout or parse, ends in null.
 */
package com.moreapps.ads.data;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonFetcher {
    /**
     * Plain HTTP GET of a JSON object; any failure to fetch or parse gives null.
     */
    public JSONObject loadJson(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // 10 seconds for connecting and 10 for each read; a timeout throws and so returns
            // null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // A body whose top level is a JSON array rather than an object fails to parse here
                // and gives null.
                return new JSONObject(out.toString("UTF-8"));
            } finally {
                // Runs after try-with-resources has already closed the stream.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
