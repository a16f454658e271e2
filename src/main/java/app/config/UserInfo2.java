/*
 * Caches the user's id, account, password, password-modified marker and bound serial, and mirrors
 * each one into shared preferences through PrefsUtils. The lazily created singleton reads all five
 * keys once. Each setter updates its field and writes its key straight away, so memory and storage
 * stay in step.
 */
package app.config;

import app.prefs.PrefsUtils;
import app.util.StringUtils;

public class UserInfo2 {
    private static UserInfo2 instance = null;

    /**
     * These key strings identify values already saved in preferences; changing one, even its
     * spelling, orphans the data stored under the old key.
     */
    private String KEY_USER_ID = "KEY_UERID";
    private String KEY_USER_ACCOUNT = "KEY_userAccount";
    private String KEY_USER_PWD = "KEY_userPwd";
    private String KEY_USER_PWD_MODIFIED = "KEY_userPwdModified";
    private String KEY_USER_BIND_SN = "KEY_userBindSN";

    private String userId = "";
    private String userAccount = "";
    private String userPwd = "";
    private String userPwdModified = "";
    private String userBindSn = "";

    private UserInfo2() {
        loadUser();
    }

    public static UserInfo2 getInstance() {
        if (null == instance) {
            instance = new UserInfo2();
        }

        return instance;
    }

    private void loadUser() {
        userId = PrefsUtils.getString(KEY_USER_ID);
        userAccount = PrefsUtils.getString(KEY_USER_ACCOUNT);
        userPwd = PrefsUtils.getString(KEY_USER_PWD);
        userPwdModified = PrefsUtils.getString(KEY_USER_PWD_MODIFIED);
        userBindSn = PrefsUtils.getString(KEY_USER_BIND_SN);
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserBindSn() {
        return userBindSn;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getUserPwdModified() {
        return userPwdModified;
    }

    /**
     * Stores the password as well, but without setting the modified marker, unlike setUserPwd.
     */
    public void setUserAccount(String value, String userPwd) {
        userAccount = value;
        PrefsUtils.putString(KEY_USER_ACCOUNT, value);
        persistUserPwd(userPwd);
    }

    public void setUserBindSn(String value) {
        userBindSn = value;
        PrefsUtils.putString(KEY_USER_BIND_SN, value);
    }

    public void setUserId(String value) {
        userId = value;
        PrefsUtils.putString(KEY_USER_ID, value);
    }

    /**
     * Acts only when the value differs: changing "a" to "b" stores "b" and sets the marker to "1",
     * while repeating "b" does nothing. A null value becomes an empty string before it is saved.
     */
    public void setUserPwd(String value) {
        if (!userPwd.equals(value)) {
            String newPwd = StringUtils.nullToEmpty(value);
            userPwd = newPwd;
            userPwdModified = "1";
            persistUserPwd(newPwd);
            persistUserPwdModified(userPwdModified);
        }
    }

    public void persistUserPwd(String value) {
        userPwd = value;
        PrefsUtils.putString(KEY_USER_PWD, value);
    }

    public void persistUserPwdModified(String value) {
        userPwdModified = value;
        PrefsUtils.putString(KEY_USER_PWD_MODIFIED, value);
    }
}
