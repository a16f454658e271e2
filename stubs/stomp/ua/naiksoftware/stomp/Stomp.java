// Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp), which no registry serves: a STOMP 1.2
// client over okhttp's WebSocket, with the members StompManager calls.
package ua.naiksoftware.stomp;

public class Stomp {
    public enum ConnectionProvider { OKHTTP }

    public static StompClient over(ConnectionProvider provider, String url) {
        return new StompClient(url);
    }
}
