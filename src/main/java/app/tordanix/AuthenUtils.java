/*
 * Builds hex-encoded authenticator strings by joining fields with '$' after a random number below
 * 100,000,000, adding the current local time in every builder except the IPTV one, appending a
 * fixed trailer and encrypting the result with Triple DES through CryptoUtils. Null fields become
 * empty strings, and each builder returns null when encryption returns null. parseTimeMillis turns
 * a formatted time string into epoch milliseconds.
 */
package app.tordanix;

import com.brivetor.utils.LogUtils2;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.CryptoUtils;
import app.util.StringUtils;

public class AuthenUtils {
	public static final String LOG_TAG = "AuthenUtils";

	/**
	 * One generator, shared by all builders, supplies the random prefix.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Source layout: random$account$timestamp$randomCode$localTime$trailer. Example: a random
	 * value of 42 gives the prefix "42", so the source length varies from call to call.
	 */
	public static String createOperAuthenticator2(String keyStr, String userAccount,
			String timestamp, String randomCode) {
		String ret;

		// log
		LogUtils2.debug(LOG_TAG, ("enter createOperAuthenticator(***, " + userAccount + ", " + timestamp + ", " + randomCode + ")."));

		// %d does not pad, so the prefix has one to eight digits.
		String now = String.format("%d", RANDOM.nextInt(100000000));
		// Formatted to the second in the JVM's default time zone.
		String strTime = new SimpleDateFormat("yyyyMMddHHmmss")
		.format(new Date()).toString();

		String source = now + "$" + StringUtils.nullToEmpty(userAccount) + "$"
		+ StringUtils.nullToEmpty(timestamp) + "$"
		+ StringUtils.nullToEmpty(randomCode) + "$" + strTime + "$" + "BesTV";

		LogUtils2.debug(LOG_TAG, "    authenticator source : " + source);

		// Key and source are converted to bytes with the platform default charset; a null key
		// becomes empty.
		byte[] desBytes = CryptoUtils.encryptDes(StringUtils.nullToEmpty(keyStr)
				.getBytes(), source.getBytes(), "DESede");
		if (desBytes != null) {
			ret = StringUtils.toHexString(desBytes, 0, desBytes.length);
		} else {
			ret = null;
		}

		// log
		LogUtils2.debug(LOG_TAG, "leave createOperAuthenticator : return " + ret);

		return ret;
	}

	/**
	 * Same scheme, with the password and nonces between the account and the timestamp.
	 */
	public static String createChangePwdAuthenticator2(String keyStr, String userAccount,
			String userPwd, String nonces, String timestamp) {
		String ret;

		LogUtils2.debug(LOG_TAG, ("enter createChangePwdAuthenticator(***, " + userAccount + ", ***, " + nonces + ", " + timestamp + ")."));

		String now = String.format("%d", RANDOM.nextInt(100000000));
		String strTime = new SimpleDateFormat("yyyyMMddHHmmss")
		.format(new Date()).toString();

		String source = now + "$" + StringUtils.nullToEmpty(userAccount) + "$"
		+ StringUtils.nullToEmpty(userPwd) + "$"
		+ StringUtils.nullToEmpty(nonces) + "$"
		+ StringUtils.nullToEmpty(timestamp) + "$" + strTime + "$"
		+ "BesTV";

		byte[] desBytes = CryptoUtils.encryptDes(StringUtils.nullToEmpty(keyStr)
				.getBytes(), source.getBytes(), "DESede");
		if (desBytes != null) {
			ret = StringUtils.toHexString(desBytes, 0, desBytes.length);
		} else {
			ret = null;
		}

		// log
		LogUtils2.debug(LOG_TAG, ("leave createChangePwdAuthenticator : return " + ret));

		return ret;
	}

