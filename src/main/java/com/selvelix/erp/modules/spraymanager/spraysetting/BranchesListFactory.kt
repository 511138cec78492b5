/*
 * Supplies a new empty branch list on each call, so no two callers share the same list.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.bean.dto.CloudBranchDto

object BranchesListFactory : () -> ArrayList<CloudBranchDto>{
    override fun invoke(): ArrayList<CloudBranchDto> {
        return ArrayList()
    }
}
