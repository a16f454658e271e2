package stomp.matcher;

import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * Matcher for destinations of the messages
 */
public interface DestinationMatcher {
    /**
     * Returns if the destination matches the pattern
     * @param pattern The pattern used to match the message.
     * @param message StompMessage to match with pattern
     * @return if the destination matches the pattern.
     */
    boolean matches(String pattern, StompMessage message);

}
