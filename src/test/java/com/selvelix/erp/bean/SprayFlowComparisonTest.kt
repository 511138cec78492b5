/*
 * Checks the spray-flow comparisons. Two jobs share a process group only when their dispatch
 * processes have the same ids in the same order and are not empty. Job lists are flagged when they
 * mix normal, temporary and internal-return jobs, and an operation detail comparison returns a
 * flag with the message of the first field that differs.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.dto.sprayflow.WorkOrderOperationDetailDto
import com.selvelix.erp.bean.dto.sprayflow.isEqualProcessGroup
import com.selvelix.erp.bean.dto.sprayflow.isUnequalJobType
import com.selvelix.erp.bean.dto.sprayflow.isUnequalProcessGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SprayFlowComparisonTest {

    /**
     * Wraps the ConfigProcessDto list in an ArrayList, the type dispatchProcess and process take
     * here.
     */
    private fun processes(vararg ids: Long) = ArrayList(ids.map { ConfigProcessDto(id = it) })

    private fun job(vararg ids: Long) = ServiceFlowProcessDto(dispatchProcess = processes(*ids))

    @Test
    fun jobsShareAGroupOnlyWithTheSameProcessesInTheSameOrder() {
        assertTrue(job(1, 2).isEqualProcessGroup(job(1, 2)))
        assertFalse(job(1, 2).isEqualProcessGroup(job(2, 1)))
        assertFalse(job(1).isEqualProcessGroup(job(1, 2)))
        // Two empty groups are not treated as equal, so a group needs at least one process to
        // match.
        assertFalse(job().isEqualProcessGroup(job()))
        assertFalse(listOf(job(1, 2), job(1, 2)).isUnequalProcessGroup())
        assertTrue(listOf(job(1, 2), job(1, 3)).isUnequalProcessGroup())
    }

    @Test
    fun temporaryAndInternalReturnJobsAreNotMixedWithOthers() {
        // A set pprocessInstanceId marks a temporary job and isBack an internal return; a job with
        // neither is normal.
        val temporary = ServiceFlowProcessDto(pprocessInstanceId = "p1")
        val internalReturn = ServiceFlowProcessDto(isBack = true)
        val normal = ServiceFlowProcessDto()
        assertFalse(listOf(temporary, ServiceFlowProcessDto(pprocessInstanceId = "p2")).isUnequalJobType())
        assertFalse(listOf(normal, ServiceFlowProcessDto()).isUnequalJobType())
        assertFalse(listOf(internalReturn, ServiceFlowProcessDto(isBack = true)).isUnequalJobType())
        assertTrue(listOf(normal, temporary).isUnequalJobType())
        assertTrue(listOf(normal, internalReturn).isUnequalJobType())
        assertTrue(listOf(internalReturn, temporary).isUnequalJobType())
    }

    @Test
    fun operationDetailsReportTheFirstDifference() {
        fun detail(technician: Long, current: Long, status: String, vararg group: Long) =
            WorkOrderOperationDetailDto(
                technicianId = technician,
                currentProcess = ConfigProcessDto(id = current),
                processStatus = LookupDto(code = status),
                process = processes(*group)
            )
        val base = detail(1, 10, "DOING", 10, 11)
        assertEquals(true to "", base.isEqual(detail(1, 10, "DOING", 10, 11)))
        // Every field differs here, yet only the technician message comes back, because the
        // technician is compared first.
        assertEquals(false to "当前技师不一致", base.isEqual(detail(2, 11, "DONE", 12)))
        assertEquals(false to "当前工序不一致", base.isEqual(detail(1, 11, "DOING", 10, 11)))
        assertEquals(false to "当前工序状态不一致", base.isEqual(detail(1, 10, "DONE", 10, 11)))
        // The same ids in reversed order count as a different group, as in the job comparison
        // above.
        assertEquals(false to "当前工序组不一致", base.isEqual(detail(1, 10, "DOING", 11, 10)))
    }
}
