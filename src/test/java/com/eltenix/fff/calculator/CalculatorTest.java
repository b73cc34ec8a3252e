/*
 * Runs the loan and tax calculator pages as a user would: it picks a tab and types into the page's
 * fields. It confirms choices in picker dialogs and taps the calculate button. Each check reads
 * the texts the page shows, either the inputs row or the result block, and compares them with
 * figures worked out by hand in the comments. The calculator is reached from the home grid, from a
 * detail screen, or opened directly with a price extra. The private helpers find views by id on
 * the fragment view of the current tab.
 */
package com.eltenix.fff.calculator;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.eltenix.fff.AppTest;
import com.eltenix.fff.R;
import com.eltenix.fff.activity.CalculationActivity;
import com.eltenix.fff.activity.MainActivity;
import com.eltenix.fff.activity.NewHouseDetailActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.activity.house.ErShouHouseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The loan calculators (business, provident fund, combination) and the tax calculator.
 * Expected figures follow the formulas the fragments state, with L the loan in yuan, r the annual
 * rate / 12 (8 places), n the months: equal instalment M = L·r·(1+r)^n / ((1+r)^n − 1) (2 places),
 * interest M·n − L; equal principal c = L / n (2 places), month i pays c + (L − c·i)·r, interest
 * Σ − L = n·c − L + r·(n·L − c·n(n−1)/2).
 */
public class CalculatorTest extends AppTest {

    @Test
    public void loanCalculatorFromTheHomeGrid() {
        CalculationActivity calc = openFromHome();
        View page = tab(calc, "商业贷");
        // Defaults: no price, 70 % down payment, a one-year term and the lower business rate.
        assertEquals(Arrays.asList("0", "七成（0.00）万", "0.00", "1年（12期）", "基准利率（6.9%）"), inputs(page));
        type(page, R.id.etHousePrice, "100.123");
        click(page.findViewById(R.id.tvCalculation));
        assertEquals("请输入正确的房贷总价且最多两位小数", lastToast());
        assertFalse(result(page).isShown());

        // Index 2 of the scale picker is 30 % down and index 9 of the term picker is ten years,
        // which moves the business rate from 6.9 % to 7.05 %.
        type(page, R.id.etHousePrice, "100");
        pick(page, R.id.llDownPaymentScale, 2);
        pick(page, R.id.llMortgageYears, 9);
        assertEquals(Arrays.asList("100", "三成（30.00）万", "70.00", "10年(120期)", "基准利率（7.05%）"), inputs(page));
        // L 700000, r 0.005875, n 120
        assertEquals(Arrays.asList("每月还款(元)：8145.64", "首付(万元)：30.0", "贷款总额(万元)：70.0",
                "支付利息(万元)：27.74768", "商贷利率：7.05", "%"), calculate(page));

        // The combination page keeps its own inputs, separate from the business page.
        page = tab(calc, "组合贷");
        type(page, R.id.etHousePrice, "300");
        type(page, R.id.etProvidentFundLoanCount, "20");
        type(page, R.id.etHousePrice, "200"); // the business part follows the new loan total
        // With price 200 and 70 % down the loan is 60; minus the 20 fund part that leaves 40.00
        // for business.
        assertEquals("40.00", text(page, R.id.tvBusinessLoadCount));
        // tvCapital switches to equal principal, whose result has no monthly figure.
        click(page.findViewById(R.id.tvCapital));
        // business L 400000 at r 0.00575, fund L 200000 at r 0.00291667, n 12, c 33333.33 and 16666.67:
        // (−0.04 + 0.00575 · (4800000 − 33333.33 · 66)) + (0.04 + 0.00291667 · (2400000 − 16666.67 · 66))
        // = 14949.961265 + 3791.7103583… = 18741.67
        assertEquals(Arrays.asList("首付(万元)：140.0", "贷款总额(万元)：60.0", "支付利息(万元)：1.874167",
                "商贷利率：6.90", "%", "公积金利率：3.50", "%"), calculate(page));
    }

    @Test
    public void taxCalculatorFromTheHomeGrid() {
        View page = tab(openFromHome(), "税费计算");
        type(page, R.id.etPrice, "15000");
        click(page.findViewById(R.id.tvCalculation));
        assertEquals("请输入面积", lastToast());
        assertFalse(page.findViewById(R.id.llButtonContent).isShown());
        // 89 m² is at most 120 m², so the trading fee is 500.
        type(page, R.id.etHouseSize, "89");
        // total 15000 × 89; stamp duty 0.05 %, notarization and entrust 0.3 % each; 500 up to 120 m²
        assertEquals(Arrays.asList("房屋总价（元）：1335000.00", "营业税（元）：0", "印花税（元）：667.50", "公证费（元）：4005.00",
                "委托办理产权手续费（元）：4005.00", "房屋买卖手续费（元）：500"), taxes(page));
    }

