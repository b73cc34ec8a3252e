/*
 * Fills the header of a listing detail screen: title, a day/hour/minute countdown to an end time,
 * property facts and four highlighted counters. bindData picks one of four countdown states from
 * the two timestamps. For a live countdown, setDate writes the split remaining time and
 * startCountAnimator drives a linear ValueAnimator whose update listener moves currentDate forward
 * and calls setDate again. The animator's end and cancel listeners either show the ended text or
 * restart the count, and detaching the view forces the ended branch before cancelling. The colours
 * set in onLayoutBefore must exist before bindData runs.
 */
package com.eltenix.fff.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.Space;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewDistributionDetailBean;
import com.eltenix.fff.view.CustomTextView;

/**
 * 推广详情头部view
 */

public class DistributionDetailHolder extends BaseHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvActData)
    CustomTextView tvActData;
    @BindView(R.id.tvHour)
    CustomTextView tvHour;
    @BindView(R.id.tvMinute)
    CustomTextView tvMinute;
    @BindView(R.id.tvMinuteUnit)
    CustomTextView tvMinuteUnit;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvPrice)
    CustomTextView tvPrice;
    @BindView(R.id.tvPropertyCompanyType)
    CustomTextView tvPropertyCompanyType;
    @BindView(R.id.tvPropertyCompanyPrice)
    CustomTextView tvPropertyCompanyPrice;
    @BindView(R.id.tvSaleTime)
    CustomTextView tvSaleTime;
    @BindView(R.id.tvSize)
    CustomTextView tvSize;
    @BindView(R.id.tvHandoverTime)
    CustomTextView tvHandoverTime;
    @BindView(R.id.tvDeveloper)
    CustomTextView tvDeveloper;
    @BindView(R.id.tvAddress)
    CustomTextView tvAddress;
    @BindView(R.id.tvDealNum)
    TextView tvDealNum;
    @BindView(R.id.tvOrdainNum)
    TextView tvOrdainNum;
    @BindView(R.id.tvRecommendNum)
    TextView tvRecommendNum;
    @BindView(R.id.tvRecommendCommission)
    TextView tvRecommendCommission;

    private int minute = 60;// 分钟的秒数
    /**
     * Each unit is built from the one below it, so day works out to 86400 seconds.
     */
    private int hour = minute * 60;// 小时的秒数
    private int day = hour * 24;// 天的秒数

    /**
     * Both hold whole seconds after bindData cuts each timestamp to its first 10 characters.
     * During the countdown the update listener moves currentDate on as the animator's remaining
     * seconds fall.
     */
    private Long currentDate;
    private Long endDate;
    /**
     * Created lazily by startCountAnimator and reused for every later countdown of this holder.
     */
    private ValueAnimator countAnimator;
    /**
     * Both colours are parsed in onLayoutBefore and stay 0 until then, so bindData and the spans
     * must only read them after layout setup.
     */
    private int txtColorOrange;
    private int txtColor;

    public DistributionDetailHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public DistributionDetailHolder(Context context) {
        super(context);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Setting currentDate to endDate before cancelling makes the cancel and end listeners take
        // the ended branch, so the count is not restarted while the view is off screen.
        if (countAnimator != null && countAnimator.isRunning()) {
            currentDate = endDate;
            countAnimator.cancel();
        }
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        txtColorOrange = Color.parseColor("#E46713");
        txtColor = Color.parseColor("#333333");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distribution_detail;
    }

    public void bindData(ViewDistributionDetailBean data) {
        tvTitle.setText(data.getTitle());
        // A missing timestamp on either side hides the whole countdown row, including the day
        // text.
        if (TextUtils.isEmpty(data.getCurrentDate()) || TextUtils.isEmpty(data.getEndDate())) {
            tvActData.setVisibility(View.GONE);
            tvHour.setVisibility(View.GONE);
            tvMinute.setVisibility(View.GONE);
            tvMinuteUnit.setVisibility(View.GONE);
        } else {
            tvActData.setVisibility(View.VISIBLE);
            // An end time of "0" means there is no end: the units are hidden and a fixed long-term
            // label replaces the numbers.
            if ("0".equals(data.getEndDate())) {
                tvHour.setVisibility(View.GONE);
                tvMinute.setVisibility(View.GONE);
                tvMinuteUnit.setVisibility(View.GONE);
                tvActData.setConcatText("活动长期有效", txtColorOrange);
            } else {
                // Long.valueOf throws NumberFormatException if the kept characters are not digits.
                // A 13-digit value such as 1234567890123 becomes 1234567890.
                currentDate = Long.valueOf(data.getCurrentDate().length() <= 10 ? data.getCurrentDate() : data.getCurrentDate().substring(0, 10));
                endDate = Long.valueOf(data.getEndDate().length() <= 10 ? data.getEndDate() : data.getEndDate().substring(0, 10));
                // Equal times fall into the countdown branch with zero remaining, and the animator
                // then finishes at once and shows the ended text.
                if (endDate < currentDate) {
                    tvHour.setVisibility(View.GONE);
                    tvMinute.setVisibility(View.GONE);
                    tvMinuteUnit.setVisibility(View.GONE);
                    tvActData.setConcatText("活动结束");
                } else {
                    tvHour.setVisibility(View.VISIBLE);
                    tvMinute.setVisibility(View.VISIBLE);
                    tvMinuteUnit.setVisibility(View.VISIBLE);
                    // Clearing the tag forces setDate to redraw the day text, which an earlier
                    // state may have replaced with a label while the cached tag still matched.
                    tvActData.setTag(null);
                    setDate(endDate - currentDate);
                    // If the animator is still running from an earlier bind, this call returns
                    // without restarting it, and the running count keeps its old range while its
                    // listeners read the new endDate.
                    startCountAnimator(endDate - currentDate);
                }
            }
        }
        tvPrice.setConcatText(data.getPrice(), txtColor);
        tvPropertyCompanyType.setConcatText(data.getPropertyCompanyType(), txtColor);
        tvPropertyCompanyPrice.setConcatText(data.getPropertyCompanyPrice().concat(data.getPropertyCompanyPriceUnit()), txtColor);
        tvSaleTime.setConcatText(data.getSaleTime(), txtColor);
        tvSize.setConcatText(data.getSize().concat(data.getSizeUnit()), txtColor);
        tvHandoverTime.setConcatText(data.getHandoverTime(), txtColor);
        tvDeveloper.setConcatText(data.getDeveloper(), txtColor);
        tvAddress.setConcatText(data.getAddress(), txtColor);
        // Each counter is a label, a bold orange number and a unit; the commission has no unit.
        tvDealNum.setText(createSpannableString("已成交：", data.getDealNum(), "套"));
        tvOrdainNum.setText(createSpannableString("已预订：", data.getOrdainNum(), "套"));
        tvRecommendNum.setText(createSpannableString("已推荐：", data.getRecommendNum(), "套"));
        tvRecommendCommission.setText(createSpannableString("推荐佣金：", data.getRecommendCommission(), ""));
    }

    /**
     * Builds title + value + unit and styles only the value. For title "已成交：" (4 chars) and value
     * "12", both spans cover indexes 4 to 6. A null or empty value becomes "0" first, so the span
     * range is never empty.
     */
    private SpannableString createSpannableString(String title, String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        SpannableString spannableString = new SpannableString(title.concat(value).concat(unit));
        // The span is used only for drawing: it paints the value in the orange colour and turns
        // off the underline that ClickableSpan draws by default.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(txtColorOrange);
                // 去掉下换线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the value take the style, but not
        // text appended after it.
        spannableString.setSpan(clickableSpan, title.length(), title.length() + value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, title.length(), title.length() + value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Splits a number of seconds into whole days, hours and minutes, and drops the leftover
     * seconds. For 90061: 90061/86400 = 1 day, the remainder 3661/3600 = 1 hour, and the remainder
     * 61/60 = 1 minute.
     */
    private void setDate(long validData) {
        String day = String.valueOf(validData / this.day);//天
        String hour = String.valueOf((validData % this.day) / this.hour);//小时
        String minute = String.valueOf((validData % this.day % this.hour) / this.minute);//分钟
        // Each view's tag caches the last string written to it, so a text is rewritten only when
        // its value changes, not on every animation frame.
        if (!day.equals(tvActData.getTag())) {
            tvActData.setConcatText(day, txtColorOrange);
            tvActData.setTag(day);
        }
        if (!hour.equals(tvHour.getTag())) {
            tvHour.setConcatText(hour, txtColorOrange);
            tvHour.setTag(hour);
        }
        if (!minute.equals(tvMinute.getTag())) {
            tvMinute.setConcatText(minute, txtColorOrange);
            tvMinute.setTag(minute);
        }
    }

    /**
     * Counts validData seconds down in real time. The float runs from validData - 1 to 0 over
     * validData seconds; for example, 120 gives 119 to 0 over 120000 ms, so the truncated
     * remaining count drops by about one each second. With validData 0 the duration is 0, and the
     * end listener switches straight to the ended text.
     */
    private void startCountAnimator(long validData) {
        // A running count is never restarted or stacked, and the given validData is ignored in
        // that case.
        if (countAnimator != null && countAnimator.isRunning()) {
            return;
        }
        // The animator and its listeners are built only on the first call. Later calls restart
        // that same animator with the range and duration of the given validData.
        if (countAnimator == null) {
            countAnimator = ValueAnimator.ofFloat(validData - 1, 0);
            countAnimator.setDuration(1000 * validData);
            countAnimator.setInterpolator(new LinearInterpolator());
            countAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Redraws from the current state as soon as the count starts, before the first
                    // frame update.
                    setDate(endDate - currentDate);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The final update sets the value to 0, which makes currentDate equal endDate,
                    // so a count that runs to its end shows the ended text. Otherwise the count
                    // restarts with the seconds still left.
                    if (currentDate >= endDate) {
                        tvHour.setVisibility(View.GONE);
                        tvMinute.setVisibility(View.GONE);
                        tvMinuteUnit.setVisibility(View.GONE);
                        tvActData.setConcatText("活动结束");
                    } else {
                        tvHour.setVisibility(View.VISIBLE);
                        tvMinute.setVisibility(View.VISIBLE);
                        tvMinuteUnit.setVisibility(View.VISIBLE);
                        startCountAnimator(endDate - currentDate);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Android's cancel also calls onAnimationEnd afterwards, so both listeners
                    // run. A detach sets currentDate to endDate first, so both take the ended
                    // branch.
                    if (currentDate >= endDate) {
                        tvHour.setVisibility(View.GONE);
                        tvMinute.setVisibility(View.GONE);
                        tvMinuteUnit.setVisibility(View.GONE);
                        tvActData.setConcatText("活动结束");
                    } else {
                        tvHour.setVisibility(View.VISIBLE);
                        tvMinute.setVisibility(View.VISIBLE);
                        tvMinuteUnit.setVisibility(View.VISIBLE);
                        startCountAnimator(endDate - currentDate);
                    }
                }
            });
            countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value is the remaining seconds, truncated. currentDate is
                    // derived back from it so the listeners can compare it with endDate.
                    currentDate = endDate - ((Float) animation.getAnimatedValue()).longValue();
                    setDate(endDate - currentDate);
                }
            });
        }
        // Range and duration are reset on each start, so a restarted count covers exactly the
        // remaining seconds.
        countAnimator.setFloatValues(validData - 1, 0);
        countAnimator.setDuration(1000 * validData);
        countAnimator.start();
    }

}
