/*
 * Checks a unit price and an area typed by the user, then works out a house total and several fees
 * with BigDecimal and shows them in CustomTextViews. All work happens in onClick for the calculate
 * button. The results panel appears on the first successful calculation and stays visible from
 * then on.
 */
package com.eltenix.fff.frag;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.CustomTextView;

import java.math.BigDecimal;

/**
 * 房屋计算器
 */

public class TaxCalFragment extends BaseFragment {


    @BindView(R.id.tvHouseFormalitiesFee)
    CustomTextView tvHouseFormalitiesFee;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etHouseSize)
    EditText etHouseSize;
    @BindView(R.id.tvCalculation)
    TextView tvCalculation;
    @BindView(R.id.llButtonContent)
    LinearLayout llButtonContent;

    /**
     * Result displays, each written by onClick through setConcatText in black.
     */
    @BindView(R.id.tvHousePrice)
    CustomTextView tvHousePrice;
    @BindView(R.id.tvTax1)
    CustomTextView tvTax1;
    @BindView(R.id.tvTax2)
    CustomTextView tvTax2;
    @BindView(R.id.tvNotarizationFee)
    CustomTextView tvNotarizationFee;
    @BindView(R.id.tvEntrustFee)
    CustomTextView tvEntrustFee;
    @BindView(R.id.tvFormalitiesFee)
    CustomTextView tvFormalitiesFee;

    @Override
    protected int onLayoutId() {
        // This layout must contain every id named by the @BindView fields above.
        return R.layout.frag_tax_cal;
    }


    /**
     * Only tvCalculation is routed here, so the switch has a single case.
     */
    @OnClick({R.id.tvCalculation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCalculation:
                // Trimming makes input of only spaces count as empty.
                String priceStr = etPrice.getText().toString().trim();
                String houseSizeStr = etHouseSize.getText().toString().trim();
                // The checks run in order: price empty, price format, area empty, area format. The
                // first failure shows a toast and returns, leaving any earlier results on screen
                // unchanged.
                if (TextUtils.isEmpty(priceStr)) {
                    ToastUtil.showToast("请输入单价");
                    return;
                }
                if (!RegexUtils.checkAmount(priceStr)) {
                    ToastUtil.showToast("请正确输入单价且最多两位小数");
                    return;
                }
                if (TextUtils.isEmpty(houseSizeStr)) {
                    ToastUtil.showToast("请输入面积");
                    return;
                }
                if (!RegexUtils.checkAmount(houseSizeStr)) {
                    ToastUtil.showToast("请正确输入面积且最多两位小数");
                    return;
                }
                // new BigDecimal(String) throws NumberFormatException on text it cannot parse, so
                // these lines rely on checkAmount having rejected such input.
                BigDecimal price = new BigDecimal(priceStr);
                BigDecimal houseSize = new BigDecimal(houseSizeStr);

                // Example: 12345.67 × 89.5 = 1104937.465; half-even rounding to two places keeps
                // the even digit 6, giving 1104937.46.
                BigDecimal housePrice = price.multiply(new BigDecimal(houseSizeStr)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                // Shown as the literal 0 whatever the inputs are.
                String tax1 = "0";
                // Building the rate from a String keeps it exact; 1104937.46 × 0.0005 = 552.46873,
                // which rounds to 552.47.
                BigDecimal tax2 = housePrice.multiply(new BigDecimal("0.0005")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                // 0.3% of the house total: 1104937.46 gives 3314.81.
                BigDecimal notarizationFee = housePrice.multiply(new BigDecimal("0.003")).setScale(2, BigDecimal.ROUND_HALF_EVEN);

                String houseFormalitiesFee;
                // The tiers compare the area as a double: 120 gives 500, 120.01 and 5000 give
                // 1500, and 5000.01 gives 5000.
                if (houseSize.doubleValue() <= 120) {
                    houseFormalitiesFee = "500";
                } else if (120 < houseSize.doubleValue() && houseSize.doubleValue() <= 5000) {
                    houseFormalitiesFee = "1500";
                } else {
                    houseFormalitiesFee = "5000";
                }

                // Uses the same rate and rounding as notarizationFee, so the two values always
                // match.
                BigDecimal entrustFee = housePrice.multiply(new BigDecimal("0.003")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                tvTax1.setConcatText(tax1, Color.BLACK);
                tvHouseFormalitiesFee.setConcatText(houseFormalitiesFee, Color.BLACK);
                // toPlainString prints the digits without exponent notation.
                tvHousePrice.setConcatText(housePrice.toPlainString(), Color.BLACK);
                tvTax2.setConcatText(tax2.toPlainString(), Color.BLACK);
                tvNotarizationFee.setConcatText(notarizationFee.toPlainString(), Color.BLACK);
                tvEntrustFee.setConcatText(entrustFee.toPlainString(), Color.BLACK);

                // Nothing in this class hides the panel again, so after a later failed check the
                // previous results stay visible.
                if (llButtonContent.getVisibility() == View.GONE) {
                    llButtonContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
