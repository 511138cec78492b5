/*
 * Checks that toSearchRequest copies the formula's panel, document, priority, token and match
 * result into a request, along with the given work order's id. It also checks that sameAs matches
 * formulas only when both the document type code and the document id agree.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.sameAs
import com.selvelix.erp.bean.dto.toSearchRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ReferenceFormulaDtoTest {

    /**
     * Builds a formula with only its document type code and id set, the fields the sameAs cases
     * vary.
     */
    private fun formula(type: String?, id: String?) =
        ReferenceFormulaDto(documentType = LookupDto(code = type), documentId = id)

    @Test
    fun searchRequestLocatesTheFormulaAndItsWorkOrder() {
        val panel = ColorPanelDto()
        val dto = formula("CLOUDFMUL", "D1").apply {
            colorPanel = panel
            priority = "1"
            token = "t"
            matchResultId = 9L
        }
        val req = dto.toSearchRequest(WorkOrderDto(id = 5L))
        // assertSame requires the request to hold the very panel object, not an equal copy.
        assertSame(panel, req.colorPanel)
        assertEquals("D1", req.documentId)
        assertEquals("CLOUDFMUL", req.documentType?.code)
        assertEquals("1", req.priority)
        assertEquals("t", req.token)
        assertEquals(9L, req.matchResultId)
        assertEquals(5L, req.workOrderId)
        // With no work order the request is still built, with a null workOrderId.
        assertNull(dto.toSearchRequest(null).workOrderId)
    }

    @Test
    fun sameFormulaNeedsTheSameDocumentTypeAndId() {
        assertTrue(formula("A", "1").sameAs(formula("A", "1")))
        assertFalse(formula("A", "1").sameAs(formula("B", "1")))
        assertFalse(formula("A", "1").sameAs(formula("A", "2")))
        assertFalse(formula("A", "1").sameAs(null))
        // A null receiver does not match a formula.
        assertFalse((null as ReferenceFormulaDto?).sameAs(formula("A", "1")))
    }
}
