/*
 * On confirm, writes the picked hour and minute into the sheet's calendar, broadcasts a
 * time_changed intent carrying the alarm index and every date and time part, then closes the
 * sheet. The month is sent zero-based, as Calendar stores it.
 */
package reminder.picker;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;

public final class TimeConfirmListener implements View.OnClickListener
{
	public final TimePickerSheet sheet;
	
	public TimeConfirmListener(TimePickerSheet sheet)
	{
		super();
		
		this.sheet = sheet;
	}
	
	@Override
	public final void onClick(View v)
	{
		sheet.calendar.set(Calendar.HOUR_OF_DAY, sheet.timePicker.getHour());
		sheet.calendar.set(Calendar.MINUTE, sheet.timePicker.getMinute());
		
		Intent timeSetIntent = new Intent("time_changed");
		// alarmIndex stays 0 unless setInitialTime ran before the sheet was shown.
		timeSetIntent.putExtra("index", sheet.alarmIndex);
		timeSetIntent.putExtra("year", sheet.calendar.get(Calendar.YEAR));
		timeSetIntent.putExtra("month", sheet.calendar.get(Calendar.MONTH));
		timeSetIntent.putExtra("day_of_month", sheet.calendar.get(Calendar.DAY_OF_MONTH));
		timeSetIntent.putExtra("hour", sheet.calendar.get(Calendar.HOUR_OF_DAY));
		timeSetIntent.putExtra("minute", sheet.calendar.get(Calendar.MINUTE));
		
		sheet.requireActivity().sendBroadcast(timeSetIntent);
		
		sheet.dismiss();
	}
	
}
