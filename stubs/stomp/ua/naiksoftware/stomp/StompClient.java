// Stand-in for StompProtocolAndroid's StompClient (see ua.naiksoftware.stomp.Stomp): CONNECT on open,
// SUBSCRIBE per topic() subscriber, MESSAGE frames to the subscriber of their subscription id.
package ua.naiksoftware.stomp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClient {
    private final String url;
    private final PublishProcessor<LifecycleEvent> lifecycle = PublishProcessor.create();
    private final PublishProcessor<StompMessage> messages = PublishProcessor.create();
    private final AtomicInteger ids = new AtomicInteger();
    private int clientHeartbeat;
    private int serverHeartbeat;
    private WebSocket socket;
    private volatile boolean connected;

    StompClient(String url) {
        this.url = url;
    }

    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Map<String, String> h = new LinkedHashMap<>();
                h.put("accept-version", "1.1,1.2");
                h.put("heart-beat", clientHeartbeat + "," + serverHeartbeat);
                webSocket.send(new StompMessage("CONNECT", h, "").compile());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                StompMessage frame = StompMessage.from(text);
                if ("CONNECTED".equals(frame.getStompCommand())) {
                    connected = true;
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null));
                } else if ("MESSAGE".equals(frame.getStompCommand())) {
                    messages.onNext(frame);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                connected = false;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, null));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                connected = false;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(t)));
            }
        });
    }

    public void disconnect() {
        if (socket != null) {
            socket.send(new StompMessage("DISCONNECT", new LinkedHashMap<>(), "").compile());
            socket.close(1000, null);
        }
        connected = false;
    }

    /** The frames sent to destination; subscribing sends SUBSCRIBE, cancelling sends UNSUBSCRIBE. */
    public Flowable<StompMessage> topic(String destination) {
        return Flowable.defer(() -> {
            String id = String.valueOf(ids.incrementAndGet());
            Map<String, String> h = new LinkedHashMap<>();
            h.put("id", id);
            h.put("destination", destination);
            socket.send(new StompMessage("SUBSCRIBE", h, "").compile());
            return messages.filter(m -> id.equals(m.findHeader("subscription")))
                    .doOnCancel(() -> {
                        Map<String, String> u = new LinkedHashMap<>();
                        u.put("id", id);
                        socket.send(new StompMessage("UNSUBSCRIBE", u, "").compile());
                    });
        });
    }

    public Completable send(String destination, String body) {
        return Completable.fromAction(() -> {
            Map<String, String> h = new LinkedHashMap<>();
            h.put("destination", destination);
            socket.send(new StompMessage("SEND", h, body).compile());
        });
    }
}