    @Test
    public void detailScreensHandTheirPriceAndHouseTypesIn() {
        MainActivity main = launchToMain();
        // The home list row 海棠湾壹号 opens the new-house detail screen, which hands its house types
        // to the calculator.
        tapRow(waitForText(main, "海棠湾壹号"));
        NewHouseDetailActivity house = follow(NewHouseDetailActivity.class);
        waitForText(house, "海棠区海棠北路1号");
        click(findText(house.getWindow().getDecorView(), "房贷计算"));
        CalculationActivity calc = follow(CalculationActivity.class);
        // 101 is priced per m², so the first house type's total (A户型, 89 m², 180 万) starts the calculator
        View page = tab(calc, "公积金贷");
        assertEquals("A户型 89m²", text(page, R.id.tvHouseType));
        assertEquals(Arrays.asList("180", "七成（126.00）万", "54.00", "1年（12期）", "基准利率（3.5%）"), inputs(page));
        pick(page, R.id.llHouseType, 1);
        assertEquals("B户型 120m²", text(page, R.id.tvHouseType));
        // Choosing B resets the price to its total, 260, so 70 % down is 182 and the loan 78.
        assertEquals(Arrays.asList("260", "七成（182.00）万", "78.00", "1年（12期）", "基准利率（3.5%）"), inputs(page));
        page = tab(calc, "组合贷");
        assertEquals("A户型 89m²", text(page, R.id.tvHouseType));
        pick(page, R.id.llHouseType, 2);
        assertEquals("C户型 110m²", text(page, R.id.tvHouseType));
        // C's loan of 70.50 at 30 % of the price gives a total of 235.
        assertEquals("70.50", text(page, R.id.tvLoanCount));

        tapRow(findText(main.findViewById(R.id.viewPager), "二手房"));
        tapRow(waitForText(follow(ErShouHouseActivity.class), "榆亚小区 精装三房"));
        ShHouseDetailActivity sale = follow(ShHouseDetailActivity.class);
        waitForText(sale, "榆亚小区 精装三房");
        click(sale.findViewById(R.id.ivCalculate));
        page = tab(follow(CalculationActivity.class), "商业贷");
        // A second-hand house hands in only its price, 320, so the house type row stays hidden.
        assertFalse(page.findViewById(R.id.llHouseType).isShown());
        assertEquals(Arrays.asList("320", "七成（224.00）万", "96.00", "1年（12期）", "基准利率（6.9%）"), inputs(page));
    }

    @Test
    public void eachLoanKindFollowsItsFormulaAndTermBand() {
        CalculationActivity calc = openCalculator("100");
        // loan 30 万 = 300000; 4 years (48 months) take the lower rate, 5 years (60) the higher
        View page = tab(calc, "商业贷");
        // Index 3 is four years, 48 months.
        pick(page, R.id.llMortgageYears, 3);
        assertEquals("基准利率（6.9%）", text(page, R.id.tvInterestRate));
        // 7169.96 · 48 − 300000 = 44158.08, shown as 4.415808 万.
        assertEquals(Arrays.asList("每月还款(元)：7169.96", "首付(万元)：70.0", "贷款总额(万元)：30.0",
                "支付利息(万元)：4.415808", "商贷利率：6.90", "%"), calculate(page));
        pick(page, R.id.llMortgageYears, 4);
        assertEquals("基准利率（7.05%）", text(page, R.id.tvInterestRate));
        click(page.findViewById(R.id.tvCapital));
        // c 5000, r 0.005875: 0.005875 · (60·300000 − 5000·1770) = 53756.25, no monthly figure
        assertEquals(Arrays.asList("首付(万元)：70.0", "贷款总额(万元)：30.0", "支付利息(万元)：5.375625",
                "商贷利率：7.05", "%"), calculate(page));

        page = tab(calc, "公积金贷");
        pick(page, R.id.llMortgageYears, 3);
        assertEquals("基准利率（3.5%）", text(page, R.id.tvInterestRate));
        // 6706.80 · 48 − 300000 = 21926.40.
        assertEquals(Arrays.asList("每月还款(元)：6706.80", "首付(万元)：70.0", "贷款总额(万元)：30.0",
                "支付利息(万元)：2.19264", "公积金利率：3.50", "%"), calculate(page));
        pick(page, R.id.llMortgageYears, 4);
        assertEquals("基准利率（4.0%）", text(page, R.id.tvInterestRate));
        click(page.findViewById(R.id.tvCapital));
        // r 0.00333333: 0.00333333 · 9150000 = 30499.9695
        assertEquals(Arrays.asList("首付(万元)：70.0", "贷款总额(万元)：30.0", "支付利息(万元)：3.049997",
                "公积金利率：4.00", "%"), calculate(page));

        page = tab(calc, "组合贷");
        // Fund part 10 of the 30 loan leaves 20 for business.
        type(page, R.id.etProvidentFundLoanCount, "10");
        pick(page, R.id.llMortgageYears, 3);
        // business 200000 at 6.9 %: 4779.98 a month; fund 100000 at 3.5 %: 2235.60 a month
        assertEquals(Arrays.asList("每月还款(元)：7015.58", "首付(万元)：70.0", "贷款总额(万元)：30.0",
                "支付利息(万元)：3.674784", "商贷利率：6.90", "%", "公积金利率：3.50", "%"), calculate(page));
        pick(page, R.id.llMortgageYears, 4);
        click(page.findViewById(R.id.tvCapital));
        // c 3333.33 and 1666.67: (−0.2 + 0.005875 · 6100005.9) + (0.2 + 0.00333333 · 3049994.1) = 46004.17
        assertEquals(Arrays.asList("首付(万元)：70.0", "贷款总额(万元)：30.0", "支付利息(万元)：4.600417",
                "商贷利率：7.05", "%", "公积金利率：4.00", "%"), calculate(page));
    }

