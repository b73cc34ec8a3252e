// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), which no registry serves.
// It hands each Chinese character on to pinyin4j.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    /**
     * Upper-case pinyin without tones, one reading per Chinese character, with the separator
     * between characters; other characters are kept as they are. "北京" with "/" gives "BEI/JING".
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            builder.append(toPinyin(str.charAt(i)));
            if (i != str.length() - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    private static String toPinyin(char c) {
        String[] readings;
        synchronized (FORMAT) {
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings = null;
            }
        }
        if (readings == null || readings.length == 0) {
            return String.valueOf(c);
        }
        return readings[0];
    }
}
