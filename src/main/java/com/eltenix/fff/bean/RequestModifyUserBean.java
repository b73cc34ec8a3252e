/*
 * Holds the values of a user-profile change request as nullable strings. Each value has its own
 * setter and stays null until that setter is called. Only email and mobile have getters, so they
 * are the only values this class lets a caller read back. The other fields, action and ok
 * included, are reachable only through the fields themselves.
 */
package com.eltenix.fff.bean;

public class RequestModifyUserBean implements BaseRequestBean {
    private String action;
    private String ok;
    private String username;
    private String email;
    private String truename;
    private String mobile;
    /**
     * areaid is kept as a plain string. Nothing here checks that it names a real area.
     */
    private String areaid;
    private String address;
    private String postcode;
    private String telephone;
    private String department;
    private String career;
    private String qq;
    private String gender;

    public void setAction(String action) {
        this.action = action;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
