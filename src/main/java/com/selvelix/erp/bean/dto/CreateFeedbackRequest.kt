/*
 * Mutable feedback request naming the branch, tenant, module and device it concerns, its title and
 * content, and who gave and prepared it, all null until set.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.bean.reponse.BranchDto
import com.selvelix.erp.bean.reponse.Tenant

class CreateFeedbackRequest {
    var branch: BranchDto? = null

    var tenant: Tenant? = null

    var module: LookupDto? = null

    var moduleType: LookupDto? = null

    var deviceModel: LookupDto? = null
    var deviceSerialNo: String? = null
    var title: String? = null
    var feedbackDate: String? = null

    var feedbackBy: FeedbackBy? = null
    var preparedDatetime: String? = null
    var content: String? = null

    var preparedBy: FeedbackBy? = null

}
