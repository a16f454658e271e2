/*
 * Supplies the fixed endpoint used by LogUploader's GET and POST uploads.
 */
package logupload;

public class LogUploadConfig {

    public static String getLogUploadUrl() {
        return "https://applog.example/tvapp-log/log.htm";
    }

}
