/*
 * Computes a commercial mortgage repayment from a total house price that is either typed in or
 * taken from house-type entries passed in the launching intent, and shows the result through a
 * CalculationButtonHolder. Input flows through chained text watchers. Editing the price rewrites
 * the down-payment label, which in turn rewrites the loan amount, and changing the term rewrites
 * the interest rate. Intermediate values are carried as strings in view tags (down payment, loan
 * amount, annual rate, month count), and the chosen repayment mode is the view stored in
 * llRepayType's tag. Pressing calculate reads those tags and builds a ViewCalculationBean by
 * equal-installment or equal-principal repayment, scaling on-screen amounts from units of ten
 * thousand to single units.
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

public class BusinessLoanCalFragment extends BaseFragment
{
    @BindView(R.id.tvHouseType)
    TextView   tvHouseType;
    @BindView(R.id.etHousePrice)
    EditText   etHousePrice;
    @BindView(R.id.llHouseType)
    LinearLayout llHouseType;
    @BindView(R.id.tvDownPaymentScale)
    TextView   tvDownPaymentScale;
    @BindView(R.id.llDownPaymentScale)
    LinearLayout llDownPaymentScale;
    @BindView(R.id.tvLoanCount)
    TextView   tvLoanCount;
    @BindView(R.id.tvInterestRate)
    TextView   tvInterestRate;
    @BindView(R.id.llInterestRate)
    LinearLayout llInterestRate;
    @BindView(R.id.tvMortgageYears)
    TextView   tvMortgageYears;
    @BindView(R.id.llMortgageYears)
    LinearLayout llMortgageYears;
    @BindView(R.id.tvInterest)
    TextView   tvInterest;
    @BindView(R.id.tvCapital)
    TextView   tvCapital;
    @BindView(R.id.llRepayType)
    LinearLayout llRepayType;
    @BindView(R.id.tvCalculation)
    TextView   tvCalculation;
    @BindView(R.id.flResultContent)
    FrameLayout flResultContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Down-payment tiers from one to nine tenths. An entry's index plus one is its number of
     * tenths, which calculation relies on, and each entry's first character is the key used to
     * find the tier again from a label.
     */
    private String[]                  downPaymentScaleStr   = {"一成", "两成", "三成", "四成", "五成", "六成", "七成", "八成", "九成"};
    private OptionsPickerView         houseTypePicker;//房产类型
    private OptionsPickerView<String> downPaymentScalePicker;//首付支付比例
    private OptionsPickerView<String> mortgageYearsPicker;//按揭年数
    /**
     * Rebuilt on every opening of the down-payment picker so each label carries the amount for the
     * current price; the picker's listener reads the chosen label from here by index.
     */
    private List<String>              downPaymentScalePickerData = new ArrayList<>();
    /**
     * Filled once with 30 term labels; a selected index plus one is the number of years.
     */
    private List<String>              mortgageYearsPickerData    = new ArrayList<>();
    /**
     * Per-month payments of the latest equal-principal calculation, cleared at its start and added
     * to the result bean.
     */
    private List<String> capitals = new ArrayList<>();


    private CalculationButtonHolder     buttonHolder;
    /**
     * Price in units of ten thousand, matching the 万 suffix of the down-payment labels. It is
     * seeded from the intent, replaced by the first house entry when one exists, and kept in step
     * with the price field by its watcher.
     */
    private String                      price;               //房价总价
    private String                      loanCountValue;
    /**
     * Null when the intent has no list; when non-empty it makes the house-type row visible and
     * supplies the initial price.
     */
    private ArrayList<ViewHouseTypeBean> houseTypeBeans;      //房产信息


    @Override
    public void onLayoutBefore()
    {
        super.onLayoutBefore();
        // A missing or empty intent price falls back to "0", so the price field starts from a
        // number.
        price = _activity.getIntentStr("price");
        if (TextUtils.isEmpty(price))
            price = "0";
        Serializable houseTypeBeanSer = _activity.getIntent()
                                                 .getSerializableExtra("houseTypeBeans");
        if (houseTypeBeanSer != null)
            houseTypeBeans = (ArrayList<ViewHouseTypeBean>) houseTypeBeanSer;
    }

    @Override
    protected int onLayoutId()
    {
        return R.layout.frag_business_loan_cal;
    }

    @Override
    public void onLayoutAfter()
    {
        super.onLayoutAfter();
        if (houseTypeBeans != null && houseTypeBeans.size() > 0)
        {
            llHouseType.setVisibility(View.VISIBLE);
            //取出第一个房产的作为初始房产
            price = houseTypeBeans.get(0).getHousePrice();
            String houseTypeName = houseTypeBeans.get(0).getHouseTypeName();
            String houseSize = houseTypeBeans.get(0).getHouseSize();
            if (TextUtils.isEmpty(houseTypeName))
                houseTypeName = "";
            if (TextUtils.isEmpty(houseSize))
                houseSize = "0";
            tvHouseType.setText(houseTypeName.concat(" ").concat(houseSize).concat("m²"));
        } else
        {
            if (llHouseType.getVisibility() == View.VISIBLE)
                llHouseType.setVisibility(View.GONE);
        }
        //赋值操作
        buttonHolder = new CalculationButtonHolder(_activity, flResultContent);
        tvInterest.setSelected(true);
        tvCapital.setSelected(false);
        // The repayment-mode row's tag holds the selected button view, and the calculate branch
        // compares it with tvInterest, so equal installment is the default.
        llRepayType.setTag(tvInterest);
        // Set before any watcher is attached, so no recalculation runs here; it only provides the
        // first character 七 that the price watcher uses to keep the seventy-percent tier.
        tvDownPaymentScale.setText("七成");//默认七成
        //首付比例赋值
        tvDownPaymentScale.addTextChangedListener(new TextWatcherAdapter()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                super.onTextChanged(s, start, before, count);
                String price = etHousePrice.getText().toString().trim();      //房贷总价
                String downPaymentValue = tvDownPaymentScale.getText().toString().trim();//首付金额
                // Labels look like "七成（70.00）万", with the amount between full-width brackets.
                // Without a bracket indexOf returns -1, so startIndex is 0 and a plain label such
                // as "七成" is skipped.
                int startIndex = downPaymentValue.indexOf("（") + 1;
                int endIndex = downPaymentValue.lastIndexOf("）");
                if (startIndex > 0 && endIndex > 0)
                {
                    downPaymentValue = downPaymentValue.substring(startIndex, endIndex);
                    if (price.length() > 0 && downPaymentValue.length() > 0)
                        if (!TextUtils.isEmpty(price) && RegexUtils.checkAmount(price))
                        {
                            // Loan amount is price minus down payment in ten thousands, rounded
                            // half up to two places: a price of 100 with 70.00 down gives 30.00.
                            // Text and tag are set together; the result bean reads the tags.
                            String loanCount = new BigDecimal(Double.valueOf(price) - Double.parseDouble(downPaymentValue)).setScale(2, BigDecimal.ROUND_HALF_UP)
                                                                                                                           .toPlainString();
                            tvDownPaymentScale.setTag(downPaymentValue);
                            tvLoanCount.setText(loanCount);
                            tvLoanCount.setTag(loanCount);
                        }
                }
            }
        });

        //房贷总价
        etHousePrice.addTextChangedListener(new TextWatcherAdapter()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                super.onTextChanged(s, start, before, count);
                // Also updates the shared price field, so a later opening of the down-payment
                // picker sees the edited value.
                price = etHousePrice.getText().toString().trim();      //房贷总价
                if (price.length() > 0)
                {
                    if (!TextUtils.isEmpty(price) && RegexUtils.checkAmount(price))
                        tvDownPaymentScale.setText(calculation(tvDownPaymentScale.getText().toString().substring(0, 1), Double.parseDouble(price)));
                } else
                {
                    if (TextUtils.isEmpty(price))
                    {
                        // With an empty field the down-payment watcher does nothing because the
                        // price text is empty, so the loan amount is reset to 0.00 here directly.
                        tvDownPaymentScale.setText(calculation(tvDownPaymentScale.getText().toString().substring(0, 1), 0));
                        tvLoanCount.setText("0.00");
                    }
                }
            }
        });
        //贷款利率
        tvMortgageYears.addTextChangedListener(new TextWatcherAdapter()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                super.onTextChanged(s, start, before, count);
                String mortgageYears = tvMortgageYears.getText().toString();//按揭年限
                // Takes the digits before 年, which suits both "1年（12期）" and picker labels like
                // "5年(60期)"; a text without 年 would make substring throw.
                mortgageYears = mortgageYears.substring(0, mortgageYears.indexOf("年"));
                Integer years = Integer.valueOf(mortgageYears);
                // Terms of five years or more use 7.05%, shorter ones 6.9%. The text is for
                // display; the tag holds the annual rate as a decimal string used by the
                // calculation.
                if (years >= 5)
                {
                    tvInterestRate.setText("基准利率（7.05%）");
                    tvInterestRate.setTag("0.0705");
                } else
                {
                    tvInterestRate.setText("基准利率（6.9%）");
                    tvInterestRate.setTag("0.069");
                }
            }
        });
        // Fires the price watcher, which fills the down-payment label and, through its watcher,
        // the loan amount; the cursor is then moved to the end.
        etHousePrice.setText(price);
        etHousePrice.setSelection(etHousePrice.length());
        // Fires the term watcher, which selects the 6.9% rate for one year; the tag holds the
        // month count 12 read by the calculation.
        tvMortgageYears.setText("1年（12期）");
        tvMortgageYears.setTag("12");
    }

    //计算首付金额
    private String calculation(String tag, double price)
    {
        String str;
        for (int i = 0; i < downPaymentScaleStr.length; i++)
        {
            if (downPaymentScaleStr[i].contains(tag))
            {
                str = new BigDecimal((i + 1) * price / 10).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                return downPaymentScaleStr[i].concat("（").concat(str).concat("）万");
            }
        }
        return tag;
    }


    @OnClick({R.id.llDownPaymentScale, R.id.llMortgageYears, R.id.tvInterest, R.id.tvCapital, R.id.tvCalculation, R.id.llHouseType})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.llHouseType:
                if (houseTypePicker == null)
                    iniHouseTypeOption();
                houseTypePicker.show();
                // Hides the keyboard that the price field may have opened, so the picker is shown
                // on its own.
                TDevice.hideSoftKeyboard(llHouseType);
                break;
            case R.id.llDownPaymentScale:
                // Tier amounts need a valid price, so the picker opens only after the empty and
                // amount checks pass; each failure shows a toast and returns.
                price = etHousePrice.getText().toString().trim();  //房贷总价
                if (TextUtils.isEmpty(price))
                {
                    ToastUtil.showToast("请输入房贷总价");
                    return;
                }
                if (!RegexUtils.checkAmount(price))
                {
                    ToastUtil.showToast("请输入正确的房贷总价且最多两位小数");
                    return;
                }
                // Every tier label is recomputed for the current price: a price of 100 gives
                // "一成（10.00）万" through "九成（90.00）万".
                downPaymentScalePickerData.clear();
                Double houseTotalPrice = Double.parseDouble(price);
                for (int i = 0; i < downPaymentScaleStr.length; i++)
                {
                    downPaymentScalePickerData.add(calculation(downPaymentScaleStr[i].substring(0, 1), houseTotalPrice));
                }
                if (downPaymentScalePicker == null)
                    iniDownPaymentScaleOption();
                downPaymentScalePicker.show();
                TDevice.hideSoftKeyboard(llDownPaymentScale);
                break;
            case R.id.llMortgageYears:
                // Generated once as "1年(12期)" to "30年(360期)" and not changed afterwards.
                if (mortgageYearsPickerData.size() == 0)
                {
                    for (int i = 1; i <= 30; i++)
                    {
                        mortgageYearsPickerData.add(String.valueOf(i).concat("年(").concat(String.valueOf(i * 12)).concat("期)"));
                    }
                }
                if (mortgageYearsPicker == null)
                    iniMortgageYearsOption();
                mortgageYearsPicker.show();
                break;
            case R.id.tvCapital:
                tvCapital.setSelected(true);
                tvInterest.setSelected(false);
                // The tag records the chosen mode for the calculate branch, and setSelected marks
                // which of the two buttons is active.
                llRepayType.setTag(tvCapital);
                break;
            case R.id.tvInterest:
                tvInterest.setSelected(true);
                tvCapital.setSelected(false);
                llRepayType.setTag(tvInterest);
                break;
            case R.id.tvCalculation:
                String str = etHousePrice.getText().toString().trim();  //房贷总价
                if (TextUtils.isEmpty(str))
                {
                    ToastUtil.showToast("请输入房贷总价");
                    return;
                }
                if (!RegexUtils.checkAmount(str))
                {
                    ToastUtil.showToast("请输入正确的房贷总价且最多两位小数");
                    return;
                }

                Double housePrice = Double.valueOf(str);
                // Rejects a zero price after the empty and format checks, each with its own toast.
                if (housePrice == 0)
                {
                    ToastUtil.showToast("房贷总价不能为0");
                    return;
                }

                // Read from the label text, while the bean below reads the loan from the label's
                // tag; the down-payment watcher writes both with the same value.
                loanCountValue = tvLoanCount.getText()
                                            .toString()
                                            .trim();             //贷款金额
                if (loanCountValue.length() > 0)
                {
                    if (tvInterest.equals(llRepayType.getTag()))
                    {
                        /**
                         * 等额本息还款：贷款金额*月利率*（1+月利率）还款月数/{（1+月利率）还款月数 - 1}
                         * 式中的“月利率”，即为“年利率”除以12；“还款月数”，即“贷款期限（以月为单位）”
                         */
                        BigDecimal loanCount = new BigDecimal(loanCountValue).multiply(new BigDecimal(10000));
                        // Screen amounts are in ten thousands, so the loan is scaled to single
                        // units, and the annual rate tag is divided by 12 to eight places: 0.069
                        // gives 0.00575.
                        BigDecimal monthRate = new BigDecimal((String) tvInterestRate.getTag()).divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_EVEN);
                        LogUtils.d("月利率：".concat(monthRate.toPlainString()));
                        // The month count comes from the term tag written at startup or by the
                        // term picker, in either case a multiple of 12.
                        int repayTypeMonths = Integer.valueOf((String) tvMortgageYears.getTag());
                        LogUtils.d("还款期数：".concat(repayTypeMonths + ""));
                        BigDecimal divisor = new BigDecimal(1);
                        // temp is (1 + monthly rate) raised to the month count, the growth factor
                        // of the installment formula.
                        BigDecimal temp = monthRate.add(divisor)
                                                   .pow(repayTypeMonths);
                        // Monthly payment = loan × r × temp / (temp − 1), rounded half even to two
                        // places: 100000 at r 0.00575 over 12 months gives about 8648.2.
                        BigDecimal repayForMon = loanCount.multiply(monthRate.multiply(temp))
                                                          .divide(temp.subtract(divisor), 2, BigDecimal.ROUND_HALF_EVEN);
                        LogUtils.d("每月还款数：".concat(repayForMon.toPlainString()));
                        // Total interest is all payments minus the loan; the example above gives
                        // about 3778.
                        BigDecimal interest = repayForMon.multiply(new BigDecimal(repayTypeMonths))
                                                         .subtract(loanCount);
                        LogUtils.d("总利息：".concat(interest.toPlainString()));
                        ViewCalculationBean bean = ViewCalculationBean.create();
                        // Down payment and loan come from the tags written by the down-payment
                        // watcher and are scaled from ten thousands to single units.
                        bean.setDownPaymentValue(new BigDecimal(((String) tvDownPaymentScale.getTag())).multiply(new BigDecimal(10000))
                                                                                                       .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                                                                                                       .toPlainString());
                        bean.setLoanCount(new BigDecimal((String) tvLoanCount.getTag()).multiply(new BigDecimal(10000))
                                                                                       .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                                                                                       .toPlainString());
                        bean.setInterest(interest.setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                        bean.setRepayForMon(repayForMon.toPlainString());
                        // The rate is shown as a percentage: tag 0.069 becomes 6.90.
                        bean.setBusinessRate(new BigDecimal(Double.valueOf((String) tvInterestRate.getTag()) * 100).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                        buttonHolder.bindData(bean);
                        // The scroll to the bottom is queued through the application's post
                        // instead of running inline right after binding the result.
                        BaseApplication.getInstance()
                                       .post(new Runnable()
                                       {
                                           @Override
                                           public void run()
                                           {
                                               scrollView.fullScroll(View.FOCUS_DOWN);
                                           }
                                       });

                    } else
                    {
                        //等额本金还款
                        capitals.clear();
                        // Equal principal: the loan is split into equal monthly principal parts
                        // rounded to two places, and each month adds interest on the balance still
                        // owed before it.
                        BigDecimal loanCount = new BigDecimal(loanCountValue).multiply(new BigDecimal(10000));
                        BigDecimal monthRate = new BigDecimal((String) tvInterestRate.getTag()).divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_EVEN);
                        LogUtils.d("月利率：".concat(monthRate.toPlainString()));
                        int repayTypeMonths = Integer.valueOf((String) tvMortgageYears.getTag());
                        BigDecimal repayCapitalForMon = loanCount.divide(new BigDecimal(repayTypeMonths), 2, BigDecimal.ROUND_HALF_EVEN);
                        BigDecimal capitalSum= null;
                        BigDecimal repayForMon;
                        for (int i = 0; i < repayTypeMonths; i++)
                        {
                            // Month i pays principal + (loan − principal × i) × r. For 120000 over
                            // 12 months at r 0.00575 the principal part is 10000, month 0 pays
                            // 10690 and month 11 pays 10057.5; these payments are not rounded.
                            repayForMon = repayCapitalForMon.add(loanCount.subtract(repayCapitalForMon.multiply(new BigDecimal(i))).multiply(monthRate));
                            // capitalSum starts null and takes the first payment, so it stays null
                            // only when the month count is zero.
                            if (capitalSum==null){
                                capitalSum = repayForMon;
                            }else
                                capitalSum=capitalSum.add(repayForMon);
                            capitals.add(repayForMon.toPlainString());
                        }
                        ViewCalculationBean bean = ViewCalculationBean.create();
                        bean.setDownPaymentValue(new BigDecimal(((String) tvDownPaymentScale.getTag())).multiply(new BigDecimal(10000))
                                                                                                       .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                                                                                                       .toPlainString());
                        bean.setLoanCount(new BigDecimal((String) tvLoanCount.getTag()).multiply(new BigDecimal(10000))
                                                                                       .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                                                                                       .toPlainString());
                        if (capitalSum!=null){
                            // Interest is the sum of payments minus the loan; in the example it is
                            // 0.00575 × 10000 × (12 + 11 + … + 1) = 4485.
                            BigDecimal interest = capitalSum.subtract(loanCount);
                            LogUtils.d("总利息+本金:".concat(capitalSum.toPlainString()));
                            LogUtils.d("总利息：".concat(interest.toPlainString()));
                            bean.setInterest(interest.setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                        }
                        // In this mode the bean gets the per-month list; no single monthly payment
                        // is set.
                        bean.getRepayForMons().addAll(capitals);
                        bean.setBusinessRate(new BigDecimal(Double.valueOf((String) tvInterestRate.getTag()) * 100).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                        buttonHolder.bindData(bean);
                        BaseApplication.getInstance()
                                       .post(new Runnable()
                                       {
                                           @Override
                                           public void run()
                                           {
                                               scrollView.fullScroll(View.FOCUS_DOWN);
                                           }
                                       });

                    }
                }
                break;
        }
    }

    /**
     * Builds the picker over houseTypeBeans; the row that opens it stays visible only when that
     * list has entries.
     */
    private void iniHouseTypeOption()
    {/**
     * 房产类型
     */
        houseTypePicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)
            {
                // Choosing an entry writes its price into the price field, which fires the price
                // watcher and recomputes the down payment and loan; an empty name or size is shown
                // as blank or 0.
                price = houseTypeBeans.get(options1).getHousePrice();
                String houseTypeName = houseTypeBeans.get(options1)
                                                     .getHouseTypeName();
                String houseSize = houseTypeBeans.get(options1)
                                                 .getHouseSize();
                if (TextUtils.isEmpty(houseTypeName))
                    houseTypeName = "";
                if (TextUtils.isEmpty(houseSize))
                    houseSize = "0";
                etHousePrice.setText(price);
                etHousePrice.setSelection(etHousePrice.length());
                tvHouseType.setText(houseTypeName.concat(" ").concat(houseSize).concat("m²"));
            }
        })
                .setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))
                .build();
        houseTypePicker.setPicker(houseTypeBeans);
    }

    private void iniDownPaymentScaleOption()
    {/**
     * 首付支付比例
     */
        downPaymentScalePicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(
                    int options1,
                    int options2,
                    int options3,
                    View v) {
                // Sets the label with its bracketed amount, which fires the down-payment watcher
                // and recomputes the loan.
                tvDownPaymentScale.setText(downPaymentScalePickerData.get(options1));
            }
        })
                .setCancelColor(Color.parseColor("#A4A4A4"))
                .setSubmitColor(Color.parseColor("#E46713"))
                .build();
        downPaymentScalePicker.setPicker(downPaymentScalePickerData);
    }

    private void iniMortgageYearsOption()
    {/**
     * 按揭年数
     */
        mortgageYearsPicker = new OptionsPickerBuilder(_activity, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(
                    int options1,
                    int options2,
                    int options3,
                    View v) {
                // Setting the text fires the rate watcher; the tag then stores the month count, so
                // option 4 means five years and tag "60".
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
