package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

/**
 * Sent after a registration succeeds, with the phone and the plain password the user registered
 * with, so the login tab can log in with them.
 */
public class RegisterSuccessEvent {

    private RegisterSuccessEvent() {

    }

    private String phone;
    private String pwd;

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    private static class SingletonHolder {
        private static final RegisterSuccessEvent INSTANCE = new RegisterSuccessEvent();
    }

    public static RegisterSuccessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
        EventBusUtil.post(this);
    }
}
