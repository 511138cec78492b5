/*
 * Holds a left text and an optional right text; equality is by reference.
 */
package com.selvelix.erp.bean

class MingjueAnalysisItemDto (
    val leftString: String,
    val rightString: String?
    )
