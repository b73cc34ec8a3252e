package com.eltenix.fff;

public final class Manifest {

    public static final class permission {

        /**
         * Permission name is the application id com.eltenix.fff followed by the JPush message
         * suffix.
         */
        public static final String JPUSH_MESSAGE = "com.eltenix.fff.permission.JPUSH_MESSAGE";
    }
}
