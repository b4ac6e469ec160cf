/*
 * Runs a local HTTP server whose one handler parses the URL-encoded body, checks the method and
 * fields, signs them, and records the parsed form and the reply in lastForm and lastAnswer for a
 * caller to read. Every request, even a rejected one, gets status 200, and an amount may carry
 * leading zeros but at most nine further digits.
 */
package com.zalrilin.signserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's sign server, which is not rebuilt here: on 127.0.0.1 it answers
 * POST /service/query/uc (form fields callbackInfo, amount, accountId) with
 * {"code":0,"sign":"<MD5 of the three fields and its key>"}, or {"code":1} for a missing field or
 * an amount that is not a whole number above 0. The app reaches it at http://sign.example through
 * the JVM's proxy settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<its port>.
 */
public class SignServer {
    private static final String KEY = "sign-server-stand-in-key";
    private final HttpServer server;
    public volatile Map<String, String> lastForm;
    public volatile String lastAnswer;

    public SignServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/service/query/uc", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer = "{\"code\":1}";
        String callbackInfo = form.get("callbackInfo");
        String amount = form.get("amount");
        String accountId = form.get("accountId");
        if ("POST".equals(exchange.getRequestMethod()) && callbackInfo != null && accountId != null
                && amount != null && amount.matches("0*[1-9][0-9]{0,8}")) {
            answer = "{\"code\":0,\"sign\":\"" + md5(callbackInfo + amount + accountId + KEY) + "\"}";
        }
        lastForm = form;
        lastAnswer = answer;
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        SignServer server = new SignServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("sign server stand-in on 127.0.0.1:" + server.port());
    }
}
