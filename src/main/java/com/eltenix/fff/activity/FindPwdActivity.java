/*
 * Resets a password using a phone number and an SMS code. Typing a phone number enables the code
 * button. A tap requests a code for an 11-character number, and only a successful request starts a
 * 60-second countdown on the button, during which further taps are ignored. Confirm checks the
 * three fields, the password length and its characters before sending the update, and a successful
 * update closes the screen. The countdown animator is built once, reused, and cancelled in
 * onDestroy.
 */
package com.eltenix.fff.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.TextWatcherAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.TitleView;

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Built on the first valid code tap and reused; while it runs, getAuthCode returns at once.
     */
    private ValueAnimator countAnimator;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("找回密码", true, false);
        etPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the untrimmed length, so spaces alone enable the button; getAuthCode trims
                // and rejects them.
                tvAuthCode.setEnabled(s.length() > 0);
            }
        });
    }

    @OnClick({R.id.tvConfirm, R.id.tvAuthCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAuthCode:
                getAuthCode();
                break;
            case R.id.tvConfirm:
                String phoneStr = etPhone.getText().toString().trim();
                String pwdStr = etPwd.getText().toString().trim();
                String codeStr = etAuthCode.getText().toString().trim();
                // Checks run in order: empty phone, empty password, empty code, then length, then
                // characters. The first check that fails shows its toast and stops.
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwdStr)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(codeStr)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // Length is counted after trimming, so 6 and 16 pass while 5 and 17 fail.
                if(pwdStr.length() <6  ||  pwdStr.length() >16){
                    ToastUtil.showToast("密码的长度为6~16位");
                    return;
                }
                if(!RegexUtils.checkNumAndLetter(pwdStr)){
                    ToastUtil.showToast("密码不能是数字或字母以外的字符");
                    return;
                }
                // Sends the trimmed values; onApiSuccess closes the screen when the update
                // succeeds.
                ApiImpl.getInstance().memberUpdatePassword(phoneStr,pwdStr,codeStr,this);
                break;
            default:
        }
    }

    private void getAuthCode() {
        if (countAnimator != null && countAnimator.isRunning()) return;
        if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
            ToastUtil.showToast("手机号不能为空");
        }else if(etPhone.getText().toString().trim().length()!=11){
            ToastUtil.showToast("请输入正确的手机号码");
        }else{
            if (countAnimator == null) {
                // Counts from 59 down to 0 evenly over 60000 ms. Halfway, at 30 s, the int value
                // is (int)(59 - 29.5) = 29.
                countAnimator = ValueAnimator.ofInt(59, 0);
                countAnimator.setDuration(60000);
                countAnimator.setInterpolator(new LinearInterpolator());
                countAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (tvAuthCode != null)
                            tvAuthCode.setText("已发送(59s)");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Both a normal end and a cancel put the retry label back on the button.
                        if (tvAuthCode != null)
                            tvAuthCode.setText("重新获取");
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (tvAuthCode != null)
                            tvAuthCode.setText("重新获取");
                    }
                });
                countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int cVal = (int) animation.getAnimatedValue();
                        if (tvAuthCode != null) {
                            tvAuthCode.setText("已发送(" + cVal + "s)");
                        }
                    }
                });
            }
            if(!countAnimator.isRunning()){
                // The countdown is not started here but in onApiSuccess, so a failed request
                // leaves the button ready for another try.
                ApiImpl.getInstance().memberMvarify(etPhone.getText().toString().trim(),"update",this);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
         if("mobile/api/memberMvarify.inc.php".equals(url)){
             ToastUtil.showToast("验证码发送成功");
             // start fires onAnimationStart, which sets the 59-second label before the first
             // update.
             countAnimator.start();
         }else if("mobile/api/memberUpdatePassword.inc.php".equals(url)){
             ToastUtil.showToast("修改密码成功");
             finish();
         }
    }

    @Override
    protected void onDestroy() {
        if (countAnimator != null) {
            // Cancelling stops the update callbacks after the screen is destroyed; cancel also
            // fires onAnimationCancel and onAnimationEnd.
            countAnimator.cancel();
        }
        super.onDestroy();
    }
}
