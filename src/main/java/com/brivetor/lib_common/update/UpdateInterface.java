/*
 * Callback contract with three methods: two boolean notifications about installing and new
 * versions, and one boolean query.
 */
package com.brivetor.lib_common.update;

public interface UpdateInterface {
     void installFail(boolean isNoInstall);
     void isUpdate(boolean hasNewVersion);
     boolean isCheckToday();
}
