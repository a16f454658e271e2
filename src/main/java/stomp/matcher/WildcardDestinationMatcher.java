package stomp.matcher;

import java.util.ArrayList;

import stomp.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * Support the wildcard to match the destination.
 * The pattern is split into dot-separated parts:
 * a part "*" matches a single part (does not match dots),
 * a part "#" matches any text,
 * a "*" inside a part matches any text.
*/
public class WildcardDestinationMatcher implements DestinationMatcher {

    // regex pattern
    private static final String STAR = "*";
    /**
     * A lone "*" part matches one or more non-dot characters, so "a.*" matches "a.b" but not
     * "a.b.c".
     */
    private static final String DOT_STAR = "[^.]+";
    /**
     * Matches any text including dots, and also matches empty text.
     */
    private static final String STAR_STAR = ".*";
    /**
     * Used both to split the pattern and to rejoin the regex, so the dots between parts stay
     * literal dots.
     */
    private static final String SEPARATOR = "\\.";

    @Override
    public boolean matches(String pattern, StompMessage message) {
        String destination = message.findHeader(StompHeader.DESTINATION);
        if (destination == null) {
            return false;
        }

        // split drops trailing empty parts, so "a." produces only the part "a".
        String[] splitChan = pattern.split(SEPARATOR);
        ArrayList<String> chanParts = new ArrayList<>();

        for (String part : splitChan) {
            switch (part) {
                case "*":
                    chanParts.add(DOT_STAR);
                    break;

                case "#":
                    chanParts.add(STAR_STAR);
                    break;

                default:
                    // Other regex characters inside a part are not escaped and keep their regex
                    // meaning.
                    chanParts.add(part.replaceAll("\\" + STAR, STAR_STAR));
                    break;
            }
        }

        StringBuilder builder = new StringBuilder();
        for (String part : chanParts) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }

            builder.append(part);
        }

        // String.matches must match the whole destination, so "news.#" matches "news.a.b" but not
        // "news".
        return destination.matches(builder.toString());
    }
}
