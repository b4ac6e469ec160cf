/*
 * Sends form fields to one URL by POST and keeps the response body as text. Callers add
 * URL-encoded pairs, call PostWeb, then read getResult, which is "" before any post and after a
 * failed one.
 */
package com.zalrilin.push;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class GetHttp {
    private final String url;
    private final StringBuilder params = new StringBuilder();
    private String result = "";

    public GetHttp(String url) {
        this.url = url;
    }

    public void addParams(String name, String value) {
        try {
            // Pairs are joined by '&' with none in front, so addParams("a", "x y") then
            // addParams("b", "1") builds a=x+y&b=1; the builder is never cleared, so a later
            // PostWeb resends every pair added so far.
            if (this.params.length() > 0) {
                this.params.append('&');
            }
            this.params.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (IOException e) {
            // UTF-8 is a charset every Java runtime supports, so this checked exception is only
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    // A form POST, made on the caller's thread; the result is "" when it fails
    public void PostWeb() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(this.url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(this.params.toString().getBytes("UTF-8"));
            out.close();
            // A status of 400 or above makes getInputStream throw, so such an answer ends in the
            // catch with a result of "".
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            this.result = body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            this.result = "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public String getResult() {
        return this.result;
    }
}
