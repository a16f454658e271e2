package com.brivetor.lib_common.bean.vo;

/**
 * EventBus message carrying one action name.
 */
public class EnvenBusMessage {
    public final String mAction;

    public EnvenBusMessage(String action) {
        this.mAction = action;
    }
}
