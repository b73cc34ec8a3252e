package com.eltenix.fff.bean;

/**
 * Envelope every response carries: status "1" is success, "2" asks for a new login, anything else
 * is a failure whose msg is shown.
 */
public class BaseBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
