package com.brivetor.lib_member.bean;

/**
 * The user's standing in one project, from login init: order state, renewal type and the date the
 * membership runs to.
 */
public class ProStatus {
    public int order;
    public int continueType;
    public String validDate;
}
