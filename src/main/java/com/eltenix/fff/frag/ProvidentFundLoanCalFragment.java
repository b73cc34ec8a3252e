/*
 * Mortgage calculator screen for a provident-fund loan. It reads a price, or a list of house
 * types, from the hosting activity's intent, then chains text watchers: the house price sets the
 * down-payment label, which sets the loan amount, while the mortgage term sets the annual rate.
 * Amounts in those labels are in units of 万 and are multiplied by 10000 only when computing.
 * Pressing calculate reads the values the watchers and pickers left in view text and tags and
 * computes either equal monthly installments or equal-principal payments. The result is handed to
 * a CalculationButtonHolder for display.
 */
package com.eltenix.fff.frag;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.TextWatcherAdapter;
import com.eltenix.fff.bean.ViewCalculationBean;
import com.eltenix.fff.bean.ViewHouseTypeBean;
import com.eltenix.fff.holder.CalculationButtonHolder;
import com.eltenix.fff.util.LogUtils;
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 公积金贷款计算器
 */
public class ProvidentFundLoanCalFragment extends BaseFragment {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llHouseType)
    LinearLayout llHouseType;
    @BindView(R.id.llDownPaymentScale)
    LinearLayout llDownPaymentScale;
    @BindView(R.id.llMortgageYears)
    LinearLayout llMortgageYears;
    /**
     * Its tag holds whichever of tvInterest or tvCapital is selected; the calculate branch
     * compares against it to choose the repayment formula.
     */
    @BindView(R.id.llRepayType)
    LinearLayout llRepayType;
    @BindView(R.id.llInterestRate)
    LinearLayout llInterestRate;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    /**
     * Text looks like "1年（12期）" and the tag holds the month count as a string, which the
     * calculation parses with Integer.valueOf.
     */
    @BindView(R.id.tvMortgageYears)
    TextView tvMortgageYears;
    /**
     * Text and tag both hold the loan amount in 万 with two decimals, e.g. "30.00"; the text is
     * read for the formula, the tag for the displayed loan value.
     */
    @BindView(R.id.tvLoanCount)
    TextView tvLoanCount;
    @BindView(R.id.tvCalculation)
    TextView tvCalculation;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.flResultContent)
    FrameLayout flResultContent;
    /**
     * Text has the form "七成（70.00）万" and the tag holds the bracketed down-payment amount, e.g.
     * "70.00", which the result bean multiplies by 10000.
     */
    @BindView(R.id.tvDownPaymentScale)
    TextView tvDownPaymentScale;
    @BindView(R.id.etHousePrice)
    EditText etHousePrice;
    @BindView(R.id.tvInterest)
    TextView tvInterest;
    @BindView(R.id.tvCapital)
    TextView tvCapital;
    /**
     * The tag holds the annual rate as a decimal string such as "0.035"; both repayment formulas
     * build a BigDecimal from it.
     */
    @BindView(R.id.tvInterestRate)
    TextView tvInterestRate;
    private CalculationButtonHolder buttonHolder;
    /**
     * Index i stands for a share of (i + 1) / 10 of the price; calculation matches on the first
     * character of each label.
     */
    private String[] downPaymentScaleStr = {"一成", "两成", "三成", "四成", "五成", "六成", "七成", "八成", "九成"};
    /**
     * The same list object is passed to the down-payment picker and is cleared and refilled in
     * place on each open, so it always reflects the latest price.
     */
    private List<String> downPaymentScalePickerData = new ArrayList<>();
    private List<String> mortgageYearsPickerData = new ArrayList<>();
    private List<String> capitals = new ArrayList<>();
    /**
     * Shared by the intent reader, the house-type picker and the price watcher; falls back to "0"
     * when the intent has none.
     */
    private String price;
    private ArrayList<ViewHouseTypeBean> houseTypeBeans;
    private OptionsPickerView houseTypePicker;
    private OptionsPickerView<String> downPaymentScalePicker;
    private OptionsPickerView<String> mortgageYearsPicker;
    private String loanCountValue;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Runs before the layout exists, so values are only stored here and pushed into views in
        // onLayoutAfter.
        price = _activity.getIntentStr("price");
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        Serializable houseTypeBeansStr = _activity.getIntent().getSerializableExtra("houseTypeBeans");
        if (houseTypeBeansStr != null) {
            // The list stays null when the extra is absent, which onLayoutAfter uses to hide the
            // house-type row.
            houseTypeBeans = (ArrayList<ViewHouseTypeBean>) houseTypeBeansStr;
        }
    }

    @Override
    protected int onLayoutId() {

        return R.layout.frag_provident_fund_loan_cal;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // With house types present, the first entry's price overrides any intent price and is
        // later written into etHousePrice.
        if (houseTypeBeans != null && houseTypeBeans.size() > 0) {
            llHouseType.setVisibility(View.VISIBLE);
            price = houseTypeBeans.get(0).getHousePrice();
            String houseTypeName = houseTypeBeans.get(0).getHouseTypeName();
            String houseSize = houseTypeBeans.get(0).getHouseSize();
            if (TextUtils.isEmpty(houseTypeName)) {
                houseTypeName = "";
            }
            if (TextUtils.isEmpty(houseSize)) {
                houseSize = "0";
            }
            tvHouseType.setText(houseTypeName.concat(" ").concat(houseSize).concat("m²"));

        } else if (llHouseType.getVisibility() == View.VISIBLE) {
            llHouseType.setVisibility(View.GONE);
        }

        // Equal installments are selected by default; the tag must be set here because the
        // calculate branch reads it before any repay-type click.
        buttonHolder = new CalculationButtonHolder(_activity, flResultContent);
        tvInterest.setSelected(true);
        tvCapital.setSelected(false);
        llRepayType.setTag(tvInterest);

        // Set before the watcher below is attached, so this initial text triggers no loan
        // calculation.
        tvDownPaymentScale.setText("七成");
        tvDownPaymentScale.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String price = etHousePrice.getText().toString().trim();
                String downPaymentScaleValue = tvDownPaymentScale.getText().toString().trim();
                // Extracts the amount between the full-width brackets; indexOf returns -1 when
                // absent, so l becomes 0 and the label is skipped.
                int l = downPaymentScaleValue.indexOf("（") + 1;
                int r = downPaymentScaleValue.lastIndexOf("）");
                if (l > 0 && r > 0) {
                    downPaymentScaleValue = downPaymentScaleValue.substring(l, r);
                    if (price.length() > 0 && downPaymentScaleValue.length() > 0 && !TextUtils.isEmpty(price) && RegexUtils.checkAmount(price)) {
                        // Loan is price minus down payment, both in 万: for price 100 with
                        // "七成（70.00）万" the loan is "30.00", half-up to two decimals.
                        String loanCountValue = new BigDecimal(Double.valueOf(price) - Double.parseDouble(downPaymentScaleValue)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        tvDownPaymentScale.setTag(downPaymentScaleValue);
                        tvLoanCount.setText(loanCountValue);
                        tvLoanCount.setTag(loanCountValue);
                    }
                }
            }
        });

        etHousePrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Updates the shared field; the down-payment label keeps its share via its first
                // character and only its bracketed amount is recomputed.
                price = etHousePrice.getText().toString().trim();
                if (price.length() > 0) {
                    if (!TextUtils.isEmpty(price) && RegexUtils.checkAmount(price)) {
                        String loanCountValue = calculation(tvDownPaymentScale.getText().toString().substring(0, 1), Double.parseDouble(price));
                        // Setting this text fires the down-payment watcher, which in turn updates
                        // tvLoanCount and both tags.
                        tvDownPaymentScale.setText(loanCountValue);
                    }
                } else {
                    if (TextUtils.isEmpty(price)) {
                        // With an empty price the label is rebuilt at 0.00, and because the
                        // down-payment watcher skips an empty price, the loan text is reset here
                        // directly.
                        String s1 = calculation(tvDownPaymentScale.getText().toString().substring(0, 1), 0.0);
                        tvDownPaymentScale.setText(s1);
                        tvLoanCount.setText("0.00");
                    }
                }
            }
        });
        tvMortgageYears.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String mortgageYears = tvMortgageYears.getText().toString();
                // Only the digits before "年" are parsed, so both the initial "（" form and the
                // picker's "(" form work.
                Integer mortgageYearsInteger = Integer.valueOf(mortgageYears.substring(0, mortgageYears.indexOf("年")));
                // Terms of 5 years or more get the 4.0% label and tag, shorter ones 3.5%.
                if (mortgageYearsInteger >= 5) {
                    tvInterestRate.setText("基准利率（4.0%）");
                    tvInterestRate.setTag("0.04");
                } else {
                    tvInterestRate.setText("基准利率（3.5%）");
                    tvInterestRate.setTag("0.035");
                }
            }
        });
        // Done after all watchers are attached so the initial price flows through the down-payment
        // and loan chain; an invalid amount leaves them untouched.
        etHousePrice.setText(price);
        etHousePrice.setSelection(etHousePrice.length());
        // This text fires the rate watcher (1 year gives 3.5%); the month tag is set separately
        // because the watcher never writes it.
        tvMortgageYears.setText("1年（12期）");
        tvMortgageYears.setTag("12");

    }

    /**
     * Finds the first label containing the given character and formats the down payment as (i + 1)
     * * price / 10: "七" with 100 gives "七成（70.00）万". If nothing matches, the input string is
     * returned unchanged.
     */
    private String calculation(String value, double houseTypePrice) {
        String loanCountValue = value;
        for (int i = 0; i < downPaymentScaleStr.length; i++) {
            if (downPaymentScaleStr[i].contains(value)) {
                String plainString = new BigDecimal((i + 1) * houseTypePrice / 10).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                loanCountValue = downPaymentScaleStr[i].concat("（").concat(plainString).concat("）万");
                break;
            }
        }
        return loanCountValue;
    }


    @OnClick({R.id.llHouseType, R.id.llDownPaymentScale, R.id.llMortgageYears, R.id.tvInterest, R.id.tvCapital, R.id.tvCalculation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHouseType:
                // Pickers are built once on first use and reused; this row is only visible when
                // houseTypeBeans is non-empty.
                if (houseTypePicker == null)
                    iniHouseTypeOption();
                houseTypePicker.show();
                TDevice.hideSoftKeyboard(llHouseType);
                break;
            case R.id.llDownPaymentScale:
                price = etHousePrice.getText().toString().trim();
                // The price must be present, a valid amount and nonzero before the nine
                // down-payment options can be priced.
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showToast("请输入房贷总价");
                } else if (!RegexUtils.checkAmount(price)) {
                    ToastUtil.showToast("请输入正确的房贷总价且最多两位小数");
                } else if (Double.valueOf(price) == 0) {
                    ToastUtil.showToast("房贷总价不能为0");
                } else {
                    downPaymentScalePickerData.clear();
                    Double v = Double.parseDouble(price);
                    for (int i = 0; i < downPaymentScaleStr.length; i++) {
                        String calculation = calculation(downPaymentScaleStr[i].substring(0, 1), v);
                        downPaymentScalePickerData.add(calculation);
                    }
                    if (downPaymentScalePicker == null)
                        iniDownPaymentScaleOption();
                    downPaymentScalePicker.show();
                    TDevice.hideSoftKeyboard(llDownPaymentScale);
                }
                break;
            case R.id.llMortgageYears:
                // The 30 term options, "1年(12期)" to "30年(360期)", are built only once since they do
                // not depend on the price.
                if (mortgageYearsPickerData.size() == 0) {
                    for (int i = 1; i <= 30; i++) {
                        mortgageYearsPickerData.add(String.valueOf(i).concat("年(").concat(String.valueOf(i * 12)).concat("期)"));
                    }
                }
                if (mortgageYearsPicker == null)
                    iniMortgageYearsOption();
                mortgageYearsPicker.show();
                break;
            case R.id.tvInterest:
                tvInterest.setSelected(true);
                tvCapital.setSelected(false);
                llRepayType.setTag(tvInterest);
                break;
            case R.id.tvCapital:
                tvCapital.setSelected(true);
                tvInterest.setSelected(false);
                llRepayType.setTag(tvCapital);
                break;
            case R.id.tvCalculation:
                String price = etHousePrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showToast("请输入房贷总价");
                } else if (!RegexUtils.checkAmount(price)) {
                    ToastUtil.showToast("请输入正确的房贷总价且最多两位小数");
                } else if (Double.valueOf(price) == 0) {
                    ToastUtil.showToast("房贷总价不能为0");
                } else {
                    // The loan is read from the text in 万; an empty label skips the calculation
                    // without a message.
                    loanCountValue = tvLoanCount.getText().toString().trim();
                    if (loanCountValue.length() > 0) {
                        if (tvInterest.equals(llRepayType.getTag())) {
                            //等额本息
                            BigDecimal loanCount = new BigDecimal(loanCountValue).multiply(new BigDecimal(10000));
                            BigDecimal interestRate = new BigDecimal((String) tvInterestRate.getTag());
                            // Annual rate divided by 12 at eight decimals, e.g. 0.035 gives
                            // 0.00291667.
                            BigDecimal monthInterestRate = interestRate.divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_EVEN);
                            LogUtils.d("月利率：".concat(monthInterestRate.toPlainString()));
                            int repayTypeMonths = Integer.valueOf((String) tvMortgageYears.getTag());
                            LogUtils.d("还款期数：".concat(repayTypeMonths + ""));
                            BigDecimal plus = monthInterestRate.add(new BigDecimal(1));
                            // BigDecimal.pow multiplies the scale by the exponent, so with 360
                            // months the intermediate carries 2880 decimal places.
                            BigDecimal pow = plus.pow(repayTypeMonths);
                            //每月还款数
                            BigDecimal repayForMon = loanCount.multiply(monthInterestRate.multiply(pow)).divide(pow.subtract(new BigDecimal(1)), 2, BigDecimal.ROUND_HALF_EVEN);
                            LogUtils.d("每月还款数：".concat(repayForMon.toPlainString()));
                            //总利息 = 每月还款数 * 期数 - 贷款额
                            BigDecimal interest = repayForMon.multiply(new BigDecimal(repayTypeMonths)).subtract(loanCount);
                            LogUtils.d("总利息：".concat(interest.toPlainString()));
                            ViewCalculationBean viewBean = ViewCalculationBean.create();
                            viewBean.setDownPaymentValue(new BigDecimal((String) tvDownPaymentScale.getTag()).multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                            viewBean.setLoanCount(new BigDecimal((String) tvLoanCount.getTag()).multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                            viewBean.setInterest(interest.setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                            viewBean.setRepayForMon(repayForMon.toPlainString());
                            // Converts the decimal rate to a percentage string, e.g. "0.035"
                            // becomes "3.50".
                            viewBean.setProvidentFundLoanRate(new BigDecimal(Double.valueOf((String) tvInterestRate.getTag()) * 100).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                            buttonHolder.bindData(viewBean);
                            // Scrolling is posted rather than done inline, so it runs after this
                            // click handler has finished binding the results.
                            BaseApplication.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        } else {
                            //等额本金
                            //每期本金 = 总贷款额 / 数期数
                            capitals.clear();
                            BigDecimal loanCount = new BigDecimal(loanCountValue).multiply(new BigDecimal(10000));
                            BigDecimal interestRate = new BigDecimal((String) tvInterestRate.getTag());
                            BigDecimal monthInterestRate = interestRate.divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_EVEN);
                            LogUtils.d("月利率：".concat(monthInterestRate.toPlainString()));
                            int repayTypeMonths = Integer.valueOf((String) tvMortgageYears.getTag());
                            // Fixed principal per month rounded to two decimals, e.g. 120000 over
                            // 12 months gives 10000.00.
                            BigDecimal repayCapitalForMon = loanCount.divide(new BigDecimal(repayTypeMonths), 2, BigDecimal.ROUND_HALF_EVEN);
                            BigDecimal repayTotalForMon = null;
                            for (int i = 0; i < repayTypeMonths; i++) {
                                //每月还款 = 本金+（贷款额 - 本金 * 期数）* 月利率
                                BigDecimal b = repayCapitalForMon.add(loanCount.subtract(repayCapitalForMon.multiply(new BigDecimal(i))).multiply(monthInterestRate));
                                if (repayTotalForMon == null) {
                                    repayTotalForMon = b;
                                } else {
                                    repayTotalForMon = repayTotalForMon.add(b);
                                }
                                // Each unrounded monthly amount is kept in order so the holder can
                                // show the whole schedule.
                                capitals.add(b.toPlainString());
                            }
                            ViewCalculationBean viewBean = ViewCalculationBean.create();
                            viewBean.setDownPaymentValue(new BigDecimal((String) tvDownPaymentScale.getTag()).multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                            viewBean.setLoanCount(new BigDecimal((String) tvLoanCount.getTag()).multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                            // The sum is null only when the month count is zero, which the pickers
                            // never produce since terms start at 12 months.
                            if (repayTotalForMon != null) {
                                BigDecimal interest = repayTotalForMon.subtract(loanCount);
                                LogUtils.d("总利息+本金:".concat(repayTotalForMon.toPlainString()));
                                LogUtils.d("总利息：".concat(interest.toPlainString()));
                                viewBean.setInterest(interest.setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                            }

                            viewBean.getRepayForMons().addAll(capitals);
                            viewBean.setProvidentFundLoanRate(new BigDecimal(Double.valueOf((String) tvInterestRate.getTag()) * 100).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                            buttonHolder.bindData(viewBean);
                            BaseApplication.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                    }
                }
                break;
        }
    }

    private void iniHouseTypeOption() {
        houseTypePicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes houseTypeBeans directly, since the same list was given to the
                // picker; setting the price text then fires the price watcher chain.
                price = houseTypeBeans.get(options1).getHousePrice();
                String houseTypeName = houseTypeBeans.get(options1).getHouseTypeName();
                String houseSize = houseTypeBeans.get(options1).getHouseSize();
                if (TextUtils.isEmpty(houseTypeName)) {
                    houseTypeName = "";
                }
                if (TextUtils.isEmpty(houseSize)) {
                    houseSize = "0";
                }
                etHousePrice.setText(price);
                etHousePrice.setSelection(etHousePrice.length());
                tvHouseType.setText(houseTypeName.concat(" ").concat(houseSize).concat("m²"));
            }
        }).setCancelColor(Color.parseColor("#A4A4A4")).setSubmitColor(Color.parseColor("#E46713")).build();
        houseTypePicker.setPicker(houseTypeBeans);
    }

    private void iniDownPaymentScaleOption() {
        downPaymentScalePicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen label carries its amount in brackets, so setting it fires the watcher
                // that recomputes the loan.
                tvDownPaymentScale.setText(downPaymentScalePickerData.get(options1));
            }
        }).setCancelColor(Color.parseColor("#A4A4A4")).setSubmitColor(Color.parseColor("#E46713")).build();
        downPaymentScalePicker.setPicker(downPaymentScalePickerData);
    }

    private void iniMortgageYearsOption() {
        mortgageYearsPicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvMortgageYears.setText(mortgageYearsPickerData.get(options1));
                // Option index 0 is one year, so the month tag is (index + 1) × 12, matching the
                // label built in onClick.
                tvMortgageYears.setTag(String.valueOf((options1 + 1) * 12));
            }
        }).setCancelColor(Color.parseColor("#A4A4A4")).setSubmitColor(Color.parseColor("#E46713")).build();
        mortgageYearsPicker.setPicker(mortgageYearsPickerData);
    }

}
