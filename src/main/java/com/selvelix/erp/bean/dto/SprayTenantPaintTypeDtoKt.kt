/*
 * Turns a SprayTenantPaintTypeDto into an ordered list of form rows: choice rows, numeric input
 * rows and one percent input row. businessChargePolicyLevel adds fixed header rows, then appends
 * the rows from the private businessListByPolicy. Which rows appear depends on the settlement
 * policy code (BUSINESS, SELVELIX_WATER, PEPSI or other) and on whether the talent-policy code is
 * "Y". Row values come from the DTO's strings or from the message of its CommonTypeBean fields, so
 * a null field shows a null value. Both getters build new lists on every read, so rows always
 * reflect the DTO's current fields.
 */
package com.selvelix.erp.bean.dto

import android.text.InputType

import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.bean.entity.GeneralInputItem
import com.selvelix.erp.bean.entity.GeneralListItem
import com.selvelix.erp.bean.entity.PercentInputItem
import com.selvelix.erp.bean.enum_.BusinessSettlementPolicy
import com.selvelix.erp.utils.ResUtils

/**
 * Row order is: settlement policy, talent policy (only for the three policies), paint types,
 * charging standard, then the policy rows. For example, PEPSI with talent code "Y" gives 7 rows,
 * with the C price in sixth place. Any other policy yields only the 3 fixed rows, because
 * businessListByPolicy then returns an empty list.
 */
val SprayTenantPaintTypeDto.businessChargePolicyLevel: ArrayList<GeneralListItem>
    get() {
    val itemList = ArrayList<GeneralListItem>()
    // The value is the policy's message, or null when no policy is set.
    itemList.add(GeneralChoiceItem(ResUtils.getString(R.string.businessSettlementPolicy), settlementPolicy?.message, false, true))

    // Only BUSINESS, SELVELIX_WATER and PEPSI show the talent-policy row. A null policy matches none
    // of them and skips it.
    if (settlementPolicy?.code == BusinessSettlementPolicy.BUSINESS.code
            || settlementPolicy?.code == BusinessSettlementPolicy.SELVELIX_WATER.code
            || settlementPolicy?.code == BusinessSettlementPolicy.PEPSI.code) {
        // The title is a literal string, not a string resource.
        itemList.add(GeneralChoiceItem("人才政策", businessAbilityChecked?.message))
    }
    itemList.add(GeneralChoiceItem(ResUtils.getString(R.string.paintTypes), paintTypeString, false, true))
    // Messages are joined with the default ", " separator, so "A" and "B" show as "A, B". Null
    // messages are dropped, and an empty list shows "".
    itemList.add(GeneralChoiceItem(ResUtils.getString(R.string.chargingStandard), chargingStandards.mapNotNull { it.message }.joinToString(), isWillOption = true))

    // The policy rows always come after the four header rows.
    itemList.addAll(businessListByPolicy)
    return itemList
}

/**
 * A LinkedHashSet keeps rows in insertion order and drops any row equal to one already added, as
 * judged by the item classes' equals.
 */
private val SprayTenantPaintTypeDto.businessListByPolicy: List<GeneralListItem>
    get() {
        val set = LinkedHashSet<GeneralListItem>()

        // Only the exact code "Y" takes this branch, which shows price inputs. A null talent
        // policy or any other code falls to the else branch.
        if (this.businessAbilityChecked?.code == "Y") {
            if (settlementPolicy?.code == BusinessSettlementPolicy.BUSINESS.code
                    || settlementPolicy?.code == BusinessSettlementPolicy.SELVELIX_WATER.code
                    || settlementPolicy?.code == BusinessSettlementPolicy.PEPSI.code) {
                set.add(
                        GeneralInputItem(
                                title = ResUtils.getString(R.string.checkSurfaceCount),
                                value = this.checkSurfaceCount,
                                isWillOption = true,
                                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        )
                )
                // PEPSI shows only the C-level price, without the required flag or the decimal
                // input type. BUSINESS and SELVELIX_WATER show the A and B prices instead.
                if (this.settlementPolicy?.code == BusinessSettlementPolicy.PEPSI.code) {
                    set.add(
                            GeneralInputItem(
                                    title = ResUtils.getString(R.string.cSettlementPrice),
                                    value = this.csettlementPrice
                            )
                    )
                } else {
                    set.add(
                            GeneralInputItem(
                                    title = ResUtils.getString(R.string.aSettlementPrice),
                                    value = this.asettlementPrice,
                                    isWillOption = true,
                                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            )
                    )
                    set.add(
                            GeneralInputItem(
                                    title = ResUtils.getString(R.string.bSettlementPrice),
                                    value = this.bsettlementPrice,
                                    isWillOption = true,
                                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            )
                    )
                }
                // In the "Y" branch, the fail-to-standard price is always the last row.
                set.add(
                        GeneralInputItem(
                                title = ResUtils.getString(R.string.failToStandardPrice),
                                value = this.failToStandardPrice,
                                isWillOption = true,
                                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        )
                )
            }
        } else {
            // The same three-policy check applies here, so any other policy adds nothing to the
            // set.
            if (settlementPolicy?.code == BusinessSettlementPolicy.BUSINESS.code
                    || settlementPolicy?.code == BusinessSettlementPolicy.SELVELIX_WATER.code
                    || settlementPolicy?.code == BusinessSettlementPolicy.PEPSI.code) {
                set.add(
                        GeneralChoiceItem(
                                ResUtils.getString(R.string.bonusPolicy),
                                this.bonusPolicy?.message,
                                false,
                                false
                        )
                )
                set.add(
                        GeneralInputItem(
                                title = ResUtils.getString(R.string.checkSurfaceCount),
                                value = this.checkSurfaceCount,
                                isWillOption = true,
                                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        )
                )

                set.add(
                        GeneralChoiceItem(
                                title = ResUtils.getString(R.string.businessPolicyCostChecked),
                                value = this.businessPolicyCostChecked?.message,
                                isWillOption = true,
                        )
                )
                set.add(
                        GeneralChoiceItem(
                                title = ResUtils.getString(R.string.businessPolicyWarrantyChecked),
                                value = this.businessPolicyWarrantyChecked?.message,
                                isWillOption = true,
                        )
                )
                set.add(
                        GeneralChoiceItem(
                                ResUtils.getString(R.string.performanceSendPolicy),
                                this.performanceSendPolicy?.message,
                                false,
                                false
                        )
                )
                set.add(
                        GeneralChoiceItem(
                                ResUtils.getString(R.string.performanceSquareCount),
                                this.teamCheckSurface,
                                false,
                                false
                        )
                )
                set.add(
                        GeneralChoiceItem(
                                title = ResUtils.getString(R.string.performanceWarrantyChecked),
                                value = this.performanceWarrantyChecked?.message,
                                isWillOption = true,
                        )
                )

                // A missing proportion is shown as "100", and maxValue caps the input at 100.
                set.add(
                        PercentInputItem(
                                title = ResUtils.getString(R.string.qualityFloatRatio),
                                value = this.warrantyCheckedUpProportion ?: "100",
                                isWillOption = true,
                                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                maxValue = 100
                        )
                )

                // The promissory send policy row appears only for SELVELIX_WATER.
                if (settlementPolicy?.code == BusinessSettlementPolicy.SELVELIX_WATER.code) {
                    set.add(
                            GeneralChoiceItem(
                                    title = ResUtils.getString(R.string.promissorySendPolicy),
                                    value = this.promissorySendPolicy?.message
                            )
                    )
                }
            }
        }

        // Copies the set into a list, keeping insertion order.
        return set.toMutableList()
    }
