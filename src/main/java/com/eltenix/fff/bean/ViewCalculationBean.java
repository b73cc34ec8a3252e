/*
 * Carries the values of a loan calculation as Strings and does no arithmetic of its own. Whatever
 * computes the repayments stores its formatted results through the setters, and the view reads
 * them back.
 */
package com.eltenix.fff.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 计算器用到model
 */
public class ViewCalculationBean {
    private String downPaymentValue;//首付款
    private String loanCount;//贷款总数
    private String interest;//年限
    private String businessRate;//商业贷款利率
    private String providentFundLoanRate;//公积金贷款利率
    private String repayForMon;//每月还款（基准）
    /**
     * Stays null when the bean is built with the constructor; create sets it to an empty ArrayList
     * so values can be added without a null check.
     */
    private List<String> repayForMons;//每月还款（浮动利率）

    public String getDownPaymentValue() {
        return downPaymentValue;
    }

    public void setDownPaymentValue(String downPaymentValue) {
        this.downPaymentValue = downPaymentValue;
    }

    public String getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(String loanCount) {
        this.loanCount = loanCount;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getBusinessRate() {
        return businessRate;
    }

    public void setBusinessRate(String businessRate) {
        this.businessRate = businessRate;
    }

    public String getProvidentFundLoanRate() {
        return providentFundLoanRate;
    }

    public void setProvidentFundLoanRate(String providentFundLoanRate) {
        this.providentFundLoanRate = providentFundLoanRate;
    }

    public String getRepayForMon() {
        return repayForMon;
    }

    public void setRepayForMon(String repayForMon) {
        this.repayForMon = repayForMon;
    }

    public List<String> getRepayForMons() {
        return repayForMons;
    }

    public void setRepayForMons(List<String> repayForMons) {
        this.repayForMons = repayForMons;
    }

    /**
     * Use this rather than new when the list will be appended to: getRepayForMons().add(...) works
     * on a create result but throws NullPointerException on a freshly constructed bean.
     */
    public static ViewCalculationBean create() {
        ViewCalculationBean bean = new ViewCalculationBean();
        bean.setRepayForMons(new ArrayList<>());
        return bean;
    }
}
