package pay;

import com.dr.iptv.msg.res.user.init.LoginInitResponse;

/** Told the login-init answer (null when the request failed), after the session took it. */
public interface AuthResultListener {
    void authResult(LoginInitResponse response);
}
