/*
 * Manages one STOMP-over-WebSocket connection through a lazily created singleton that is
 * configured with chained setters for the URL, query parameters and heartbeat intervals before
 * connect(). connect() builds a fresh client, queues again the subscriptions still live on the
 * previous client, resets the disposable container, and listens to lifecycle events on the main
 * thread. Topics subscribed while not connected wait in pendingSubscriptions until
 * resubscribePending registers them, both in connect() and on the OPENED event. Each registered
 * stream is tracked in disposables and activeSubscriptions. Lifecycle events set the connected
 * flag and are passed on to every registered LifecycleListener.
 */
package com.prisazo.base.websocket;

import android.util.Log;

import com.brivetor.process.constant.CommonHost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompManager {
    private static final String TAG = "StompManager";

    // ==================== 单例（可选）====================
    private static volatile StompManager instance;
    private StompManager() {}
    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads from each creating one.
     */
    public static StompManager getInstance() {
        if (instance == null) {
            synchronized (StompManager.class) {
                if (instance == null) {
                    instance = new StompManager();
                }
            }
        }
        return instance;
    }

    // ==================== 链式调用配置 ====================
    private String serverUrl = CommonHost.SERVER.replaceFirst("^http", "ws") + "uums/ws/websocket";

    /**
     * Insertion order is kept, so parameters appear in the query string in the order first added;
     * putting an existing key again replaces its value but keeps its position.
     */
    private final Map<String, String> queryParams = new LinkedHashMap<>();

    /**
     * Passed to the client only in connect(), so changes made afterwards take effect on the next
     * connect().
     */
    private int clientHeartbeat = 10_000;
    private int serverHeartbeat = 10_000;

    // ==================== 内部状态 ====================
    private StompClient client;
    /**
     * Set true only by the OPENED event, and set false by CLOSED, ERROR or disconnect().
     */
    private volatile boolean connected = false;
    private Disposable lifecycleDisposable;
    /**
     * Not final because resetDisposables replaces it with a new container on each connect().
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keyed by topic, with one list per topic, so several listeners can wait on the same topic and
     * are registered in the order they were queued.
     */
    private final Map<String, List<Subscription>> pendingSubscriptions = new LinkedHashMap<>();
    /** Subscriptions made on the current client, with their streams, for connect() to queue again. */
    private final Map<Subscription, Disposable> activeSubscriptions = new LinkedHashMap<>();

    private String buildUrl() {
        if (serverUrl == null || serverUrl.isEmpty()) {
            throw new IllegalStateException("serverUrl 未设置，请先调用 serverUrl()");
        }
        if (queryParams.isEmpty()) return serverUrl;
        StringBuilder sb = new StringBuilder(serverUrl);
        boolean hasQuestion = serverUrl.contains("?");
        boolean first = !hasQuestion;
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            sb.append(first ? "?" : "&");
            sb.append(e.getKey()).append("=").append(e.getValue());
            first = false;
        }
        return sb.toString();
    }

    // ==================== 回调接口（连接事件 + 消息）====================

    public interface LifecycleListener {
        /** 连接成功时调用（在主线程执行） */
        void onConnected();
        /** 连接关闭或出错时调用（关闭时 cause 为 null，在主线程执行） */
        void onError(Throwable cause);
    }

    /**
     * A list, so adding the same listener twice notifies it twice, and remove drops only its first
     * occurrence.
     */
    private final List<LifecycleListener> connectionListeners = new ArrayList<>();

    public void addConnectionListener(LifecycleListener listener) {
        if (listener != null) connectionListeners.add(listener);
    }

    public void removeConnectionListener(LifecycleListener listener) {
        connectionListeners.remove(listener);
    }

    public interface MessageListener {
        /** 订阅消息时调用（在主线程执行） */
        void onMessage(String payload);
    }

    /**
     * Does not override equals or hashCode, so as a key in activeSubscriptions each subscribe call
     * is a separate entry, even for the same topic and listener.
     */
    private static class Subscription {
        final String topic;
        final MessageListener listener;
        Subscription(String topic, MessageListener listener) {
            this.topic = topic;
            this.listener = listener;
        }
    }

    /**
     * 设置服务器地址
     * @param url 完整的 WebSocket 地址，如 ws://host/ws
     * @return this
     */
    public StompManager setServerUrl(String url) {
        // Not checked here; a null or empty URL makes buildUrl throw on the next connect().
        this.serverUrl = url;
        return this;
    }

    /**
     * 添加连接地址的查询参数
     * @param key   参数名
     * @param value 参数值
     * @return this
     */
    public StompManager addHeader(String key, String value) {
        // Pairs with a null key or null value are ignored, and an existing key is overwritten.
        if (key != null && value != null) queryParams.put(key, value);
        return this;
    }

    /**
     * 批量添加连接地址的查询参数
     * @param params 参数键值对
     * @return this
     */
    public StompManager addHeaders(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    queryParams.put(e.getKey(), e.getValue());
                }
            }
        }
        return this;
    }

    /**
     * 设置连接时传给客户端的两个时间参数
     * @param clientHeartbeatMs 第一个时间参数(ms)
     * @param serverHeartbeatMs 第二个时间参数(ms)
     * @return this
     */
    public StompManager setHeartbeats(int clientHeartbeatMs, int serverHeartbeatMs) {
        this.clientHeartbeat = clientHeartbeatMs;
        this.serverHeartbeat = serverHeartbeatMs;
        return this;
    }

    // ==================== 连接控制 ====================

    /** 连接 WebSocket */
    public void connect() {
        // Returns early only when the client itself reports a connection; during an attempt that
        // has not yet opened, another call builds a new client.
        if (client != null && client.isConnected()) {
            Log.d(TAG, "已经连接，无需重复连接");
            return;
        }
        String url = buildUrl();
        Log.d(TAG, "正在连接服务器: " + url);
        client = Stomp.over(Stomp.ConnectionProvider.OKHTTP, url);
        client.withClientHeartbeat(clientHeartbeat).withServerHeartbeat(serverHeartbeat);
        // Subscriptions still live on the previous client are queued again for the new one; those
        // the caller or disconnect() disposed are not.
        for (Map.Entry<Subscription, Disposable> e : activeSubscriptions.entrySet()) {
            // A disposed stream means the caller disposed it or disconnect() disposed the whole
            // container, so only live ones go back into the queue.
            if (!e.getValue().isDisposed()) {
                pendingSubscriptions.computeIfAbsent(e.getKey().topic, k -> new ArrayList<>()).add(e.getKey());
            }
        }
        // The old entries are dropped because their streams are disposed next; subscribeTopic adds
        // fresh entries for the new client.
        activeSubscriptions.clear();
        // Must come after the queuing loop: disposing the old container marks every tracked stream
        // as disposed, so running it first would queue nothing again.
        resetDisposables();

        // 监听连接生命周期
        lifecycleDisposable = client.lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLifecycleEvent);
        // Tracked in the container so that disconnect() and the next connect() stop lifecycle
        // delivery too.
        disposables.add(lifecycleDisposable);

        // 批量注册待订阅主题
        resubscribePending();
        // Called last, so the lifecycle handler and the queued topics are already registered when
        // the OPENED event arrives.
        client.connect();
    }

    /** 断开连接 */
    public void disconnect() {
        Log.d(TAG, "断开连接");
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (client != null && client.isConnected()) {
            client.disconnect();
        }
        // Set directly because the lifecycle stream was disposed above, so no CLOSED event follows
        // and the connection listeners are not notified of this close.
        connected = false;
    }

    /** @return 当前是否已连接 */
    public boolean isConnected() {
        // Needs both the OPENED flag and the client's own state, so a client that dropped before a
        // CLOSED event was handled still reads as disconnected.
        return connected && client != null && client.isConnected();
    }

    // ==================== 订阅管理 ====================

    /**
     * 订阅主题（如果已连接立即订阅，否则加入等待队列）
     * @param topic    主题路径
     * @param listener 消息回调
     * @return 连接成功时返回 Disposable，连接未完成返回 null（连接后自动订阅）
     */
    public Disposable subscribe(String topic, MessageListener listener) {
        if (topic == null || topic.isEmpty()) {
            Log.e(TAG, "topic 不能为空");
            return null;
        }
        Subscription sub = new Subscription(topic, listener);
        // Decided by the flag, so until OPENED is handled the subscription is queued and the
        // caller gets null instead of a Disposable.
        if (connected && client != null) {
            return subscribeTopic(sub);
        } else {
            Log.d(TAG, "排队订阅: " + topic);
            pendingSubscriptions
                    .computeIfAbsent(topic, k -> new ArrayList<>())
                    .add(sub);
            return null;
        }
    }

    /**
     * 取消订阅某个主题（从等待队列中移除）
     * @param topic 主题路径
     */
    public void unsubscribe(String topic) {
        // Affects only the queue; subscriptions already registered for this topic keep receiving
        // until their Disposable is disposed.
        pendingSubscriptions.remove(topic);
    }

    /**
     * 发送消息
     * @param destination 目标路径
     * @param body        消息正文
     */
    public void send(String destination, String body) {
        // Before OPENED the message is dropped with a log line, not queued.
        if (client == null || !connected) {
            Log.e(TAG, "客户端未连接，无法发送消息");
            return;
        }
        Log.d(TAG, "发送消息到: " + destination);
        // Errors from the send are only logged; the caller gets no result.
        client.send(destination, body)
                .subscribe(
                        () -> {},
                        throwable -> Log.e(TAG, "发送消息出错 [" + destination + "]: " + throwable.getMessage())
                );
    }

    // ==================== 内部实现 ====================

    /** 内部方法：立即订阅一个主题 */
    private Disposable subscribeTopic(Subscription sub) {
        Log.d(TAG, "正在订阅主题: " + sub.topic);
        // Frames are received on an io thread and delivered to handleMessage on the main thread.
        Disposable d = client.topic(sub.topic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        message -> handleMessage(sub, message),
                        throwable -> handleSubscribeError(sub, throwable)
                );
        // Tracked so resetDisposables and disconnect stop it, and so connect() can queue it again.
        disposables.add(d);
        // Recorded so connect() can tell from the Disposable whether to queue this subscription
        // again.
        activeSubscriptions.put(sub, d);
        return d;
    }

    /** 将等待队列中的所有主题注册订阅，然后清空队列 */
    private void resubscribePending() {
        if (pendingSubscriptions.isEmpty()) return;
        if (client == null) return;
        Log.d(TAG, "注册 " + pendingSubscriptions.size() + " 个待订阅主题");
        for (Map.Entry<String, List<Subscription>> entry : pendingSubscriptions.entrySet()) {
            List<Subscription> subs = entry.getValue();
            if (subs == null) continue;
            for (Subscription sub : subs) {
                subscribeTopic(sub);
            }
        }
        // Cleared after the loop, so each queued subscription is registered once per drain.
        pendingSubscriptions.clear();
    }

    /** 处理消息帧 */
    private static void handleMessage(Subscription sub, StompMessage msg) throws Exception {
        String payload = msg.getPayload();
        Log.d(TAG, "收到消息 [" + sub.topic + "]: " + payload);
        if (sub.listener != null) {
            sub.listener.onMessage(payload);
        }
    }

    /** 处理订阅错误 */
    private static void handleSubscribeError(Subscription sub, Throwable throwable) throws Exception {
        Log.e(TAG, "订阅出错 [" + sub.topic + "]: " + throwable.getMessage());
    }

    /** 处理生命周期事件并通知监听器 */
    private void onLifecycleEvent(LifecycleEvent event) throws Exception {
        // FAILED_SERVER_HEARTBEAT is only logged and leaves connected unchanged; other event types
        // are ignored.
        switch (event.getType()) {
            case OPENED:
                Log.d(TAG, "STOMP 连接成功");
                connected = true;
                // Registers topics queued between connect() and this event, since subscribe()
                // queues while connected is still false.
                resubscribePending();
                notifyConnectionListeners(true, null);
                break;
            case CLOSED:
                Log.d(TAG, "STOMP 连接已关闭");
                connected = false;
                notifyConnectionListeners(false, null);
                break;
            case ERROR:
                Log.e(TAG, "STOMP 连接出错: " + event.getException().getMessage());
                connected = false;
                notifyConnectionListeners(false, event.getException());
                break;
            case FAILED_SERVER_HEARTBEAT:
                Log.w(TAG, "服务端心跳丢失");
                break;
        }
    }

    /** 通知所有连接监听器 */
    private void notifyConnectionListeners(boolean isConnected, Throwable throwable) {
        // Runs on the main thread because the lifecycle stream is observed there.
        for (LifecycleListener listener : connectionListeners) {
            if (isConnected) {
                listener.onConnected();
            } else {
                listener.onError(throwable);
            }
        }
    }

    /** 重置所有 Disposable（避免重复订阅） */
    private void resetDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        // A fresh container is needed because adding to a disposed CompositeDisposable disposes
        // the added item at once.
        disposables = new CompositeDisposable();
    }
}
