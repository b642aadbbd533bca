/*
 * Checks that DateUtil.formatDate pads month and day to the pattern and keeps text lacking the
 * pattern's time part as given. Also checks that timeCompare looks only at the day: 1 when the
 * first is later, 2 for the same day even with a time, 3 when earlier, and 0 for null.
 */
package com.telbelio.biaozhunban.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void formatDateNormalisesTheText() {
        assertEquals("2020-01-05", DateUtil.formatDate("yyyy-MM-dd", "2020-1-5"));
        assertEquals("2020-01-05", DateUtil.formatDate("yyyy-MM-dd HH:mm", "2020-01-05")); // no time: kept as given
    }

    @Test
    public void timeCompareOrdersByDayOnly() {
        assertEquals(1, DateUtil.timeCompare("2024-03-02", "2024-03-01"));
        assertEquals(2, DateUtil.timeCompare("2024-03-01 23:59", "2024-03-01"));
        assertEquals(3, DateUtil.timeCompare("2024-02-29", "2024-03-01"));
        assertEquals(0, DateUtil.timeCompare(null, "2024-03-01"));
    }
}
