/*
 * Checks the classification extensions on ProcessType codes. The unlimited and limited groups
 * split the entries between them, and the job-choice and single-job checks disagree on the sample
 * steps. Exactly three entries allow an internal return, in declaration order, and the multi-part
 * list maps to process DTOs.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.sprayflow.ProcessType
import com.selvelix.erp.bean.dto.sprayflow.isLimitedProcess
import com.selvelix.erp.bean.dto.sprayflow.isNeedChooseJobProcess
import com.selvelix.erp.bean.dto.sprayflow.isSimilaritySingleJob
import com.selvelix.erp.bean.dto.sprayflow.isSupportInternalReturn
import com.selvelix.erp.bean.dto.sprayflow.isUnlimitedProcess
import com.selvelix.erp.bean.dto.sprayflow.multiPartProcessList
import com.selvelix.erp.bean.dto.sprayflow.toProcessDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProcessTypeTest {

    @Test
    fun everyProcessIsEitherUnlimitedOrLimitedAndUnknownCodesAreNeither() {
        ProcessType.entries.forEach {
            // The != makes the check exclusive: every code must fall in one group and never in
            // both.
            assertTrue(it.name, it.code.isUnlimitedProcess() != it.code.isLimitedProcess())
        }
        assertTrue(ProcessType.SprayMatching.code.isUnlimitedProcess())
        assertTrue(ProcessType.SprayWork.code.isLimitedProcess())
        // Both extensions accept a null receiver and give false for it, as they do for a code no
        // entry uses.
        assertFalse(null.isUnlimitedProcess() || null.isLimitedProcess())
        assertFalse("其他".isUnlimitedProcess() || "其他".isLimitedProcess())
    }

    @Test
    fun workshopStepsNeedAJobChoiceWhileSingleJobAndReturnStepsDoNot() {
        assertTrue(ProcessType.BaseWork.code.isNeedChooseJobProcess())
        assertFalse(ProcessType.BaseWork.code.isSimilaritySingleJob())
        assertFalse(ProcessType.SprayMatching.code.isNeedChooseJobProcess())
        assertTrue(ProcessType.SprayMatching.code.isSimilaritySingleJob())
        // only the last three steps may send a job back inside the shop
        assertEquals(
            listOf(ProcessType.GeneralShopInspect, ProcessType.ReceptionCheckAndAccept, ProcessType.DoneAndWaitingDelivered),
            ProcessType.entries.filter { it.code.isSupportInternalReturn() }
        )
    }

    @Test
    fun multiPartProcessesBecomeProcessDtosNamedByTheirCode() {
        val names = multiPartProcessList.map { it.toProcessDto().processName }
        // toProcessDto must carry each code over as processName, keeping the list's order.
        assertEquals(multiPartProcessList.map { it.code }, names)
        assertTrue(names.all { it.isNeedChooseJobProcess() })
    }
}
