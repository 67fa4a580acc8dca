/*
 * Copies the date picked in a DatePickerDialog into the sheet's shared calendar, leaving its hour
 * and minute unchanged, then refreshes the sheet's date label.
 */
package reminder.picker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	public final TimePickerSheet sheet;
	
	public DateSetListener(TimePickerSheet sheet)
	{
		super();
		
		this.sheet = sheet;
	}

	@Override
	public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth)
	{
		sheet.calendar.set(Calendar.YEAR, year);
		// month is zero-based in both DatePicker and Calendar, so it is stored unchanged.
		sheet.calendar.set(Calendar.MONTH, month);
		sheet.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		
		sheet.updateDateText(sheet.calendar);
	}
	
}
