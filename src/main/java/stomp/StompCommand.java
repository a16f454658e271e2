package stomp;

/**
 * Frame command names are kept as plain strings so that commands can be compared with equals.
 */
public class StompCommand {
    /*
     * STOMP Frame Commands
     */

    /** Sent to a STOMP server to request a STOMP session be established */
    public static final String CONNECT = "CONNECT";

    /**
     * Sent to the client to confirm that a STOMP session has been successfully
     * established in response to a CONNECT frame
     */
    public static final String CONNECTED = "CONNECTED";

    /** Sent by a client to send data to the desintation on the server */
    public static final String SEND = "SEND";

    /** Sent by a client to register to listen to messages in a matching destination */
    public static final String SUBSCRIBE = "SUBSCRIBE";

    /** Used to remove an exiting subscription */
    public static final String UNSUBSCRIBE = "UNSUBSCRIBE";

    /** Sent from the server to the client carrying a subscribed message */
    public static final String MESSAGE = "MESSAGE";

    /**
     * This is not a frame command defined by STOMP, so it must not be sent as a frame command.
     */
    public static final String UNKNOWN = "UNKNOWN";


}
