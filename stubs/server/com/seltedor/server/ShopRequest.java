// Stand-in of the shop's server (which can't be had), for the tests and the launcher: one
// request as the app sends it (query, form fields, JSON body or multipart parts), parsed.
package com.seltedor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parsed request: every text value in {@link #params} (query, form, JSON top level, multipart
 * text parts), files in {@link #files}, the JSON body in {@link #json}, cookies by name.
 */
public class ShopRequest {

    /** An uploaded file, kept in memory. */
    public static class Part {
        public final String filename;
        public final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    public final Map<String, String> cookies = new HashMap<>();
    /** The JSON body (nested values such as goods_list stay here); null for other encodings. */
    public JSONObject json;
    private final ShopServer server;
    private final HttpExchange exchange;

    ShopRequest(ShopServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        path = ShopServer.trim(exchange.getRequestURI().getPath());
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        byte[] body = readAll(exchange.getRequestBody());
        if (type.startsWith("application/json")) {
            json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            if (json != null) {
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    Object v = e.getValue();
                    if (!(v instanceof Map || v instanceof Iterable)) {
                        params.put(e.getKey(), v == null ? "" : String.valueOf(v));
                    }
                }
            }
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(
                    exchange.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                parseMultipart(body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String pair : cookie.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    /** The text value of a key, "" when it was not sent. */
    public String get(String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    public int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The decimal value of a key; fallback when it is none. */
    public BigDecimal getDecimal(String key, BigDecimal fallback) {
        try {
            return new BigDecimal(get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The 1-based page asked for. */
    public int page() {
        return Math.max(1, getInt("page", 1));
    }

    public ShopState state() {
        return server.state();
    }

    /** The signed-in user named by user_id + mt (or by the ECS_ID cookie); null without a session. */
    public ShopState.User user() {
        return state().sessionUser(get("user_id"), get("mt"), cookies.get("ECS_ID"));
    }

    /** An absolute address on this server, as the app reached it. */
    public String url(String relative) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:8765" : host) + "/" + relative;
    }

    /** Keeps an uploaded picture at img/{key} as the signed-in member's (ShopState.uploads); answers its address. */
    public String store(String key, Part file) {
        server.putImage(key, file.data);
        state().uploads.put(key, user());
        return url("img/" + key);
    }

    /** Keeps each uploaded file at img/upload/{n}.jpg; answers their addresses. */
    public List<String> storeFiles() {
        List<String> urls = new ArrayList<>();
        for (Part file : files.values()) {
            urls.add(store("upload/" + (state().uploads.size() + 1) + ".jpg", file));
        }
        return urls;
    }

    public void setCookie(String name, String value) {
        exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; path=/");
    }

    private void parseForm(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, byte[] delimiter) {
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            String name = attribute(head, "[; ]name=\"([^\"]*)\""), filename = attribute(head, "filename=\"([^\"]*)\"");
            if (filename == null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                files.put(name, new Part(filename, data));
            }
            at = next;
        }
    }

    private static String attribute(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