	/**
	 * The source order is brand code, account, encoded MAC and then UUID, which differs from the
	 * parameter order.
	 */
	public static String createAuthenticator2(String keyStr, String brandCode,
			String encodedMac, String account, String uuid) {
		String ret;

		LogUtils2.debug(LOG_TAG, ("enter createAuthenticator(***, " + brandCode + ", " + encodedMac + ", " + account + ", " + uuid + ")."));

		String now = String.format("%d", RANDOM.nextInt(100000000));
		String strTime = new SimpleDateFormat("yyyyMMddHHmmss")
		.format(new Date()).toString();

		String source = now + "$" + StringUtils.nullToEmpty(brandCode) + "$"
		+ StringUtils.nullToEmpty(account) + "$"
		+ StringUtils.nullToEmpty(encodedMac) + "$"
		+ StringUtils.nullToEmpty(uuid) + "$" + strTime + "$"
		+ "BesTV";

		LogUtils2.debug(LOG_TAG, "    authenticator source : " + source);

		byte[] desBytes = CryptoUtils.encryptDes(StringUtils.nullToEmpty(keyStr)
				.getBytes(), source.getBytes(), "DESede");
		if (desBytes != null) {
			ret = StringUtils.toHexString(desBytes, 0, desBytes.length);
		} else {
			ret = null;
		}

		// log
		LogUtils2.debug(LOG_TAG, ("leave createAuthenticator : return " + ret));

		return ret;
	}

	/**
	 * Shortest variant: random$model$localTime$trailer.
	 */
	public static String createAuthenticatorV22(String keyStr, String model) {
		String ret;

		LogUtils2.debug(LOG_TAG, ("enter createAuthenticatorV2(***, " + model + ")."));

		String now = String.format("%d", RANDOM.nextInt(100000000));
		String strTime = new SimpleDateFormat("yyyyMMddHHmmss")
		.format(new Date()).toString();

		String source = now + "$" + StringUtils.nullToEmpty(model) + "$" + strTime
		+ "$" + "BesTV";

		LogUtils2.debug(LOG_TAG, "    authenticator source : " + source);

		byte[] desBytes = CryptoUtils.encryptDes(StringUtils.nullToEmpty(keyStr)
				.getBytes(), source.getBytes(), "DESede");
		if (desBytes != null) {
			ret = StringUtils.toHexString(desBytes, 0, desBytes.length);
		} else {
			ret = null;
		}

		LogUtils2.debug(LOG_TAG, ("leave createAuthenticatorV2 : return " + ret));

		return ret;
	}

	/**
	 * Pads the random prefix to eight digits, leaves out the local time and puts a different
	 * trailer after an empty field, which gives '$$'. Example: a random value of 42 becomes
	 * 00000042.
	 */
	public static String createIptvAuthenticator2(String userId, String hostId,
			String keyStr, String phoneNumber, String operId, String mac) {
		LogUtils2.debug(LOG_TAG, ("enter createIptvAuthenticator(" + userId + ", " + hostId + ", ***, " + phoneNumber + ", " + operId + ", " + mac + ")."));

		String now = String.format("%08d", RANDOM.nextInt(100000000));
		String source = now + "$" + StringUtils.nullToEmpty(userId) + "$"
		+ StringUtils.nullToEmpty(hostId) + "$"
		+ StringUtils.nullToEmpty(phoneNumber) + "$"
		+ StringUtils.nullToEmpty(operId) + "$"
		+ StringUtils.nullToEmpty(mac) + "$$" + "CTC";

		// pad the key with zeros to 24 characters
		int keyLen = keyStr.length();
		// Example: a 20-character key gets the format %04d, which appends 0000; a key of 24 or
		// more characters is left as it is. A null key throws NullPointerException at the length
		// call, before the nullToEmpty below.
		if (keyLen < 24) {
			keyStr += String.format("%0" + (24 - keyLen) + "d", 0);
		}

		LogUtils2.debug(LOG_TAG, ("    iptvauthenticator : source=" + source));

		String ret;
		byte[] desBytes = CryptoUtils.encryptDes(StringUtils.nullToEmpty(keyStr)
				.getBytes(), source.getBytes(), "DESede");
		if (desBytes != null) {
			ret = StringUtils.toHexString(desBytes, 0, desBytes.length);
		} else {
			ret = null;
		}

		LogUtils2.debug(LOG_TAG, ("leave createIptvAuthenticator : return " + ret));

		return ret;
	}

	/**
	 * Returns 0 when the string does not match the pattern; a null string or an invalid pattern
	 * throws instead.
	 */
	public static long parseTimeMillis(String pattern, String timeStr) {
		long ret = 0;

		try {
			SimpleDateFormat fmt = new SimpleDateFormat(pattern);

			Date tmp = fmt.parse(timeStr);
			ret = tmp.getTime();

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}
}
