/*
 * Contract for a reporter taking key/value parameters and BaseQosLog entries, with start and stop
 * calls and access to its current log.
 */
package services;

import com.lanvezo.ott.proxy.qos.BaseQosLog;

public interface QosReporter {
    void putParam(String key, String value);
    void start();
    void report(BaseQosLog qosLog);
    void stop();
    BaseQosLog getLog();
}
