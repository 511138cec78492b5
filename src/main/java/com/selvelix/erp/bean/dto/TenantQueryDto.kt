/*
 * Holds one tenant record as a plain mutable class with no logic. Every property is nullable and
 * starts as null, so callers must null-check any field they read. Coded values such as status,
 * category, settlement policy and parent use CommonTypeBean, while dates stay as unparsed strings.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.bean.reponse.ChargingStandard
import com.selvelix.lib_base.dto.CommonTypeBean

class TenantQueryDto {
    var id: Long? = null
    var serialNo: String? = null
    var status: CommonTypeBean? = null
    /**
     * Typed as a String, unlike the numeric preparingDays and staffCount. Any arithmetic must
     * first parse it and handle a null or non-numeric value.
     */
    var checkSurfaceCount: String? = null
    var category: CommonTypeBean? = null
    var name: String? = null
    var shortName: String? = null
    var legalRepresentativeName: String? = null
    var legalRepresentativeCellphone: String? = null
    var address: String? = null
    var comment: String? = null
    var expectedExecutingStartDate: String? = null
    var actualExecutingStartDate: String? = null
    var chargingStandard: ChargingStandard? = null
    var customerAgencyName: String? = null
    var contacts: String? = null
    var contactsCellphone: String? = null
    var managerName: String? = null
    var supervisorName: String? = null
    var salesmanName: String? = null
    var signedByName: String? = null
    var executedByName: String? = null
    var financeName: String? = null
    var kickOffMeetingDate: String? = null
    var executedDate: String? = null
    var quitDate: String? = null
    var paintTypes: String? = null
    var quotationSystem: String? = null
    var sprayMonthlyAverageAmount: String? = null
    var serviceErp: String? = null
    var lastErpTrainingDate: String? = null
    var lastErpTrainingComment: String? = null
    var lastMarketingTrainingDate: String? = null
    var lastErpTrainer: String? = null
    var erpExecutingDate: String? = null
    var erpConversionIntentionComment: String? = null
    var importDate: String? = null
    /**
     * Settlement data appears twice: as a CommonTypeBean here and as a String on the next line.
     * Nothing here keeps the two in step.
     */
    var settlementPolicy: CommonTypeBean? = null
    var settlementPolicies: String? = null
    /**
     * Typed as a String, while id is a Long. No code here links the two values.
     */
    var tenantId: String? = null
    var preparingDays: Long? = null
    var preparingStartDate: String? = null
    var equipmentInstallDate: String? = null
    var equipmentInstallName: String? = null
    var parent: CommonTypeBean? = null
    var joinDate: String? = null
    var staffCount: Int? = null
}
