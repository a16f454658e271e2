/*
 * Receives the asynchronous outcome of one upload, either body text or failure.
 */
package logupload;

public interface UploadCallback {
    void onSuccess(String body);

    void onFailure(Exception e);
}
