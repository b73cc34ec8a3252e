/*
 * TextView that formats numeric strings and appends text to a fixed prefix. handleNum turns a
 * number string into grouped thousands with one or two decimal digits. setNum shows the result
 * alone, while the setConcat variants add it, or any text, after the original text, either plainly
 * or inside a coloured, clickable span. The original text comes from setOriginalText or, when
 * unset, is captured from whatever the view shows at first use. Separate setText overloads style a
 * value and its unit with their own boldness and pixel sizes.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.StrOperateUtils;

import java.math.BigDecimal;

/**
 * 1. 给TextView设定Num时自动进行转换
 * <p/>
 * 2. 在TextView设定初始Text时，通过 setOriginalText() 方法进行设置，
 * 将TextView重置Text时，通过 setConcatText() 方法在初始Text基础上进行设置，
 * 如：在“人数：”后面连接“10人”
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * Prefix kept for the concat methods; an empty value counts as unset and is captured again
     * from the current text.
     */
    private String originalText;
    private String num;
    private StringBuilder builder;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNum(String num) {
        this.num = num;
        // num is stored even when empty, but the shown text is then left as it was.
        if (!TextUtils.isEmpty(num)) {
            super.setText(handleNum(num));
        }
    }

    public String getNum() {
        return num;
    }

    /**
     * 获取原始Text
     */
    public String getOriginalText() {
        // Captured lazily, so text already shown, for example from the layout, becomes the prefix
        // at the first concat call.
        if (TextUtils.isEmpty(originalText)) {
            originalText = getText().toString();
        }
        return originalText;
    }

    /**
     * 设定初始Text
     */
    public void setOriginalText(String originalText) {
        this.originalText = originalText;
        setText(originalText);
    }

    private String handleNum(String num) {
        // Scientific notation, as judged by RegexUtils.checkScientificCount, is expanded first;
        // for example, 1.5E3 becomes 1500.
        if (RegexUtils.checkScientificCount(num)) {
            BigDecimal bd = new BigDecimal(num);
            num = bd.toPlainString();
        }
        builder = new StringBuilder();
        String handleNum = num;
        String decimal = ".0";
        if (num.contains(".")) {
            // Decimals are cut, not rounded, to two digits: 12.345 gives .34 and 12.3 gives .3,
            // while 12 and 12. keep the default .0 because split drops the empty trailing part.
            String[] split = num.split("\\.");
            handleNum = split[0];
            if (split.length > 1 && split[1].length() > 0) {
                if (split[1].length() > 2) {
                    decimal = ".".concat(split[1].substring(0, 2));
                } else {
                    decimal = ".".concat(split[1]);
                }
            }
        }

        int j = 0;
        char[] chars = handleNum.toCharArray();
        // Walks the integer digits from the right, adding a comma after every third digit unless
        // it is the first digit or the character before it is a minus sign; the built string is
        // reversed at the end. For example, 1234567.891 becomes 1,234,567.89 and -1234 becomes
        // -1,234.0.
        for (int i = chars.length - 1; i >= 0; i--) {
            ++j;
            builder.append(chars[i]);
            if (chars[i] == '-') {
                break;
            }
            // 千分位分隔，不在负号前插入
            if (j % 3 == 0 && i != 0 && chars[i - 1] != '-') {
                builder.append(",");
            }
        }
        return builder.reverse().append(decimal).toString();
    }

    /**
     * 连接
     */
    public void setConcatNum(String num) {
        this.num = num;
        if (!TextUtils.isEmpty(num)) {
            // Plain concat: the formatted number follows the original text with no span.
            setConcatText(handleNum(num));
        }
    }

    public void setConcatNum(String num, @ColorInt int concatTextColor) {
        setConcatNum(num, "", concatTextColor);
    }

    public void setConcatNum(String num, String defaultConcatText, @ColorInt int concatTextColor) {
        setConcatNum(num, defaultConcatText, concatTextColor, null);
    }

    public void setConcatNum(String num, String defaultConcatText, @ColorInt int concatTextColor, final View.OnClickListener listener) {
        this.num = num;
        if (!TextUtils.isEmpty(num)) {
            setConcatText(handleNum(num), defaultConcatText, concatTextColor, listener);
        }
    }

    /**
     * 连接
     */
    public final void setConcatText(@StringRes int resId) {
        // Resource id 0 is ignored and leaves the text unchanged.
        if (resId != 0) {
            setConcatText(getContext().getResources().getText(resId).toString());
        }
    }

    public void setConcatText(String text) {
        if (TextUtils.isEmpty(originalText)) {
            originalText = getText().toString();
        }
        // Null or empty text shows the original text alone.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        super.setText(originalText.concat(text));
    }

    /**
     * 连接并设置textColor
     */
    public void setConcatText(String concatText, @ColorInt int concatTextColor) {
        setConcatText(concatText, "", concatTextColor);
    }

    public void setConcatText(String concatText, String defaultConcatText, @ColorInt int concatTextColor) {
        setConcatText(concatText, defaultConcatText, concatTextColor, null);
    }

    public void setConcatText(String concatText, String defaultConcatText, @ColorInt final int concatTextColor, final View.OnClickListener listener) {
        // The joined text comes from StrOperateUtils.checkAndConcat with defaultConcatText. The
        // span then runs from the end of the original text to the end of the string, so it covers
        // whatever that call appended.
        SpannableString spannableString = new SpannableString(StrOperateUtils.checkAndConcat(getOriginalText(), concatText, defaultConcatText));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            // The colour and the removed underline apply even when listener is null, in which case
            // a click does nothing.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(concatTextColor);
                ds.setUnderlineText(false);// 设置无下划线
            }
        };
        spannableString.setSpan(clickableSpan, getOriginalText().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * 设置不同大小尺寸
     */
    public void setText(String value, String unit, boolean isValueBold, boolean isUnitBold, int valueSize, int unitSize) {
        // The value covers [0, value.length) and the unit covers the rest; for example, value 12.5
        // and unit kg give spans 0–4 and 4–6.
        SpannableString strSize = new SpannableString(value.concat(unit));
        if (isValueBold) {
            StyleSpan bold = new StyleSpan(Typeface.BOLD);
            strSize.setSpan(bold, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isUnitBold) {
            StyleSpan bold = new StyleSpan(Typeface.BOLD);
            strSize.setSpan(bold, value.length(), strSize.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A size of 0 means no size span for that part; AbsoluteSizeSpan(int) takes pixels.
        if (valueSize != 0) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(valueSize);
            strSize.setSpan(span, 0, value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (unitSize != 0) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(unitSize);
            strSize.setSpan(span, value.length(), strSize.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        setText(strSize);
    }

    public void setText(String value, String unit, boolean isValueBold, int valueSize) {
        setText(value, unit, isValueBold, false, valueSize, 0);
    }

    public void setText(String value, String unit, int unitSize, boolean isUnitBold) {
        setText(value, unit, false, isUnitBold, 0, unitSize);
    }

}
