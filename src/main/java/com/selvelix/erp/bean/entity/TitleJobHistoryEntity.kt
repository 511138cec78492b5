/*
 * Job-history title row that shows the given title string.
 */
package com.selvelix.erp.bean.entity

class TitleJobHistoryEntity constructor(val title: String) : JobHistoryEntity(TITLE_ITEM_TYPE) {

}
