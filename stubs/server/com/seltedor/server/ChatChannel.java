// Stand-in of the shop's server (which can't be had), for the tests and the launcher: the live
// chat's push channel, a WebSocket server on loopback (Java-WebSocket) at the app's chat_url.
package com.seltedor.server;

import com.alibaba.fastjson.JSON;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static com.seltedor.server.ShopServer.map;

/**
 * Each connection is told its client_id ({"type":"init"}) and then gets the messages of the live
 * it joins with chat/enter (LiveRooms.push). A closed connection leaves its live's chat.
 */
public class ChatChannel extends WebSocketServer {

    /** The port of the app's R.string.chat_url. */
    public static final int PORT = 8766;
    private static ChatChannel running;
    private final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private ChatChannel() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        setReuseAddr(true);
    }

    /** The running channel, started on first use. */
    public static synchronized ChatChannel get() {
        if (running == null) {
            running = new ChatChannel();
            running.start();
        }
        return running;
    }

    public boolean connected(String clientId) {
        return clients.containsKey(clientId);
    }

    public void send(String clientId, Map<String, Object> message) {
        WebSocket conn = clients.get(clientId);
        if (conn != null && conn.isOpen()) {
            conn.send(JSON.toJSONString(message));
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String clientId = "c" + ids.incrementAndGet();
        conn.setAttachment(clientId);
        clients.put(clientId, conn);
        conn.send(JSON.toJSONString(map("type", "init", "client_id", clientId)));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String clientId = conn.getAttachment();
        clients.remove(clientId);
        ShopServer server = ShopServer.get();
        if (server != null) {
            synchronized (server) {
                LiveRooms.Live live = server.state().part(LiveRooms.class).liveOf(clientId);
                if (live != null) {
                    live.clients.remove(clientId);
                }
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onStart() {
        System.out.println("[shop] chat channel on ws://127.0.0.1:" + PORT + "/");
    }
}
