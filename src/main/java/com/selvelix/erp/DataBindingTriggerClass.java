package com.selvelix.erp;

/**
 * This class is just a trigger for Data Binding code generation. It should never be used.
 */
public class DataBindingTriggerClass {
}
