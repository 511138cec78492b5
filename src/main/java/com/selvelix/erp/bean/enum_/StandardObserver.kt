/*
 * The 2 and 10 degree standard observers, with no attached codes.
 */
package com.selvelix.erp.bean.enum_

enum class StandardObserver {

    DEGREE_2,
    DEGREE_10;

}
