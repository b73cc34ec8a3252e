/*
 * Shows a chat screen whose input field claims the keyboard's send action and the Enter key.
 */
package com.eltenix.fff.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.view.TitleView;

public class ChatActivity extends BaseActivity {

    public static final String BUNDLE_KEY_CHAT_ID = "chatId";
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.llInputContent)
    LinearLayout llInputContent;
    @BindView(R.id.etInput)
    EditText etInput;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning true marks the event as handled, so the editor skips its own handling
                // of send or Enter, while any other action returns false and is left to the
                // default. The event can be null for an IME action, hence the null check before
                // its key code is read.
                return actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });

    }
}
