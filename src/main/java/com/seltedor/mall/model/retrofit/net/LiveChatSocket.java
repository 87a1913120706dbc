package com.seltedor.mall.model.retrofit.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.ChatMessageItemBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The live room's push channel: a WebSocket to the chat server (R.string.chat_url). Each text
 * frame is a ChatMessageItemBean (type "init" with this connection's client_id, then the room's
 * messages and goods cards), handed to the listener on the main thread until close().
 */
public class LiveChatSocket extends WebSocketListener {

    public interface OnChatMessageListener {
        void onChatMessage(ChatMessageItemBean message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnChatMessageListener listener;
    private WebSocket webSocket;

    public LiveChatSocket(OnChatMessageListener listener) {
        this.listener = listener;
        Request request = new Request.Builder().url(KernelApplication.getAppString(R.string.chat_url)).build();
        // Connecting starts at construction, on a client of its own.
        webSocket = new OkHttpClient().newWebSocket(request, this);
    }

    public void close() {
        listener = null;
        // 1000 is the WebSocket normal-closure code. The listener is cleared first, so frames
        // already posted are dropped.
        webSocket.close(1000, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        final ChatMessageItemBean message = JSON.parseObject(text, ChatMessageItemBean.class);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread, so a message posted before close() but run after it
                // is not delivered.
                if (listener != null) {
                    listener.onChatMessage(message);
                }
            }
        });
    }
}
