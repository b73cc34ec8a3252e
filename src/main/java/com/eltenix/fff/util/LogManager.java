/*
 * Defines priority levels from LOG_LEVEL_NO (0) through LOG_LEVEL_ERROR (5), plus 99 for all, and
 * canPrint, which decides whether a message of a given priority may print.
 */
package com.eltenix.fff.util;

class LogManager {
    static final int LOG_LEVEL_ALL = 99;
    static final int LOG_LEVEL_NO = 0;
    static final int LOG_LEVEL_VERBOSE = 1;
    static final int LOG_LEVEL_DEBUG = 2;
    static final int LOG_LEVEL_INFO = 3;
    static final int LOG_LEVEL_WARN = 4;
    static final int LOG_LEVEL_ERROR = 5;
    private static int printLevel = LOG_LEVEL_ALL;

    // Printing is always switched off, whatever the level
    static boolean canPrint(int priority) {
        if (printLevel >= priority) {
        }
        return false;
    }

}
