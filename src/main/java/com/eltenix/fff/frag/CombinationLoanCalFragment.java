/*
 * Mortgage calculator screen for a loan split into a commercial part and a provident-fund part.
 * The house price, down-payment scale, provident-fund amount and term feed a chain of text
 * watchers that keep the derived fields in step. Editing the price rebuilds the down-payment
 * label. That label's change recomputes the loan total, and re-setting the provident-fund field
 * recomputes the commercial part as total minus fund. View tags carry the parsed numbers (down
 * payment, loan total, month count, chosen repay type) from the watchers to the calculate click,
 * which computes equal-installment or equal-principal figures and hands them to a
 * CalculationButtonHolder. The term watcher fills the rate list, so it must fire before any
 * calculation.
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
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CombinationLoanCalFragment extends BaseFragment {
    @BindView(R.id.etHousePrice)
    EditText etHousePrice;
    @BindView(R.id.llHouseType)
    LinearLayout llHouseType;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvCalculation)
    TextView tvCalculation;
    @BindView(R.id.llDownPaymentScale)
    LinearLayout llDownPaymentScale;
    /**
     * The text has the form scale label plus the amount in full-width parentheses plus "万". The
     * tag holds only that amount as a string; the down-payment watcher sets it and the calculation
     * reads it.
     */
    @BindView(R.id.tvDownPaymentScale)
    TextView tvDownPaymentScale;
    /**
     * Holds the loan total, which is price minus down payment. The text is read by the
     * provident-fund watcher and the validation, while the calculation converts the tag, which
     * keeps the same string.
     */
    @BindView(R.id.tvLoanCount)
    TextView tvLoanCount;
    /**
     * Written only by the provident-fund watcher, as loan total minus the provident-fund amount.
     */
    @BindView(R.id.tvBusinessLoadCount)
    TextView tvBusinessLoadCount;
    @BindView(R.id.etProvidentFundLoanCount)
    EditText etProvidentFundLoanCount;
    @BindView(R.id.llMortgageYears)
    LinearLayout llMortgageYears;
    /**
     * Text like "1年（12期）": its leading year number selects the rates, and its tag holds the month
     * count as a string for the formulas.
     */
    @BindView(R.id.tvMortgageYears)
    TextView tvMortgageYears;
    /**
     * The tag holds whichever of tvInterest or tvCapital is selected, and the calculate branch
     * compares it against tvInterest to pick the formula.
     */
    @BindView(R.id.llRepayType)
    LinearLayout llRepayType;
    @BindView(R.id.tvInterest)
    TextView tvInterest;
    @BindView(R.id.tvCapital)
    TextView tvCapital;
    @BindView(R.id.flResultContent)
    FrameLayout flResultContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    /**
     * House price string shared by the intent default, the first house type, picker selections and
     * the price watcher; the down-payment click also reassigns it.
     */
    private String price;

    /**
     * Optional list from the intent. When it is non-empty the house type row is shown and its
     * first entry sets the starting price.
     */
    private ArrayList<ViewHouseTypeBean> houseTypeBeans;
    private OptionsPickerView houseTypePicker;

    private OptionsPickerView<String> downPaymentScalePicker;
    private OptionsPickerView<String> mortgageYearsPicker;

    /**
     * Nine scale labels. calculation matches on a label's first character, and an entry's index
     * plus one is the number of tenths of the price used as down payment.
     */
    private String[] downPaymentScaleStr = new String[]{"一成", "两成", "三成", "四成", "五成", "六成", "七成", "八成", "九成"};
    /**
     * Refilled on each down-payment click with one full label, amount included, per scale for the
     * current price.
     */
    private List<String> downPaymentScalePickerData = new ArrayList<>();
    /**
     * Filled once with 30 term labels, where picker index i means i + 1 years.
     */
    private List<String> mortgageYearsPickerData = new ArrayList<>();
    private List<String> businessCapitals = new ArrayList<>();//商业贷款月还款额等额本金
    private List<String> providentFundCapitals = new ArrayList<>();//公积金贷款月还款额等额本金

    /**
     * Empty until the term watcher first fires, which the term text set at the end of
     * onLayoutAfter triggers. Both entries are annual rates that the formulas divide by 12.
     */
    private List<String> rates = new ArrayList<>();//0为商业贷款利率，1为公积金贷款利率

    /**
     * Created in onLayoutAfter over flResultContent; it receives each computed result bean.
     */
    private CalculationButtonHolder buttonHolder;


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // A missing or empty price falls back to "0", and the house type list is taken only when
        // the intent carries one.
        price = _activity.getIntentStr("price");
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }

        Serializable houseTypeBeansSerializable = _activity.getIntent().getSerializableExtra("houseTypeBeans");
        if (houseTypeBeansSerializable != null) {
            houseTypeBeans = (ArrayList<ViewHouseTypeBean>) houseTypeBeansSerializable;
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_combination_loan_cal;
    }

    /**
     * Sets the starting house type, repay type, scale and term, registers the watchers, and only
     * then sets price and term text so the watchers compute the initial derived values.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        if (houseTypeBeans != null && houseTypeBeans.size() > 0) {
            llHouseType.setVisibility(View.VISIBLE);

            // The first house type's price replaces the intent price. houseSize comes from
            // getHouseTypeName and houseType from getHouseSize, and the label reads name, space,
            // size, "m²", with an empty name or a size of "0" when missing.
            price = houseTypeBeans.get(0).getHousePrice();
            String houseSize = houseTypeBeans.get(0).getHouseTypeName();
            String houseType = houseTypeBeans.get(0).getHouseSize();

            if (TextUtils.isEmpty(houseSize)) {
                houseSize = "";
            }

            if (TextUtils.isEmpty(houseType)) {
                houseType = "0";
            }

            tvHouseType.setText(houseSize.concat(" ").concat(houseType).concat("m²"));
        } else {
            if (llHouseType.getVisibility() == View.VISIBLE) {
                llHouseType.setVisibility(View.GONE);
            }
        }

        buttonHolder = new CalculationButtonHolder(_activity, flResultContent);

        // Equal-installment is the default. The tag must be set because the calculate click reads
        // the tag, not the selection state.
        tvInterest.setSelected(true);
        tvCapital.setSelected(false);
        llRepayType.setTag(tvInterest);

        // Starts as the seventh label with no amount, so the watcher below finds no parentheses
        // and returns. The full label comes from the price watcher once etHousePrice is set near
        // the end of this method.
        tvDownPaymentScale.setText("七成");

        // Parses the amount between the full-width parentheses and derives the loan total as price
        // minus that amount, rounded half-up to two places. Example: price 100 and label
        // "七成（70.00）万" give 30.00.
        tvDownPaymentScale.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String price = etHousePrice.getText().toString().trim();
                String downPaymentValue = tvDownPaymentScale.getText().toString().trim();

                int start1 = downPaymentValue.indexOf("（") + 1;
                int end1 = downPaymentValue.lastIndexOf("）");
                // indexOf returns -1 when there is no opening parenthesis, making start1 0, so a
                // missing bracket on either side stops here.
                if (start1 <= 0 || end1 <= 0) {
                    return;
                }
                downPaymentValue = downPaymentValue.substring(start1, end1);

                if (price.length() > 0 && downPaymentValue.length() > 0) {
                    if (!TextUtils.isEmpty(price) && RegexUtils.checkAmount(price)) {
                        String loanCountValue = new BigDecimal(Double.valueOf(price)
                                - Double.parseDouble(downPaymentValue)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();

                        // The tags keep the parsed numbers for the calculate click.
                        tvDownPaymentScale.setTag(downPaymentValue);
                        tvLoanCount.setText(loanCountValue);
                        tvLoanCount.setTag(loanCountValue);
                        // Re-setting the provident-fund field to its own text fires its watcher,
                        // so the commercial part follows the new loan total. The cursor is then
                        // moved back to the end.
                        etProvidentFundLoanCount.setText(etProvidentFundLoanCount.getText().toString());
                        etProvidentFundLoanCount.setSelection(etProvidentFundLoanCount.length());
                    }
                }
            }
        });

        // Rebuilds the down-payment label from the current scale whenever the price changes, which
        // in turn fires the down-payment watcher.
        etHousePrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                price = etHousePrice.getText().toString().trim();
                if (price.length() > 0) {
                    if (!TextUtils.isEmpty(price) && RegexUtils.checkAmount(price)) {
                        // Only the first character of the current label is kept, e.g. "七" from
                        // "七成（70.00）万", so calculation can find its scale again.
                        String downPaymentScale = tvDownPaymentScale.getText().toString().substring(0, 1);
                        tvDownPaymentScale.setText(calculation(downPaymentScale, Double.parseDouble(price)));
                    }
                } else {
                    // An emptied price produces a label with a zero amount and resets the shown
                    // loan total to 0.00.
                    if (TextUtils.isEmpty(price)) {
                        String downPaymentScale = tvDownPaymentScale.getText().toString().substring(0, 1);
                        tvDownPaymentScale.setText(calculation(downPaymentScale, 0));

                        tvLoanCount.setText("0.00");
                    }
                }
            }
        });

        // Picks the rate pair from the year count before "年": five years or more uses the first
        // pair, fewer uses the second. The contains check skips the rebuild when that pair is
        // already present, and clearing first keeps exactly two entries in order.
        tvMortgageYears.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String mortgageYear = tvMortgageYears.getText().toString();
                // For "1年（12期）" this parses 1, so the starting term selects 0.069 and 0.035.
                Integer year = Integer.valueOf(mortgageYear.substring(0, mortgageYear.indexOf("年")));
                if (year >= 5) {
                    if (!rates.contains("0.0705")) {
                        rates.clear();
                        rates.add("0.0705");
                        rates.add("0.04");
                    }
                } else {
                    if (!rates.contains("0.069")) {
                        rates.clear();
                        rates.add("0.069");
                        rates.add("0.035");
                    }
                }
            }
        });

        // Derives the commercial part as loan total minus provident fund. It does nothing if
        // either value is empty, fails RegexUtils.checkAmount, or the fund part exceeds the total,
        // so the previous commercial value stays shown.
        etProvidentFundLoanCount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                String providentFundLoadCount = etProvidentFundLoanCount.getText().toString().trim();
                String loanCount = tvLoanCount.getText().toString().trim();

                if (TextUtils.isEmpty(providentFundLoadCount) || TextUtils.isEmpty(loanCount)) {
                    return;
                }

                if (!RegexUtils.checkAmount(providentFundLoadCount) || !RegexUtils.checkAmount(loanCount)) {
                    return;
                }

                if (Double.valueOf(loanCount) < Double.valueOf(providentFundLoadCount)) {
                    return;
                }

                String businessLoadCount = tvBusinessLoadCount.getText().toString().trim();

                BigDecimal loanCountValue = new BigDecimal(loanCount);
                BigDecimal providentFundLoadCountValue = new BigDecimal(providentFundLoadCount);

                // BigDecimal subtraction keeps the larger input scale, e.g. 30.00 minus 10 gives
                // "20.00".
                String businessLoadCountValue = loanCountValue
                        .subtract(providentFundLoadCountValue).toPlainString();

                // Skipping an unchanged value avoids a redundant setText.
                if (businessLoadCountValue.equals(businessLoadCount)) {
                    return;
                }

                tvBusinessLoadCount.setText(businessLoadCountValue);
            }
        });

        // Setting the price after all watchers are registered runs the price watcher, and through
        // it the down-payment and loan watchers.
        etHousePrice.setText(price);
        etHousePrice.setSelection(etHousePrice.length());

        // This text fires the term watcher, which first fills rates, and the tag supplies the
        // month count 12 used by the formulas.
        tvMortgageYears.setText("1年（12期）");
        tvMortgageYears.setTag("12");
    }

    /**
     * Finds the first scale label containing the given character and returns that label with (i +
     * 1)/10 of the price in full-width parentheses, followed by "万". Example: "三" and 200 give
     * index 2 and "三成（60.00）万". If nothing matches, the input string is returned unchanged.
     */
    private String calculation(String downPaymentScale, double price) {
        for (int i = 0; i < downPaymentScaleStr.length; i++) {
            if (downPaymentScaleStr[i].contains(downPaymentScale)) {
                // new BigDecimal(double) takes the exact binary value of the double, and setScale
                // then rounds it half-up to two places.
                String pricePlainString = new BigDecimal((i + 1) * price / 10).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                downPaymentScale = downPaymentScaleStr[i].concat("（").concat(pricePlainString).concat("）").concat("万");
                break;
            }
        }

        return downPaymentScale;
    }

    /**
     * The repay-type toggles record the chosen view in llRepayType's tag, the row clicks open the
     * three pickers, and the calculate button builds the result.
     */
    @OnClick({R.id.llDownPaymentScale, R.id.tvInterest, R.id.tvCapital, R.id.llHouseType, R.id.tvCalculation, R.id.llMortgageYears})
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.llDownPaymentScale:
                // The price is re-read and must be non-empty, pass checkAmount and be non-zero
                // before labels are built. Each failure shows a toast and leaves the picker
                // closed.
                price = etHousePrice.getText().toString().trim();

                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showToast("请输入房贷总价");
                    return;
                }

                if (!RegexUtils.checkAmount(price)) {
                    ToastUtil.showToast("请输入正确的房贷总价且最多两位小数");
                    return;
                }

                if (Double.valueOf(price) == 0) {
                    ToastUtil.showToast("房贷总价不能为0");
                    return;
                }

                // Labels are regenerated from the current price on every click, while the picker
                // itself is built only on the first click.
                downPaymentScalePickerData.clear();
                Double housePrice = Double.parseDouble(this.price);
                for (int i = 0; i < downPaymentScaleStr.length; i++) {
                    downPaymentScalePickerData.add(calculation(downPaymentScaleStr[i].substring(0, 1), housePrice));
                }

                if (downPaymentScalePicker == null) {
                    iniDownPaymentScaleOption();
                }
                downPaymentScalePicker.show();

                TDevice.hideSoftKeyboard(llDownPaymentScale);
                break;
            case R.id.llMortgageYears:
                // Built once. Each label starts with the year number before "年", which the term
                // watcher parses, and gives months as years × 12, e.g. "5年(60期)".
                if (mortgageYearsPickerData.size() == 0) {
                    for (int i = 1; i <= 30; i++) {
                        mortgageYearsPickerData.add(String.valueOf(i).concat("年(").concat(String.valueOf(i * 12)).concat("期)"));
                    }
                }

                if (mortgageYearsPicker == null) {
                    iniMortgageYearsOption();
                }
                mortgageYearsPicker.show();
                break;
            case R.id.llHouseType:
                // The row is hidden when no house types were supplied, so houseTypeBeans is set
                // whenever this picker is built.
                if (houseTypePicker == null) {
                    iniHouseTypeOption();
                }
                houseTypePicker.show();
                TDevice.hideSoftKeyboard(llHouseType);
                break;
            case R.id.tvCalculation:
                // This local price shadows the field. Validation runs price first, then the
                // provident-fund part, then the commercial part, and each failing check shows a
                // toast and returns before any result is built.
                String price = etHousePrice.getText().toString().trim();

                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showToast("请输入房贷总价");
                    return;
                }

                if (!RegexUtils.checkAmount(price)) {
                    ToastUtil.showToast("请输入正确的房贷总价且最多两位小数");
                    return;
                }

                if (Double.valueOf(price) == 0) {
                    ToastUtil.showToast("房贷总价不能为0");
                    return;
                }

                String businessLoadCountValue = tvBusinessLoadCount.getText().toString().trim();
                String providentFundLoanCountValue = etProvidentFundLoanCount.getText().toString().trim();
                String loanCount = tvLoanCount.getText().toString().trim();

                if (TextUtils.isEmpty(providentFundLoanCountValue)) {
                    ToastUtil.showToast("请输入公积金贷部分");
                    return;
                }

                if (!RegexUtils.checkAmount(providentFundLoanCountValue)) {
                    ToastUtil.showToast("请输入正确的公积金贷且最多两位小数");
                    return;
                }

                // Each part may equal but not exceed the loan total, which is read from
                // tvLoanCount's text.
                if (Double.valueOf(loanCount) < Double.valueOf(providentFundLoanCountValue)) {
                    ToastUtil.showToast("公积金贷部分不能大于贷款总额");
                    return;
                }

                if (TextUtils.isEmpty(businessLoadCountValue)) {
                    ToastUtil.showToast("请输入商业贷款部分");
                    return;
                }

                if (!RegexUtils.checkAmount(businessLoadCountValue)) {
                    ToastUtil.showToast("请输入正确的商业贷款且最多两位小数");
                    return;
                }

                if (Double.valueOf(loanCount) < Double.valueOf(businessLoadCountValue)) {
                    ToastUtil.showToast("商业贷款部分不能大于贷款总额");
                    return;
                }


                // Equal installment: each part's monthly payment is P·r·(1+r)^n / ((1+r)^n − 1). P
                // is the amount times 10000, r is the annual rate divided by 12 at eight places,
                // and n is the month count from tvMortgageYears' tag.
                if (tvInterest.equals(llRepayType.getTag())) {
                    // 等额本息
                    BigDecimal businessLoadCountBigDecimal = new BigDecimal(businessLoadCountValue)
                            .multiply(new BigDecimal(10000));
                    // Example: 0.069 / 12 gives 0.00575000.
                    BigDecimal businessRateBigDecimal = new BigDecimal(rates.get(0)).divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_EVEN);
                    int repayTypeMonth = Integer.valueOf((String) tvMortgageYears.getTag());

                    BigDecimal temp = new BigDecimal(1);
                    BigDecimal businessTempPower = businessRateBigDecimal.add(temp).pow(repayTypeMonth);

                    // The payment is rounded half-even to two places, and that part's interest is
                    // the payment times n minus P.
                    BigDecimal businessRepayForMon = businessLoadCountBigDecimal.multiply(businessRateBigDecimal.multiply(businessTempPower))
                            .divide(businessTempPower.subtract(temp), 2, BigDecimal.ROUND_HALF_EVEN);
                    BigDecimal businessRate = businessRepayForMon.multiply(new BigDecimal(repayTypeMonth)).subtract(businessLoadCountBigDecimal);


                    BigDecimal providentFundLoadCountBigDecimal = new BigDecimal(providentFundLoanCountValue)
                            .multiply(new BigDecimal(10000));
                    BigDecimal providentFundRateBigDecimal = new BigDecimal(rates.get(1)).divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_EVEN);

                    BigDecimal providentFundRatePower = providentFundRateBigDecimal.add(temp).pow(repayTypeMonth);

                    BigDecimal providentFundLoanRepayForMon = providentFundLoadCountBigDecimal.multiply(providentFundRateBigDecimal.multiply(providentFundRatePower))
                            .divide(providentFundRatePower.subtract(temp), 2, BigDecimal.ROUND_HALF_EVEN);
                    BigDecimal providentFundRate = providentFundLoanRepayForMon.multiply(new BigDecimal(repayTypeMonth)).subtract(providentFundLoadCountBigDecimal);


                    // Down payment and loan total come from the tags set by the down-payment
                    // watcher, scaled by 10000. The monthly payment is the sum of both parts, and
                    // the rates are shown as percentages, e.g. 0.0705 becomes 7.05.
                    ViewCalculationBean viewBean = ViewCalculationBean.create();
                    String downPaymentValue = new BigDecimal((String) tvDownPaymentScale.getTag()).multiply(new BigDecimal(10000))
                            .setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString();
                    viewBean.setDownPaymentValue(downPaymentValue);
                    viewBean.setLoanCount(new BigDecimal((String) tvLoanCount.getTag()).multiply(new BigDecimal(10000))
                            .setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                    viewBean.setInterest(businessRate.add(providentFundRate).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                    viewBean.setRepayForMon(businessRepayForMon.add(providentFundLoanRepayForMon).toPlainString());
                    viewBean.setBusinessRate(new BigDecimal(Double.valueOf(rates.get(0)) * 100).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                    viewBean.setProvidentFundLoanRate(new BigDecimal(Double.valueOf(rates.get(1)) * 100).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                    buttonHolder.bindData(viewBean);

                    BaseApplication.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    // 等额本金
                    businessCapitals.clear();
                    providentFundCapitals.clear();

                    BigDecimal businessLoadCountBigDecimal = new BigDecimal(businessLoadCountValue)
                            .multiply(new BigDecimal(10000));
                    BigDecimal businessRateBigDecimal = new BigDecimal(rates.get(0)).divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_EVEN);
                    int repayTypeMonth = Integer.valueOf((String) tvMortgageYears.getTag());
                    BigDecimal businessRepayCapitalForMon = businessLoadCountBigDecimal.divide(new BigDecimal(repayTypeMonth), 2, BigDecimal.ROUND_HALF_EVEN);

                    BigDecimal businessSum = null;
                    // Example with P 12000, n 12 and r 0.00575: month 0 pays 1000 + 12000 ×
                    // 0.00575 = 1069, and month 1 pays 1000 + 11000 × 0.00575 = 1063.25.
                    for (int i = 0; i < repayTypeMonth; i++) {
                        BigDecimal month = new BigDecimal(i);
                        BigDecimal macro = businessLoadCountBigDecimal.subtract(businessRepayCapitalForMon.multiply(month));
                        BigDecimal subtotal = businessRepayCapitalForMon
                                .add(macro.multiply(businessRateBigDecimal));
                        // The sum starts null so the first subtotal seeds it, and it stays null
                        // only when n is 0.
                        if (businessSum == null) {
                            businessSum = subtotal;
                        } else {
                            businessSum = businessSum.add(subtotal);
                        }
                        businessCapitals.add(subtotal.toPlainString());
                    }

                    BigDecimal providentFundLoadCountBigDecimal = new BigDecimal(providentFundLoanCountValue)
                            .multiply(new BigDecimal(10000));
                    BigDecimal providentFundRateBigDecimal = new BigDecimal(rates.get(1)).divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_EVEN);
                    BigDecimal providentFundRepayCapitalForMon = providentFundLoadCountBigDecimal.divide(new BigDecimal(repayTypeMonth), 2, BigDecimal.ROUND_HALF_EVEN);
                    BigDecimal providentFundSum = null;
                    for (int i = 0; i < repayTypeMonth; i++) {
                        BigDecimal month = new BigDecimal(i);
                        BigDecimal macro = providentFundLoadCountBigDecimal.subtract(providentFundRepayCapitalForMon.multiply(month));
                        BigDecimal subtotal = providentFundRepayCapitalForMon
                                .add(macro.multiply(providentFundRateBigDecimal));
                        if (providentFundSum == null) {
                            providentFundSum = subtotal;
                        } else {
                            providentFundSum = providentFundSum.add(subtotal);
                        }
                        providentFundCapitals.add(subtotal.toPlainString());
                    }

                    ViewCalculationBean viewBean = ViewCalculationBean.create();
                    String downPaymentValue = new BigDecimal((String) tvDownPaymentScale.getTag()).multiply(new BigDecimal(10000))
                            .setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString();
                    viewBean.setDownPaymentValue(downPaymentValue);
                    viewBean.setLoanCount(new BigDecimal((String) tvLoanCount.getTag()).multiply(new BigDecimal(10000))
                            .setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                    // Total interest is each part's payment sum minus its principal. No monthly
                    // payment is set in this branch.
                    if (businessSum != null && providentFundSum != null) {
                        BigDecimal rate = businessSum.subtract(businessLoadCountBigDecimal).add(providentFundSum.subtract(providentFundLoadCountBigDecimal));
                        viewBean.setInterest(rate.setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                    }
                    viewBean.setBusinessRate(new BigDecimal(Double.valueOf(rates.get(0)) * 100).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                    viewBean.setProvidentFundLoanRate(new BigDecimal(Double.valueOf(rates.get(1)) * 100).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());

                    buttonHolder.bindData(viewBean);

                    BaseApplication.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds the house type picker over houseTypeBeans. A choice writes that entry's price into
     * etHousePrice, which runs the price watcher chain, and refreshes the type label the same way
     * onLayoutAfter does.
     */
    private void iniHouseTypeOption() {
        houseTypePicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                price = houseTypeBeans.get(options1).getHousePrice();
                String houseSize = houseTypeBeans.get(options1).getHouseTypeName();
                String houseType = houseTypeBeans.get(options1).getHouseSize();

                if (TextUtils.isEmpty(houseSize)) {
                    houseSize = "";
                }

                if (TextUtils.isEmpty(houseType)) {
                    houseType = "0";
                }

                etHousePrice.setText(price);
                etHousePrice.setSelection(etHousePrice.length());

                tvHouseType.setText(houseSize.concat(" ").concat(houseType).concat("m²"));
            }
        })
                .setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))
                .build();

        houseTypePicker.setPicker(houseTypeBeans);
    }

    /**
     * A choice is a full label with its amount, so setting it fires the down-payment watcher and
     * recomputes the loan total.
     */
    private void iniDownPaymentScaleOption() {
        downPaymentScalePicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvDownPaymentScale.setText(downPaymentScalePickerData.get(options1));
            }
        })
                .setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))
                .build();

        downPaymentScalePicker.setPicker(downPaymentScalePickerData);
    }

    /**
     * A choice sets the label, which fires the term watcher to pick rates, and stores the month
     * count in the tag. For example, index 4 gives "5年(60期)" and tag "60".
     */
    private void iniMortgageYearsOption() {
        mortgageYearsPicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvMortgageYears.setText(mortgageYearsPickerData.get(options1));
                tvMortgageYears.setTag(String.valueOf((options1 + 1) * 12));
            }
        })
                .setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))
                .build();

        mortgageYearsPicker.setPicker(mortgageYearsPickerData);
    }
}
