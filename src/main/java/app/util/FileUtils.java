package app.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Plain file reads and writes of the OTT data cache.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** With isFile, a directory of that name does not count. */
    public static boolean exists(String path, boolean isFile) {
        return exists(path) && (!isFile || new File(path).isFile());
    }

    /** Deletes the file, or a directory with the entries the filter accepts (all when null). */
    public static boolean delete(String path, FileFilter filter) {
        File file = new File(path);
        File[] children = file.listFiles(filter);
        if (children != null) {
            for (File child : children) {
                delete(child.getPath(), filter);
            }
        }
        return file.delete();
    }

    /** Null when the file is missing or unreadable. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean writeFile(String content, String path, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
