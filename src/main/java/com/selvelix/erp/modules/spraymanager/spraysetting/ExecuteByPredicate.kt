/*
 * Tests whether a supervisor record has the execute-by type by comparing codes; a record without a
 * type gives false.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.bean.dto.SprayTenantSupervisorDto
import com.selvelix.erp.bean.enum_.SupervisorType

object ExecuteByPredicate :(SprayTenantSupervisorDto) -> Boolean{
    override fun invoke(it: SprayTenantSupervisorDto) =
        it.supervisorType?.code == SupervisorType.EXECUTE_BY.code
}
