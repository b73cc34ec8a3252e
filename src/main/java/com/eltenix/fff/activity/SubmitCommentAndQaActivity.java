/*
 * Form for posting either a review of a property or a question about it, with the mode chosen by
 * the isComment extra. The mode sets the title, hint and length cap. On submit, the trimmed text
 * is checked and sent through ApiImpl with this activity as the callback. onApiSuccess picks its
 * toast by the request URL, closes the screen and broadcasts SubmitCommentAndQaSuccessEvent with
 * the mode.
 */
package com.eltenix.fff.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.evnet.SubmitCommentAndQaSuccessEvent;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.TitleView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubmitCommentAndQaActivity extends BaseActivity {

    public static final String BUNDLE_KEY_IS_COMMENT = "isComment";
    public static final String BUNDLE_KEY_HOUSE_ID = "houseId";
    public static final String BUNDLE_KEY_TITLE = "title";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.et)
    EditText et;


    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private boolean isComment;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // A missing extra counts as review mode.
        isComment = getIntent().getBooleanExtra(BUNDLE_KEY_IS_COMMENT, true);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_submit_comment_and_qa;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (isComment) {
            titleView.setTitle("点评楼盘", true, false);
        } else {
            titleView.setTitle("我要提问", true, false);
        }

        tvHouseName.setText(getIntentStr(BUNDLE_KEY_TITLE));
        if (isComment) {
            // Reviews are capped at 500 characters and questions at 50. The emoji filter comes
            // first in the array, so rejected input never reaches the length check.
            et.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(500)});
            et.setHint("请填写5~500字的点评");
        } else {
            et.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(50)});
            et.setHint("请输入你的问题");
        }
    }

    /**
     * Rejects the whole inserted chunk if any character in it falls in the listed ranges.
     * Returning "" drops the input, while null keeps it as typed, so a paste of plain text
     * containing one emoji is dropped entirely.
     */
    InputFilter inputFilter = new InputFilter() {
        //限制表情输入
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtil.showToast("不支持的输入类型");
                return "";
            }
            return null;
        }
    };

    @OnClick(R.id.tvSubmit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:

                if (isComment) {
                    // The minimum is counted on trimmed text, so "  abcd " (four characters after
                    // trimming) is refused.
                    if (et.getText().toString().trim().length() < 5) {
                        ToastUtil.showToast("请填写5~500的点评");
                        return;
                    }
                    ApiImpl.getInstance().extendComment(getIntentStr(BUNDLE_KEY_HOUSE_ID), et.getText().toString().trim(), "6", SubmitCommentAndQaActivity.this);
                } else {

                    // Questions have no minimum beyond being non-blank once trimmed.
                    if (TextUtils.isEmpty(et.getText().toString().trim())) {
                        ToastUtil.showToast("请输入你的问题");
                        return;
                    }
                    ApiImpl.getInstance().extendWenfang(getIntentStr(BUNDLE_KEY_HOUSE_ID), et.getText().toString().trim(), SubmitCommentAndQaActivity.this);
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // The URL only selects the toast. The screen finishes and the event is sent for any URL
        // that reaches this method.
        if ("mobile/api/extendWenfang.inc.php".equals(url)) {
            ToastUtil.showToast("提交问题成功");
        } else if ("mobile/api/extendComment.inc.php".equals(url)) {
            ToastUtil.showToast("点评成功");
        }
        finish();
        // Listeners receive isComment, so they can tell a new review from a new question.
        SubmitCommentAndQaSuccessEvent.getInstance().send(isComment);
    }


}
