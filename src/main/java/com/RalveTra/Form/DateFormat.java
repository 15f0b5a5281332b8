/*
 * Builds [start, end] time ranges in epoch milliseconds: today, the last 3, 7 or 30 days, the
 * current week and the current month. Each method formats the current time with a pattern whose
 * time part is literal text, then parses that string back with a full pattern. This gives midnight
 * on the first day as the start and 23:59:59 of today as the end, in the default time zone. On any
 * exception a method logs it and returns null, so callers must check for null.
 */
package com.RalveTra.Form;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mellow.util.LogSwitch;

public class DateFormat {
	private final String TAG = getClass().getSimpleName();
	// 返回开始和结束时间yyyy-MM-dd HH:mm:ss 0、1 0为开始时间,1为结束时间
	public long[] getToday() { 
		long[] date = new long[2];
		try {
											 
			// Digits and colons are not pattern letters, so 00:00:00 is copied as written: at any
			// time of day this yields today's date followed by 00:00:00.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault()); 
			String startDate = sdf.format(System.currentTimeMillis());
			sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault()); 
			String endDate = sdf.format(System.currentTimeMillis());
			// Parsing with the full pattern turns both strings back into instants in the default
			// time zone; the end is in whole seconds, 23:59:59.000.
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date startObjDate = sdf.parse(startDate);
			Date endObjDate = sdf.parse(endDate);
			if (startObjDate != null && endObjDate != null) {
				date[0] = startObjDate.getTime();
				date[1] = endObjDate.getTime();
			} else {
				date = null;
			} 
				
			LogSwitch.d(TAG, "StartDate=" + startDate + "\t\tEndDate=" + endDate);
			return date;
		} catch (Exception e) {
			LogSwitch.e(TAG, e);
		}
		return null;
	}

	public long[] get3Days() { 
		long[] date = new long[2];
		try {
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			Date d = new Date();
			calendar.setTime(d);
			// Today plus the two days before it make three calendar days; the end still comes from
			// the real current time, not from the calendar.
			calendar.add(Calendar.DATE, -2);// Back 2 day

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault());
			String startDate = sdf.format(calendar.getTimeInMillis());
			sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault());
			String endDate = sdf.format(new Date().getTime());
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date startObjDate = sdf.parse(startDate);
			Date endObjDate = sdf.parse(endDate);
			if (startObjDate != null && endObjDate != null) {
				date[0] = startObjDate.getTime();
				date[1] = endObjDate.getTime();
			} else {
				date = null;
			} 
			LogSwitch.d(TAG, "StartDate=" + startDate + "\t\tEndDate=" + endDate);
			return date;
		} catch (Exception e) {
			LogSwitch.e(TAG, e);
		}
		return null;
	}

	public long[] get7Days() { 
		long[] date = new long[2];
		try {
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			Date d = new Date();
			calendar.setTime(d);
			// Going back 6 days covers seven calendar days including today.
			calendar.add(Calendar.DATE, -6);// Back 6 day

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault());
			String startDate = sdf.format(calendar.getTimeInMillis());
			sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault());
			String endDate = sdf.format(new Date().getTime());
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date startObjDate = sdf.parse(startDate);
			Date endObjDate = sdf.parse(endDate);
			if (startObjDate != null && endObjDate != null) {
				date[0] = startObjDate.getTime();
				date[1] = endObjDate.getTime(); 
			} else {
				date = null;
			} 
			LogSwitch.d(TAG, "StartDate=" + startDate + "\t\tEndDate=" + endDate);
			return date;
		} catch (Exception e) {
			LogSwitch.e(TAG, e);
		}
		return null;
	}

	public long[] get30Days() { 
		long[] date = new long[2];
		try {
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			Date d = new Date();
			calendar.setTime(d);
			// Going back 29 days covers thirty calendar days including today.
			calendar.add(Calendar.DATE, -29);// Back 29 day

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault());
			String startDate = sdf.format(calendar.getTimeInMillis());
			sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault());
			String endDate = sdf.format(new Date().getTime());
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date startObjDate = sdf.parse(startDate);
			Date endObjDate = sdf.parse(endDate);
			if (startObjDate != null && endObjDate != null) {
				date[0] = startObjDate.getTime();
				date[1] = endObjDate.getTime();
			} else { 
				date = null; 
			} 
			LogSwitch.d(TAG, "StartDate=" + startDate + "\t\tEndDate=" + endDate);
			return date;
		} catch (Exception e) {
			LogSwitch.e(TAG, e);
		}
		return null;
	}

	public long[] getCurrentWeek() { 
		long[] date = new long[2];
		try {
			Calendar calendar = Calendar.getInstance(Locale.getDefault());

			// 得到日期为星期几，注意：周日=1，周一=2.....
			Date d = new Date();
			calendar.setTime(d);
			// DAY_OF_WEEK counts Sunday as 1 through Saturday as 7, and adding weekDaySum + 1
			// lands on this week's Monday. Wednesday (4) moves -3 + 1 = -2 days, Monday (2) moves
			// 0, and Sunday (1) moves -7 + 1 = -6, so Sunday counts as the last day of a week that
			// began on Monday.
			int weekStatus = calendar.get(Calendar.DAY_OF_WEEK);
			int weekDaySum; // 与周日相隔的天数
			if (weekStatus == 7)
				weekDaySum = -6;
			else if (weekStatus == 6)
				weekDaySum = -5;
			else if (weekStatus == 5)
				weekDaySum = -4;
			else if (weekStatus == 4)
				weekDaySum = -3;
			else if (weekStatus == 3)
				weekDaySum = -2;
			else if (weekStatus == 2)
				weekDaySum = -1;
			else if (weekStatus == 1)
				weekDaySum = -7;
			else
				weekDaySum = 0;

			// 星期一的日期
			calendar.add(Calendar.DATE, weekDaySum + 1);

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault());
			String startDate = sdf.format(calendar.getTimeInMillis());
			sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault());
			// The range ends at the end of today, not at the end of the week.
			String endDate = sdf.format(new Date().getTime());
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date startObjDate = sdf.parse(startDate);
			Date endObjDate = sdf.parse(endDate);
			if (startObjDate != null && endObjDate != null) {
				date[0] = startObjDate.getTime();
				date[1] = endObjDate.getTime();
			} else {
				date = null;
			}  
			LogSwitch.d(TAG, "StartDate=" + startDate + "\t\tEndDate=" + endDate);
			return date;
		} catch (Exception e) {
			LogSwitch.e(TAG, e);
		}
		return null;
	}

	public long[] getCurrentMonth() { 
		long[] date = new long[2];
		try {
			Calendar calendar = Calendar.getInstance(Locale.getDefault());

			Date d = new Date();
			calendar.setTime(d);

			// Calendar.MONTH is zero-based, so 1 is added, and #00 pads the result to two digits:
			// MONTH 2 gives 03.
			DecimalFormat df = new DecimalFormat("#00");
			String month = df.format(calendar.get(Calendar.MONTH) +1);
			// The month and day 01 become literal text in the pattern, so only the year comes from
			// the time, giving the first day of the current month at 00:00:00.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-" + month + "-01 00:00:00", Locale.getDefault());
			String startDate = sdf.format(calendar.getTimeInMillis());
			sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault());
			String endDate = sdf.format(new Date().getTime());
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date startObjDate = sdf.parse(startDate);
			Date endObjDate = sdf.parse(endDate);
			if (startObjDate != null && endObjDate != null) {
				date[0] = startObjDate.getTime();
				date[1] = endObjDate.getTime();
			} else {
				date = null;
			} 
			LogSwitch.d(TAG, "StartDate=" + startDate + "\t\tEndDate=" + endDate);
			return date;
		} catch (Exception e) {
			LogSwitch.e(TAG, e);
		}
		return null;
	}

}
