/*
 * Spreads a discount over a list of amounts so that their total after discounts equals a fixed
 * budget of 1460. One shared rate is derived first. Each item's discount is rounded to cents, so
 * the total can miss the budget. The gap is then pushed onto the largest amounts one at a time,
 * recomputing the total after each change.
 */
package com.selvelix.erp

import java.math.BigDecimal
import java.math.RoundingMode

fun main() {
    val dtos = arrayListOf(
        Dto(100.toBigDecimal()), Dto(1280.toBigDecimal()), Dto(69.toBigDecimal()), Dto(298.toBigDecimal()),
        Dto(59.toBigDecimal()), Dto(480.toBigDecimal()), Dto(150.toBigDecimal()), Dto(120.toBigDecimal()),
        Dto(480.toBigDecimal()), Dto(300.toBigDecimal()), Dto(100.toBigDecimal()), Dto(380.toBigDecimal()),
        Dto(96.toBigDecimal()), Dto(10.toBigDecimal()), Dto(20.toBigDecimal()), Dto(400.toBigDecimal()),
        Dto(170.toBigDecimal()), Dto(90.toBigDecimal()), Dto(40.toBigDecimal()), Dto(260.toBigDecimal()),
        Dto(190.toBigDecimal()), Dto(190.toBigDecimal()), Dto(300.toBigDecimal()), Dto(480.toBigDecimal()),
        Dto(248.toBigDecimal()), Dto(0.toBigDecimal()), Dto(900.toBigDecimal()), Dto(40.toBigDecimal()),
        Dto(160.toBigDecimal()), Dto(150.toBigDecimal()), Dto(150.toBigDecimal())
    )
    val totalAmount = dtos.sumOf { it.amount }
    val distributableBudget = 1460.toBigDecimal()
    // With a total of 7710, this gives (7710 - 1460) / 7710 = 0.81063554; a zero total would make
    // divide throw.
    val avgRate = (totalAmount - distributableBudget).divide(totalAmount, 8, RoundingMode.HALF_UP)
    dtos.forEach { it.discountRate = avgRate }
    val discount = dtos.sumOf { (it.amount * it.discountRate).setScale(2, RoundingMode.HALF_UP) }
    var realIncoming = totalAmount - discount
    var different = distributableBudget - realIncoming
    // Push the rounding remainder onto the largest amounts until the budget is met exactly
    dtos.filter { dto -> dto.amount > BigDecimal.ZERO }.sortedByDescending { it.amount }
        .forEach { dto ->
            if (different.compareTo(BigDecimal.ZERO) == 0) {
                // This skips only the current item; later items are still visited but also skipped
                // while the gap stays zero.
                return@forEach
            }
            // Despite its name, this is the item's rounded incoming plus the gap, which is what
            // the item must now bring in.
            val totalDiscount =
                (dto.amount - (dto.amount * dto.discountRate).setScale(2, RoundingMode.HALF_UP)) + different

            // Zero amounts were filtered out, so this never divides by zero; the 8-digit rate can
            // still round a cent off, leaving a gap for the next item.
            dto.discountRate = (dto.amount - totalDiscount).divide(dto.amount, 8, RoundingMode.HALF_UP)

            val discount = dtos.sumOf {
                (it.amount * it.discountRate).setScale(2, RoundingMode.HALF_UP)
            }

            realIncoming = totalAmount - discount
            different = distributableBudget - realIncoming
        }

    dtos.forEach {
        println("${it.amount}    ${it.discountRate}")
    }

    println(realIncoming)
}
