/*
 * Turns a numeric amount string into a yuan currency string using the Locale.CHINA currency
 * format. A null or empty input gives an empty string.
 */
package com.brivetor.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    /**
     * 格式化货币（人民币）
     *
     * @param amount 金额字符串
     * @return 格式化后的货币字符串（如：￥15.00）
     */
    public static String formatCurrency(String amount) {
        // 获取中国地区的货币格式化实例
        Format currencyInstance = NumberFormat.getCurrencyInstance(Locale.CHINA);
        if (!TextUtils.isEmpty(amount)) {
            // 使用 BigDecimal 确保精度
            BigDecimal bigDecimalVipOriPrice = new BigDecimal(amount);
            // 格式化金额并设置元符号
            return currencyInstance.format(bigDecimalVipOriPrice);
        }
        return "";
    }
}
