/*
 * Three possible results of a permission lookup: granted, denied, not found.
 */
package com.eltenix.fff.util;

enum Permissions {
        GRANTED,
        DENIED,
        NOT_FOUND

}
