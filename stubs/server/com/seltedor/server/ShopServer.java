// Stand-in of the shop's server (which can't be had), for the tests and the launcher: an HTTP
// server on loopback that answers the app's endpoints from the in-memory ShopState. This file
// holds the routing, the JSON envelope, the signature check and the generated pictures.
package com.seltedor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

/**
 * The shop server's stand-in: routes each path to a {@link Handler} and writes its answer as the
 * app's envelope {"succeed","msg","code","max","data"}. Pictures are solid PNGs under /img/.
 */
public class ShopServer {

    /** Answers one endpoint; the returned map (see ok/fail) is written as JSON. */
    public interface Handler {
        Object handle(ShopRequest request) throws Exception;
    }

    /** Answers one endpoint for the signed-in member (see member). */
    public interface MemberHandler {
        Object handle(ShopRequest request, ShopState.User user) throws Exception;
    }

    /** A group of endpoints: every class of this package that implements it is registered at start. */
    public interface Endpoints {
        void register(ShopServer server);
    }

    /** The server's own copy of the secret the app signs with (Constants.API_SECRET). */
    static final String API_SECRET = "YOUR_API_SECRET";
    static final int PAGE_SIZE = 10;
    static final String EMAIL = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";

    private static ShopServer running;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> signedPaths = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ShopState state = new ShopState();

    /** Starts the server on 127.0.0.1:port with every endpoint group of this package. */
    public static synchronized ShopServer start(int port) throws Exception {
        ShopServer server = new ShopServer();
        File dir = new File(ShopServer.class.getResource("").toURI());
        for (String name : dir.list()) {
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            Class<?> c = Class.forName("com.seltedor.server." + name.substring(0, name.length() - 6));
            if (Endpoints.class.isAssignableFrom(c) && !c.isInterface()) {
                ((Endpoints) c.getDeclaredConstructor().newInstance()).register(server);
            }
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.createContext("/img/", server::image);
        server.http.start();
        // The upgrade host's HTTPS (UpgradeApi): its name maps to loopback (jdk.net.hosts.file) and its
        // certificate is the key store's; pom.xml sets both.
        if (System.getProperty("javax.net.ssl.keyStore") != null) {
            server.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
            server.https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            server.https.createContext("/", server::serve);
            server.https.start();
        }
        running = server;
        return server;
    }

    /** The running server, for the tests' own calls; null when none runs. */
    public static ShopServer get() {
        return running;
    }

    public synchronized ShopState state() {
        return state;
    }

    /** Drops every change and goes back to the seeded state. */
    public synchronized void reset() {
        state = new ShopState();
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
        if (running == this) {
            running = null;
        }
    }

    public void route(String path, Handler handler) {
        routes.put(trim(path), handler);
    }

    /** Routes a path whose requests must carry a valid ParamsUtil "sign". */
    public void signed(String path, Handler handler) {
        route(path, handler);
        signedPaths.add(trim(path));
    }

    static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            ShopRequest request = new ShopRequest(this, exchange);
            System.out.println("[shop] " + exchange.getRequestMethod() + " " + request.path + " " + request.params);
            Handler handler = routes.get(request.path);
            if (handler == null) {
                status = 404;
                answer = fail("no endpoint " + request.path);
            } else if ((signedPaths.contains(request.path) || request.params.containsKey("sign"))
                    && !sign(request.params).equals(request.get("sign"))) {
                answer = fail("签名错误");
            } else {
                synchronized (this) {
                    answer = handler.handle(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(String.valueOf(e));
        }
        byte[] out = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, out);
    }

    /** /img/{kind}/{key}.png: a solid picture whose colour follows its path. */
    private void image(HttpExchange exchange) throws IOException {
        String key = trim(exchange.getRequestURI().getPath());
        byte[] png;
        synchronized (images) {
            png = images.computeIfAbsent(key, ShopServer::png);
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png);
    }

    /** Serves data at /img/{key} from now on (uploaded files). */
    void putImage(String key, byte[] data) {
        synchronized (images) {
            images.put("img/" + key, data);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static byte[] png(String key) {
        boolean banner = key.startsWith("img/banner"), flag = key.startsWith("img/flag");
        BufferedImage img = new BufferedImage(banner ? 750 : flag ? 48 : 240, banner ? 300 : flag ? 32 : 240,
                BufferedImage.TYPE_INT_RGB);
        float hue = (float) (((key.hashCode() & 0x7fffffff) * 0.6180339887) % 1);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), Color.HSBtoRGB(hue, 0.5f, 0.85f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** ParamsUtil's rule: MD5 of the sorted "k=v" pairs but sign, joined by "&", then "&key=" + secret. */
    public static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                        .append(e.getValue() == null ? "" : e.getValue());
            }
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5")
                    .digest((text + "&key=" + API_SECRET).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object from key, value, key, value... in that order. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Map<String, Object> ok(Object data) {
        return ok("", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return map("succeed", "1", "msg", msg, "code", 0, "max", 0, "data", data);
    }

    public static Map<String, Object> fail(String msg) {
        return fail(-1, msg, 0);
    }

    public static Map<String, Object> fail(int code, String msg, int max) {
        return map("succeed", "0", "msg", msg, "code", code, "max", max);
    }

    /** A handler for calls that need a session: "请先登录" when user_id/mt (or the cookie) name none. */
    public static Handler member(MemberHandler handler) {
        return r -> {
            ShopState.User user = r.user();
            return user == null ? fail("请先登录") : handler.handle(r, user);
        };
    }

    /** The asked-for page of a list (PAGE_SIZE rows). */
    public static <T> List<T> page(List<T> all, ShopRequest r) {
        int from = (r.page() - 1) * PAGE_SIZE;
        return from >= all.size() ? Collections.<T>emptyList()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The asked-for page as the list beans read it: its rows, pageSize and the total. */
    public static <T> Map<String, Object> page(List<T> all, ShopRequest r, Function<T, Object> row) {
        List<Object> rows = new ArrayList<>();
        for (T t : page(all, r)) {
            rows.add(row.apply(t));
        }
        return map("list", rows, "pageSize", PAGE_SIZE, "total", all.size());
    }

    public static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
