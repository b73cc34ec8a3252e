/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.eltenix.fff.bean;

public class GsonDemoBean {
}
