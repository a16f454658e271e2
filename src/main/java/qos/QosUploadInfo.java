/*
 * Carries the four numbers that uploadLogUpgrade joins into its |-separated field list.
 */
package qos;

public class QosUploadInfo {

    public long startTime = 0;
    public long endTime = 0;
    public int errorCode = 0;
    public int retryCount = 1;

}
