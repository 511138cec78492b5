package com.selvelix.erp.utils

/** The same screen measures as lib_base's, for the files that import them from here. */
typealias ScreenUtils = com.selvelix.lib_base.utils.ScreenUtils
