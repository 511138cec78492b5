/*
 * Every field starts null, and both datetimes are stored as plain strings.
 */
package com.selvelix.erp.bean.request

class CreditRequest {
    var actualOutput: String? = null
    var id: Long? = null;
    var creditDatetime: String? = null;
    var creditDueDatetime: String? = null
    var creditComment: String? = null
}
