/*
 * Base for QoS records: a subclass fills parameters in buildParameters, and toParamString joins
 * that array with | for the sender classes to broadcast. It also offers a character-replacement
 * helper and a formatter that turns epoch milliseconds into yyyyMMddHHmmss text in the default
 * time zone.
 */
package qos;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseQosParam {

    public static final String TAG = "BuildParameter";
    public static final String SEPARATOR = "|";
    public String[] parameters = null;
    /**
     * Subclasses add headerCount and footerCount into their fieldCount and subtract them again
     * when sizing parameters.
     */
    public int headerCount = 5;
    public int footerCount = 3;

    public abstract void buildParameters();

    /**
     * Replaces every symbol with overWrittenSymbol, with the replacement coming first in the
     * argument order; e.g. replaceChar("a|b", ';', '|') gives "a;b". A null target returns null.
     */
    public String replaceChar(String target, char overWrittenSymbol, char symbol) {
        char[] chars = null;
        String symbolFormat = null;
        if (target != null) {
            chars = target.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == symbol) {
                    chars[i] = overWrittenSymbol;
                }
            }
            symbolFormat = new String(chars);
        } else {
            Log.v(TAG, "symbolFormat string is null,return");
        }
        return symbolFormat;
    }

    public String formatTime(long time) {
        SimpleDateFormat qosFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return qosFormat.format(new Date(time));
    }

    /**
     * 功能：把数组转化成一个字符串，不同的部分用“｜”分割
     *
     * @return String
     */
    public String toParamString() {
        // Null elements become empty fields so positions keep their place, e.g. {"p", null, "3"}
        // gives "p||3"; returns null until buildParameters has filled parameters.
        StringBuffer sb = new StringBuffer();
        if (parameters != null) {
            for (int i = 0; i < parameters.length; i++) {
                if (i != 0) {
                    sb.append(SEPARATOR); // 不是第一个参数加分割符号
                }
                sb.append(QosProxy.nullToEmpty(parameters[i]));
            }
        } else {
            Log.v(TAG, "toParamString error,parameters is null ");
            return null;
        }

        return sb.toString();
    }

}
