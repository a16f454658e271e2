package com.brivetor.lib_common.bean.eventbus;

/**
 * EventBus event telling a dialog's life step ("onStart", "onDestroy").
 */
public class DialogLife {
    public final String life;

    public DialogLife(String life) {
        this.life = life;
    }
}
