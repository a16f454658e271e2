package com.brivetor.lib_member.bean;

/**
 * A product the user holds, as login init lists it.
 */
public class UserProductVo {
}
