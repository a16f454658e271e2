package app.tordanix;

import app.datacache.Terminal;

/**
 * The logon reply: the terminal's account data and server addresses, and the user's cellphone.
 */
public class AuthenResult extends Terminal {
    public String cellphone;

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
