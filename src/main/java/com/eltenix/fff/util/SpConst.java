/*
 * Collects SharedPreferences file names and keys. SaveData and User each carry their file name in
 * spName, which SpHelper opens, plus the keys stored in that file. Default holds a key with no
 * file name of its own, and SpValue holds the string flag values. Changing any value makes data
 * already stored under the old string unreadable.
 */
package com.eltenix.fff.util;

public class SpConst {

    public static class SaveData {
        public static final String spName = "SaveData";
        /**
         * The stored key is "laseUserId", which differs from the field name; it must stay as it is
         * to find existing data.
         */
        public static final String lastUserId = "laseUserId";
        public static final String userPWD = "userPWD";
        /**
         * Shares its string with User.userPhone but lives in a different preferences file, so the
         * two do not collide.
         */
        public static final String userPhone = "userPhone";
        public static final String homeData = "homeData";
        public static final String userLocation = "userLocation";
        public static final String cityData = "cityData";
        public static final String releaseHouseData = "releaseHouseData";
    }

    public static class Default {
        public static final String FIRST_LAUNCH = "firstLaunch";
    }

    public static class SpValue {
        /**
         * Launch flags are kept as the strings "0" and "1", so compare them with equals rather
         * than parsing them.
         */
        public static final String IS_FIRST_LAUNCH = "0";
        public static final String IS_NOT_FIRST_LAUNCH = "1";
    }

    public static class User {
        public static final String spName = "user";
        public static final String userId = "userId";
        public static final String userName = "userName";
        public static final String userTrueName = "userTrueName";
        public static final String userPhone = "userPhone";
        public static final String userIcon = "userIcon";
        public static final String userEmail = "userEmail";
        public static final String userGender = "userGender";
        /**
         * Not the same key as SaveData.userPWD, because the two strings differ in case.
         */
        public static final String userPwd = "userPwd";
        public static final String userDepartment = "userDepartment";
        public static final String userCareer = "userCareer";
        public static final String userGroupId = "userGroupId";
        public static final String userTelephone = "userTelephone";
        public static final String userAddress = "userAddress";
        public static final String userPostCode = "userPostCode";
        public static final String userAreaId = "userAreaId";
        public static final String userToken = "userToken";
        public static final String userQQ = "userQQ";
        public static final String userGoo = "userGoo";
        public static final String province = "province";
        public static final String city = "city";
        public static final String area = "area";
        public static final String jPushId = "jPushId";
        public static final String loginType = "loginType";
        public static final String userWXName = "userWXName";
        public static final String userWXIcon = "userWXIcon";
        public static final String hasBindWX = "hasBindWX";
    }
}
