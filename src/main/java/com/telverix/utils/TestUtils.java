/*
 * Formats dates and thread identity for test output and rounds floats to a fixed number of
 * decimals.
 */
package com.telverix.utils;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.joda.time.DateTime;

/**
 * @desc utilities for test related methods
 *
 */
public class TestUtils {
	
	public static String getDateAsYMDHMS(Date d) {
		String dateFormat = "yyyy-MM-dd HH:mm:ss";
		return DateFormatUtils.format(d, dateFormat);
	}
	
	public static String getCurrentThreadIDWithName() {
		return Thread.currentThread().getName() + "[" + Thread.currentThread().getId() + "]";
	}
	
	public static long getCurrentThreadID() {
		return Thread.currentThread().getId();
	}
	
	/**
	 * Days 11 to 13 return th before the last-digit check, so 12 gives th while 22 gives nd.
	 */
	private static String getDaySuffix(Date d) {
		int n = new DateTime(d).getDayOfMonth();
		 if (n >= 11 && n <= 13) {
		     return "th";
		 }
		 switch (n % 10) {
		 case 1:  return "st";
		 case 2:  return "nd";
		 case 3:  return "rd";
		 default: return "th";
		 }
	}
	
	public static String getDateAsDMY(Date d) {
		String dateFormat = "dd";
		// The dd pattern zero-pads, so day 3 becomes 03rd before the month and year.
		return (DateFormatUtils.format(d, dateFormat) + getDaySuffix(d) + DateFormatUtils.format(d, " MMM, yyyy"));
	}
	
	public static final int ROUND_OFF_PLACES = 2;

	/**
	 * Round to 2 decimal places 
	 */
	public static float round(float val) {
		return round(val, ROUND_OFF_PLACES);  
	}
	
	/**
	 * Scales, rounds half up and scales back: 2.456 at 2 places gives 245.6, then 246, then 2.46;
	 * Math.round caps at the int range, so very large values clamp.
	 */
	public static float round(float val, int numDecimals) {
		float p = (float)Math.pow(10, numDecimals); 
		val = val * p;  
		float tmp = Math.round(val);  
		 return tmp/p;  
	}

}
