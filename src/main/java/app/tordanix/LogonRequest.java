/*
 * Adds logon fields to BaseRequest2 for AuthenRequest.logon2; loginMode and identityType start
 * non-null.
 */
package app.tordanix;

public class LogonRequest extends BaseRequest2 {
    public String logonUrl = null;
    public String loginMode = "1";
    public String identityType = "2";
    public String extendParam = null;
}