    @Test
    public void downPaymentScaleSplitsThePriceAndEveryLoanInputIsChecked() {
        CalculationActivity calc = openCalculator(null);
        View page = tab(calc, "商业贷");
        type(page, R.id.etHousePrice, "123.46");
        click(page.findViewById(R.id.llDownPaymentScale));
        List<String> scales = Arrays.asList(picker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getDisplayedValues());
        // Nine scales, one to nine tenths of the price.
        assertEquals(9, scales.size());
        // (i + 1) tenths of the price, half up: 12.346, 37.038, 86.422, 111.114
        assertEquals("一成（12.35）万", scales.get(0));
        assertEquals("九成（111.11）万", scales.get(8));
        ShadowDialog.getLatestDialog().dismiss();
        pick(page, R.id.llDownPaymentScale, 2);
        // 37.04 from 123.46 leaves a loan of 86.42, after rounding.
        assertEquals(Arrays.asList("123.46", "三成（37.04）万", "86.42"), inputs(page).subList(0, 3));
        type(page, R.id.etHousePrice, "");
        // Clearing the price zeroes the derived down payment and loan but keeps the chosen scale.
        assertEquals(Arrays.asList("", "三成（0.00）万", "0.00"), inputs(page).subList(0, 3));
        // the same message again within 2 s is not shown again, so the checks take turns
        assertToasts(page, R.id.tvCalculation, "请输入房贷总价");
        type(page, R.id.etHousePrice, "12.345");
        assertToasts(page, R.id.llDownPaymentScale, "请输入正确的房贷总价且最多两位小数");
        type(page, R.id.etHousePrice, "0");
        assertToasts(page, R.id.tvCalculation, "房贷总价不能为0");
        type(page, R.id.etHousePrice, "");
        assertToasts(page, R.id.llDownPaymentScale, "请输入房贷总价");
        type(page, R.id.etHousePrice, "12.345");
        assertToasts(page, R.id.tvCalculation, "请输入正确的房贷总价且最多两位小数");

        page = tab(calc, "公积金贷");
        // The fund page has no price typed, so it reads as zero, not as empty.
        assertToasts(page, R.id.llDownPaymentScale, "房贷总价不能为0");
        type(page, R.id.etHousePrice, "");
        assertToasts(page, R.id.tvCalculation, "请输入房贷总价");
        type(page, R.id.etHousePrice, "0");
        assertToasts(page, R.id.tvCalculation, "房贷总价不能为0");

        page = tab(calc, "组合贷");
        type(page, R.id.etHousePrice, "100");
        // The price is set, so the first check to fail is the missing fund part.
        assertToasts(page, R.id.tvCalculation, "请输入公积金贷部分");
        type(page, R.id.etProvidentFundLoanCount, "1.234");
        assertToasts(page, R.id.tvCalculation, "请输入正确的公积金贷且最多两位小数");
        type(page, R.id.etProvidentFundLoanCount, "40");
        assertEquals("0.00", text(page, R.id.tvBusinessLoadCount));
        // A fund part of 40 exceeds the 30 loan; the business part is clamped to 0.00 and
        // calculating is refused.
        assertToasts(page, R.id.tvCalculation, "公积金贷部分不能大于贷款总额");
        type(page, R.id.etProvidentFundLoanCount, "5.5");
        assertEquals("24.50", text(page, R.id.tvBusinessLoadCount));
        // a larger down payment shrinks the loan to 10 万, and the business part follows it
        pick(page, R.id.llDownPaymentScale, 8);
        assertEquals(Arrays.asList("九成（90.00）万", "10.00", "4.50"), Arrays.asList(text(page, R.id.tvDownPaymentScale),
                text(page, R.id.tvLoanCount), text(page, R.id.tvBusinessLoadCount)));
        // Changing an input hides a result block already shown.
        assertFalse(result(page).isShown());
    }

