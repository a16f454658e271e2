package com.lanvezo.ott.proxy.qos;

import java.io.Serializable;

/**
 * Base of the QoS logs that QosManagerProxy hands to the QoS provider, serialized in a Bundle.
 */
public abstract class BaseQosLog implements Serializable {

    public abstract String getLogType();
}
