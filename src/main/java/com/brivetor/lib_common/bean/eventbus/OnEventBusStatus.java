/*
 * Carries an action key with a boolean state; ACTION_NET is the only predefined action key here.
 */
package com.brivetor.lib_common.bean.eventbus;

public class OnEventBusStatus {

    public static final String ACTION_NET = "net";

    public String action;
    public boolean is;//状态

    public OnEventBusStatus(String action, boolean is) {
        this.action = action;
        this.is = is;
    }
}
