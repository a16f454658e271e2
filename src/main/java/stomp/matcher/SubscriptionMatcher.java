package stomp.matcher;

import stomp.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

import ua.naiksoftware.stomp.StompClient;

/**
 * Matches subscriptionIds of the messages
 */
public class SubscriptionMatcher implements DestinationMatcher {
    private final StompClient client;

    public SubscriptionMatcher(StompClient client) {
        this.client = client;
    }

    @Override
    public boolean matches(String pattern, StompMessage message) {
        // The pattern is passed to client.getTopicId, and a null result means no match.
        String destination = client.getTopicId(pattern);
        if (destination == null) {
            return false;
        }

        // The subscription header may be missing, and equals then returns false.
        return destination.equals(message.findHeader(StompHeader.SUBSCRIPTION));
    }
}
