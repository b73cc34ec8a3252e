/*
 * Implements every TextWatcher callback as a no-op, so a listener can extend it and override only
 * the callback it needs.
 */
package com.eltenix.fff.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * - [类] - 空实现的 TextWatcher,按需重写
 */
public class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