    @Test
    public void taxInputsAreCheckedAndTheFeeFollowsTheArea() {
        View page = tab(openCalculator(null), "税费计算");
        assertToasts(page, R.id.tvCalculation, "请输入单价");
        type(page, R.id.etPrice, "8888.888");
        assertToasts(page, R.id.tvCalculation, "请正确输入单价且最多两位小数");
        type(page, R.id.etPrice, "8888.88");
        type(page, R.id.etHouseSize, "120.001");
        assertToasts(page, R.id.tvCalculation, "请正确输入面积且最多两位小数");
        type(page, R.id.etHouseSize, "120.01");
        // 8888.88 × 120.01 = 1066754.4888 → 1066754.49; × 0.0005 = 533.377…; × 0.003 = 3200.263…
        assertEquals(Arrays.asList("房屋总价（元）：1066754.49", "营业税（元）：0", "印花税（元）：533.38", "公证费（元）：3200.26",
                "委托办理产权手续费（元）：3200.26", "房屋买卖手续费（元）：1500"), taxes(page));
        // Each row is an area and its expected fee: up to 120 m² gives 500, up to 5000 gives 1500,
        // and above that 5000.
        String[][] fees = {{"120", "500"}, {"5000", "1500"}, {"5000.01", "5000"}};
        for (String[] fee : fees) {
            type(page, R.id.etHouseSize, fee[0]);
            assertEquals("房屋买卖手续费（元）：" + fee[1], taxes(page).get(5));
        }
    }

    private CalculationActivity openFromHome() {
        tapRow(waitForText(launchToMain(), "房贷计算器"));
        return follow(CalculationActivity.class);
    }

    /** The calculator as the detail screens start it, with the price they hand in. */
    private CalculationActivity openCalculator(String price) {
        Intent intent = new Intent(app, CalculationActivity.class);
        intent.putExtra(CalculationActivity.BUNDLE_KEY_PRICE, price);
        return open(CalculationActivity.class, intent);
    }

    /** Taps the tab and returns the page it shows. */
    private static View tab(CalculationActivity calc, String title) {
        click(findText(calc.findViewById(R.id.indicator), title));
        ViewPager pager = (ViewPager) calc.findViewById(R.id.viewPager);
        // Asks the adapter for the fragment at the current item and returns its view, which all
        // the id lookups below search.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        // Idling lets work that the text change posts to the main looper finish before the next
        // read.
        idle();
    }

    /** Opens the picker behind the row and confirms the item at the index. */
    private static void pick(View page, int row, int index) {
        click(page.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker's value is the index into its displayed values, as in
        // downPaymentScaleSplitsThePriceAndEveryLoanInputIsChecked.
        picker(dialog.getWindow().getDecorView()).setValue(index);
        click(findText(dialog.getWindow().getDecorView(), "确定"));
    }

    private static NumberPicker picker(View v) {
        // The search is depth-first and returns the first NumberPicker that is itself VISIBLE, so
        // hidden pickers in the dialog are passed over.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = picker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Price, down payment, loan, term and rate as the loan page shows them. */
    private static List<String> inputs(View page) {
        return Arrays.asList(text(page, R.id.etHousePrice), text(page, R.id.tvDownPaymentScale), text(page, R.id.tvLoanCount),
                text(page, R.id.tvMortgageYears), page.findViewById(R.id.tvInterestRate) == null ? "" : text(page, R.id.tvInterestRate));
    }

    /** Taps 开始计算 and returns the texts of the result shown under the inputs. */
    private static List<String> calculate(View page) {
        click(page.findViewById(R.id.tvCalculation));
        assertTrue(result(page).isShown());
        return texts(result(page));
    }

    private static View result(View page) {
        // The result block is the first child of flResultContent; isShown on it tells whether a
        // result is displayed.
        return ((ViewGroup) page.findViewById(R.id.flResultContent)).getChildAt(0);
    }

    private static List<String> taxes(View page) {
        click(page.findViewById(R.id.tvCalculation));
        List<String> shown = texts(page.findViewById(R.id.llButtonContent));
        // The first shown text is dropped, so the list starts at the total price and the fee is at
        // index 5.
        return shown.subList(1, shown.size());
    }

    private static void assertToasts(View page, int id, String message) {
        // Clearing the recorded toasts means lastToast can only report what this click shows.
        org.robolectric.shadows.ShadowToast.reset();
        click(page.findViewById(id));
        assertEquals(message, lastToast());
    }
}
