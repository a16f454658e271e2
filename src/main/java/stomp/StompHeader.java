/*
 * Holds one immutable STOMP header as a name and value pair, along with constants for the standard
 * header names.
 */
package stomp;

public class StompHeader {
    public static final String ACCEPT_VERSION = "accept-version";
    public static final String HEART_BEAT = "heart-beat";

    public static final String DESTINATION = "destination";

    public static final String SUBSCRIPTION = "subscription";

    public static final String CONTENT_TYPE = "content-type";

    public static final String MESSAGE_ID = "message-id";

    public static final String ID = "id";

    public static final String ACK = "ack";

    private final String name;
    private final String value;

    public StompHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * A header named destination with the value /topic/a prints as
     * StompHeader{destination=/topic/a}.
     */
    @Override
    public String toString() {
        return "StompHeader{" + name + "=" + value + '}';
    }
}
