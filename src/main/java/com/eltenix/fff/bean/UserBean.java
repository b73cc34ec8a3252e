/*
 * Wraps a user's data in a BaseBean response. All values of the nested DataBean are strings that
 * can be read but not set here. Many of its profile fields share names with the ones
 * RequestModifyUserBean sets, so a modify request can be filled from them.
 */
package com.eltenix.fff.bean;

public class UserBean extends BaseBean {
    /**
     * Null until the response is parsed into it, so callers check it before reading user fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        /**
         * userid and token are plain strings with no expiry or format kept here.
         */
        private String token;
        private String iconurl;
        private String mobile;
        private String username;
        private String iswx;
        private String groupid;
        private String truename;
        private String password;
        private String email;
        private String gender;
        /**
         * areaid is held beside the separate province, city and area strings. Nothing here ties
         * them together.
         */
        private String areaid;
        private String address;
        private String postcode;
        private String telephone;
        private String department;
        private String career;
        private String province;
        private String city;
        private String area;
        private String qq;
        private String goo;

        public String getUserid() {
            return userid;
        }

        public String getToken() {
            return token;
        }

        public String getIconurl() {
            return iconurl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUsername() {
            return username;
        }

        public String getIswx() {
            return iswx;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getTruename() {
            return truename;
        }

        public String getPassword() {
            return password;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getAreaid() {
            return areaid;
        }

        public String getAddress() {
            return address;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getDepartment() {
            return department;
        }

        public String getCareer() {
            return career;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getQq() {
            return qq;
        }

        public String getGoo() {
            return goo;
        }
    }
}
