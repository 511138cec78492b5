/*
 * Declares an empty public class in the bean package, with no fields or methods.
 */
package com.selvelix.erp.bean;

public class MyHomeCarStatictisEntity {
}
