/*
 * Defines numeric error codes grouped in ranges, six-digit string forms of some of them, and
 * result flags. formatCode renders any int in the padded string form, and messageForCode turns
 * upgrade-related codes into text from MessageStrings.
 */
package app.constants;

import app.util.MessageStrings;

public class ErrorCodes {
	//通用码
	public final static int ERR_100 = 100;
	public final static int ERR_101 = 101;
	
	public final static int ERR_200 = 200;
	public final static int ERR_201 = 201;
	public final static int ERR_248 = 248;
	public final static int ERR_249 = 249;
	
	/**
	 * Each ERR_BASE_ value equals the first code of its range; for example, ERR_BASE_20200 and
	 * ERR_20200 are both 20200, so a switch can list only one of each pair.
	 */
	public final static int ERR_BASE_10000 = 10000;
	public final static int ERR_10000 = 10000;
	public final static int ERR_10100 = 10100;
	public final static int ERR_10101 = 10101;
	public final static int ERR_10200 = 10200;
	public final static int ERR_10201 = 10201;
	public final static int ERR_20000 = 20000;
	public final static int ERR_20100 = 20100;
	public final static int ERR_20103 = 20103;
	public final static int ERR_20105 = 20105;
	public final static int ERR_20109 = 20109;
	public final static int ERR_BASE_20200 = 20200;
	public final static int ERR_20200 = 20200;
	public final static int ERR_20201 = 20201;
	public final static int ERR_20202 = 20202;
	public final static int ERR_20203 = 20203;
	public final static int ERR_20204 = 20204;
	public final static int ERR_20205 = 20205;
	public final static int ERR_20209 = 20209;
	public final static int ERR_20210 = 20210;
	public final static int ERR_BASE_30000 = 30000;
	public final static int ERR_30000 = 30000;
	public final static int ERR_30100 = 30100;
	public final static int ERR_BASE_40000 = 40000;
	public final static int ERR_40000 = 40000;
	public final static int ERR_40001 = 40001;
	public final static int ERR_40100 = 40100;
	public final static int ERR_BASE_50000 = 50000;
	public final static int ERR_50000 = 50000;
	public final static int ERR_50001 = 50001;
    public final static int ERR_50002 = 50002;
	public final static int ERR_50200 = 50200;

	public final static int ERR_100000 = 100000;
	public final static int ERR_110000 = 110000;
	public final static int ERR_120000 = 120000;
    public final static int ERR_130000 = 130000;

	/**
	 * String codes in the six-digit form that formatCode produces: formatCode(30000) gives
	 * "030000", equal to ERR_030000, and formatCode(100) gives ERR_000100.
	 */
	public final static String ERR_030000 = "030000";
	public final static String ERR_030101 = "030101";
	public final static String ERR_000100 = "000100";
	public final static String ERR_000101 = "000101";
	public final static String ERR_110100 = "110100";
	public final static String ERR_110101 = "110101";
	public final static String ERR_010100 = "010100";
	public final static String ERR_010101 = "010101";
	/**
	 * RESULT_SUCCESS, RESULT_NONE and RESULT_OK are all 0, so a 0 result cannot tell them apart;
	 * only RESULT_FAIL is 1.
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_NONE = 0;
    public static final int RESULT_OK = 0;
	public static final int RESULT_FAIL = 1;
	
	/**
	 * Pads the absolute value to at least six digits: 20100 becomes "020100" and so does -20100,
	 * so the sign is lost. Longer values are not cut, so 1234567 stays seven digits.
	 * Integer.MIN_VALUE stays negative under Math.abs, giving "-2147483648".
	 */
	public static String formatCode(int code){
		return String.format("%06d", Math.abs(code));
	}
	
	/**
	 * Maps a code to a display string. ERR_120000 and ERR_20100 share upgradeRequestFailed. Any code
	 * not listed falls back to upgradeFailed, including negatives, since no absolute value is taken
	 * here.
	 */
	public static String messageForCode(int code){
        String message = MessageStrings.upgradeFailed;
        // Case labels must be distinct constants, so adding a label equal to one already present,
        // such as ERR_BASE_20200 beside ERR_20200, will not compile. For example, 20203 gives
        // upgradeSpaceInsufficient, while 20206 reaches default.
        switch(code){
		case ErrorCodes.ERR_120000:
        case ErrorCodes.ERR_20100:
			message = MessageStrings.upgradeRequestFailed;
			break;
		case ErrorCodes.ERR_20103:
			message = MessageStrings.upgradeFileUrlInvalid;
			break;
		case ErrorCodes.ERR_20105:
			message = MessageStrings.upgradeRequestReturnFailed;
			break;
		case ErrorCodes.ERR_20109:
			message = MessageStrings.upgradePackageNotConfigured;
			break;
		case ErrorCodes.ERR_20200:
			message = MessageStrings.upgradeServerUnreachable;
			break;
		case ErrorCodes.ERR_20201:
			message = MessageStrings.upgradeDownloadTimeout;
			break;
		case ErrorCodes.ERR_20202:
			message = MessageStrings.upgradeFileInvalid;
			break;
		case ErrorCodes.ERR_20203:
			message = MessageStrings.upgradeSpaceInsufficient;
			break;
		case ErrorCodes.ERR_20204:
			message = MessageStrings.upgradeDownloadFailed;
			break;
		case ErrorCodes.ERR_20205:
			message = MessageStrings.upgradeFileWriteFailed;
			break;
		case ErrorCodes.ERR_20209:
			message = MessageStrings.systemUpgradeCallError;
			break;
		case ErrorCodes.ERR_20210:
			message = MessageStrings.downloadUpgradeFileError;
			break;
		default:
			message = MessageStrings.upgradeFailed;
			break;
		}
		return message;
	}
}
