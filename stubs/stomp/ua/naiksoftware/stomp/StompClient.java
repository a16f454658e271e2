// Stand-in for StompProtocolAndroid's StompClient (see ua.naiksoftware.stomp.Stomp): CONNECT on open,
// SUBSCRIBE per topic() subscriber, MESSAGE frames to the subscriber of their subscription id. Frames sent
// before the server's CONNECTED wait for it, as the library's do.
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
    private final List<String> waiting = new ArrayList<>();
    private final Map<String, String> topicIds = new ConcurrentHashMap<>();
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
                    synchronized (waiting) {
                        connected = true;
                        waiting.forEach(webSocket::send);
                        waiting.clear();
                    }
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
            topicIds.put(destination, id);
            send(new StompMessage("SUBSCRIBE", h, ""));
            return messages.filter(m -> id.equals(m.findHeader("subscription")))
                    .doOnCancel(() -> {
                        Map<String, String> u = new LinkedHashMap<>();
                        u.put("id", id);
                        topicIds.remove(destination, id);
                        send(new StompMessage("UNSUBSCRIBE", u, ""));
                    });
        });
    }

    /** The subscription id of the latest topic() subscriber to destination, or null. */
    public String getTopicId(String destination) {
        return topicIds.get(destination);
    }

    public Completable send(String destination, String body) {
        return Completable.fromAction(() -> {
            Map<String, String> h = new LinkedHashMap<>();
            h.put("destination", destination);
            send(new StompMessage("SEND", h, body));
        });
    }

    private void send(StompMessage frame) {
        synchronized (waiting) {
            if (connected) {
                socket.send(frame.compile());
            } else {
                waiting.add(frame.compile());
            }
        }
    }
}
