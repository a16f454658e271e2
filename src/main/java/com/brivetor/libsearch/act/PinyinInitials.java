package com.brivetor.libsearch.act;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinInitials {
    public static String toInitials(String hotWord) {
        if (hotWord == null || hotWord.trim().isEmpty()) return "";
        StringBuilder initials = new StringBuilder();
        for (char c : hotWord.toCharArray()) {
            if (String.valueOf(c).matches("[\\u4e00-\\u9fa5]")) {
                try {
                    // pinyin4j
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
                    if (pinyin != null && pinyin.length > 0) {
                        // A character with several readings uses only the first one returned.
                        initials.append(pinyin[0].charAt(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return initials.toString().toUpperCase();
    }
}
