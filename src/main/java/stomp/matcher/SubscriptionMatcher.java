package stomp.matcher;

import stomp.StompHeader;
import stomp.StompMessage;

import ua.naiksoftware.stomp.a0_2;

/**
 * Matches subscriptionIds of the messages
 */
public class SubscriptionMatcher implements DestinationMatcher {
    private final a0_2 client;

    public SubscriptionMatcher(a0_2 client) {
        this.client = client;
    }

    @Override
    public boolean matches(String pattern, StompMessage message) {
        // The pattern is passed to client.y, and a null result means no match.
        String destination = client.y(pattern);
        if (destination == null) {
            return false;
        }

        // The subscription header may be missing, and equals then returns false.
        return destination.equals(message.findHeader(StompHeader.SUBSCRIPTION));
    }
}
