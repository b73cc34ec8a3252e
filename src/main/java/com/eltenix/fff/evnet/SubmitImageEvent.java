/*
 * Singleton event that posts a request code through EventBusUtil and keeps a list of every code
 * sent, which receivers query with hasContains and drop one at a time with removeRequest.
 */
package com.eltenix.fff.evnet;

import android.support.annotation.Nullable;

import com.eltenix.fff.util.EventBusUtil;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : submit image event
 * </pre>
 */
public class SubmitImageEvent {

    private Integer requestCode;

    private ArrayList<Integer> requestCodes = new ArrayList<>();

    public void send(@Nullable Integer requestCode) {
        this.requestCode = requestCode;
        // A code already listed is not added again, so sending 5 twice leaves one entry; a null
        // code is listed and posted too.
        if (!requestCodes.contains(requestCode)) {
            requestCodes.add(requestCode);
        }
        EventBusUtil.post(this);
    }

    public boolean hasContains(Integer requestCode) {
        return requestCodes.contains(requestCode);
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    private static class SingletonHolder {
        private static final SubmitImageEvent INSTANCE = new SubmitImageEvent();
    }

    public static SubmitImageEvent getInstance() {
        return SubmitImageEvent.SingletonHolder.INSTANCE;
    }

    private SubmitImageEvent() {}

    /**
     * An Integer argument selects remove(Object), so this deletes the value 5 rather than the
     * element at index 5.
     */
    public void removeRequest(Integer requestCode) {
        requestCodes.remove(requestCode);
    }
}
