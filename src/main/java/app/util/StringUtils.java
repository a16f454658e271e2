/*
 * Converts between strings and numbers, hex text, booleans and byte streams, turning blank, null
 * or unparsable input into a caller-given default instead of an exception; the boolean and numeric
 * helpers chain through stringToIntOr and isNotBlank, while readStreamToBytes rethrows its
 * failures unchanged.
 */
package app.util;

import com.brivetor.utils.LogUtils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StringUtils {
	
	/**
	 * 将指定的字节数组转换成十六进制字符串，用以打印输出
	 * @param bytes 字节数组
	 * @param offset 偏移量
	 * @param length 读取的数组长度
	 * @return 字节数据的字符串形式
	 */
	public static String toHexString(byte[] bytes, int offset, int length) {
		// Each byte in the window from offset up to offset+length, cut short at the array end,
		// becomes two lowercase hex digits; for {0x0a, (byte)0xff} the result is "0aff", since a
		// negative byte formats as its unsigned value.
		String ret = "";

		if(bytes == null)
			return ret;

		int len = bytes.length;
		if(len <=0)
			return ret;
		
		for(int i = offset; i < len && i < offset + length; i++) {
			ret += String.format("%02x", Byte.valueOf(bytes[i]));
		}
		
		return ret;
	}

	/**
	 * A null s throws inside the try, so it is logged and defaultValue returned, the same as for
	 * unparsable text like " 12x ".
	 */
	public static int parseIntSafe(String s, int defaultValue) {
		int ret = defaultValue;
		try {
			ret = Integer.parseInt(s.trim(), 10);
		} catch (Exception e) {
			LogUtils2.logException("StringUtils", e);
		} 
		
		return ret;
	}
	
	/**
	 * Parses after trimming in base 16, so " 1f " gives 31; null or bad text is logged and
	 * defaultValue returned.
	 */
	public static long parseHexLongSafe(String s, long defaultValue) {
		long ret = defaultValue;
		try {
			ret = Long.parseLong(s.trim(), 16);	// 十六进制
		} catch (Exception e) {
			LogUtils2.logException("StringUtils", e);
		}
		
		return ret;
	}

	public static String integerToString(Integer i) {
		if(i == null){
			return "";
		} else {
			return i.toString();
		}
	}
	
	public static boolean isNotBlank(String s){
	    if(s == null || "".equals(s.trim())){
	      return false;
	    }else{
	      return true;
	    }
	}
	
	public static boolean isBlank(String s){
		if(s == null || "".equals(s.trim())){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Reads in 1024-byte chunks until end of stream and closes both streams only on success; any
	 * failure, including a checked IOException, escapes unwrapped through sneakyThrow.
	 */
	public static byte[] readStreamToBytes(InputStream in){
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            while((len = in.read(buffer)) != -1){
                out.write(buffer, 0, len);
            }

            byte[] ret = out.toByteArray();
            out.close();
            in.close();

            return ret;

        } catch (Throwable e) {
            // 原样抛出异常，无需声明受检异常
            throw StringUtils.<RuntimeException>sneakyThrow(e);
        }
    }

	/**
	 * The cast to T is erased at run time, so the original throwable is thrown as is while the
	 * compiler treats it as unchecked; the RuntimeException return type just lets callers write
	 * throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	public static String nullToEmpty(String str){
        if(str == null){
            return "";
        }
        
        return str;
    }
	
	public static boolean toBoolean(String boolStr){
	    return toBooleanOr(boolStr, false);
	}
	
	public static boolean toBooleanOr(String boolStr, boolean defaultVal){
        boolean flag = defaultVal;
        try {
            // The default is turned into 1 or 0 so that a blank or unparsable string falls back to
            // it through the > 0 test: toBooleanOr("", true) gives 1 and thus true.
            int boolInt = StringUtils.stringToIntOr(boolStr, defaultVal ? 1 : 0);
            // A positive integer sets true and any other integer sets false. Blank or unparsable
            // input keeps the default.
            flag = boolInt > 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return flag;
	}
	
	public static int stringToInt(String src){
	    return stringToIntOr(src, 0);
	}

	/**
	 * Trims before parsing, so " 42 " gives 42; out-of-range text such as "3000000000" fails
	 * parsing and yields defVal.
	 */
	public static int stringToIntOr(String src, int defVal){
		int ret = defVal;
		try {
			if(isNotBlank(src)){
				ret = Integer.parseInt(src.trim());
			}else{
				LogUtils2.log("stringToInt: src is empty");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static long stringToLong(String src){
	    return stringToLongOr(src, 0L);
	}
	
	public static long stringToLongOr(String src, long defVal){
        long ret = defVal;
        try {
            if(isNotBlank(src)){
                ret = Long.parseLong(src.trim());
            }else{
                LogUtils2.log("stringToLong: src is empty");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ret;
    }
}
