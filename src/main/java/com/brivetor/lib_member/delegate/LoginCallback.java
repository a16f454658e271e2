/*
 * Reports a login outcome: a request to submit, or a fallback.
 */
package com.brivetor.lib_member.delegate;

import com.brivetor.lib_common.bean.req.MemberLoginRequest;

public interface LoginCallback {
    void onLogin(MemberLoginRequest memberLoginRequest);
    void onLoginFallback();
}
