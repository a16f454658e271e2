package com.brivetor.lib_letv.bean;

public class LetvPayEvent {
    private LetvPayResultRes result;

    /**
     * Accepts null; getResult callers must allow for it.
     */
    public LetvPayEvent(LetvPayResultRes result) {
        this.result = result;
    }

    public LetvPayResultRes getResult() {
        return result;
    }

    public void setResult(LetvPayResultRes result) {
        this.result = result;
    }
}
