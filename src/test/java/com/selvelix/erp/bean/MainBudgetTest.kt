/*
 * Runs main with standard output captured, reads every line but the last as an amount followed by
 * a rate, and checks that the 31 amounts, each less its rate share rounded half up to cents, add
 * up to 1460, which is also the total main prints last.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.main
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.math.BigDecimal
import java.math.RoundingMode

class MainBudgetTest {

    @Test
    fun printedRatesNetTheAmountsToTheBudgetExactly() {
        val out = ByteArrayOutputStream()
        val old = System.out
        System.setOut(PrintStream(out, true))
        try {
            main()
        } finally {
            System.setOut(old)
        }
        val lines = out.toString().trim().lines()
        val rows = lines.dropLast(1).map { it.trim().split(Regex("\\s+")).map(::BigDecimal) }
        assertEquals(31, rows.size)
        val net = rows.fold(BigDecimal.ZERO) { acc, (amount, rate) ->
            acc + amount - (amount * rate).setScale(2, RoundingMode.HALF_UP)
        }
        assertEquals(0, net.compareTo(BigDecimal(1460)))
        assertEquals(0, BigDecimal(lines.last().trim()).compareTo(BigDecimal(1460)))
    }
}
