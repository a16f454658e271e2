/*
 * Holds a token result for updateTerminalInfo in AuthenServiceImpl, which takes secret as the
 * program content id, account as the terminal's user token, ticket as the play URL and timestamp
 * as the update time. The fields are public and start as null or 0.
 */
package app.tordanix;

public class TokenInfo {

	public String userId = null;
	public String account = null;
	public String token = null;
	public String secret = null;
	public long timestamp = 0;
	public String ticket = null; // playurl

	public String getToken() {
		return token;
	}

	public String getTicket() {
		return ticket;
	}

	public String getSecret() {
		return secret;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getUserId() {
		return userId;
	}

	public String getAccount() {
		return account;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
