/*
 * Declares an empty top-level main function that does nothing when run.
 */
package com.selvelix.erp

fun main() {


}
