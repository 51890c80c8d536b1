/*
 * Checks TestUtils date formatting, day-of-month suffixes, float rounding and thread id strings,
 * with no database needed.
 */
package com.telverix.utils;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import org.junit.Test;

public class TestUtilsTest {

  /**
   * GregorianCalendar months are zero-based, hence Calendar.MARCH; the time 07:05:09 is in the
   * default time zone.
   */
  private static Date day(int dayOfMonth) {
    return new GregorianCalendar(2026, Calendar.MARCH, dayOfMonth, 7, 5, 9).getTime();
  }

  @Test
  public void datesAreFormatted() {
    assertEquals("2026-03-02 07:05:09", TestUtils.getDateAsYMDHMS(day(2)));
    assertEquals("04th Mar, 2026", TestUtils.getDateAsDMY(day(4)));
  }

  @Test
  public void daySuffixFollowsTheLastDigitExceptForTheTeens() {
    // Days are zero-padded; 11 to 13 take "th" although they end in 1 to 3, while 21 and 22 follow
    // their last digit.
    String[] expected = {"01st", "02nd", "03rd", "11th", "12th", "13th", "21st", "22nd", "30th"};
    int[] days = {1, 2, 3, 11, 12, 13, 21, 22, 30};
    for (int i = 0; i < days.length; i++) {
      assertEquals(expected[i] + " Mar, 2026", TestUtils.getDateAsDMY(day(days[i])));
    }
  }

  @Test
  public void roundingKeepsTwoPlacesUnlessToldOtherwise() {
    // A delta of 0 demands exact float equality, so each result must be the same float as the
    // literal.
    assertEquals(3.14f, TestUtils.round(3.14159f), 0);
    assertEquals(2.68f, TestUtils.round(2.675f), 0);
    assertEquals(3.142f, TestUtils.round(3.14159f, 3), 0);
    assertEquals(-1.2f, TestUtils.round(-1.25f, 1), 0);
    // 3e9 scaled by 100 exceeds int range, and the expected value is Integer.MAX_VALUE / 100, as
    // if the scaled value saturates at the int limit.
    assertEquals(Integer.MAX_VALUE / 100f, TestUtils.round(3e9f), 0);
  }

  @Test
  public void threadIdsNameTheCurrentThread() {
    Thread thread = Thread.currentThread();
    assertEquals(thread.getId(), TestUtils.getCurrentThreadID());
    // The expected format is the thread name followed by its id in brackets, for example "main[1]"
    // for a thread named main with id 1.
    assertEquals(thread.getName() + "[" + thread.getId() + "]",
        TestUtils.getCurrentThreadIDWithName());
  }
}
