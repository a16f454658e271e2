/*
 * Accepts a message only when its destination header equals the pattern exactly, character for
 * character.
 */
package stomp.matcher;

import stomp.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * Matches the exact destination
 */
public class ExactDestinationMatcher implements DestinationMatcher {

    @Override
    public boolean matches(String pattern, StompMessage message) {
        String destination = message.findHeader(StompHeader.DESTINATION);
        // A message with no destination header never matches.
        if (destination == null) {
            return false;
        }
        return pattern.equals(destination);
    }
}
