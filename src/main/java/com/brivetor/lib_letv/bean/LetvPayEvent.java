/*
 * Wraps one PayResultRes, which is supplied through the only constructor and can be replaced later
 * through setResult.
 */
package com.brivetor.lib_letv.bean;

public class LetvPayEvent {
    private PayResultRes result;

    public LetvPayEvent(PayResultRes result) {
        this.result = result;
    }

    public PayResultRes getResult() {
        return result;
    }

    public void setResult(PayResultRes result) {
        this.result = result;
    }
}
