/*
 * Immutable event that pairs an action string with a boolean outcome; both fields are final and
 * public and are set once in the constructor.
 */
package com.brivetor.lib_common.bean.vo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginPayStatues {
    /**
     * Action has source retention, so it only guides tools; the constructor accepts any string.
     */
    @Action
    public final String mAction;
    public final boolean mStatues;

    public LoginPayStatues(String action, boolean statues) {
        this.mAction = action;
        this.mStatues = statues;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        String login = "login";
        String loginInitAuth = "loginInit";
        String logout = "logout";
        String pay = "pay";
        String offLine = "offLine";
    }
}
