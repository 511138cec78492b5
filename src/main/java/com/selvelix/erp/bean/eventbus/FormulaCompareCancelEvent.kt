/*
 * Event with no fields, so its type alone is the signal and equality is by identity.
 */
package com.selvelix.erp.bean.eventbus

class FormulaCompareCancelEvent{}
