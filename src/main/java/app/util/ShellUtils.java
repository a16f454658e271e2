package app.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Runs a shell command and gives its standard output ("" on failure).
 */
public class ShellUtils {

    public static String exec(String command) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            process.waitFor();
            return out.toString("utf-8");
        } catch (Exception e) {
            return "";
        }
    }
}
