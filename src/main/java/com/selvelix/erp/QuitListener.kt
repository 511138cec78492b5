/*
 * A single-method callback contract; each implementer decides what quit() does.
 */
package com.selvelix.erp

interface QuitListener {

	/**
	 * 关闭当前页面
	 */
	fun quit()
}
