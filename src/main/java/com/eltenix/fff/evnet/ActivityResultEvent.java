/*
 * One shared object carries an activity result (request code, result code and Intent) through
 * EventBusUtil.post. send overwrites all three fields and then posts that same instance. A
 * subscriber that keeps the object therefore sees each later result replace the earlier one.
 */
package com.eltenix.fff.evnet;

import android.content.Intent;

import com.eltenix.fff.util.EventBusUtil;

public class ActivityResultEvent {
    private int requestCode;
    private int resultCode;
    private Intent data;


    private ActivityResultEvent() {

    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    /**
     * The holder class is initialized only on the first getInstance call. The instance is built
     * once, lazily, and the JVM's class initialization rules keep it to one object.
     */
    private static class SingletonHolder {
        private static final ActivityResultEvent INSTANCE = new ActivityResultEvent();
    }

    public static ActivityResultEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        EventBusUtil.post(this);
    }
}
