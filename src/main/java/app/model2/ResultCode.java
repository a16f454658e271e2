/*
 * Integer result codes used by ApiResult: zero means success and the negative values mean
 * failures. toMessage maps a code to a MessageStrings text.
 */
package app.model2;

import app.util.MessageStrings;

public class ResultCode {
	//success
	public static final int CODE_OK = 0;
	/**
	 * Equal to CODE_OK, so the two cannot be told apart at runtime.
	 */
	public static final int CODE_NONE = 0;
	
	public static final int CODE_99 = -99;
	public static final int CODE_98 = -98;
	public static final int CODE_97 = -97;
	public static final int CODE_96 = -96;
	public static final int CODE_95 = -95;
	public static final int CODE_94 = -94;
	public static final int CODE_93 = -93;
	public static final int CODE_92 = -92;
	public static final int CODE_91 = -91;
	public static final int CODE_90 = -90;
	public static final int CODE_89 = -89;
	
	public static final int CODE_ERROR = -1;

	/**
	 * Codes without a case return the empty string: 0, -92 and any unlisted value. For example,
	 * toMessage(-92) gives "" even though markServerError sets -92 and writes its own message.
	 */
	public static String toMessage(int resCode){
		String msg = "";
		switch(resCode){
		case CODE_ERROR:
			msg = MessageStrings.processError;
			break;
		case CODE_99:
			msg = MessageStrings.serviceRequestException;
			break;
		case CODE_98:
			msg = MessageStrings.serviceRequestTimeout;
			break;
		case CODE_97:
			msg = MessageStrings.dnsResolveFailed;
			break;
		case CODE_96:
			msg = MessageStrings.serviceDataIncomplete;
			break;
		case CODE_95:
			msg = MessageStrings.timeout;
			break;	
		case CODE_94:
			msg = MessageStrings.requestParamError;
			break;
		case CODE_93:
			msg = MessageStrings.processException;
			break;		
		case CODE_91:
			msg = MessageStrings.serviceRequestFailed;
			break;
		case CODE_90:
			msg = MessageStrings.serviceDataInvalid;
			break;
		case CODE_89:
			msg = MessageStrings.serverUnreachable;
			break;
		}
		return msg;
	}
}
