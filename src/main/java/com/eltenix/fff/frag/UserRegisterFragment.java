/*
 * Drives a two-step sign-up screen. A code request starts a 59-second countdown on the code button
 * once the server confirms it, and a register request is sent only after local checks on the form.
 * Both requests pass this fragment as the callback, and onApiSuccess tells them apart by the
 * request url. The animator is built on the first valid code request, reused for later ones, and
 * cancelled when the fragment is destroyed.
 */
package com.eltenix.fff.frag;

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
import com.eltenix.fff.evnet.RegisterSuccessEvent;
import com.eltenix.fff.util.RegexUtils;
import com.eltenix.fff.util.ToastUtil;

/**
 * 用户注册
 * The user requests an SMS code for the phone, then registers with the phone, the code and a
 * password. On success RegisterSuccessEvent hands the phone and password to the login tab.
 */
public class UserRegisterFragment extends BaseFragment {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    /**
     * Null until the first valid code request; while it is running, further code taps are blocked.
     */
    private ValueAnimator countAnimator;

    private String phoneStr;
    private String pwdStr;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_user_register;
    }

    @Override
    public void onLayoutAfter() {
        etPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button is enabled only while the phone field is non-empty.
                tvAuthCode.setEnabled(s.length() > 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops countdown callbacks after the fragment is gone, and the null check
        // covers screens where no code was ever requested.
        if (countAnimator != null) {
            countAnimator.cancel();
        }
    }

    @OnClick({R.id.tvRegister, R.id.tvAuthCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAuthCode:
                getAuthCode();
                break;
            case R.id.tvRegister:
                // The checks run in order, and the first failure shows a toast and stops.
                String phone = etPhone.getText().toString().trim();
                // Trimming means a password typed as " abc123 " is checked and sent as "abc123".
                String pwd = etPwd.getText().toString().trim();
                String codeStr = etAuthCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                // Only the length is checked here, so "1380013800" (10 characters) fails, while
                // any 11-character entry passes on to the next check.
                if (phone.length() != 11) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(codeStr)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                // "abc12" (5 characters) and any 17-character entry fail here, while "abc123" (6)
                // passes on to the character check.
                if (pwd.length() < 6 || pwd.length() > 16) {
                    ToastUtil.showToast("密码的长度为6~16位");
                    return;
                }
                if (!RegexUtils.checkNumAndLetter(pwd)) {
                    ToastUtil.showToast("密码不能是数字或字母以外的字符");
                    return;
                }
                // Kept for RegisterSuccessEvent, so the login tab logs in with what was registered.
                phoneStr = phone;
                pwdStr = pwd;
                // The result arrives in onApiSuccess under the register url, and the fields stay
                // filled until then.
                ApiImpl.getInstance().memberRegister(phone, pwd, codeStr, this);
                break;
            default:
        }
    }

    private void getAuthCode() {
        // Taps are ignored while the countdown is running.
        if (countAnimator != null && countAnimator.isRunning()) return;
        // Applies the same empty and 11-character checks as registering, on a freshly trimmed read
        // of the field.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showToast("手机号不能为空");
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtil.showToast("请输入正确的手机号码");
        } else {
            if (countAnimator == null) {
                // Counts 59 down to 0 over 60000 ms, about one step per second.
                countAnimator = ValueAnimator.ofInt(59, 0);
                // IntEvaluator truncates, so halfway through, at 30000 ms, the value is (int)(59 -
                // 29.5) = 29.
                countAnimator.setDuration(60000);
                countAnimator.setInterpolator(new LinearInterpolator());
                // Start shows "已发送(59s)" at once, and both end and cancel set "重新获取", so the count
                // is cleared whether the timer runs out or is cancelled.
                countAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (tvAuthCode != null)
                            tvAuthCode.setText("已发送(59s)");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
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
            // The countdown starts in onApiSuccess after the server confirms the send.
            ApiImpl.getInstance().memberMvarify(etPhone.getText().toString().trim(), "register", this);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("mobile/api/memberMvarify.inc.php".equals(url)) {
            ToastUtil.showToast("验证码发送成功");
            // countAnimator is non-null here because getAuthCode builds it before sending the code
            // request.
            countAnimator.start();
        } else if ("mobile/api/memberRegister.inc.php".equals(url)) {
            ToastUtil.showToast("注册成功");
            if (countAnimator != null) {
                // Cancelling triggers onAnimationCancel, which sets the button text back to
                // "重新获取".
                countAnimator.cancel();
            }
            // The phone field is left as typed, and only the code and password are cleared.
            etAuthCode.setText("");
            etPwd.setText("");
            // Sends the values saved at the last register tap, not the fields that were just
            // cleared.
            RegisterSuccessEvent.getInstance().send(phoneStr, pwdStr);
        }
    }
}
