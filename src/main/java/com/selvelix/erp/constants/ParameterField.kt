/*
 * String key constants, each equal to its own name, in a companion.
 */
package com.selvelix.erp.constants

class ParameterField {
    companion object {
        const val CANONICAL_NAME = "CANONICAL_NAME"
        const val CLASS = "CLASS"
        const val BUNDLE = "BUNDLE"
    }
}
