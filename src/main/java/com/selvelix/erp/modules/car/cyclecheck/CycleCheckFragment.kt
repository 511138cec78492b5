package com.selvelix.erp.modules.car.cyclecheck

/**
 * Private to this file, so same-named keys elsewhere never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
