/*
 * Declares no properties, so instances carry no data.
 */
package com.selvelix.erp.bean

class ReflectanceCompareRes
