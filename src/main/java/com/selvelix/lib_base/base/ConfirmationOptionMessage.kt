package com.selvelix.lib_base.base

/** An option of a confirmation, as ConfirmationOptionDto holds it. */
typealias ConfirmationOptionMessage = ConfirmationOptionDto
