package com.selvelix.lib_base.utils

/** The same keyboard helpers as erp.utils', for the files that import them from here. */
typealias SoftKeyboardUtils = com.selvelix.erp.utils.SoftKeyboardUtils
