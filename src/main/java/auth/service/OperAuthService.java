/*
 * Operator account operations covering token update, error-code mapping, binding, logon and
 * password change. AuthenRequest casts each Object request to BaseRequest2 or LogonRequest.
 */
package auth.service;

import app.model2.ApiResult;

public interface OperAuthService {

    ApiResult updateOperToken2(Object request, int timeout);
    ApiResult updateErrCodeMapping2(Object request, int timeout);
    ApiResult bindAccount2(Object request, int timeout);
    ApiResult operLogon2(Object request, int timeout);
    ApiResult changeAccountPwd2(Object request, int timeout);
    ApiResult unbindAccount2(Object request, int timeout);
    ApiResult logon2(Object request, int timeout);
}
