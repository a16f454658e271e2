/*
 * String helpers for log output: message formatting, JSON pretty-printing and stack trace text.
 */
package app.util2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringUtils {
    public static final int JSON_INDENT = 4;
    public static String formatMessage(String formatString, Object... args) {
        // With a null format the arguments are joined with ", ", so (null, 1, "a") yields "1, a"
        // and no arguments yield an empty string.
        if (formatString != null)
            return String.format(formatString, args);

        StringBuilder sb = new StringBuilder();
        final int numArgs = args.length;
        for(int n = 0; n < numArgs; ++n) {
            if (n != 0)
                sb.append(", ");
            sb.append(args[n]);
        }
        return sb.toString();
    }

    public static String prettyJson(String jsonString) {
        if (jsonString == null || jsonString.length() == 0) {
            return null;
        }
        String prettyText = null;
        try {
            // The first character alone picks object or array, with no trimming, so input with
            // leading whitespace or any other first character returns null, as does text that
            // fails to parse.
            if (jsonString.startsWith("{")) {
                prettyText = new JSONObject(jsonString).toString(JSON_INDENT);
            } else if (jsonString.startsWith("[")) {
                prettyText = new JSONArray(jsonString).toString(JSON_INDENT);
            }
        } catch (Exception e) {
            // invalid JSON yields null
        }
        return prettyText;
    }

    public static String stackTraceOf(Throwable tr) {
        if (tr == null)
            return "";

        // No trace when the failure comes from an unknown host
        Throwable t = tr;
        // Walks the whole cause chain; an UnknownHostException anywhere in it suppresses the trace
        // and returns an empty string.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        tr.printStackTrace(pw);

        pw.flush();

        return sw.toString();
    }

}
