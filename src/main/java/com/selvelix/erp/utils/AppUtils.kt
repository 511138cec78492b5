package com.selvelix.erp.utils

/** The same app and device facts as lib_base's, for the files that import them from here. */
typealias AppUtils = com.selvelix.lib_base.utils.AppUtils
