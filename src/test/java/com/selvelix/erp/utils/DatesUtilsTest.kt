/*
 * Tests DatesUtils and TimeUtils against the live clock: iso builds an IOS_DATA_FORMAT timestamp a
 * given number of milliseconds before now and day a YYYY_MM_DD date some days from today, so
 * countdown checks accept a range such as 89 to 90 minutes to allow for time passing between
 * building the input and the call.
 */
package com.selvelix.erp.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The date and time rules of DatesUtils and TimeUtils (labour request and cloud formula windows). */
@RunWith(RobolectricTestRunner::class)
class DatesUtilsTest {

    /**
     * Milliseconds in a minute; every duration below is built from it.
     */
    private val minute = 60_000L

    private fun iso(millisAgo: Long): String =
        SimpleDateFormat(DatesUtils.IOS_DATA_FORMAT).format(Date(System.currentTimeMillis() - millisAgo))

    private fun day(daysFromToday: Int): String =
        SimpleDateFormat(DatesUtils.YYYY_MM_DD).format(Calendar.getInstance().apply { add(Calendar.DATE, daysFromToday) }.time)

    @Test
    fun isoTextIsWrittenAndReadWithoutMilliseconds() {
        // The 123 milliseconds are set so the expected text shows they are dropped.
        val calendar = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 6, 7, 8); set(Calendar.MILLISECOND, 123) }
        assertEquals("2024-03-05T06:07:08", DatesUtils.getIso8601DateFormat(calendar))

        val parsed = DatesUtils.parseISOToCalander("2024-03-05T06:07:08")
        assertEquals("2024-03-05 06:07", DatesUtils.formatDate(parsed.time, DatesUtils.YYYY_MM_DD_HH_MM))
        assertEquals("2024-03", DatesUtils.formatDate(DatesUtils.parseTime("2024-03-05", DatesUtils.YYYY_MM_DD).time, DatesUtils.YYYY_MM))
    }

    @Test
    fun badOrMissingTimesReadAsNow() {
        val now = System.currentTimeMillis()
        // Text in another layout and a null time both read as the current time, checked within
        // five seconds; an empty string gives a difference near zero.
        assertTrue(Math.abs(DatesUtils.parseISOToCalander("05/03/2024").timeInMillis - now) < 5_000)
        assertTrue(Math.abs(DatesUtils.parseTime(null).timeInMillis - now) < 5_000)
        assertTrue(Math.abs(DatesUtils.calculateTimeInMillsDifference("")) < 5_000)
    }

    @Test
    fun labourCountdownRunsFourHoursInTwoHourPeriods() {
        // Started 150 minutes ago: 30 minutes into the second two-hour period, so 90 minutes
        // remain in it; 40 minutes ago is 40 into the first.
        val (over, minutes, remain) = DatesUtils.getLaborCountdown(iso(150 * minute))
        assertFalse(over)
        assertEquals(30, minutes)
        assertTrue(remain in 89 * minute..90 * minute)
        assertEquals(40, DatesUtils.getLaborCountdown(iso(40 * minute)).second)

        // Past four hours, or with no start time, the result is over with zero minutes and zero
        // remaining.
        assertEquals(Triple(true, 0, 0L), DatesUtils.getLaborCountdown(iso(4 * 60 * minute + minute)))
        assertEquals(Triple(true, 0, 0L), DatesUtils.getLaborCountdown(null))

        // 180 minutes gives 60, and exactly 120 gives a full 120 rather than zero, so a multiple
        // of two hours counts as a whole period.
        assertEquals(60 * minute, DatesUtils.getLabCurrentPeriodRemainTime(180 * minute))
        assertEquals(120 * minute, DatesUtils.getLabCurrentPeriodRemainTime(120 * minute))
    }

    @Test
    fun remainingTimeIsShownInWholeMinutesRoundedUp() {
        // The shown minutes are the whole minutes plus one: 0 ms gives 1, 90 s gives 2, 124.5
        // minutes gives 125 (2 hours 5 minutes) and exactly 58 minutes gives 59.
        assertEquals(1L, DatesUtils.getRemainMinus(0))
        assertEquals(2L, DatesUtils.getRemainMinus(90_000))
        assertEquals("预计剩余2小时5分钟", DatesUtils.getRemainTimeString(124 * minute + 30_000))
        assertEquals("预计剩余59分钟", DatesUtils.getRemainTimeString(58 * minute))
    }

    @Test
    fun cloudFormulaCountdownLastsTwentyMinutes() {
        // Five minutes into a twenty-minute window: 5 elapsed, about 15 left; at 21 minutes it is
        // over.
        val (over, minutes, remain) = DatesUtils.getCloudFormulaCountdown(iso(5 * minute))
        assertFalse(over)
        assertEquals(5, minutes)
        assertTrue(remain in 14 * minute..15 * minute)
        assertEquals(Triple(true, 0, 0L), DatesUtils.getCloudFormulaCountdown(iso(21 * minute)))
    }

    @Test
    fun nextDateIsReachedWhenWithinTheDaysAhead() {
        // A date up to the given number of days ahead passes, as does yesterday with a time part
        // and a limit of zero; four days ahead with a limit of three, unparsable text and null do
        // not.
        assertTrue(TimeUtils.judgeTimeLimit(day(3), 3))
        assertTrue(TimeUtils.judgeTimeLimit(day(-1) + " 10:00:00", 0))
        assertFalse(TimeUtils.judgeTimeLimit(day(4), 3))
        assertFalse(TimeUtils.judgeTimeLimit("next week", 3))
        assertFalse(TimeUtils.judgeTimeLimit(null, 3))
    }

    @Test
    fun labourRequestTimesOutAfterFourHours() {
        // The labour request times out once more than four hours have passed;
        // calculateLabRemainingTime gives what is left of those four hours, about 180 minutes
        // after one hour, and is negative after five.
        assertTrue(TimeUtils.judgeTimeOutSendLaborRequest(iso(4 * 60 * minute + minute)))
        assertFalse(TimeUtils.judgeTimeOutSendLaborRequest(iso(60 * minute)))
        assertTrue(TimeUtils.calculateLabRemainingTime(iso(60 * minute)) in 179 * minute..180 * minute)
        assertTrue(TimeUtils.calculateLabRemainingTime(iso(5 * 60 * minute)) < 0)
    }
}
