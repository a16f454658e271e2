/*
 * Renders a Throwable's stack trace into a String, returning "" if that fails.
 */
package com.brivetor.lib_common.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {
    public static String getStackTraceString(Throwable t) {
        String ret = "";

        StringWriter strWriter = null;
        PrintWriter printWriter = null;
        try {
            strWriter = new StringWriter();
            printWriter = new PrintWriter(strWriter);
            // A null t throws here, and the catch turns it into "".
            t.printStackTrace(printWriter);

            ret = strWriter.toString();
        } catch (Exception e) {
            // Fall back to an empty string.
        } finally {
            // Closing the PrintWriter also closes the StringWriter it wraps.
            if (printWriter != null)
                printWriter.close();
        }

        return ret;
    }
}
